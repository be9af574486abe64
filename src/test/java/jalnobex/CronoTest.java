/*
 * Robolectric test that opens the stopwatch from the main screen's button and drives it on the
 * paused main looper. Calling idleFor advances both the queued runnables and SystemClock together.
 */
package jalnobex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.DalveRo.jalnobex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CronoTest {

    @Test
    public void stopwatchStartsStopsAndResets() {
        MainActivity main = MainActivityTest.launchMain().get();
        main.findViewById(R.id.buttonCrono).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        Crono crono = Robolectric.buildActivity(Crono.class, intent).setup().get();
        TextView timer = crono.findViewById(R.id.timerTextView);

        crono.findViewById(R.id.startButton).performClick();
        // Handler posts at 0, 1000 and 2000 ms have run, so two whole seconds are shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("00:00:02", timer.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(62500));
        crono.findViewById(R.id.stopButton).performClick();
        // 2500 + 62500 = 65000 ms. Stop redraws at once, giving 00:01:05.
        assertEquals("00:01:05", timer.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // After stop no redraw is queued and the sum is frozen, so ten more seconds change
        // nothing.
        assertEquals("00:01:05", timer.getText().toString());
        crono.findViewById(R.id.startButton).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        crono.findViewById(R.id.stopButton).performClick();
        // 65 s from the first run plus 5 s from the second gives 70 s, shown as 00:01:10.
        assertEquals("00:01:10", timer.getText().toString());
        crono.findViewById(R.id.resetButton).performClick();
        // Reset while stopped zeroes the sum and redraws immediately.
        assertEquals("00:00:00", timer.getText().toString());
    }
}
