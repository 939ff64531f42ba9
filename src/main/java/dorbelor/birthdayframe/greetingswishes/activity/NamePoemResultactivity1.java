package dorbelor.birthdayframe.greetingswishes.activity;

import android.app.Activity;
import android.graphics.Typeface;

/** The name-poem result screen: only the drawing state OverlayView mode 1 reads ([poem] adds the screen). */
public class NamePoemResultactivity1 extends Activity {
    public static int widthRef;
    public static int heightRef;
    public String color = "white";
    public String alignment = "";
    public String text = "";
    public String letter;
    public int textX;
    public int textY;
    public float textSize;
    public int areaHeight;
    public Typeface typeface;
    public PoemLookup lookup;
}
