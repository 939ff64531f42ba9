/*
 * Handles three click actions on the design currently shown in the fragment's ViewPager2, chosen
 * by the action value given at construction. Action 0 builds a dialog with a preview of that
 * design, an optional banner ad, and cancel and OK buttons. The cancel button gets a
 * ViewClickListener and the OK button gets a MultiClickListener. Action 1 and any other value
 * instead load the design as a bitmap and hand it to an ImageHandler through BitmapCallback; the
 * two differ only in ImageHandler's second argument. Every branch reads fragment.binding and
 * fragment.designs, so a click that arrives before the fragment sets its binding throws.
 */
package app.preview;



import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import dorbelor.birthdayframe.greetingswishes.R;
import dorbelor.birthdayframe.greetingswishes.myDesign.MyDesignFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import app.ui.AdManager;
import app.ui.BitmapCallback;
import app.ui.ImageHandler;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import widgets.FragmentMyDesignBinding;
import binding.EditBinding;

import adnetwork.ShowRectBannerTask;
import providers.AdProviderList;

import app.adapter.MultiClickListener;
import app.ui2.ViewClickListener;

public final class MyDesignClickListener implements View.OnClickListener {

    public final MyDesignFragment fragment;
    /**
     * Selects the branch in onClick: 0 shows the dialog, 1 uses ImageHandler with 1, and every
     * other value uses ImageHandler with 0.
     */
    public final int action;

