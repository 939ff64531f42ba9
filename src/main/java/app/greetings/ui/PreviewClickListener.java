package app.greetings.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import dorbelor.birthdayframe.greetingswishes.fragment.AlCreateGreetingPreview;

import app.ui.CardImageBinder;

/**
 * Click handler for the preview card. Kind 0 exports the card view. Any other kind renders the
 * card to a bitmap, stores it and navigates on.
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final int kind;
    public final AlCreateGreetingPreview preview;

    public PreviewClickListener(AlCreateGreetingPreview preview, int kind) {
        super();
        this.kind = kind;
        this.preview = preview;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AlCreateGreetingPreview preview = this.preview;

        switch (kind) {
            case 0:
                Bitmap bitmap = AlCreateGreetingPreview.previewBitmap;
                
                ja.e_2.u(preview, "this$0");
                
                CardView cardView = (CardView) preview.getBinding().imagePreviewCardView;
                ja.e_2.t(cardView, "imagePreviewCardView");
                
                // requireContext and requireActivity throw if the fragment is detached when the
                // click arrives.
                Context context = preview.requireContext();
                ja.e_2.t(context, "requireContext(...)");
                
                CardImageBinder.exportView(context, cardView);
                break;
            default:
                bitmap = AlCreateGreetingPreview.previewBitmap;
                
                ja.e_2.u(preview, "this$0");
                
                cardView = (CardView) preview.getBinding().imagePreviewCardView;
                ja.e_2.t(cardView, "imagePreviewCardView");
                
                // Rendered from the card view on each click, so the bitmap matches the card as
                // currently laid out.
                bitmap = CardImageBinder.viewToBitmap(cardView);
                
                context = preview.requireContext();
                ja.e_2.t(context, "requireContext(...)");
                CardImageBinder.storeBitmap(bitmap, "Cards", context);
                
                Bundle extras = new Bundle();
                // This is the same "Cards" name the bitmap was stored under just above, so change
                // the two together.
                extras.putString("category", "Cards");
                androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(preview);

                FragmentActivity activity = preview.requireActivity();
                ja.e_2.t(activity, "requireActivity(...)");
                
                Context previewContext = preview.requireContext();
                ja.e_2.t(previewContext, "requireContext(...)");
                
                CardImageBinder.navigateWithBitmap(
                    navController,
                    activity,
                    bitmap,
                    previewContext,
                    extras
                );
                break;
        }
    }
}
