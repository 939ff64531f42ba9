/*
 * A two-step builder: set the value first, then build a db Result from it.
 */
package request;

import db.Result;

public interface Builder {
    void setValue(Object value);

    Result build();
}
