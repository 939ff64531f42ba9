/*
 * Adapts a compiled SQLiteProgram to SupportSQLiteProgram, so a SupportSQLiteQuery can bind blobs,
 * doubles, longs, nulls and strings into it. Each bind call forwards to the program with the same
 * index and value.
 */
package app.sqlite;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

public class SqliteProgramWrapper implements SupportSQLiteProgram {
    public final SQLiteProgram program;

    public SqliteProgramWrapper(SQLiteProgram program) {
        super();
        this.program = program;
    }

    @Override
    public final void close() {
        this.program.close();
    }

    /**
     * Indexes are SQLite's 1-based parameter positions, as SQLiteProgram expects.
     */
    public final void bindBlob(int index, byte[] blob) {
        this.program.bindBlob(index, blob);
    }

    public final void bindDouble(int index, double value) {
        this.program.bindDouble(index, value);
    }

    public final void bindLong(int index, long value) {
        this.program.bindLong(index, value);
    }

    public final void clearBindings() {
        this.program.clearBindings();
    }

    public final void bindNull(int index) {
        this.program.bindNull(index);
    }

    public final void bindString(int index, String value) {
        this.program.bindString(index, value);
    }
}
