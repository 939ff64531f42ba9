package app.thumbnail;

import android.content.ContentResolver;

import loading.ThumbnailLoader;

import java.util.List;

public final class ThumbnailLoaderConfig {
    /**
     * Stores all four references as given. The items list is not copied, so later changes to it
     * show here.
     */
    public ThumbnailLoaderConfig(final List items,
                                 final ThumbnailQuery query,
                                 final ThumbnailLoader loader,
                                 final ContentResolver resolver) {
        this.query = query;
        this.loader = loader;
        this.resolver = resolver;
        this.items = items;
    }
    public final ThumbnailQuery query;
    public final ThumbnailLoader loader;
    public final ContentResolver resolver;
    public final List items;
}
