/*
 * Implements all three SeekBar change callbacks with empty bodies, for places that must register a
 * listener but act on no progress or touch event.
 */
package app.createcard;

import android.widget.SeekBar;

// region SeekBar empty listener
public final class EmptySeekBarListener
    implements SeekBar.OnSeekBarChangeListener {
    @Override
    public final void onProgressChanged(final SeekBar seekBar,
                                        final int progress,
                                        final boolean fromUser) {}
    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {}
    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {}
}
// endregion