    public MyDesignClickListener(MyDesignFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int DEFAULT_POSITION2 = MyDesignFragment.DEFAULT_POSITION;
                MyDesignFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                // No parent is given because the view is handed to the dialog through setView, not
                // attached here.
                View dialogView = fragment.getLayoutInflater().inflate(R.layout.delete_pop_up, null, false);
                // i always holds the id currently being looked up. If a lookup fails, the throw
                // after the nested ifs names the first missing view; for example, a missing btn_ok
                // leaves i equal to R.id.btn_ok.
                int i = R.id.ad_pop;
                LinearLayout linearLayout = ViewBindings.findChildViewById(dialogView, R.id.ad_pop);
                if (linearLayout != null) {
                    i = R.id.btn_cancel;
                    MaterialButton materialButton = ViewBindings.findChildViewById(dialogView, R.id.btn_cancel);
                    if (materialButton != null) {
                        i = R.id.btn_ok;
                        MaterialButton materialButton2 = ViewBindings.findChildViewById(dialogView, R.id.btn_ok);
                        if (materialButton2 != null) {
                            i = R.id.iv_prev;
                            ImageView imageView = ViewBindings.findChildViewById(dialogView, R.id.iv_prev);
                            if (imageView != null) {
                                i = R.id.tv_msg;
                                TextView textView = ViewBindings.findChildViewById(dialogView, R.id.tv_msg);
                                if (textView != null) {
                                    // This is reached only once all five child views are found.
                                    // The dialog's root view is assumed to be a ConstraintLayout.
                                    EditBinding editBinding = new EditBinding((ConstraintLayout) dialogView, linearLayout, materialButton, materialButton2, imageView, textView, 3);
                                    builder.setView(editBinding.getRoot());
                                    Dialog create = builder.create();
                                    Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                                    // Cancelable, so back or an outside tap dismisses the dialog
                                    // without either button running.
                                    create.setCancelable(true);
                                    Window window = create.getWindow();
                                    if (window != null) {
                                        // Color 0 is fully transparent, which replaces the
                                        // window's default dialog background so only the inflated
                                        // layout is drawn.
                                        window.setBackgroundDrawable(new ColorDrawable(0));
                                    }
                                    // The dialog is shown before the preview loads; Glide fills
                                    // ivPrev asynchronously once the image arrives.
                                    create.show();
                                    RequestManager requestManager = Glide.with(fragment.requireContext());
                                    ArrayList designs = fragment.designs;
                                    FragmentMyDesignBinding binding = fragment.binding;
                                    // the fragment's binding is not initialized yet
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // The pager's current item is used as an index into designs,
                                    // so the two must stay aligned; a list shorter than the
                                    // position throws IndexOutOfBoundsException. override(200,
                                    // 200) decodes the image at a small size for the thumbnail.
                                    requestManager.load((String) designs.get(((ViewPager2) binding.vpMyDesign).getCurrentItem())).override(200, 200).into((ImageView) editBinding.ivPrev);
                                    final FragmentActivity requireActivity = fragment.requireActivity();
                                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                                    LinearLayout adContainer = (LinearLayout) editBinding.adPop;
                                    Intrinsics.checkNotNullExpressionValue(adContainer, "adPop");
                                    // The banner is added only when ads are enabled and a provider
                                    // list exists; otherwise adPop keeps its inflated content and
                                    // size.
                                    if (AdManager.adsEnabled) {
                                        final AdProviderList bannerAd = AdManager.adProviders;
                                        if (bannerAd != null) {
                                            // Clears whatever the container already holds so the
                                            // banner task starts from an empty view.
                                            adContainer.removeAllViews();
                                            ViewGroup.LayoutParams layoutParams = adContainer.getLayoutParams();
                                            Context context = adContainer.getContext();
                                            Intrinsics.checkNotNullExpressionValue(context, "container.context");
                                            // getDimension returns pixels as a float, and the cast
                                            // truncates; for example, 320.75 becomes 320. Width
                                            // and height are set before the task launches so the
                                            // ad is laid out at banner size.
                                            layoutParams.width = (int) context.getResources().getDimension(R.dimen.banner_width);
                                            Context context2 = adContainer.getContext();
                                            Intrinsics.checkNotNullExpressionValue(context2, "container.context");
                                            layoutParams.height = (int) context2.getResources().getDimension(R.dimen.banner_height);
                                            adContainer.setLayoutParams(layoutParams);
                                            AdManager.launch(new ShowRectBannerTask(bannerAd, requireActivity, adContainer, null, 0));
                                        }
                                    }
                                    ((MaterialButton) editBinding.btnCancel).setOnClickListener(new ViewClickListener(create, 3));
                                    ((MaterialButton) editBinding.btnOk).setOnClickListener(new MultiClickListener(4, fragment, create));
                                    // Returning here skips the throw below, which is reached only
                                    // when a view lookup failed.
                                    return;
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(i)));
            case 1:
                int DEFAULT_POSITION3 = MyDesignFragment.DEFAULT_POSITION;
                MyDesignFragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                ArrayList designs2 = fragment2.designs;
                FragmentMyDesignBinding binding2 = fragment2.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // This is the same pager-indexed lookup as in the dialog branch, with the same
                // alignment requirement between designs and the pager.
                Object obj = designs2.get(((ViewPager2) binding2.vpMyDesign).getCurrentItem());
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                Context requireContext = fragment2.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // Mode 1 is the only difference from the default branch.
                ImageHandler handler = new ImageHandler(requireContext, 1);
                // submit starts the load off the calling thread. The returned future is not kept,
                // so the result reaches the handler only through the BitmapCallback listener.
                Glide.with(requireContext).asBitmap().load(obj).listener(new BitmapCallback(handler, 0)).submit();
                return;
            default:
                // Any action value other than 0 or 1 lands here.
                int DEFAULT_POSITION = MyDesignFragment.DEFAULT_POSITION;
                MyDesignFragment fragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                ArrayList designs3 = fragment3.designs;
                FragmentMyDesignBinding binding3 = fragment3.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Object obj2 = designs3.get(((ViewPager2) binding3.vpMyDesign).getCurrentItem());
                Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                Context requireContext2 = fragment3.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                // Mode 0 is the only difference from action 1.
                ImageHandler handler2 = new ImageHandler(requireContext2, 0);
                Glide.with(requireContext2).asBitmap().load(obj2).listener(new BitmapCallback(handler2, 0)).submit();
                return;
        }
    }
}
