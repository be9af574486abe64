/*
 * Runs the home screen of a daily tracker. It counts steps from the accelerometer, lets the user
 * add or remove water in 250 ml steps and fruit one at a time, and keeps these three counters in
 * datos.txt in internal storage. Every counter change reads the file first, changes the field,
 * redraws and writes the file back, so the file rather than the fields holds the current value. A
 * reset button pushes the day's water and fruit into two seven-day histories kept in static arrays
 * and saved to graficos.txt, then zeroes the counters. Calendar taps open a dialog that passes the
 * chosen date to other screens, and the other buttons only start activities.
 */
package jalnobex;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.DalveRo.jalnobex.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;

/**
 * Acts as its own listener for calendar date picks, accelerometer events and the five navigation
 * buttons, while the counter buttons get anonymous listeners in onCreate.
 */
public class MainActivity extends AppCompatActivity implements CalendarView.OnDateChangeListener, SensorEventListener, View.OnClickListener {


    /**
     * Water history in ml for the last seven resets, newest at index 0; it is public and static so
     * other classes can read it without an instance. It is filled from graficos.txt by
     * leerGraficos and shifted by the reset button.
     */
    public static int[] gAgua = new int[7];
    /**
     * Fruit history in the same layout as gAgua, shifted together with it on each reset.
     */
    public static int[] gFruta = new int[7];

    /**
     * Returns one day of the water history; index must be 0 to 6 or the array access throws.
     */
    public static int getGAgua(int index) {
        return gAgua[index];
    }

    /**
     * Same as getGAgua, for the fruit history.
     */
    public static int getGFruta(int index) {
        return gFruta[index];
    }

    private SensorManager sensorManager;
    private CalendarView calendarView;
    private TextView textViewStepsAmount;
    private TextView textViewWaterAmount;
    /**
     * Water for today in ml, kept between 0 and 10000 by the add and subtract buttons.
     */
    private int waterAmount = 0;
    private TextView textViewFruitAmount;
    /**
     * Fruit count for today, kept between 0 and 50 by its buttons.
     */
    private int fruitAmount = 0;
    private int stepCount = 0;
    /**
     * Time in ms of the last counted step; starting at 0 lets the first strong enough event count
     * at once.
     */
    private long lastStepTime = 0;
    /**
     * Both names resolve inside the app's internal files directory: Datos holds the three
     * counters, Graficos the two histories.
     */
    private final String Datos = "datos.txt";
    private final String Graficos = "graficos.txt";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // SharedPreference para verificar si es la primera ejecución
        SharedPreferences preferences = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        // The flag defaults to true and only the tutorial's finish button sets it to false, so
        // until then every launch goes to the tutorial.
        if (preferences.getBoolean("isFirstRun", true)) {
            // Si es la primera ejecución, redireccionar a TutorialActivity
            Intent intent = new Intent(this, TutorialActivity.class);
            startActivity(intent);
            finish(); // finish() para que la actividad actual se cierre y no se vuelva a iniciar
            // Returning here skips every view lookup, since no layout was set; sensorManager also
            // stays null, which onDestroy checks for.
            return;
        } else {
            // Continuar con la ejecución normal si no es la primera vez
            setContentView(R.layout.activity_main);
        }

        calendarView = findViewById(R.id.calendarView);
        calendarView.setOnDateChangeListener(this);

        View buttonRutinas = findViewById(R.id.buttonRutinas);
        View buttonRegistro = findViewById(R.id.buttonRegistro);
        View buttonCrono = findViewById(R.id.buttonCrono);
        View buttonGraAgua = findViewById(R.id.buttonGraAgua);
        View buttonGraFruta = findViewById(R.id.buttonGraFruta);
        buttonRutinas.setOnClickListener(this);
        buttonRegistro.setOnClickListener(this);
        buttonCrono.setOnClickListener(this);
        buttonGraAgua.setOnClickListener(this);
        buttonGraFruta.setOnClickListener(this);

        // Restores the counters after a recreation such as rotation; the next leerDatos call from
        // a button or a step replaces them with the file's values.
        if (savedInstanceState != null) {
            waterAmount = savedInstanceState.getInt("waterAmount");
            fruitAmount = savedInstanceState.getInt("fruitAmount");
            stepCount = savedInstanceState.getInt("stepCount");
        } else {
            waterAmount = 0;
            fruitAmount = 0;
            stepCount = 0;
        }

