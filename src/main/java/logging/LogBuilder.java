/*
 * Collects text and numbers in one StringBuilder and sends the result to Logger at the builder's
 * level. The value field points at the same builder, so text written through either name appears
 * in both. The owner is only stored here, for whoever holds the builder.
 */
package logging;

import ad.container.ActionCodes;
import diagnostics.Logger;

/** Collects a log line; appendAction emits it to the SDK log. */
public final class LogBuilder {
    public final int level;
    public final StringBuilder builder = new StringBuilder();
    // The same text under the name the launch-response handler reads.
    public final StringBuilder value = builder;
    // What a builder made as a request's callback reports on (e.g. the session of a download).
    public final Object owner;

    public LogBuilder(int level) {
        this(null, level);
    }

    public LogBuilder() {
        this(null, 0);
    }

    public LogBuilder(Object owner, int level) {
        this.owner = owner;
        this.level = level;
    }

    /**
     * Returns this so calls can be chained; for example, append("x=").appendInt(3) leaves "x=3".
     */
    public final LogBuilder append(String text) {
        builder.append(text);
        return this;
    }

    public final LogBuilder appendInt(int value) {
        builder.append(value);
        return this;
    }

    /**
     * The builder is never reset, so each later call logs all the text gathered so far once more.
     */
    public final void appendAction(ActionCodes action) {
        Logger.log(builder.toString(), level, 0, true);
    }
}
