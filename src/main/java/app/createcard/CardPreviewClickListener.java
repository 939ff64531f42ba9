package app.createcard;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import dorbelor.birthdayframe.greetingswishes.ui.createCard.CreateCardPreviewFragment;

import app.ui.CardImageBinder;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Mode 0 saves the card bitmap under "Cards" and opens it through navigation. Any other mode only
 * saves the image from cardimgid.
 */
public final class CardPreviewClickListener
    implements View.OnClickListener {
    public final int i;
    public final CreateCardPreviewFragment fragment;
    public CardPreviewClickListener(
        final CreateCardPreviewFragment fragment, final int mode) {
        i = mode;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(final View view) {
        switch (i) {
            case 0: {
                final ImageView imageView1 = (ImageView) fragment.getBinding().cardimgid;
                // The bitmap is captured once, so the saved and opened images match.
                final Bitmap bitmap_ =
                    CardImageBinder.viewToBitmap(imageView1);
                CardImageBinder.storeBitmap(bitmap_, "Cards",
                        fragment.requireContext());
                final Bundle extras_ = new Bundle();
                // This is the same "Cards" value passed to saveBitmap above.
                extras_.putString("category", "Cards");
                NavController nav =
                    NavHostFragment.findNavController(fragment);
                FragmentActivity requireActivity1 =
                    fragment.requireActivity();
                NavController nav_ = nav;
                Context activity =
                    fragment.requireContext();
                FragmentActivity requireActivity =
                    requireActivity1;
                CardImageBinder.navigateWithBitmap(nav_, requireActivity, bitmap_, activity, extras_);
                break;
            }
            default: {
                final ImageView imageView1 = (ImageView) fragment.getBinding().cardimgid;
                CardImageBinder.saveImage(fragment.requireContext(), imageView1);
                break;
            }
        }
    }
}
