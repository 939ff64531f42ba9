/*
 * A Runnable that fills a FeatureVector from one SQL query and signals a shared CountDownLatch, so
 * a thread awaiting the latch knows when the jobs are finished.
 */
package features;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.CountDownLatch;

import ad.container.FeatureQuery;
import ad.container.FeatureVector;

/** Runs a feature query and puts the first row's numbers into the vector, then counts down. */
public final class FeatureCalcJob implements Runnable {
    final FeatureQuery query;
    final SQLiteDatabase db;
    final FeatureVector result;
    final CountDownLatch latch;

    public FeatureCalcJob(FeatureQuery query, SQLiteDatabase db, FeatureVector result, CountDownLatch latch) {
        this.query = query;
        this.db = db;
        this.result = result;
        this.latch = latch;
    }

    @Override
    public void run() {
        try (Cursor c = db.rawQuery(query.sql, null)) {
            // An empty result leaves the vector untouched.
            if (c.moveToFirst()) {
                for (int i = 0; i < c.getColumnCount(); i++) {
                    result.values.put(c.getColumnName(i), c.getDouble(i));
                }
            }
        } finally {
            // In finally, so the latch counts down even when the query throws.
            latch.countDown();
        }
    }
}
