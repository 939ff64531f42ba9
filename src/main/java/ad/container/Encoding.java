/*
 * One shared UTF-8 charset constant for everything the SDK writes.
 */
package ad.container;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset the SDK writes its payloads in. */
public final class Encoding {
    public static final Charset charset = StandardCharsets.UTF_8;
}
