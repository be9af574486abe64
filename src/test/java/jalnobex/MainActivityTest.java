/*
 * Robolectric tests for the main screen's daily counters: water in steps of 250 ml, fruit in steps
 * of one, accelerometer steps, and the reset that moves the day into a seven-day history. Each
 * test launches MainActivity past the tutorial, then clicks buttons or feeds sensor events. It
 * checks the shown text, its colour, and the files datos.txt and graficos.txt. datos.txt holds
 * steps, fruit and water, one per line. graficos.txt holds the water and fruit histories as
 * bracketed lists, newest first.
 */
package jalnobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.DalveRo.jalnobex.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.SensorEventBuilder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private SensorManager sensorManager;

    /** A later launch (the tutorial done), as the launcher starts it. */
    static ActivityController<MainActivity> launchMain() {
        Context context = RuntimeEnvironment.getApplication();
        // commit, unlike apply, writes the flag synchronously, so MainActivity already sees it
        // during setup.
        context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putBoolean("isFirstRun", false).commit();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    static String read(String name) throws IOException {
        // Reads a file from the app's files directory as text in the platform charset. It throws
        // if the file was never written.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        return new String(Files.readAllBytes(file.toPath()));
    }

    static void click(MainActivity main, int id, int times) {
        for (int i = 0; i < times; i++) {
            main.findViewById(id).performClick();
        }
    }

    @Before
    public void clearHistory() {
        // MainActivity keeps the histories in static arrays, so they are zeroed before every test.
        Arrays.fill(MainActivity.gAgua, 0);
        Arrays.fill(MainActivity.gFruta, 0);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * Checks the text and its colour together, since each counter recolours itself when it crosses
     * a threshold.
     */
    private void assertShown(TextView text, String expected, int color) {
        assertEquals(expected, text.getText().toString());
        assertEquals(color, text.getCurrentTextColor());
    }

    @Test
    public void waterStepsOf250WithinBoundsColouredAndSaved() throws IOException {
        MainActivity main = launchMain().get();
        TextView water = main.findViewById(R.id.textViewWaterAmount);
        int yellow = ContextCompat.getColor(main, R.color.darkyellow);
        // Subtracting at 0 keeps the amount at 0, the lower bound.
        click(main, R.id.buttonSubtractWater, 1);
        assertShown(water, "0 ml", Color.RED);
        // The thresholds seen below are: under 1000 ml red, 1000 to 1750 ml dark yellow, and from
        // 2000 ml green.
        click(main, R.id.buttonAddWater, 3);
        assertShown(water, "750 ml", Color.RED);
        click(main, R.id.buttonAddWater, 1);
        assertShown(water, "1000 ml", yellow);
        click(main, R.id.buttonAddWater, 3);
        assertShown(water, "1750 ml", yellow);
        click(main, R.id.buttonAddWater, 1);
        assertShown(water, "2000 ml", Color.GREEN);
        // Every change rewrites datos.txt as steps, fruit and water lines.
        assertEquals("0\n0\n2000\n", read("datos.txt"));
        // Forty more steps would reach 2000 + 40 × 250 = 12000 ml, but the amount stops at 10000,
        // the upper bound.
        click(main, R.id.buttonAddWater, 40);
        assertShown(water, "10000 ml", Color.GREEN);
        click(main, R.id.buttonSubtractWater, 1);
        assertEquals("0\n0\n9750\n", read("datos.txt"));
        // A new launch reads 9750 back from datos.txt, so one subtraction gives 9500 ml.
        MainActivity restarted = launchMain().get();
        click(restarted, R.id.buttonSubtractWater, 1);
        assertShown(restarted.findViewById(R.id.textViewWaterAmount), "9500 ml", Color.GREEN);
    }

    @Test
    public void fruitStepsOfOneWithinBoundsColouredAndSaved() throws IOException {
        MainActivity main = launchMain().get();
        TextView fruit = main.findViewById(R.id.textViewFruitAmount);
        int yellow = ContextCompat.getColor(main, R.color.darkyellow);
        click(main, R.id.buttonSubtractFruit, 1);
        // Fruit colours are: 0 red, 1 and 2 dark yellow, and 3 or more green.
        assertShown(fruit, "0 Frutas", Color.RED);
        click(main, R.id.buttonAddFruit, 1);
        assertShown(fruit, "1 Frutas", yellow);
        click(main, R.id.buttonAddFruit, 1);
        assertShown(fruit, "2 Frutas", yellow);
        click(main, R.id.buttonAddFruit, 1);
        assertShown(fruit, "3 Frutas", Color.GREEN);
        // Fifty clicks from 3 would reach 53, but the count is capped at 50.
        click(main, R.id.buttonAddFruit, 50);
        assertShown(fruit, "50 Frutas", Color.GREEN);
        assertEquals("0\n50\n0\n", read("datos.txt"));
    }

    private void reading(float x, float y, float z) {
        // Sends one accelerometer event to every registered listener. Its timestamp is the current
        // System.nanoTime.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{x, y, z}).setTimestamp(System.nanoTime()).build());
    }

    @Test
    public void strongReadingsAtLeast600msApartCountSteps() throws Exception {
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ActivityController<MainActivity> controller = launchMain();
        MainActivity main = controller.get();
        TextView steps = main.findViewById(R.id.textViewStepsAmount);
        // A magnitude of 10.4 is not counted as a step.
        reading(0f, 0f, 10.4f);
        assertEquals("Pasos: 0", steps.getText().toString());
        // Each axis stays below 10.4, yet this reading counts, so the three axes are combined.
        // Their magnitude is about sqrt(36 + 36 + 42.25) ≈ 10.69.
        reading(6f, 6f, 6.5f);
        assertEquals("Pasos: 1", steps.getText().toString());
        // Less than 600 ms after the last step, even 12 is ignored.
        reading(0f, 0f, 12f);
        assertEquals("Pasos: 1", steps.getText().toString());
        // Real time must pass, because the gap between steps is measured on System.nanoTime, not
        // on the looper clock.
        Thread.sleep(650);
        // After a 650 ms gap, 10.5 counts as the second step.
        reading(0f, 0f, 10.5f);
        assertEquals("Pasos: 2", steps.getText().toString());
        // Only the first line changes: two steps, with no fruit or water.
        assertEquals("2\n0\n0\n", read("datos.txt"));
        controller.destroy();
        // Destroying the activity unregisters it as a sensor listener.
        assertFalse(shadowOf(sensorManager).hasListener(main));
    }

    @Test
    public void withoutStepsFor5sReadingsReloadTheSavedFiles() throws Exception {
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        MainActivity main = launchMain().get();
        // This first strong reading counts as step 1 and starts the 5 s window.
        reading(0f, 0f, 12f);
        // The saved files are overwritten directly, so the screen only matches them if
        // MainActivity reads them again.
        Files.write(new File(main.getFilesDir(), "datos.txt").toPath(), "7\n2\n1500\n".getBytes());
        Files.write(new File(main.getFilesDir(), "graficos.txt").toPath(),
                "[1, 2, 3, 4, 5, 6, 7]\n[7, 6, 5, 4, 3, 2, 1]\n".getBytes());
        // A reading soon after the last step leaves the screen as it was.
        reading(0f, 0f, 9.8f);
        assertEquals("Pasos: 1", ((TextView) main.findViewById(R.id.textViewStepsAmount)).getText().toString());
        // After more than 5 s without a step, the next reading reloads both files into the
        // counters and histories.
        Thread.sleep(5100);
        reading(0f, 0f, 9.8f);
        assertEquals("Pasos: 7", ((TextView) main.findViewById(R.id.textViewStepsAmount)).getText().toString());
        assertEquals("1500 ml", ((TextView) main.findViewById(R.id.textViewWaterAmount)).getText().toString());
        assertEquals("2 Frutas", ((TextView) main.findViewById(R.id.textViewFruitAmount)).getText().toString());
        // graficos.txt fills the histories by index. The water list's seventh value, 7, is
        // getGAgua(6), and the fruit list's first value, 7, is getGFruta(0).
        assertEquals(7, MainActivity.getGAgua(6));
        assertEquals(7, MainActivity.getGFruta(0));
    }

    @Test
    public void withoutAccelerometerToastSaysSo() {
        // No accelerometer was added to the sensor manager in this test, so the launch shows the
        // toast.
        launchMain();
        assertEquals("Acelerómetro no disponible", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetPutsTodayInFrontOfSevenDayHistoryAndZeroesCounters() throws IOException {
        MainActivity main = launchMain().get();
        for (int day = 1; day <= 8; day++) {
            // Day d adds d × 250 ml and one fruit. After eight resets only the seven newest days
            // remain, newest first, so day 1's 250 ml is dropped and the list runs from 2000 down
            // to 500.
            click(main, R.id.buttonAddWater, day);
            click(main, R.id.buttonAddFruit, 1);
            click(main, R.id.buttonReset, 1);
        }
        assertEquals("[2000, 1750, 1500, 1250, 1000, 750, 500]\n[1, 1, 1, 1, 1, 1, 1]\n", read("graficos.txt"));
        // Reset zeroes all three counters and writes them back to datos.txt.
        assertEquals("0\n0\n0\n", read("datos.txt"));
        assertEquals("0 ml", ((TextView) main.findViewById(R.id.textViewWaterAmount)).getText().toString());
        assertEquals("0 Frutas", ((TextView) main.findViewById(R.id.textViewFruitAmount)).getText().toString());
        assertEquals("Pasos: 0", ((TextView) main.findViewById(R.id.textViewStepsAmount)).getText().toString());
    }

    @Test
    public void countersSurviveRecreation() throws IOException {
        ActivityController<MainActivity> controller = launchMain();
        click(controller.get(), R.id.buttonAddWater, 2);
        click(controller.get(), R.id.buttonAddFruit, 3);
        // recreate destroys and rebuilds the activity. The reset that follows still sees 500 ml
        // and 3 fruits, so the counters carry over.
        controller.recreate();
        click(controller.get(), R.id.buttonReset, 1);
        // Index 0 holds the day just closed, and the six older days are still 0.
        assertEquals("[500, 0, 0, 0, 0, 0, 0]\n[3, 0, 0, 0, 0, 0, 0]\n", read("graficos.txt"));
    }
}
