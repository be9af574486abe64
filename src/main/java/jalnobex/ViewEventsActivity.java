/*
 * Shows the trainings saved for one date. onCreate reads the date from the intent extras and puts
 * it in the title as d/m/yyyy. It fills the list with the names from
 * BaseDatosEventos.eventosDelDia and closes the helper right after.
 */
package jalnobex;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.DalveRo.jalnobex.R;

/**
 * Lists the trainings of the date that MainActivity sends as "dia", "mes" (1 to 12) and "anio".
 */
public class ViewEventsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_events);

        Bundle bundle = getIntent().getExtras();
        int dia = bundle.getInt("dia");
        int mes = bundle.getInt("mes");
        int anio = bundle.getInt("anio");
        setTitle(dia + "/" + mes + "/" + anio);

        BaseDatosEventos baseDatos = new BaseDatosEventos(this);
        ListView ltvListEvents = findViewById(R.id.ltvListEvents);
        // A date with no trainings gives an empty list, so the screen shows no rows.
        ltvListEvents.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                baseDatos.eventosDelDia(dia, mes, anio)));
        baseDatos.close();
    }
}
