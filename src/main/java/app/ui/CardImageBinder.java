/*
 * Static helpers the app's screens call for network checks, store links, sharing, saving card
 * images, navigating after an interstitial, and layout units. Every saved image goes through
 * writePng. saveBitmap keeps one fixed file, storeBitmap adds a timestamped PNG under
 * Collection/<folder>, and collection lists a folder back newest first. To share, a written file
 * becomes a FileProvider content Uri through getFileUri, and shareImage sends it with read
 * permission granted. The only shared state is the static pageChangeCallback field.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.navigation.NavController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dorbelor.birthdayframe.greetingswishes.R;

/**
 * The app's shared helpers: network state, store page, sharing, saving card images into the
 * collection (<external files>/Collection/<folder>), opening the saved screen, and card layout units.
 */
public final class CardImageBinder {
    /** The swipe-interstitial callback of the pager shown last. */
    public static PageChangeCallback pageChangeCallback;

    /**
     * The constructor is private and every member is static, so no instance is made outside this
     * class.
     */
    private CardImageBinder() {
    }

    /** Online means an active network with Wi-Fi or cellular transport, as the splash's retry checks. */
    public static boolean isOnline(Context context) {
        // A missing ConnectivityManager, no active network or no capabilities all end in false
        // rather than an exception.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm != null ? cm.getActiveNetwork() : null;
        NetworkCapabilities caps = network != null ? cm.getNetworkCapabilities(network) : null;
        // Only Wi-Fi and cellular count, so a network that offers only another transport, such as
        // Ethernet, reports offline.
        return caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR));
    }

    /** Opens this app's store page: the market app, or the web page when none is installed. */
    public static void rateApp(Activity activity) {
        String name = activity.getPackageName();
        // The market scheme needs an installed store app; when none resolves it, startActivity
        // throws ActivityNotFoundException and the catch opens the web store page for the same
        // package instead.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + name)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + name)));
        }
    }

    /** Shares the app's store link as text through the chooser. */
    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the web store address with its id parameter set to this app's package
        // name.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /** A content Uri for a file of this app, through its FileProvider ("<package>.provider"). */
    public static Uri getFileUri(Context context, File file) {
        // The authority is the package name plus ".provider"; getUriForFile throws
        // IllegalArgumentException for a file outside the paths that provider is set up to serve.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    /** Sends the image at uri through the chooser. */
    public static void shareImage(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The receiving app gets temporary read access to the content Uri; without this grant it
        // could not open the image.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "Share via");
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws; an Activity keeps the chooser in its
        // own task.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /** Writes bitmap as a PNG to file; false on failure. */
    private static boolean writePng(Bitmap bitmap, File file) {
        // Creates the target directory on first use; the result is ignored because mkdirs also
        // returns false when the directory already exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality of 100 has no effect on lossless PNG. The result is compress's own
            // success flag, so an encoding failure also gives false, and try-with-resources closes
            // the stream either way.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Keeps the photo with its background removed as <external files>/BGREMOVE_IMAGE1 (Home and the
     * AI screen read it back) and returns its content Uri, or null when it cannot be written.
     */
    public static Uri saveBitmap(Context context, Bitmap bitmap) {
        File dir = context.getExternalFilesDir(null);
        // Falls back to internal files when getExternalFilesDir returns null (external storage
        // unavailable); the fixed name means each call overwrites the previous image.
        File file = new File(dir != null ? dir : context.getFilesDir(), "BGREMOVE_IMAGE1");
        return writePng(bitmap, file) ? getFileUri(context, file) : null;
    }

    /** Lets the media scanner know of the saved image and tells the user. */
    public static void handleSavedUri(Context context, Uri uri) {
        // Asks the media scanner to index the file behind uri so it appears in galleries; the
        // toast shows whatever the scan does.
        context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
        Toast.makeText(context, "Saved", Toast.LENGTH_SHORT).show();
    }

    /** The view as drawn now, on white. */
    public static Bitmap viewToBitmap(View view) {
        // A view not yet laid out has width or height 0, which createBitmap rejects, so each side
        // is clamped to at least 1; for example, a 0×300 view gives a 1×300 white bitmap.
        int w = Math.max(view.getWidth(), 1);
        int h = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White goes down first so transparent parts of the view come out white in the PNG, not
        // see-through.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Filtering (true) smooths the resize; when width and height already match, the source bitmap
     * itself may come back.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Shares the view rendered as a PNG. */
    public static void exportView(Context context, View view) {
        // Every export rewrites cache/images/share.png, so the path never changes; shareImage runs
        // only when the PNG was written, and a failed write shares nothing.
        File file = new File(context.getCacheDir(), "images/share.png");
        if (writePng(viewToBitmap(view), file)) {
            shareImage(context, getFileUri(context, file));
        }
    }

    /** Saves bitmap as <external files>/Collection/<folder>/<millis>.png; null when it fails. */
    public static File storeBitmap(Bitmap bitmap, String folder, Context context) {
        // The millisecond timestamp is the file name, so two saves in the same millisecond share a
        // name and the later one overwrites the earlier.
        File file = new File(new File(context.getExternalFilesDir(null), "Collection/" + folder), System.currentTimeMillis() + ".png");
        return writePng(bitmap, file) ? file : null;
    }

    /** The "download": saves the image (a Bitmap, or an ImageView as shown) into Collection/Download and says so. */
    public static void saveImage(Context context, Object image) {
        // A View is first rendered as currently drawn (for example, an ImageView with its
        // picture); any other object is used as a Bitmap.
        Bitmap bitmap = image instanceof View ? viewToBitmap((View) image) : (Bitmap) image;
        Toast.makeText(context, storeBitmap(bitmap, "Download", context) != null ? "Saved" : "Not saved", Toast.LENGTH_SHORT).show();
    }

    /** The saved images of a collection folder, newest first (absolute paths). */
    private static List<String> collection(Context context, String folder) {
        // listFiles returns null when the folder does not exist yet, which leaves the list empty.
        File[] files = new File(context.getExternalFilesDir(null), "Collection/" + folder).listFiles();
        List<String> paths = new ArrayList<>();
        if (files != null) {
            // Comparing b before a sorts by modification time in descending order; for example,
            // files stamped 100 and 200 come out as 200, then 100.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File f : files) {
                paths.add(f.getAbsolutePath());
            }
        }
        return paths;
    }

    /**
     * Lists the Collection/Cards folder through collection, newest first.
     */
    public static List<String> getCardImages(Context context) {
        return collection(context, "Cards");
    }

    /**
     * Lists the Collection/Invitation folder the same way as getCardImages.
     */
    public static List<String> loadSavedItems(Context context) {
        return collection(context, "Invitation");
    }

    /**
     * Opens the saved screen (R.id.saved_main_frag) with bundle ({category}) once the interstitial
     * is done; image is the card just saved (Bitmap or Uri), already in the collection.
     */
    public static void navigateWithBitmap(NavController nav, Activity activity, Object image, Context context, Bundle bundle) {
        // The lambda ignores both of its arguments, so the saved screen opens once the ad attempt
        // ends, whether or not an ad was shown.
        AdManager.showInterstitial(activity, (network, shown) -> nav.navigate(R.id.saved_main_frag, bundle));
    }

    /** The saved preview of an image just saved: the same hand-over as navigateWithBitmap. */
    public static void navigateToPreview(NavController nav, Activity activity, Object image, Context context, Bundle bundle) {
        navigateWithBitmap(nav, activity, image, context, bundle);
    }

    public static void setTopMargin(View view, int top) {
        // The view's layout params must be MarginLayoutParams, so its parent must support margins;
        // setting them again makes the view lay out with the new margin.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = top;
        view.setLayoutParams(params);
    }

    /**
     * Scales by display density; for example, 16dp at density 2.0 gives 32px.
     */
    public static float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Unlike dpToPx, this also applies the user's font scale; for example, 14sp at density 2.0
     * with font scale 1.3 gives 36.4px.
     */
    public static float spToPx(float sp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /** Sets the typeface from the app's assets (path as given); a missing font leaves the view as it is. */
    public static void applyFont(String font, Context context, TextView view) {
        try {
            // createFromAsset throws a RuntimeException for a missing or unreadable font; the
            // catch lets the view keep its current typeface.
            view.setTypeface(Typeface.createFromAsset(context.getAssets(), font));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
