/*
 * Handles SQLite reporting a corrupted database. It finds the wrapper for the reported database in
 * the shared wrapper array, logs its path, and passes the affected file paths to
 * DbFileHandler.delete. A closed database has only its own path passed on. An open one first has
 * its attached databases listed and is then closed through its wrapper, before any path is handed
 * over.
 */
package app.sqlite;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.util.List;

import dbfiles.DbFileHandler;

public final class DatabaseCorruptionHandler implements DatabaseErrorHandler {
    public final DbFileHandler callback;
    public final SqliteDatabaseWrapper[] databases;

    public DatabaseCorruptionHandler(DbFileHandler callback, SqliteDatabaseWrapper[] databases) {
        super();
        this.callback = callback;
        this.databases = databases;
    }

    @Override
    public final void onCorruption(SQLiteDatabase dbObj) {
        SqliteDatabaseWrapper refHolder = Setup.findDatabase(this.databases, dbObj);
        Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + refHolder.db.getPath());
        final SQLiteDatabase db = refHolder.db;
        if (!db.isOpen()) {
            DbFileHandler.delete(db.getPath());
        } else {
            List<Pair<String, String>> attachedDbs = null;

            // The finally block runs even when closing throws, so the paths are still passed on. A
            // failed getAttachedDbs only leaves the list null, which falls back to the main path
            // alone.
            try {
                try {
                    attachedDbs = db.getAttachedDbs();
                } catch (SQLiteException ignored) {
                }

                refHolder.close();
            } finally {
                // Delete the main database file and every attached one
                if (attachedDbs != null) {
                    for (Pair<String, String> pair : attachedDbs) {
                        DbFileHandler.delete(pair.second);
                    }
                } else {
                    DbFileHandler.delete(db.getPath());
                }
            }
        }
    }
}
