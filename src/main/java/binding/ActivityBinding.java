/*
 * Stands in for the view bindings of several screens, chosen by which constructor runs. Each
 * constructor fills root and its own screen's views and leaves the rest null. A reader must
 * therefore check kind, or the field itself, before use.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import holders.ToolbarHolder;

/**
 * One binding for several screens; kind tells which: 1 main window, 2 celebrities, 4 splash,
 * 5 video maker. Fields of the other screens stay null.
 */
public final class ActivityBinding {
    public final int kind;
    /**
     * Every constructor assigns root, whichever screen it builds.
     */
    public View root;
    public ImageView img;
    public LinearLayout nativeAdContainer;
    public ProgressBar progressBar;
    public TextView progressText;
    public ShimmerFrameLayout shimmerLay;
    public TabLayout tl;
    public ViewPager2 vp;
    public ImageView cakeIcon;
    public ImageView cakeName;
    public ImageView editor;
    public ImageView studio;
    public DrawerLayout drawerLayout;
    public ToolbarHolder toolbarHolder;
    public NavigationView navView;

    /**
     * The drawer layout is the root here, so root and drawerLayout refer to the same view.
     */
    public ActivityBinding(DrawerLayout root, ToolbarHolder toolbarHolder, NavigationView navView, int kind) {
        this.kind = kind;
        this.root = root;
        this.drawerLayout = root;
        this.toolbarHolder = toolbarHolder;
        this.navView = navView;
    }

    /**
     * The tabs-and-pager form: a TabLayout with its ViewPager2, plus the shimmer layout and the
     * native ad container.
     */
    public ActivityBinding(ConstraintLayout root, LinearLayout nativeAdContainer, ShimmerFrameLayout shimmerLay, TabLayout tl, ViewPager2 vp, int kind) {
        this.kind = kind;
        this.root = root;
        this.nativeAdContainer = nativeAdContainer;
        this.shimmerLay = shimmerLay;
        this.tl = tl;
        this.vp = vp;
    }

    /**
     * The progress form: an image, a native ad container, and a progress bar with its text.
     */
    public ActivityBinding(RelativeLayout root, ImageView img, LinearLayout nativeAdContainer, ProgressBar progressBar, TextView progressText, int kind) {
        this.kind = kind;
        this.root = root;
        this.img = img;
        this.nativeAdContainer = nativeAdContainer;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }

    /**
     * The four-image form; every other view field stays null.
     */
    public ActivityBinding(ConstraintLayout root, ImageView cakeIcon, ImageView cakeName, ImageView editor, ImageView studio, int kind) {
        this.kind = kind;
        this.root = root;
        this.cakeIcon = cakeIcon;
        this.cakeName = cakeName;
        this.editor = editor;
        this.studio = studio;
    }
}
