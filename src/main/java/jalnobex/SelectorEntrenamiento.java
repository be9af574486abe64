/*
 * Shows a menu of seven buttons and opens one training screen per button. The activity is the
 * click listener for all of them and picks the target by comparing the clicked view's id.
 */
package jalnobex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.DalveRo.jalnobex.R;

public class SelectorEntrenamiento extends AppCompatActivity implements View.OnClickListener{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selector_entrenamiento);

        // Each looked-up id must exist in activity_selector_entrenamiento, or setOnClickListener
        // below is called on null.
        View btnCalistenia = findViewById(R.id.btnCalistenia);
        View btnEcasa = findViewById(R.id.btnEcasa);
        View btnPecho = findViewById(R.id.btnPecho);
        View btnSentadilla = findViewById(R.id.btnSentadilla);
        View btnEspalda = findViewById(R.id.btnEspalda);
        View btnAbdominales = findViewById(R.id.btnAbdominales);
        View btnPilates = findViewById(R.id.btnPilates);
        btnCalistenia.setOnClickListener(this);
        btnEcasa.setOnClickListener(this);
        btnPecho.setOnClickListener(this);
        btnSentadilla.setOnClickListener(this);
        btnEspalda.setOnClickListener(this);
        btnAbdominales.setOnClickListener(this);
        btnPilates.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The if blocks are independent, but a view has one id so only one matches; note that
        // btnSentadilla opens RutinasPiernas and btnAbdominales opens RutinasAbdomen, so the
        // button names and the class names differ.
        if (v.getId() == R.id.btnCalistenia) {
            Intent inte = new Intent(this, RutinasCalistenia.class);
            startActivity(inte);
        }
        if (v.getId() == R.id.btnEcasa) {
            Intent inte = new Intent(this, RutinasECasa.class);
            startActivity(inte);
        }
        if (v.getId() == R.id.btnPecho) {
            Intent inte = new Intent(this, RutinasPecho.class);
            startActivity(inte);
        }
        if (v.getId() == R.id.btnSentadilla) {
            Intent inte = new Intent(this, RutinasPiernas.class);
            startActivity(inte);
        }
        if (v.getId() == R.id.btnEspalda) {
            Intent inte = new Intent(this, RutinasEspalda.class);
            startActivity(inte);
        }
        if (v.getId() == R.id.btnAbdominales) {
            Intent inte = new Intent(this, RutinasAbdomen.class);
            startActivity(inte);
        }
        if (v.getId() == R.id.btnPilates) {
            Intent inte = new Intent(this, RutinasPilates.class);
            startActivity(inte);
        }

    }
}
