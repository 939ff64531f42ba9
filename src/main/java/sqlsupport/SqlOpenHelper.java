/*
 * A helper contract covering the database name, the write-ahead-logging switch, the writable
 * handle and close.
 */
package sqlsupport;

/**
 * Opens one named database lazily and hands it out as a SqlDatabase.
 */
public interface SqlOpenHelper {
    void close();

    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enable);

    SqlDatabase getWritableDatabase();
}
