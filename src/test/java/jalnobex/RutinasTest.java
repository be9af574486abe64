/*
 * Checks that each of seven buttons on the training selector opens its routine screen, and that
 * the screen lists the expected number of embedded videos. The selector is reached the way a user
 * reaches it: its intent is taken from a click on the main screen. Each selector click's intent is
 * then used to build the routine activity, so every step runs on an intent the app produced. Each
 * listed row is checked to hold a WebView given inline HTML with a YouTube embed iframe, with
 * JavaScript enabled.
 */
package jalnobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.DalveRo.jalnobex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class RutinasTest {

    @Test
    public void eachSelectorButtonOpensItsRoutineScreenWithItsVideos() {
        MainActivity main = MainActivityTest.launchMain().get();
        main.findViewById(R.id.buttonRutinas).performClick();
        Intent toSelector = shadowOf(main).getNextStartedActivity();
        SelectorEntrenamiento selector = Robolectric.buildActivity(SelectorEntrenamiento.class, toSelector).setup().get();

        // The three arrays are read in step by index; for example, index 0 pairs btnCalistenia
        // with RutinasCalistenia and expects 2 videos.
        int[] buttons = {R.id.btnCalistenia, R.id.btnEcasa, R.id.btnPecho, R.id.btnSentadilla,
                R.id.btnEspalda, R.id.btnAbdominales, R.id.btnPilates};
        Class<?>[] screens = {RutinasCalistenia.class, RutinasECasa.class, RutinasPecho.class,
                RutinasPiernas.class, RutinasEspalda.class, RutinasAbdomen.class, RutinasPilates.class};
        int[] videos = {2, 1, 1, 1, 1, 1, 1};
        for (int i = 0; i < buttons.length; i++) {
            selector.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(selector).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // asSubclass is needed because the Class<?> array lacks the Activity bound that
            // buildActivity requires.
            RecyclerView list = Robolectric.buildActivity(screens[i].asSubclass(android.app.Activity.class), intent)
                    .setup().get().findViewById(R.id.recyclerView);
            // Runs pending main-thread work so the list has laid out its rows before they are
            // counted.
            shadowOf(Looper.getMainLooper()).idle();
            // getChildCount counts row views attached to the list, not adapter items.
            assertEquals(videos[i], list.getChildCount());
            for (int v = 0; v < videos[i]; v++) {
                WebView web = list.getChildAt(v).findViewById(R.id.videoWebView);
                // The shadow records only loadData calls, so this check passes only if the row
                // loaded HTML through loadData, not a URL.
                ShadowWebView.LoadData loaded = shadowOf(web).getLastLoadData();
                assertTrue(loaded.data.startsWith("<iframe") && loaded.data.contains("youtube.com/embed/"));
                assertEquals("text/html", loaded.mimeType);
                assertTrue(web.getSettings().getJavaScriptEnabled());
            }
        }
    }
}
