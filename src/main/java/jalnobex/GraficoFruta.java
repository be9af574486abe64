/*
 * Chart screen that shows MainActivity's fruit history as seven animated bars. Each bar is a label
 * and a float count.
 */
package jalnobex;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.DalveRo.jalnobex.R;
import com.db.williamchart.view.BarChartView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * Bars of the last seven closed days' fruta (frutas), oldest on the left. MainActivity loads the history
 * before opening this screen; getGFruta(0) is the most recent day.
 */
public class GraficoFruta extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grafico_fruta);

        TextView textGFruta = findViewById(R.id.TextGFruta);
        textGFruta.setText("Fruta de los últimos 7 días (frutas)");

        List<Pair<String, Float>> barras = new ArrayList<>();
        // The loop runs from the oldest entry to the newest. Index 6 becomes the bar "-7", and
        // index 0, the last closed day, becomes "-1" on the right.
        for (int i = 6; i >= 0; i--) {
            barras.add(new Pair<>(String.valueOf(-(i + 1)), (float) MainActivity.getGFruta(i)));
        }
        BarChartView barChartView = findViewById(R.id.barChartView);
        barChartView.animate(barras);
    }
}
