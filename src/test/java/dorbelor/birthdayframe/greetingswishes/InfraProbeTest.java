package dorbelor.birthdayframe.greetingswishes;

import static org.junit.Assert.assertEquals;

import android.os.Build;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfraProbeTest {
    @Test
    public void probe() {
        assertEquals(35, Build.VERSION.SDK_INT);
        assertEquals("Birthday Greetings", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
