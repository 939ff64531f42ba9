/*
 * Click handler for the greeting preview screen that works on the card shown in
 * imagePreviewCardView. Kind 0 passes the card view to CardImageBinder.exportView. Any other kind
 * renders the card to a bitmap, stores it under the "Cards" category, and navigates on with that
 * bitmap and a bundle naming the same category. Both branches need an attached fragment, because
 * requireContext and requireActivity throw otherwise.
 */
package app.greetings.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import dorbelor.birthdayframe.greetingswishes.fragment.AlCreateGreetingPreview;

import app.ui.CardImageBinder;
import kotlin.jvm.internal.Intrinsics;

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
                
                // Throws when the preview reference is null, before any view is touched.
                Intrinsics.checkNotNullParameter(preview, "this$0");
                
                CardView cardView = (CardView) preview.getBinding().imagePreviewCardView;
                // A missing card view in the binding fails here, not inside CardImageBinder.
                Intrinsics.checkNotNullExpressionValue(cardView, "imagePreviewCardView");
                
                Context context = preview.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                
                // The live view is passed as is; this branch creates no bitmap of its own.
                CardImageBinder.exportView(context, cardView);
                break;
            default:
                bitmap = AlCreateGreetingPreview.previewBitmap;
                
                Intrinsics.checkNotNullParameter(preview, "this$0");
                
                cardView = (CardView) preview.getBinding().imagePreviewCardView;
                Intrinsics.checkNotNullExpressionValue(cardView, "imagePreviewCardView");
                
                // This one rendered bitmap is both stored and handed to navigation, so the stored
                // copy and the next screen get the same image.
                bitmap = CardImageBinder.viewToBitmap(cardView);
                
                context = preview.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // Storing finishes before navigation begins.
                CardImageBinder.storeBitmap(bitmap, "Cards", context);
                
                Bundle extras = new Bundle();
                // The "category" key carries the same "Cards" label used for storage, so storage
                // and navigation name one category.
                extras.putString("category", "Cards");
                androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(preview);

                FragmentActivity activity = preview.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                
                Context previewContext = preview.requireContext();
                Intrinsics.checkNotNullExpressionValue(previewContext, "requireContext(...)");
                
                // Navigation gets the fragment's NavController, its activity and its context
                // together with the bitmap and the extras.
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