        textViewStepsAmount = findViewById(R.id.textViewStepsAmount);

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Without an accelerometer only a toast is shown; steps stay at zero but water, fruit and
        // navigation still work.
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            Toast.makeText(this, "Acelerómetro no disponible", Toast.LENGTH_SHORT).show();
        }

        textViewWaterAmount = findViewById(R.id.textViewWaterAmount);
        Button buttonAddWater = findViewById(R.id.buttonAddWater);
        Button buttonSubtractWater = findViewById(R.id.buttonSubtractWater);

        textViewFruitAmount = findViewById(R.id.textViewFruitAmount);
        Button buttonAddFruit = findViewById(R.id.buttonAddFruit);
        Button buttonSubtractFruit = findViewById(R.id.buttonSubtractFruit);

        Button buttonReset = findViewById(R.id.buttonReset);

        // Each counter listener reads the file before changing its field, so a value saved
        // meanwhile by another path, such as the step counter, is kept when all three are written
        // back.
        buttonAddWater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leerDatos();
                // Aumenta la cantidad de agua
                if (waterAmount < 10000) {
                    // The cap is checked before adding, so the ceiling is exactly 10000: from 9750
                    // one press gives 10000, and later presses leave it there.
                    waterAmount += 250;
                }
                updateWaterAmountText();

                guardarDatos(stepCount, fruitAmount, waterAmount);
            }
        });

        buttonSubtractWater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resta una cantidad fija de agua
                leerDatos();
                // Subtracting only when at least 250 remains keeps the value from going negative;
                // with the 250 steps of the add button it lands exactly on 0.
                if (waterAmount >= 250) {
                    waterAmount -= 250;
                }
                updateWaterAmountText();

                guardarDatos(stepCount, fruitAmount, waterAmount);
            }
        });

        buttonAddFruit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leerDatos();
                // Aumenta la cantidad de fruta
                if (fruitAmount < 50) {
                    // Stops at 50, checked before the increment as with water.
                    fruitAmount += 1;
                }
                updateFruitAmountText();

                guardarDatos(stepCount, fruitAmount, waterAmount);
            }
        });

        buttonSubtractFruit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resta una fruta
                leerDatos();
                // Keeps the fruit count from going below 0.
                if (fruitAmount > 0) {
                    fruitAmount -= 1;
                }
                updateFruitAmountText();

                guardarDatos(stepCount, fruitAmount, waterAmount);
            }
        });

        // Ends the day: today's water and fruit enter the histories, then all three counters are
        // zeroed and saved.
        buttonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Desplaza el histórico de agua y fruta e inserta los valores del día al principio
                int[] gAguaTemp = new int[7];
                // Builds the shifted history in a temporary array with today at 0 and old entries
                // moved up one place, dropping the old index 6. Example: [500, 1000, 0, 0, 0, 0,
                // 2000] with 1500 today becomes [1500, 500, 1000, 0, 0, 0, 0].
                gAguaTemp[0] = waterAmount;
                for (int i = 0; i < 6; i++) {
                    gAguaTemp[i + 1] = gAgua[i];
                }
                // Copies into the existing static array instead of reassigning it, so any holder
                // of the gAgua reference sees the new values.
                System.arraycopy(gAguaTemp, 0, gAgua, 0, gAgua.length);
                int[] gFrutaTemp = new int[7];
                gFrutaTemp[0] = fruitAmount;
                for (int i = 0; i < 6; i++) {
                    gFrutaTemp[i + 1] = gFruta[i];
                }
                System.arraycopy(gFrutaTemp, 0, gFruta, 0, gFruta.length);
                // The histories reach disk only here, and this happens before the counters are
                // cleared.
                guardarGraficos(gAgua, gFruta);

                waterAmount = 0;
                fruitAmount = 0;
                stepCount = 0;

                updateWaterAmountText();
                updateFruitAmountText();
                textViewStepsAmount.setText("Pasos: " + stepCount);

                // Writes zeros over datos.txt so a later leerDatos does not bring back the
                // finished day.
                guardarDatos(stepCount, fruitAmount, waterAmount);
            }
        });

    }

    /**
     * Colour bands for water: 0 to 750 ml red, above 750 and below 2000 dark yellow, 2000 and up
     * green. Example: 750 is red, 1000 yellow, 2000 green.
     */
    private void updateWaterAmountText() {
        //Según la cantidad de agua, el texto será rojo, amarillo o verde
        textViewWaterAmount.setText(waterAmount + " ml");
        if (waterAmount >= 0 && waterAmount <= 750) {
            textViewWaterAmount.setTextColor(Color.RED);
        } else if (waterAmount > 750 && waterAmount < 2000) {
            textViewWaterAmount.setTextColor(ContextCompat.getColor(this, R.color.darkyellow));
        } else {
            textViewWaterAmount.setTextColor(Color.GREEN);
        }
    }

    /**
     * Colour bands for fruit: 0 red, 1 or 2 dark yellow, 3 or more green.
     */
    private void updateFruitAmountText() {
        //Según la cantidad de fruta, el texto será rojo, amarillo o verde
        textViewFruitAmount.setText(fruitAmount + " Frutas");
        if (fruitAmount == 0) {
            textViewFruitAmount.setTextColor(Color.RED);
        } else if (fruitAmount >= 1 && fruitAmount <= 2) {
            textViewFruitAmount.setTextColor(ContextCompat.getColor(this, R.color.darkyellow));
        } else {
            textViewFruitAmount.setTextColor(Color.GREEN);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) { //Guarda las variables para que no se pierdan al recrear la actividad
        super.onSaveInstanceState(outState);
        // The keys must match the ones read back in onCreate.
        outState.putInt("waterAmount", waterAmount);
        outState.putInt("fruitAmount", fruitAmount);
        outState.putInt("stepCount", stepCount);
    }

    @Override
    protected void onDestroy() { //Deja de escuchar el acelerómetro al cerrar o recrear la actividad
        super.onDestroy();
        // sensorManager is null when onCreate redirected to the tutorial, so the check avoids
        // calling it on null.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }


    /**
     * Offers to add or view trainings for the tapped date; both choices send the same Bundle keys
     * dia, mes and anio, with the month already moved to 1 to 12.
     */
    @Override
    public void onSelectedDayChange(CalendarView view, final int anio, final int mes, final int dia) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this); //Creación de Alert Builder
        CharSequence[] tareas = {"Agregar Entrenamiento", "Ver Entrenamientos", "Cancelar"}; //Creación de array de CharSequences
        int mesAux = mes + 1;  //El mes del calendario empieza en 0
        builder.setTitle("Seleccione una tarea") //Se crea el constructor
                .setItems(tareas,
                        new DialogInterface.OnClickListener() {
                            // which is the index in tareas; index 2, Cancelar, matches neither
                            // branch, so the list dialog just closes.
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) { //Click por botón
                                    Intent inte = new Intent(getApplication(), AddActivity.class); //Creación de Intent
                                    Bundle bundle = new Bundle(); //Bundle es un intermediario para hacer el envío de variables más fácil
                                    //Se puede poner muchos tipos de variables en un intermediario
                                    bundle.putInt("dia", dia);
                                    // Example: a day in March arrives as mes 2 and is sent as 3.
                                    bundle.putInt("mes", mesAux);
                                    bundle.putInt("anio", anio); //Usando el mismo putInt no hay problema
                                    inte.putExtras(bundle); //Ya se puede poner en el Intent
                                    startActivity(inte); //Se inicia el Intent
                                } else if (which == 1) { //Click por botón
                                    Intent inte = new Intent(getApplication(), ViewEventsActivity.class); //Creación de Intent
                                    Bundle bundle = new Bundle(); //Creación de Bundle
                                    bundle.putInt("dia", dia);
                                    bundle.putInt("mes", mesAux);
                                    bundle.putInt("anio", anio);
                                    inte.putExtras(bundle);
                                    startActivity(inte);
                                }
                            }
                        });
        builder.create().show(); //Se muestra el diálogo
    }

    /**
     * Counts a step when the acceleration magnitude passes a threshold, and refreshes the screen
     * from the files after a pause without steps.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        // Magnitude of the acceleration vector in m/s² including gravity, so a still device reads
        // near 9.8 and 10.5 needs a little extra motion. Example: (0, 9.8, 4) gives about 10.58
        // and counts if more than 600 ms have passed.
        double acceleration = Math.sqrt(x * x + y * y + z * z);

        // Ajusta estos valores en función de cómo el caminar
        double accelerationThreshold = 10.5;

        if (acceleration >= accelerationThreshold && System.currentTimeMillis() - lastStepTime > 600) { //Al menos 600 ms entre pasos
            //Comprobacion de si los pasos simulados (Dados por calidad de movimiento de un caminar) son superiores o no deseados
            leerDatos();
            // The count comes from the file and is then incremented, so what is saved is the
            // running total.
            stepCount++;
            textViewStepsAmount.setText("Pasos: " + stepCount);
            // Setting the time after counting enforces the 600 ms gap and keeps the 5 s branch
            // below from also running on this event.
            lastStepTime = System.currentTimeMillis();

            guardarDatos(stepCount, fruitAmount, waterAmount);
        }
        // Tras 5 segundos sin pasos, recarga los datos guardados y refresca la pantalla
        double autodetectar = 4.0;
        // lastStepTime is not changed here, so after 5 s without steps this branch runs on every
        // event of magnitude 4.0 or more until the next step.
        if (acceleration >= autodetectar && System.currentTimeMillis() - lastStepTime > 5000) {
            leerDatos();
            // Also reloads the shared histories from graficos.txt.
            leerGraficos();
            updateWaterAmountText();
            updateFruitAmountText();
            textViewStepsAmount.setText("Pasos: " + stepCount);

            guardarDatos(stepCount, fruitAmount, waterAmount);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // No se necesita implementar nada aquí
    }

    /**
     * Overwrites datos.txt with three lines in the order steps, fruit, water, the order leerDatos
     * reads back. FileWriter without append truncates, so the file holds only the latest values.
     */
    public void guardarDatos(int sC, int fA, int wA) {
        // Guardar en el archivo los datos
        try {
            File directoryFile = getApplicationContext().getFilesDir();

            File file = new File(directoryFile, Datos);
            if (!file.exists()) {
                file.createNewFile();
            }

            FileWriter fw = new FileWriter(file);
            fw.write(sC + "\n");
            fw.write(fA + "\n");
            fw.write(wA + "\n");
            fw.close();
        } catch (IOException e) {
            // I/O errors are only logged; the fields keep their values.
            e.printStackTrace();
        }
    }

    /**
     * Writes each history as one line in Arrays.toString form, e.g. [1500, 500, 0, 0, 0, 0, 0],
     * water first and fruit second; leerGraficos parses exactly this form and order.
     */
    public void guardarGraficos(int[] gA, int[] gF) {
        // Guardar en el segundo archivo txt
        try {
            File directoryFile = getApplicationContext().getFilesDir();
            File file = new File(directoryFile, Graficos);
            if (!file.exists()) {
                file.createNewFile();
            }

            FileWriter fw = new FileWriter(file);
            fw.write(Arrays.toString(gA) + "\n");
            fw.write(Arrays.toString(gF) + "\n");
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the three counters from datos.txt into the fields and redraws water and fruit, leaving
     * the steps text to callers. With no file it returns at once and the fields keep their values.
     */
    public void leerDatos() {
        try {
            // Guardar datos en una variable intermediaria
            int[] valores = new int[3];
            File directoryFile = getApplicationContext().getFilesDir();
            File file = new File(directoryFile, Datos);
            if (!file.exists()) {
                return;
            }

            BufferedReader br = new BufferedReader(new FileReader(file));
            int count = 0;
            String linea;
            // A non-numeric line throws before the fields are assigned, so on that error all three
            // keep their old values.
            while ((linea = br.readLine()) != null) {
                // Lines after the third are ignored; with fewer than three lines the missing
                // values stay 0 from the new array.
                valores[count] = Integer.parseInt(linea);
                count++;
                if (count == 3) {
                    break;
                }
            }
            // Guardar datos en las variables reales
            stepCount = valores[0];
            fruitAmount = valores[1];
            waterAmount = valores[2];
            updateWaterAmountText();
            updateFruitAmountText();
            br.close();
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reloads gAgua from the first line of graficos.txt and gFruta from the second; a missing
     * second line leaves gFruta unchanged.
     */
    public void leerGraficos() {
        try {
            File directoryFile = getApplicationContext().getFilesDir();
            File file = new File(directoryFile, Graficos);
            if (!file.exists()) {
                return;
            }
            BufferedReader br = new BufferedReader(new FileReader(file));
            String[] lineas = new String[2];
            for (int i = 0; i < 2; i++) {
                lineas[i] = br.readLine();
                if (lineas[i] != null) {
                    // Strips the brackets and splits on commas, undoing Arrays.toString; trim
                    // removes the space after each comma. Example: "[1500, 500, 0, 0, 0, 0, 0]"
                    // becomes seven ints.
                    String lineasEnteros = lineas[i].replace("[", "").replace("]", "");
                    String[] numerosString = lineasEnteros.split(",");
                    int[] numeros = new int[numerosString.length];
                    for (int j = 0; j < numerosString.length; j++) {
                        numeros[j] = Integer.parseInt(numerosString[j].trim());
                    }
                    if (i == 0) {
                        // Copies exactly seven values, so each saved line must hold at least seven
                        // numbers.
                        System.arraycopy(numeros, 0, gAgua, 0, gAgua.length);
                    } else {
                        System.arraycopy(numeros, 0, gFruta, 0, gFruta.length);
                    }
                }
            }
            br.close();
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
        }
    }


    /**
     * Each button id starts its own activity; the if blocks are independent but a view has only
     * one id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buttonRutinas) {
            Intent inte = new Intent(this, SelectorEntrenamiento.class);
            startActivity(inte);
        }
        if (v.getId() == R.id.buttonRegistro) {
            Intent inte = new Intent(this, Registro.class);
            startActivity(inte);
        }
        if (v.getId() == R.id.buttonCrono) {
            Intent inte = new Intent(this, Crono.class);
            startActivity(inte);
        }
        if (v.getId() == R.id.buttonGraAgua) {
            // Reloads the histories from disk right before the chart opens, so the chart sees the
            // latest reset.
            leerGraficos();
            Intent inte = new Intent(this, GraficoAgua.class);
            startActivity(inte);
        }
        if (v.getId() == R.id.buttonGraFruta) {
            leerGraficos();
            Intent inte = new Intent(this, GraficoFruta.class);
            startActivity(inte);
        }
    }
}
