/*
 * Chart screen that reads the water history held by MainActivity and shows it as seven animated
 * bars in a BarChartView. Each bar is a Pair of a label and a value.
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
 * Bars of the last seven closed days' agua (ml), oldest on the left. MainActivity loads the history
 * before opening this screen; getGAgua(0) is the most recent day.
 */
public class GraficoAgua extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grafico_agua);

        TextView textGAgua = findViewById(R.id.TextGAgua);
        textGAgua.setText("Agua de los últimos 7 días (ml)");

        List<Pair<String, Float>> barras = new ArrayList<>();
        // Counting i down from 6 puts the oldest day first. i = 6 gives the bar "-7" with
        // getGAgua(6), and i = 0 gives "-1" with getGAgua(0).
        for (int i = 6; i >= 0; i--) {
            barras.add(new Pair<>(String.valueOf(-(i + 1)), (float) MainActivity.getGAgua(i)));
        }
        BarChartView barChartView = findViewById(R.id.barChartView);
        barChartView.animate(barras);
    }
}
