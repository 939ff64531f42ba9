/*
 * Shows a preview of a created greeting. It loads a stored card image into one ImageView with
 * Glide and puts an in-memory bitmap into a second ImageView that has a PanZoomTouchListener. Both
 * image sources are the static previewImageRef and previewBitmap, which must be assigned before
 * the fragment builds its view. The share and save buttons get PreviewClickListener instances that
 * hold this fragment, so they can reach the binding through getBinding. When ads are enabled, a
 * native ad fills the bottom container. onViewCreated then sets the support action bar title.
 */
package dorbelor.birthdayframe.greetingswishes.fragment;


import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import dorbelor.birthdayframe.greetingswishes.R;
import runtime.RuntimeChecks;

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.google.firebase.storage.StorageReference;

import app.ui.PanZoomTouchListener;

import kotlin.jvm.internal.Intrinsics;

import preview.GreetingPreviewBinding;

import app.greetings.ui.PreviewClickListener;

import app.ui.AdManager;

import androidx.appcompat.app.ActionBar;

public final class AlCreateGreetingPreview extends Fragment {

    /**
     * Assigned once in onCreateView, only after every required child view has been found;
     * getBinding throws until then.
     */
    public GreetingPreviewBinding binding;

    /**
     * Static, so it is shared by all instances and must be set before onCreateView runs, because
     * Glide loads the card preview from it there.
     */
    public static StorageReference previewImageRef;

    /**
     * Static bitmap handed to the photo view; a null here leaves that view with no image.
     */
    public static Bitmap previewBitmap;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // With a null parent and attachToRoot false, the inflated root comes back unattached, and
        // the fragment manager adds it to the container once onCreateView returns it.
        View view = getLayoutInflater().inflate(R.layout.activity_al_create_greeting_preview, null, false);
        // id always holds the resource ID of the view being looked up, so when a lookup returns
        // null the exception at the end names exactly that view.
        int id = R.id.action_card;
        CardView actionCard = ViewBindings.findChildViewById(view, R.id.action_card);
        if (actionCard != null) {
            id = R.id.bottomaddscards;
            LinearLayout bottomAddsCards = ViewBindings.findChildViewById(view, R.id.bottomaddscards);
            if (bottomAddsCards != null) {
                id = R.id.card_preview_iv;
                ImageView cardPreviewIv = ViewBindings.findChildViewById(view, R.id.card_preview_iv);
                if (cardPreviewIv != null) {
                    id = R.id.const_layout;
                    ConstraintLayout constLayout = ViewBindings.findChildViewById(view, R.id.const_layout);
                    if (constLayout != null) {
                        id = R.id.image_preview_cardView;
                        CardView imagePreviewCardView = ViewBindings.findChildViewById(view, R.id.image_preview_cardView);
                        if (imagePreviewCardView != null) {
                            // The inflated root is itself the ConstraintLayout, and it is passed
                            // to the binding in two argument positions.
                            ConstraintLayout root = (ConstraintLayout) view;
                            id = R.id.photo_iv;
                            ImageView photoIv = ViewBindings.findChildViewById(view, R.id.photo_iv);
                            if (photoIv != null) {
                                id = R.id.save_btn;
                                TextView saveBtn = ViewBindings.findChildViewById(view, R.id.save_btn);
                                if (saveBtn != null) {
                                    id = R.id.share_btn;
                                    TextView shareBtn = ViewBindings.findChildViewById(view, R.id.share_btn);
                                    if (shareBtn != null) {
                                        // The last argument is 1; the switch further down reads
                                        // the binding's variant field.
                                        this.binding = new GreetingPreviewBinding(root, actionCard, bottomAddsCards,
                                                cardPreviewIv, constLayout, imagePreviewCardView, root, photoIv,
                                                saveBtn, shareBtn, 1);
                                        // centerCrop fills the preview view, and dontAnimate skips
                                        // Glide's transition, so the card shows as soon as it is
                                        // loaded.
                                        Glide.with(this).load(previewImageRef).centerCrop()
                                                .dontAnimate().into((ImageView) this.getBinding().cardPreview);

                                        ((ImageView) getBinding().photo).setImageBitmap(previewBitmap);
                                        ((ImageView) getBinding().photo).setOnTouchListener(new PanZoomTouchListener());

                                        FragmentActivity activity = requireActivity();
                                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                                        LinearLayout bottomAddsContainer = (LinearLayout) getBinding().bottomAds;
                                        Intrinsics.checkNotNullExpressionValue(bottomAddsContainer, "bottomaddscards");
                                        // When ads are enabled, the bottom container is emptied
                                        // before the native ad goes in, so no children from
                                        // earlier sit beside it.
                                        if (AdManager.adsEnabled) {
                                            bottomAddsContainer.removeAllViews();
                                            com.google.android.play.core.review.ReviewManager reviewManager = AdManager.reviewManager;
                                            AdManager.showNativeAd(activity, bottomAddsContainer);
                                        }
                                        ((TextView) this.getBinding().shareButton)
                                                .setOnClickListener(new PreviewClickListener(this, 0));
                                        ((TextView) this.getBinding().saveButton)
                                                .setOnClickListener(new PreviewClickListener(this, 1));
                                        // The two listeners above differ only in their second
                                        // argument: 0 for share and 1 for save. The binding is
                                        // read again and checked; a null here raises an
                                        // uninitialized-property error naming _binding.
                                        GreetingPreviewBinding currentBinding = this.binding;
                                        if (currentBinding == null) {
                                            RuntimeChecks.throwUninitializedPropertyAccessException("_binding");
                                            throw null;
                                        }
                                        // Both branches cast the same root object, so the variant
                                        // value does not change the view that is returned.
                                        int variant = currentBinding.variant;
                                        Object rootView = currentBinding.root;
                                        ConstraintLayout rootLayout;
                                        switch (variant) {
                                            case 1:
                                                rootLayout = (ConstraintLayout) rootView;
                                                break;
                                            default:
                                                rootLayout = (ConstraintLayout) rootView;
                                                break;
                                        }
                                        Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                                        // The binding root becomes the fragment's view, and the
                                        // listeners and ad set above stay on its children.
                                        return rootLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the stored id into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Gives the binding to this class and to code that holds the fragment, such as the click
     * listeners; calling it before onCreateView has built the binding throws.
     */
    public final GreetingPreviewBinding getBinding() {
        GreetingPreviewBinding binding = this.binding;
        if (binding != null) {
            return binding;
        } else {
            RuntimeChecks.throwUninitializedPropertyAccessException("_binding");
            throw null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The host must be an AppCompatActivity that has a support action bar. A different host
        // fails the cast, and a missing bar fails the null check before the fixed title is set.
        AppCompatActivity activity = (AppCompatActivity) this.getActivity();
        Intrinsics.checkNotNull(activity);
        ActionBar supportActionBar = activity.getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setTitle("AI Preview");
        super.onViewCreated(view, savedInstanceState);
    }
}
