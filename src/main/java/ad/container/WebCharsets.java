package ad.container;

import java.nio.charset.Charset;

public final class WebCharsets {
    public static final Charset DEFAULT = Charset.forName("UTF-8");
}
