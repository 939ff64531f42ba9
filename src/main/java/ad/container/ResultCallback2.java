/*
 * Single-method callback receiving a ResultHolder, an AdMessage and a string map together.
 */
package ad.container;

import java.util.Map;

public interface ResultCallback2 {
    void onResult(ResultHolder resultHolder, AdMessage adMessage, Map<String, String> map);
}
