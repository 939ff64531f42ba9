package dorbelor.birthdayframe.greetingswishes.activity;

/**
 * Screen size shared by the name-poem screens: the background grid sizes its tiles from it.
 */
public final class NamePoemMainActivity {
    /** Width of the screen in pixels, set when the name-poem screen is created. */
    public static int screenWidth;
}
