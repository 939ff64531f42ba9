/*
 * Handles two buttons on the card preview, chosen by mode. Mode 0 renders the binding's cardimgid
 * view into a bitmap and passes it to CardImageBinder.storeBitmap under the "Cards" category. It
 * then calls CardImageBinder.navigateWithBitmap with this fragment's NavController, the same
 * bitmap and a Bundle holding that category. Any other mode passes the same view to
 * CardImageBinder.saveImage.
 */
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

public final class CardPreviewClickListener
    implements View.OnClickListener {
    public final int mode;
    public final CreateCardPreviewFragment fragment;
    public CardPreviewClickListener(
        final CreateCardPreviewFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0: {
                final ImageView imageView = fragment.getBinding().cardimgid;
                // The bitmap is rendered once and reused, so the stored copy and the navigated one
                // come from the same render.
                final Bitmap bitmap =
                    CardImageBinder.viewToBitmap(imageView);
                CardImageBinder.storeBitmap(bitmap, "Cards",
                        fragment.requireContext());
                final Bundle extras = new Bundle();
                // This is the same "Cards" value passed to storeBitmap above.
                extras.putString("category", "Cards");
                NavController nav =
                    NavHostFragment.findNavController(fragment);
                FragmentActivity activity =
                    fragment.requireActivity();
                Context context =
                    fragment.requireContext();
                CardImageBinder.navigateWithBitmap(nav, activity, bitmap, context, extras);
                break;
            }
            // Any mode value other than 0, such as 1 or -1, takes this branch.
            default: {
                final ImageView imageView = fragment.getBinding().cardimgid;
                CardImageBinder.saveImage(fragment.requireContext(), imageView);
                break;
            }
        }
    }
}
