/*
 * Cursor factory that lets a SupportSQLiteQuery bind its own arguments. When SQLite compiles the
 * query it calls newCursor, which wraps the compiled SQLiteQuery and has the query bind into that
 * wrapper. It then builds an ordinary SQLiteCursor over the query.
 */
package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {
    public final int kind;
    public final SupportSQLiteQuery binder;

    public QueryCursorFactory(SupportSQLiteQuery binder, int kind) {
        this.kind = kind;
        this.binder = binder;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        int kind = this.kind;
        SupportSQLiteQuery binder = this.binder;
        // Kind 0 and every other value take exactly the same steps.
        switch (kind) {
            case 0:
                binder.bindTo(new SqliteProgramWrapper(query));
                return new SQLiteCursor(masterQuery, editTable, query);
            default:
                binder.bindTo(new SqliteProgramWrapper(query));
                return new SQLiteCursor(masterQuery, editTable, query);
        }
    }
}
