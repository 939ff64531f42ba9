/*
 * Extends ImageView with public fields for the crop flow. They hold the source and destination as
 * both URIs and paths, the decoded image's info, a flag for whether the bitmap has loaded, and a
 * listener told of load failures.
 */
package cropview;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import imaging.ImageInfo;

/** The crop screen's image view: the image it shows, where it came from and where the crop goes. */
public class TransformImageView extends ImageView {
    public interface LoadListener {
        void onLoadFailure(Exception e);
    }

    public Uri inputUri;
    public Uri outputUri;
    public String inputPath;
    public String outputPath;
    public ImageInfo imageInfo;
    public boolean bitmapLoaded;
    public LoadListener loadListener;

    public TransformImageView(Context context) {
        super(context);
    }
}
