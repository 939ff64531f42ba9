/*
 * Implementations return a Cursor over the thumbnail rows for the uri they are given.
 */
package app.thumbnail;

import android.database.Cursor;
import android.net.Uri;

/**
 * Finds the thumbnail rows of a media content uri.
 */
public interface ThumbnailQuery {
    Cursor query(Uri uri);
}
