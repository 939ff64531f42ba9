/*
 * Loads any result into the frame editor's sticker view with Glide. The fragment is always cast to
 * FrameEditFragment, whatever kind holds.
 */
package app.state;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import dorbelor.birthdayframe.greetingswishes.fragment.FrameEditFragment;

/**
 * Takes a result for a fragment. Kind 7: the download Uri of the sticker picked in the frame
 * editor, loaded into its sticker view.
 */
public final class CallbackHandler {
    public final Fragment fragment;
    public final int kind;

    public CallbackHandler(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    public void invoke(Object result) {
        FrameEditFragment frameEditFragment = (FrameEditFragment) fragment;
        // A null view means the fragment's view is gone or not yet created, so the load is
        // skipped.
        if (frameEditFragment.getView() != null) {
            Glide.with(frameEditFragment).load(result).into(frameEditFragment.sticker);
        }
    }
}
