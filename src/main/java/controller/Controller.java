/*
 * Opens the database that a controller was made for.
 */
package controller;

import android.database.sqlite.SQLiteDatabase;

public interface Controller {
    SQLiteDatabase getWritableDatabase();
}
