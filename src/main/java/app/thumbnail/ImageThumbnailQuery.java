/*
 * Finds the MediaStore thumbnail row for an image uri by binding the uri's last path segment as
 * image_id, and returns a cursor over only the DATA column, limited to rows of kind 1.
 */
package app.thumbnail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class ImageThumbnailQuery implements ThumbnailQuery {
    // Obtains ContentResolver and queries MediaStore image thumbnail data to get file path
    public final ContentResolver resolver;
    public ImageThumbnailQuery(final ContentResolver resolver) {
        this.resolver = resolver;
    }
    @Override
    public final Cursor query(final Uri view) {
        return resolver.query(
            MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            new String[] { view.getLastPathSegment() },
            null);
    }
    /**
     * A uri ending in /42 binds image_id = 42.
     */
    private static final String selection = "kind = 1 AND image_id = ?";
    public static final String[] projection =
        { MediaStore.Images.Thumbnails.DATA, };
}
