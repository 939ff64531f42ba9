/*
 * A handle to an opened database; closing it is the only operation exposed.
 */
package sqlsupport;

/**
 * A database opened through a SqlOpenHelper.
 */
public interface SqlDatabase {
    void close();
}
