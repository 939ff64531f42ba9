package examples;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One test a job of the library code, through the example that drives it. */
@RunWith(RobolectricTestRunner.class)
public class LibraryJobsTest {
    @Test
    public void strictModeReportsEachViolationKind() {
        String out = LibraryExample.strictMode();
        assertEquals(9, out.split("\n").length);
        assertTrue(out.contains("which is not a FragmentContainerView"));
        assertTrue(out.contains("Attempting to get target request code from fragment"));
    }

    @Test
    public void sqliteQueriesWithParametersAndDeletesACorruptFile() {
        assertEquals("Ana is 30, file kept after corruption: false", LibraryExample.sqlite());
    }

    @Test
    public void appcompatForwardsAndLocalesParseAndJoin() {
        assertEquals("[create, prepare, click, destroy], locales 2 de_DE, applied es,it, permission -1, uri http://a/b/g",
                LibraryExample.appcompat());
    }

    @Test
    public void thumbnailsAreReadForTheirIdOnly() throws Exception {
        assertEquals("1234 bytes; 1234 bytes; id 7: null", LibraryExample.thumbnails());
    }

    @Test
    public void jsonRoundTrips() throws Exception {
        assertEquals("application/json; charset=UTF-8 {\"name\":\"Ana\",\"age\":30} -> Ana 30", LibraryExample.json());
    }

    @Test
    public void workerWorksAndTrackerCancels() throws Exception {
        assertEquals("Happy birthday, Ana, foreground id 7, scheduled [kept]", LibraryExample.work());
    }
}
