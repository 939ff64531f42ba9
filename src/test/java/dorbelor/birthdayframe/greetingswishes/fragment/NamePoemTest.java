/*
 * Drives the name-poem flow end to end on native graphics. From the home screen it opens the poem
 * fragment, types a name, opens the background grid and picks one. It then follows the result
 * activity that starts and checks where the poem's last line was drawn, taking screenshots at the
 * grid and at the result.
 */
package dorbelor.birthdayframe.greetingswishes.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import dorbelor.birthdayframe.greetingswishes.AppRun;
import dorbelor.birthdayframe.greetingswishes.R;
import dorbelor.birthdayframe.greetingswishes.activity.NamePoemResultactivity1;

/** Name poem from Home's tile: type a name, pick a background, see the poem drawn on it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NamePoemTest {
    @Test
    public void aTypedNameAndAChosenBackgroundGiveTheDrawnPoem() {
        FragmentActivity main = CelebritiesTest.startMain();
        CelebritiesTest.shown(main).requireView().findViewById(R.id.birthdayNamePoem).performClick();
        NamePoemMainFragment poem = (NamePoemMainFragment) CelebritiesTest.shown(main);
        ((EditText) poem.requireView().findViewById(R.id.editname)).setText("Anna");
        poem.requireView().findViewById(R.id.selectbg).performClick();
        GridView grid = poem.requireView().findViewById(R.id.bggrid);
        AppRun.runFor(500);
        AppRun.screenshot(main, "name_poem_backgrounds");
        // The grid offers four backgrounds, and position 1 picks the second of them.
        assertEquals(4, grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        // The typed name is copied into the preview text before the result screen opens.
        assertEquals("Anna", ((TextView) poem.requireView().findViewById(R.id.txtname)).getText().toString());
        poem.requireView().findViewById(R.id.resultbtn).performClick();
        // The result button starts a new activity, which is fetched within 1000 ms and brought up
        // so its drawn fields can be read.
        NamePoemResultactivity1 result = (NamePoemResultactivity1) AppRun.follow(AppRun.nextStarted(main, 1000)).get();
        AppRun.runFor(500);
        AppRun.screenshot(result, "name_poem_result");
        assertEquals("Anna", result.text);
        // The last line (name and footer) was drawn inside the picture.
        assertTrue(result.textY > result.areaHeight / 2 && result.textY < result.areaHeight);
        // The text's start must also lie left of the middle of the reference width.
        assertTrue(result.textX < NamePoemResultactivity1.widthRef / 2);
    }
}
