/*
 * Exposes the flags, clip, source and platform ContentInfo of received content, for implementers
 * to supply.
 */
package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

/** Content handed to a view (paste, drop, keyboard image), read through the platform ContentInfo. */
public interface ContentInfoSource {
    int getFlags();

    ClipData getClip();

    int getSource();

    ContentInfo getContentInfo();
}
