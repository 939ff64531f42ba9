/*
 * Three final ints set once, so a new image needs a new ImageInfo; translation holds the mirroring
 * value.
 */
package imaging;

/** The EXIF facts of a decoded image: orientation tag, rotation in degrees and mirroring. */
public final class ImageInfo {
    public final int orientation;
    public final int degrees;
    public final int translation;

    public ImageInfo(int orientation, int degrees, int translation) {
        this.orientation = orientation;
        this.degrees = degrees;
        this.translation = translation;
    }
}
