/*
 * Reads every training once in onCreate and shows them in a list through an ArrayAdapter of simple
 * text rows.
 */
package jalnobex;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.DalveRo.jalnobex.R;

/**
 * Lists every saved training with its date.
 */
public class Registro extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registro);

        BaseDatosEventos baseDatos = new BaseDatosEventos(this);
        ListView ltvRegistroEventos = findViewById(R.id.ltvRegistroEventos);
        ltvRegistroEventos.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                baseDatos.todosLosEventos()));
        // The list is fully read before close, so the helper can be closed at once. Trainings
        // saved later appear only when this screen is opened again.
        baseDatos.close();
    }
}
