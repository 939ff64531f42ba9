/*
 * Tests two unrelated parts of AppInitializer: its static extractor helpers on hand-made
 * transport-stream bytes, and the activation, which must start the process monitor and keep the
 * application context on the first initialize only.
 */
package util.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import examples.SdkExample;
import lifecycle.ProcessStateMonitor;
import tracker.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    @Test
    public void extractorHelpersOnMadeBytes() throws Exception {
        TsExtractor ts = AppInitializer.createTsPayloadReader(0, true, new Format.Builder().setCodecs("avc1.64001F").build(), null, new TimestampAdjuster(0));
        byte[] packets = new byte[188 * 5];
        // The sync byte 0x47 at the start of each of the five 188-byte packets is enough for
        // readQuietly to return true, while the 100 zero bytes make it return false.
        for (int i = 0; i < packets.length; i += 188) {
            packets[i] = 0x47;
        }
        assertTrue(AppInitializer.readQuietly(ts, SdkExample.input(packets)));
        ExtractorInput shortInput = SdkExample.input(new byte[100]);
        assertFalse(AppInitializer.readQuietly(ts, shortInput));
        // After a rejected sniff the peek position is back at 0, so the same input could be handed
        // to another extractor.
        assertEquals(0, shortInput.getPeekPosition());
        assertTrue(AppInitializer.createExtractorHolder(ts).isReusable);
        assertTrue(AppInitializer.createExtractorHolder(new Mp3Extractor()).isPackedAudioExtractor);
    }

    @Test
    public void activationInitialisesOnce() {
        AppInitializer activation = new AppInitializer(2);
        activation.initialize(RuntimeEnvironment.getApplication());
        assertTrue(ProcessStateMonitor.INSTANCE.started);
        assertEquals(RuntimeEnvironment.getApplication(), AppContextHolder.INSTANCE.context);
        // Clearing the context and calling initialize a second time shows that the repeat call
        // does nothing, because the field stays null instead of being set again.
        AppContextHolder.INSTANCE.context = null;
        activation.initialize(RuntimeEnvironment.getApplication());
        assertNull(AppContextHolder.INSTANCE.context);
    }
}
