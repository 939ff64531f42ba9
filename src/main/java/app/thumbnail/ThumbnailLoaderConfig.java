/*
 * Groups a thumbnail query, a Glide ArrayPool, a content resolver and an item list, and opens the
 * thumbnail file that the query locates for a uri. open reads a path from the query's first row
 * and closes the cursor even if that read throws. It returns a stream only when the path names an
 * existing regular file.
 */
package app.thumbnail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.List;

public final class ThumbnailLoaderConfig {
    public ThumbnailLoaderConfig(final List items,
                                 final ThumbnailQuery query,
                                 final ArrayPool loader,
                                 final ContentResolver resolver) {
        this.query = query;
        this.loader = loader;
        this.resolver = resolver;
        this.items = items;
    }
    public final ThumbnailQuery query;
    public final ArrayPool loader;
    public final ContentResolver resolver;
    public final List items;

    /**
     * Opens the thumbnail file the query finds for the uri; null when there is no row or no file.
     */
    public final InputStream open(final Uri uri) throws FileNotFoundException {
        String path = null;
        Cursor cursor = query.query(uri);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                // Index 0 holds the path because both shown queries project only the DATA column.
                path = cursor.getString(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // A path naming a deleted file or a directory also gives null.
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        return resolver.openInputStream(Uri.fromFile(new File(path)));
    }
}
