/*
 * Owns one mutable Config whose enabled flag starts false.
 */
package extractor;

/** An extraction run and its settings. */
public final class ExtractorSession {
    public static final class Config {
        public boolean enabled;
    }

    public final Config config = new Config();
}
