/*
 * Declares one scoring call so that codecs can be ranked by their score.
 */
package codec;

/** Scores how well a codec suits a format: higher is better, negative when it cannot tell. */
public interface ScoreProvider {
    int probe(Object codecInfo);
}
