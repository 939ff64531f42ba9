/*
 * Keeps a second handle on the same SQLiteStatement. Arguments bound through the parent can then
 * be run with executeUpdateDelete, whose affected-row count is discarded.
 */
package app.sqlite;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatementWrapper extends SqliteProgramWrapper {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement delegate) {
        super(delegate);
        this.statement = delegate;
    }

    public final void executeUpdateDelete() {
        this.statement.executeUpdateDelete();
    }
}
