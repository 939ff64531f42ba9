/*
 * Tests two helpers: CollectionArrays.toArray, and a RepeatOnLifecycleBlock that runs its block
 * each time the owner's lifecycle is started. The lifecycle comes from a LifecycleRegistry driven
 * by hand. The Robolectric main looper is idled after each event so that the coroutine launched on
 * Dispatchers.Main gets to run.
 */
package androidx.lifecycle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Arrays;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RepeatOnLifecycleBlockTest {
    @Test
    public void toArrayAndBlockRunsEachStart() {
        assertArrayEquals(new Object[]{"x", "y"}, kotlin.jvm.internal.CollectionArrays.toArray(Arrays.asList("x", "y")));
        Object[] into = {"old", "old", "old"};
        // Copying into a longer array fills it from index 0, writes null right after the last
        // element and leaves later slots untouched, so {old, old, old} becomes {x, null, old}.
        assertArrayEquals(new Object[]{"x", null, "old"}, kotlin.jvm.internal.CollectionArrays.toArray(Arrays.asList("x"), into));

        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);
            public Lifecycle getLifecycle() { return registry; }
        };
        int[] runs = new int[1];
        RepeatOnLifecycleBlock block = new RepeatOnLifecycleBlock(owner, (scope, cont) -> { runs[0]++; return Unit.INSTANCE; });
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, cont) -> block.run(scope, cont));
        LifecycleRegistry registry = (LifecycleRegistry) owner.getLifecycle();
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        shadowOf(Looper.getMainLooper()).idle();
        // Reaching CREATED alone does not run the block.
        assertEquals(0, runs[0]);
        for (Lifecycle.Event event : new Lifecycle.Event[]{Lifecycle.Event.ON_START, Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_START}) {
            registry.handleLifecycleEvent(event);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The sequence START, STOP, START runs the block twice, once for each start.
        assertEquals(2, runs[0]);
    }
}
