/*
 * Mutable carrier for one request and its outcome. The two-argument constructor fills only the
 * request side, so result, success and body keep their defaults (null, false, null) until
 * something sets them.
 */
package ad.container;

import logging.LogBuilder;

/**
 * A request (its message and the callback told of it) and what it produced: success and the
 * response body, handed to a ResultCallback2.
 */
public final class ResultHolder {
    public Object result;
    public AdMessage message;
    public LogBuilder callback;
    public boolean success;
    public String body;

    public ResultHolder() {
    }

    public ResultHolder(AdMessage message, LogBuilder callback) {
        this.message = message;
        this.callback = callback;
    }
}
