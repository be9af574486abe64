/*
 * Robolectric tests for the training calendar flow. A tapped day opens a dialog of tasks, and the
 * chosen task starts AddActivity or ViewEventsActivity with the date in the extras. Saved
 * trainings must then appear under their date and in Registro. The helpers simulate the calendar
 * callback and click a dialog item. They then build the started activity from its own intent, so
 * the real extras reach it. Rows added earlier in a test are seen by the screens opened later in
 * the same test.
 */
package jalnobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.DalveRo.jalnobex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EntrenamientosTest {

    /** Taps a calendar day (month 0 to 11, as CalendarView gives it) and picks a dialog item. */
    private static Intent pickTask(MainActivity main, int year, int month, int day, int item) {
        main.onSelectedDayChange(main.findViewById(R.id.calendarView), year, month, day);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // In these tests, item 0 leads to AddActivity and item 1 to ViewEventsActivity. Item 2
        // starts no activity, so the helper returns null for it.
        dialog.getListView().performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the pending intent and returns null when none was
        // started.
        return shadowOf(main).getNextStartedActivity();
    }

    private static AddActivity addTraining(MainActivity main, int year, int month, int day, String name) {
        Intent intent = pickTask(main, year, month, day, 0);
        // Building from the intent hands AddActivity the extras MainActivity set, not values made
        // up by the test.
        AddActivity add = Robolectric.buildActivity(AddActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.edtNombreEvento)).setText(name);
        add.findViewById(R.id.btnGuardar).performClick();
        return add;
    }

    private static List<String> items(ListView list) {
        List<String> items = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each adapter item is a String row, so toString yields exactly the text shown.
            items.add(adapter.getItem(i).toString());
        }
        return items;
    }

    @Test
    public void trainingsAddedFromCalendarAreListedForTheirDateAndInRegistro() {
        MainActivity main = MainActivityTest.launchMain().get();
        // Saving a non-blank name finishes the form.
        assertTrue(addTraining(main, 2026, 11, 16, "Pecho").isFinishing());
        addTraining(main, 2026, 11, 16, "Correr");
        // Month 0 is January and is stored as 1, so this row sorts first in Registro even though
        // it was saved last.
        addTraining(main, 2026, 0, 3, "Pilates");
        assertNull(pickTask(main, 2026, 0, 3, 2));

        Intent view = pickTask(main, 2026, 11, 16, 1);
        ViewEventsActivity events = Robolectric.buildActivity(ViewEventsActivity.class, view).setup().get();
        // Only the two 16/12/2026 rows match, in saving order. Pilates on 3/1/2026 is left out.
        assertEquals(List.of("Pecho", "Correr"), items(events.findViewById(R.id.ltvListEvents)));

        main.findViewById(R.id.buttonRegistro).performClick();
        Intent registro = shadowOf(main).getNextStartedActivity();
        Registro all = Robolectric.buildActivity(Registro.class, registro).setup().get();
        // Registro orders rows by date and then by saving order within the same day.
        assertEquals(List.of("3/1/2026 - Pilates", "16/12/2026 - Pecho", "16/12/2026 - Correr"),
                items(all.findViewById(R.id.ltvRegistroEventos)));
    }

    @Test
    public void addScreenShowsTheTappedDateAsDayMonthYear() {
        MainActivity main = MainActivityTest.launchMain().get();
        Intent intent = pickTask(main, 2025, 1, 28, 0);
        assertEquals(28, intent.getIntExtra("dia", 0));
        // CalendarView's month 1 arrives as mes 2, so the activities always receive months 1 to
        // 12.
        assertEquals(2, intent.getIntExtra("mes", 0));
        assertEquals(2025, intent.getIntExtra("anio", 0));
        AddActivity add = Robolectric.buildActivity(AddActivity.class, intent).setup().get();
        assertEquals("Fecha: 28/2/2025", ((TextView) add.findViewById(R.id.edtFecha)).getText().toString());
    }

    @Test
    public void emptyNameIsRefusedAndNothingSaved() {
        MainActivity main = MainActivityTest.launchMain().get();
        AddActivity add = addTraining(main, 2026, 11, 16, "  ");
        assertEquals("Escriba el nombre del entrenamiento", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // A fresh helper on the same context opens the same database file and finds no rows.
        assertEquals(0, new BaseDatosEventos(add).todosLosEventos().size());
    }
}
