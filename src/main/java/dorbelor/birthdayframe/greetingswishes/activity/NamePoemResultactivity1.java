/*
 * Builds its screen in code: a square area as wide as the display, holding the background loaded
 * by Glide with an OverlayView stacked above it. Before the overlay is created with this activity,
 * onCreate stores the display size in widthRef and heightRef and the trimmed name in text. Words
 * supplies the phrase for each letter and the closing line.
 */
package dorbelor.birthdayframe.greetingswishes.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import ad.container.OverlayView;

/**
 * Shows the name poem of the "name" extra (one line a letter) drawn by OverlayView mode 1 over the
 * chosen background.
 */
public class NamePoemResultactivity1 extends AppCompatActivity {
    /** The chosen background (a storage item or a URL), set before this screen starts. */
    public static Object background;
    public static int widthRef;
    public static int heightRef;
    public String color = "white";
    public String alignment = "";
    public String text = "";
    public String letter;
    public int textX;
    public int textY;
    public float textSize = 12f;
    public int areaHeight;
    public Typeface typeface = Typeface.DEFAULT_BOLD;
    public PoemLookup lookup = new Words();

    /** The poem's words: a phrase for each letter and the closing line. */
    static final class Words implements PoemLookup {
        /**
         * Indexed by letter minus 'a', so the array must hold exactly 26 entries in alphabetical
         * order.
         */
        private static final String[] PHRASES = {"Amazing", "Brave", "Cheerful", "Delightful", "Energetic",
                "Friendly", "Generous", "Happy", "Inspiring", "Joyful", "Kind", "Lovely", "Marvelous",
                "Noble", "Optimistic", "Precious", "Quick-witted", "Radiant", "Sweet", "Thoughtful",
                "Unique", "Vibrant", "Wonderful", "eXtraordinary", "Youthful", "Zestful"};

        @Override
        public String lookupLetter(char letter) {
            // Only lowercase a to z map to a phrase; capitals, digits and spaces give an empty
            // string. For example, 'c' gives index 2, "Cheerful", while 'C' gives "".
            return letter >= 'a' && letter <= 'z' ? PHRASES[letter - 'a'] : "";
        }

        @Override
        public String footer() {
            return "Happy Birthday!";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        widthRef = metrics.widthPixels;
        heightRef = metrics.heightPixels;
        // Height equals width, so the image and overlay fill a square; for example, a
        // 1080-pixel-wide display gives a 1080 by 1080 area.
        areaHeight = widthRef;
        String name = getIntent().getStringExtra("name");
        // A missing extra becomes empty text rather than null.
        text = name != null ? name.trim() : "";
        FrameLayout root = new FrameLayout(this);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(image, new FrameLayout.LayoutParams(widthRef, areaHeight));
        // Added after the image so it draws above it; both views share the same size, so they line
        // up exactly.
        root.addView(new OverlayView(this, this, 1), new FrameLayout.LayoutParams(widthRef, areaHeight));
        setContentView(root);
        Glide.with(this).load(background).into(image);
    }
}
