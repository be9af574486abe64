/*
 * The loop follows a chain of activities, each one built from the intent that the previous one
 * started. It ends when an activity starts nothing. Each pass drains the main looper first, so
 * work an activity posts during setup has run before the screen is checked. If the activity is
 * still open, its decor view is drawn into a bitmap and its view tree is walked for text. Pictures
 * are named by simple class name, so a class reached twice overwrites its earlier picture.
 */
package jalnobex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: does the phone's part. It launches the manifest's launcher activity on a fresh install,
 * then in turn each activity that one starts, and for each screen writes a PNG under target/screens
 * and prints its path and the texts shown. Run by the README's start command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        File screens = new File("target/screens");
        screens.mkdirs();
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.DalveRo.jalnobex", MainActivity.class.getName());
        while (intent != null) {
            // An intent with no component would make getComponent return null and stop the run
            // with an exception.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Screen " + type.getSimpleName() + (activity.isFinishing() ? " (finished at once)" : ""));
            // A screen that finished at once is not drawn, but the intent it started is still
            // followed below.
            if (!activity.isFinishing()) {
                View decor = activity.getWindow().getDecorView();
                // createBitmap throws if the decor view's width or height is zero, so the view
                // must already be laid out.
                Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
                decor.draw(new Canvas(bitmap));
                File png = new File(screens, type.getSimpleName() + ".png");
                try (FileOutputStream out = new FileOutputStream(png)) {
                    // PNG is lossless, so the quality argument has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("  picture: " + png.getAbsolutePath());
                printTexts(decor);
            }
            // getNextStartedActivity removes and returns one queued intent, so when an activity
            // starts several, only the first is followed.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void printTexts(View view) {
        // isShown requires the view and all its ancestors to be visible, and empty texts are
        // skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        // Depth-first, parent before children, so texts print in view-tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
