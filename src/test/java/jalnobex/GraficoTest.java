/*
 * Robolectric test that fills three days of water and fruit through the main screen. It opens each
 * chart from its button and reads the bars back out of the chart view. The helper reads the
 * private renderer and data fields of the chart by reflection and formats each point as
 * label=value.
 */
package jalnobex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.DalveRo.jalnobex.R;
import com.db.williamchart.data.DataPoint;
import com.db.williamchart.view.AxisChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GraficoTest {

    /** The bars that the chart of the screen opened by the given button holds, as "label=value". */
    private static List<String> bars(MainActivity main, int button) throws Exception {
        main.findViewById(button).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The activity class named in the started intent is built, so each chart button is checked
        // against the screen it actually opens.
        Activity chart = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        // Main-looper time is advanced so work posted during setup runs before the fields are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Field renderer = AxisChartView.class.getDeclaredField("renderer");
        renderer.setAccessible(true);
        // The fields are looked up by name, so renaming them inside the chart library breaks this
        // helper.
        Object barRenderer = renderer.get(chart.findViewById(R.id.barChartView));
        Field data = barRenderer.getClass().getDeclaredField("data");
        data.setAccessible(true);
        List<String> bars = new ArrayList<>();
        for (Object point : (List<?>) data.get(barRenderer)) {
            // Values are cast to int, so 250.0 becomes "250".
            bars.add(((DataPoint) point).getLabel() + "=" + (int) ((DataPoint) point).getValue());
        }
        return bars;
    }

    @Test
    public void chartsShowTheDaysThatResetsStoredOldestFirst() throws Exception {
        // The history arrays are static, so they are zeroed before the screen is launched.
        Arrays.fill(MainActivity.gAgua, 0);
        Arrays.fill(MainActivity.gFruta, 0);
        MainActivity main = MainActivityTest.launchMain().get();
        for (int day = 1; day <= 3; day++) {
            // Day d adds d water steps of 250 ml and 4 - d fruits, and reset then closes the day.
            // Day 1 gives 250 ml and 3 fruits; day 3 gives 750 ml and 1 fruit.
            MainActivityTest.click(main, R.id.buttonAddWater, day);
            MainActivityTest.click(main, R.id.buttonAddFruit, 4 - day);
            MainActivityTest.click(main, R.id.buttonReset, 1);
        }
        // The chart buttons reload graficos.txt, so a history changed in memory alone is not shown.
        MainActivity.gAgua[6] = 99;
        // The newest closed day, 750 ml, sits at index 0 and is drawn last as "-1". The four days
        // never filled stay at 0.
        assertEquals(Arrays.asList("-7=0", "-6=0", "-5=0", "-4=0", "-3=250", "-2=500", "-1=750"),
                bars(main, R.id.buttonGraAgua));
        assertEquals(Arrays.asList("-7=0", "-6=0", "-5=0", "-4=0", "-3=3", "-2=2", "-1=1"),
                bars(main, R.id.buttonGraFruta));
    }
}
