/*
 * Form that stores one named training for a date received in the launching intent's extras.
 * onCreate reads the date and shows it as "Fecha: d/m/yyyy". It then wires two buttons. Save trims
 * the name and refuses a blank one with a toast, leaving the form open; otherwise it inserts a row
 * through BaseDatosEventos and finishes. Cancel finishes without writing anything.
 */
package jalnobex;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.DalveRo.jalnobex.R;

/**
 * Saves a training for the date that MainActivity sends as "dia", "mes" (1 to 12) and "anio".
 */
public class AddActivity extends AppCompatActivity {

    /**
     * The date is read once in onCreate and kept in fields so the save listener can use it later.
     */
    private int dia;
    private int mes;
    private int anio;
    private EditText edtNombreEvento;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add);

        Bundle bundle = getIntent().getExtras();
        dia = bundle.getInt("dia");
        mes = bundle.getInt("mes");
        anio = bundle.getInt("anio");

        TextView edtFecha = findViewById(R.id.edtFecha);
        edtFecha.setText("Fecha: " + dia + "/" + mes + "/" + anio);
        edtNombreEvento = findViewById(R.id.edtNombreEvento);
        Button btnGuardar = findViewById(R.id.btnGuardar);
        Button btnCancelar = findViewById(R.id.btnCancelar);

        btnGuardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a name of only spaces count as empty, so "  " is refused and no
                // row is written.
                String nombre = edtNombreEvento.getText().toString().trim();
                if (nombre.isEmpty()) {
                    Toast.makeText(AddActivity.this, "Escriba el nombre del entrenamiento", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A helper is created for each save and closed right after the insert, so the
                // activity keeps no open database between clicks.
                BaseDatosEventos baseDatos = new BaseDatosEventos(AddActivity.this);
                baseDatos.agregarEvento(dia, mes, anio, nombre);
                baseDatos.close();
                Toast.makeText(AddActivity.this, "Entrenamiento guardado", Toast.LENGTH_SHORT).show();
                // Finishing returns to the calendar screen. Nothing is passed back; the new row
                // lives only in the database.
                finish();
            }
        });

        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
