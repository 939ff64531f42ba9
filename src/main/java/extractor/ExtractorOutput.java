/*
 * Two no-argument hooks; each implementation decides what reset and flush do.
 */
package extractor;

/** What an extractor writes to: reset before new input, flushed when a pass ends. */
public interface ExtractorOutput {
    void reset();

    void flush();
}
