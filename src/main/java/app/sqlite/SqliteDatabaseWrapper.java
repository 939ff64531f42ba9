/*
 * Thin SqlDatabase adapter over one SQLiteDatabase that forwards transactions, statements and
 * closing unchanged. Queries run through QueryCursorFactory, so their arguments are bound by the
 * query object rather than passed as strings.
 */
package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SimpleSQLiteQuery;
import sqlsupport.SqlDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class SqliteDatabaseWrapper implements SqlDatabase {
    public final SQLiteDatabase db;
    public static final String[] NO_ARGS = new String[0];

    public SqliteDatabaseWrapper(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public final void close() {
        this.db.close();
    }

    public final void beginTransaction() {
        this.db.beginTransaction();
    }

    public final void endTransaction() {
        this.db.endTransaction();
    }

    public final void execSql(String sql) {
        this.db.execSQL(sql);
    }

    public final Cursor runQuery(SupportSQLiteQuery query) {
        QueryCursorFactory factory = new QueryCursorFactory(query, 0);
        String sql = query.getSql();
        // Empty selection args are passed because the query's own arguments are bound inside the
        // cursor factory.
        String[] args = NO_ARGS;
        return this.db.rawQueryWithFactory(factory, sql, args, null);
    }

    public final Cursor rawQuery(String sql) {
        // A raw SQL string is wrapped as a query with no bind arguments and then takes the same
        // route.
        return this.runQuery(new SimpleSQLiteQuery(sql));
    }

    public final void setTransactionSuccessful() {
        this.db.setTransactionSuccessful();
    }
}
