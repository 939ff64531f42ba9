package logging;

import ad.container.ActionCodes;
import diagnostics.Logger;

/** Collects a log line; appendAction emits it to the SDK log. */
public final class LogBuilder {
    public final int level;
    public final StringBuilder builder = new StringBuilder();

    public LogBuilder(int level) {
        this.level = level;
    }

    public final LogBuilder append(String text) {
        builder.append(text);
        return this;
    }

    public final LogBuilder appendInt(int value) {
        builder.append(value);
        return this;
    }

    public final void appendAction(ActionCodes action) {
        Logger.log(builder.toString(), level, 0, true);
    }
}
