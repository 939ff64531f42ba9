/*
 * Singleton holding the event database and a single-threaded executor, so queries submitted to it
 * run one after another.
 */
package ad.container;

import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The SDK's event database and the thread its queries run on; ready once a database is opened. */
public final class DbReader {
    static final DbReader INSTANCE = new DbReader();
    public boolean ready;
    public SQLiteDatabase database;
    public final Executor executor = Executors.newSingleThreadExecutor();

    public static DbReader getInstance() {
        return INSTANCE;
    }

    public final synchronized void open(SQLiteDatabase database) {
        this.database = database;
        // open keeps ready in step with database: passing null makes ready false.
        this.ready = database != null;
    }
}
