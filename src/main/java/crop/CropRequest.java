/*
 * Keeps a single last state that each update call overwrites, with no history.
 */
package crop;

/**
 * State provider of the viewability publish queue: holds the last state that was published, which
 * an update task compares against and the empty-state task clears.
 */
public class CropRequest {
    public int kind;
    public Object state;

    public void update(Object state) {
        this.state = state;
    }
}
