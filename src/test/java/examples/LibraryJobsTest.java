/*
 * Checks every LibraryExample demonstration by calling it directly and comparing the returned
 * summary with exact expected text. A change in a library's behaviour, or in an example's
 * formatting, therefore fails one named test. Only strictModeReportsEachViolationKind checks
 * loosely: it counts lines and looks for two message fragments instead of the full text.
 */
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
        // split drops the trailing empty string after the last newline, so nine reported
        // violations give exactly nine entries.
        assertEquals(9, out.split("\n").length);
        assertTrue(out.contains("which is not a FragmentContainerView"));
        assertTrue(out.contains("Attempting to get target request code from fragment"));
    }

    @Test
    public void sqliteQueriesWithParametersAndDeletesACorruptFile() {
        // false means the corruption handler removed the database file. The row itself was read
        // back before that.
        assertEquals("Ana is 30, file kept after corruption: false", LibraryExample.sqlite());
    }

    @Test
    public void appcompatForwardsAndLocalesParseAndJoin() {
        assertEquals("[create, prepare, click, destroy], locales 2 de_DE, applied es,it, permission -1, uri http://a/b/g",
                LibraryExample.appcompat());
    }

    @Test
    public void thumbnailsAreReadForTheirIdOnly() throws Exception {
        // The third part expects null because the provider has no row for id 7.
        assertEquals("1234 bytes; 1234 bytes; id 7: null", LibraryExample.thumbnails());
    }

    @Test
    public void jsonRoundTrips() throws Exception {
        assertEquals("application/json; charset=UTF-8 {\"name\":\"Ana\",\"age\":30} -> Ana 30", LibraryExample.json());
    }

    @Test
    public void workerWorksAndTrackerCancels() throws Exception {
        // "cancelled" must be missing from the list, because it was withdrawn before its 1000 ms
        // delay ran out.
        assertEquals("Happy birthday, Ana, foreground id 7, scheduled [kept]", LibraryExample.work());
    }

    @Test
    public void databaseFilterReportsRemovedChangedAddedChildren() {
        // Each bracket lists one flusher's changes, printed with their leading numbers.
        // "unchanged" shows that rewriting d=5 returned the same snapshot.
        assertEquals("[1 a=1, 4 b=3, 2 c=4] [1 a=1, 2 d=5] -> {d=5} unchanged, priority kept index true", LibraryExample.databaseFilter());
    }

    @Test
    public void launchResponseIsSavedAndQueuesTheControllerThenDisables() throws Exception {
        assertEquals("WebServices.download http://localhost/c.js, sdkVersion 4.8.0, heartbeat 5000; disabled true", LibraryExample.launchResponse());
    }

    @Test
    public void heartbeatPayloadIsPostedGzipped() throws Exception {
        // T stands where heartbeatPost replaces the run's timestamp, so the expected text stays
        // the same on every run.
        assertEquals("application/json {\"zone\":\"z1\",\"heartbeatLastTimestamp\":T}", LibraryExample.heartbeatPost());
    }

    @Test
    public void sessionCommandsUpToVersionOneStopAtCodeZero() {
        // Only 1, 2 and 3 are kept. Code 0 ends addCommands with that message, so 4 and the
        // version 2 list are never reached.
        assertEquals("1 2 3 commandCode shouldn't be COMMAND_CODE_CUSTOM", LibraryExample.sessionCommands());
    }

    @Test
    public void listenersOfAnOwnerAreRemovedAndFlagged() {
        assertEquals("1 left (b), removed flag true", LibraryExample.listeners());
    }

    @Test
    public void swipeDismissSlidesFadesAndTellsTheListener() {
        // -300 is the view's full 300 px width. The lambda in swipe adds [dismissed].
        assertEquals("true left -300 alpha 0.0 [dismissed]", LibraryExample.swipe());
    }

    @Test
    public void byteArrayLoaderReadsTheModel() throws Exception {
        assertEquals("true cake", LibraryExample.byteLoader());
    }

    @Test
    public void actionMenuReachesTheWindowCallback() {
        assertEquals("[onMenuOpened 108, onPanelClosed 108]", LibraryExample.actionMenu());
    }

    @Test
    public void segmenterCreateEventCarriesTheOptions() {
        assertEquals("TYPE_THICK {options={mode=STREAM}} x1", LibraryExample.segmenterEvent());
    }

    @Test
    public void dispatchHandsEachAdapterItsOwnCopy() {
        assertEquals("types 2,4 [happy, 30] [happy, 30] own copies true", LibraryExample.callbackDispatch());
    }

    @Test
    public void decodedImageLandsOnTheCropViewAndFailuresReachTheListener() {
        assertEquals("/in/a.jpg -> null, 90 deg, loaded true 4px, failures [unreadable]", LibraryExample.cropImage());
    }

    @Test
    public void loadedAdsAreCachedByKeyAndLanguageComesFromPrefs() {
        assertEquals("AdResult AdHandle, language en then de", LibraryExample.preloadAndLanguage());
    }

    @Test
    public void playerStateChangeReachesTheAdWebView() {
        assertEquals("if(window.omidBridge){omidBridge.publishMediaEvent(\"playerStateChange\",{\"state\":\"fullscreen\"})}",
                LibraryExample.playerState());
    }

    @Test
    public void fileDescriptorGivesTheUploadItsChannel() throws Exception {
        assertEquals("birthday 8 bytes", LibraryExample.fileChannel());
    }

    @Test
    public void turnRotatesAboutTheMidpointAndReportsTheAngle() {
        // One angle, because the zero turn reports nothing. The origin expectation follows from a
        // pivot at x 10.
        assertEquals("angles [90.0], origin -> 10,-10", LibraryExample.cropRotation());
    }

    @Test
    public void loadedAdsAreRegisteredByKindUnderTheirKey() {
        assertEquals("AdResult AdResultHolder", LibraryExample.adRegistry());
    }
}
