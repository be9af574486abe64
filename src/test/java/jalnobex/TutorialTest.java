/*
 * Walks a first launch end to end. The main screen finishes at once and sends the user to the
 * tutorial. The tutorial's twelve pages are visited in turn, checking which image each page shows
 * and that the finish button appears only on the last page. Clicking finish must store the
 * first-run flag as false and start the main screen. Built from that intent, the main screen stays
 * open and shows its calendar. Every Robolectric test starts with empty shared preferences, which
 * is what makes this launch count as the first.
 */
package jalnobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.DalveRo.jalnobex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    @Test
    public void firstLaunchPagesThroughTutorialAndFinishingOpensMainScreen() {
        // Only create() is run because the activity has already finished and redirected by the end
        // of onCreate.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).create().get();
        assertTrue(first.isFinishing());
        Intent toTutorial = shadowOf(first).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), toTutorial.getComponent().getClassName());

        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, toTutorial).setup().get();
        ViewPager2 pager = tutorial.findViewById(R.id.view_pager);
        Button finish = tutorial.findViewById(R.id.btn_finish);
        // Expected drawable by page index; the finish button should be visible only at index 11.
        int[] images = {R.drawable.tutorial, R.drawable.main, R.drawable.main3, R.drawable.main4,
                R.drawable.main5, R.drawable.main2, R.drawable.hidrometro, R.drawable.frutometro,
                R.drawable.main7, R.drawable.main8, R.drawable.main6, R.drawable.rutinasactividad};
        for (int page = 0; page < images.length; page++) {
            // Passing false jumps straight to the page without animating, and idling lets
            // ViewPager2 attach that page's fragment.
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page == images.length - 1 ? View.VISIBLE : View.GONE, finish.getVisibility());
            // FragmentStateAdapter tags each fragment "f" plus its item id, which by default
            // equals the position.
            ImageView image = tutorial.getSupportFragmentManager().findFragmentByTag("f" + page)
                    .requireView().findViewById(R.id.imageView);
            assertEquals(images[page], shadowOf(image.getDrawable()).getCreatedFromResId());
        }

        finish.performClick();
        // The default passed here is true, so reading false proves that the finish click wrote the
        // flag.
        assertFalse(tutorial.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getBoolean("isFirstRun", true));
        Intent toMain = shadowOf(tutorial).getNextStartedActivity();
        // Preferences persist within the test, so this second main screen sees the flag as false
        // and stays open.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        assertFalse(main.isFinishing());
        assertNotNull(main.findViewById(R.id.calendarView));
        assertTrue(tutorial.isFinishing());
    }
}
