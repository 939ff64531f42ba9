/*
 * Lazily creates one Setup helper for a named database, caches it, and exposes its wrapped
 * writable database. Every read or write of the cached helper happens under the lock object, so
 * concurrent callers share a single instance. The write-ahead logging choice is kept in a field,
 * so a value set before the helper exists is applied when it is created. close() goes through
 * getDatabase(), so closing before first use builds the helper first.
 */
package app.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

import dbfiles.DbFileHandler;
import sqlsupport.SqlDatabase;
import sqlsupport.SqlOpenHelper;

public final class OpenHelperWrapper implements SqlOpenHelper {
    public final Context context;
    public final String databaseName;
    public final DbFileHandler callback;
    public final boolean noBackup;
    public final Object lock;
    public Setup helper;
    public boolean writeAheadLoggingEnabled;

    public OpenHelperWrapper(Context context, String name, DbFileHandler callback, boolean noBackup) {
        super();
        this.context = context;
        this.databaseName = name;
        this.callback = callback;
        this.noBackup = noBackup;
        this.lock = new Object();
    }

    @Override
    public final void close() {
        Setup database = this.getDatabase();
        database.close();
    }

    public final Setup getDatabase() {
        Setup setup;

        synchronized (this.lock) {
            if (this.helper == null) {
                // Each new helper gets its own fresh one-slot wrapper array.
                SqliteDatabaseWrapper[] databases = new SqliteDatabaseWrapper[1];
                // When there is a name and noBackup is set, the file is placed in the no-backup
                // files directory and given as an absolute path. A null name, or noBackup false,
                // passes the name through unchanged, so a null name reaches Setup as null.
                if (this.databaseName != null && this.noBackup) {
                    File file = new File(this.context.getNoBackupFilesDir(), this.databaseName);
                    this.helper = new Setup(this.context, file.getAbsolutePath(), databases, this.callback);
                } else {
                    this.helper = new Setup(this.context, this.databaseName, databases, this.callback);
                }

                this.helper.setWriteAheadLoggingEnabled(this.writeAheadLoggingEnabled);
            }

            setup = this.helper;
        }

        return setup;
    }

    @Override
    public final String getDatabaseName() {
        return this.databaseName;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enable) {
        synchronized (this.lock) {
            SQLiteOpenHelper database = this.helper;
            if (database != null) {
                database.setWriteAheadLoggingEnabled(enable);
            }

            // Stored even when no helper exists yet, so that getDatabase() applies it on creation.
            this.writeAheadLoggingEnabled = enable;
        }
    }

    @Override
    public final SqlDatabase getWritableDatabase() {
        return this.getDatabase().getWrappedDatabase();
    }
}
