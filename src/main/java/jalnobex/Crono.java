/*
 * Stopwatch screen whose time is the sum of closed runs plus the open run, measured with
 * SystemClock.elapsedRealtime. The start, stop and reset listeners change three fields that
 * mostrarTiempo also reads. While running, a self-reposting runnable on a main-thread handler
 * redraws the text once a second. Stopping freezes the sum, and onDestroy removes the runnable so
 * no redraw stays queued after the activity ends.
 */
package jalnobex;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import com.DalveRo.jalnobex.R;

/**
 * Stopwatch. Start runs it, stop keeps the time reached, reset sets it back to zero. The shown time
 * is refreshed on the main looper.
 */
public class Crono extends AppCompatActivity {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView timerTextView;
    /**
     * Milliseconds of all finished runs. inicio is the elapsedRealtime at which the open run
     * began, and it counts only while corriendo is true.
     */
    private long tiempoAcumulado = 0;
    private long inicio = 0;
    private boolean corriendo = false;

    private final Runnable actualizar = new Runnable() {
        @Override
        public void run() {
            mostrarTiempo();
            // Reposting itself keeps a redraw every 1000 ms until stop or onDestroy removes it.
            // Started at 0 ms, after 2500 ms it has run at 0, 1000 and 2000 ms and shows 00:00:02.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crono);

        timerTextView = findViewById(R.id.timerTextView);
        Button startButton = findViewById(R.id.startButton);
        Button stopButton = findViewById(R.id.stopButton);
        Button resetButton = findViewById(R.id.resetButton);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard stops a second start from moving inicio and from queuing a second copy
                // of the runnable.
                if (!corriendo) {
                    inicio = SystemClock.elapsedRealtime();
                    corriendo = true;
                    handler.post(actualizar);
                }
            }
        });

        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (corriendo) {
                    // The open run is folded into the sum before corriendo is cleared, because
                    // mostrarTiempo ignores inicio once corriendo is false.
                    tiempoAcumulado += SystemClock.elapsedRealtime() - inicio;
                    corriendo = false;
                    handler.removeCallbacks(actualizar);
                    mostrarTiempo();
                }
            }
        });

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tiempoAcumulado = 0;
                // While running, moving inicio to now restarts the open run from zero. While
                // stopped, inicio is not read.
                inicio = SystemClock.elapsedRealtime();
                mostrarTiempo();
            }
        });
    }

    private void mostrarTiempo() {
        long total = tiempoAcumulado + (corriendo ? SystemClock.elapsedRealtime() - inicio : 0);
        // Integer division drops the milliseconds. For example, 65500 ms gives 65 s, shown as
        // 00:01:05.
        long segundos = total / 1000;
        timerTextView.setText(String.format(Locale.ROOT, "%02d:%02d:%02d",
                segundos / 3600, (segundos / 60) % 60, segundos % 60));
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(actualizar);
        super.onDestroy();
    }
}
