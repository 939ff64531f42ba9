/*
 * Gives a database helper its schema version and the create and upgrade callbacks it must
 * implement. A static delete removes a database's files.
 */
package dbfiles;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;

import app.sqlite.SqliteDatabaseWrapper;

/**
 * Callbacks of a database opened through app.sqlite.OpenHelperWrapper, and deletion of its files.
 */
public abstract class DbFileHandler {
    public final int version;

    public DbFileHandler(int version) {
        this.version = version;
    }

    public abstract void onCreate(SqliteDatabaseWrapper db);

    public abstract void onUpgrade(SqliteDatabaseWrapper db, int oldVersion, int newVersion);

    /**
     * Deletes a database file with its journal and side files; an in-memory or empty name has no
     * file.
     */
    public static void delete(String fileName) {
        // The in-memory check ignores case, so ":MEMORY:" is skipped too, and a name of only
        // spaces counts as empty. fileName must not be null.
        if (fileName.equalsIgnoreCase(":memory:") || fileName.trim().length() == 0) {
            return;
        }
        Log.w("SupportSQLite", "deleting the database file: " + fileName);
        SQLiteDatabase.deleteDatabase(new File(fileName));
    }
}
