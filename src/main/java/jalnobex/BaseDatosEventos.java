package jalnobex;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the trainings, each with its date (day, month 1 to 12, year) and its name.
 */
public class BaseDatosEventos extends SQLiteOpenHelper {

    private static final String NOMBRE_BD = "eventos.db";
    private static final String TABLA = "eventos";

    public BaseDatosEventos(Context context) {
        // Schema version 1. Raising this number makes the framework call onUpgrade on databases
        // that already exist.
        super(context, NOMBRE_BD, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLA + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "dia INTEGER, mes INTEGER, anio INTEGER, nombre TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards every saved training and rebuilds an empty table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLA);
        onCreate(db);
    }

    public void agregarEvento(int dia, int mes, int anio, String nombre) {
        ContentValues valores = new ContentValues();
        valores.put("dia", dia);
        valores.put("mes", mes);
        valores.put("anio", anio);
        valores.put("nombre", nombre);
        // No uniqueness is checked, so saving the same name twice on one date stores two rows.
        getWritableDatabase().insert(TABLA, null, valores);
    }

    /** Names of the trainings of one date, in the order they were saved. */
    public List<String> eventosDelDia(int dia, int mes, int anio) {
        List<String> eventos = new ArrayList<>();
        // The three date parts are bound as strings in the selection arguments. Ordering by id
        // gives saving order, so 16/12/2026 lists "Pecho" before "Correr".
        Cursor cursor = getReadableDatabase().query(TABLA, new String[]{"nombre"},
                "dia = ? AND mes = ? AND anio = ?",
                new String[]{String.valueOf(dia), String.valueOf(mes), String.valueOf(anio)},
                null, null, "id");
        // With no matching row the loop never runs, and an empty list is returned.
        while (cursor.moveToNext()) {
            eventos.add(cursor.getString(0));
        }
        cursor.close();
        return eventos;
    }

    /** Every training as "d/m/yyyy - name", by date. */
    public List<String> todosLosEventos() {
        List<String> eventos = new ArrayList<>();
        // Sorting by year, then month, then day, then id puts 3/1/2026 before 16/12/2026. Because
        // months are stored 1 to 12, this is calendar order, and rows on the same day stay in
        // saving order.
        Cursor cursor = getReadableDatabase().query(TABLA, new String[]{"dia", "mes", "anio", "nombre"},
                null, null, null, null, "anio, mes, dia, id");
        while (cursor.moveToNext()) {
            eventos.add(cursor.getInt(0) + "/" + cursor.getInt(1) + "/" + cursor.getInt(2) + " - " + cursor.getString(3));
        }
        cursor.close();
        return eventos;
    }
}
