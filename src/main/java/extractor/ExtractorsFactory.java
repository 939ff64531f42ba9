/*
 * A single-method callback that passes its work to the given output.
 */
package extractor;

/** Hands an extractor output the step this factory stands for. */
public interface ExtractorsFactory {
    void dispatch(ExtractorOutput output);
}
