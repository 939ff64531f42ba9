/*
 * Receives a mode value and whether initialisation has happened.
 */
package source;

public interface ExtractorOutput {
    void store(int mode, boolean initialized);
}
