/*
 * Connects the framework open helper to DbFileHandler. Every SQLiteDatabase it sees is looked up
 * in a one-element array shared with the corruption handler. That array is used to wrap a
 * connection once and reuse the wrapper while the connection stays open. close empties the slot,
 * so a later open gets a new wrapper.
 */
package app.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import dbfiles.DbFileHandler;

/**
 * The framework open helper behind OpenHelperWrapper: keeps one wrapper for the open database in
 * the shared one-slot array and passes create and upgrade on to the callback.
 */
public final class Setup extends SQLiteOpenHelper {
    public final SqliteDatabaseWrapper[] databases;
    public final DbFileHandler callback;

    public Setup(Context context, String name, SqliteDatabaseWrapper[] databases, DbFileHandler callback) {
        // The schema version comes from the callback. The corruption handler gets the same array,
        // so it sees the same wrapper.
        super(context, name, null, callback.version, new DatabaseCorruptionHandler(callback, databases));
        this.databases = databases;
        this.callback = callback;
    }

    public static SqliteDatabaseWrapper findDatabase(SqliteDatabaseWrapper[] databases, SQLiteDatabase db) {
        SqliteDatabaseWrapper wrapper = databases[0];
        // Reuse depends on reference equality. If the slot is empty or holds another connection's
        // wrapper, a new wrapper replaces it.
        if (wrapper == null || wrapper.db != db) {
            wrapper = new SqliteDatabaseWrapper(db);
            databases[0] = wrapper;
        }
        return wrapper;
    }

    public SqliteDatabaseWrapper getWrappedDatabase() {
        // getWritableDatabase may open the database first and run onCreate or onUpgrade; those
        // calls fill the slot before this lookup reuses it.
        return findDatabase(this.databases, getWritableDatabase());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        this.callback.onCreate(findDatabase(this.databases, db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.callback.onUpgrade(findDatabase(this.databases, db), oldVersion, newVersion);
    }

    @Override
    public synchronized void close() {
        super.close();
        // The slot is cleared after super.close, so once close returns it never holds the wrapper
        // of a closed connection.
        this.databases[0] = null;
    }
}
