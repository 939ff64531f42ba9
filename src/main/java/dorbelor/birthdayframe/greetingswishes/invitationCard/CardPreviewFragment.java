/*
 * Shows a card preview screen with two cards, two images, an ad area and download, share and
 * WhatsApp buttons. onCreate reads the "cardType" argument before any view exists. onCreateView
 * inflates the layout, looks up eight required views in order and throws naming the first one
 * absent. It then refills savedItems from CardImageBinder.loadSavedItems and subscribes an
 * UpdateObserver to the view model's liveData for the view's lifetime. Each of the three buttons
 * gets its own CardPreviewClickListener, and every observer and listener is handed this fragment
 * itself.
 */
package dorbelor.birthdayframe.greetingswishes.invitationCard;

import app.state.ClickHandler;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import dorbelor.birthdayframe.greetingswishes.R;

import previews.CardPreviewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;

import app.ui.CardImageBinder;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.LazyKt;

import app.media.ProfileViewModel;

import app.greetings.ui.UpdateObserver;

import listeners.invitationcard.CardPreviewClickListener;

public final class CardPreviewFragment extends Fragment {
    /**
     * Set in onCreateView only after all eight lookups succeed; the guards below throw if it is
     * still null.
     */
    public CardPreviewBinding binding;

    /**
     * Raw list with no element type, so the loaded items go in through a Collection cast.
     */
    public final ArrayList savedItems = new ArrayList();

    public String cardType = "";

    public Bitmap previewBitmap;
    public static final int DEFAULT_CODE = 0;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // String.valueOf gives the text "null" when the argument or the bundle is absent, so
        // cardType is never null; it is read once per fragment instance, not per view.
        cardType = String.valueOf(arguments != null ? arguments.getString("cardType") : null);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's own getLayoutInflater(); the inflater parameter is only
        // null-checked.
        View view = getLayoutInflater().inflate(R.layout.fragment_card_preview, container, false);
        // id holds the view being looked up, so the error below names the missing one
        int id = R.id.card1;
        MaterialCardView cardView1 = (MaterialCardView) ViewBindings.findChildViewById(view, id);
        if (cardView1 != null) {
            id = R.id.card2;
            MaterialCardView cardView2 = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (cardView2 != null) {
                id = R.id.iv_saved_business_img;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.iv_saved_img;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {

                        id = R.id.ll_ad;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linearLayout != null) {
                            id = R.id.tv_download;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                id = R.id.tv_Share;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView3 != null) {
                                    id = R.id.tv_whatsapp;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView2 != null) {
                                        // Constructor arguments follow the lookup order, with the
                                        // inflated root first.
                                        binding = new CardPreviewBinding((ConstraintLayout) view, cardView1, cardView2,imageView2,imageView,linearLayout,textView,textView3,textView2, 2);

                                        // The saved items replace whatever the list already
                                        // holds. The field lives as long as the fragment, not the
                                        // view.
                                        ArrayList arrayList = savedItems;
                                        arrayList.clear();
                                        Context requireContext = requireContext();
                                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                                        arrayList.addAll((Collection) CardImageBinder.loadSavedItems(requireContext));
                                        String savedListText = "savedList" + arrayList;
                                        // Logs the loaded list to standard output, prefixed with
                                        // "savedList".
                                        System.out.println(savedListText);


                                        // A new Lazy is built and read at once, so the
                                        // ClickHandler initializer runs on every onCreateView call
                                        // and nothing is cached from one call to the next.
                                        ProfileViewModel profileViewModel = (ProfileViewModel) LazyKt.lazy(new ClickHandler(this,10)).getValue();

                                        // Tied to the view's lifecycle owner, so the observer gets
                                        // updates only while the view is at least started and is
                                        // removed when the view is destroyed; each new view
                                        // registers a new observer.
                                        profileViewModel.liveData.observe(
                                                getViewLifecycleOwner(),
                                                new UpdateObserver(this,4));

                                        CardPreviewBinding cardPreviewBinding = binding;
                                        if (cardPreviewBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((TextView) cardPreviewBinding.tvShare).setOnClickListener(new CardPreviewClickListener(this,0));

                                        CardPreviewBinding cardPreviewBinding2 = binding;
                                        if (cardPreviewBinding2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((TextView) cardPreviewBinding2.tvWhatsapp).setOnClickListener(new CardPreviewClickListener(this,1));

                                        CardPreviewBinding cardPreviewBinding3 = binding;
                                        if (cardPreviewBinding3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((TextView) cardPreviewBinding3.tvDownload).setOnClickListener(new CardPreviewClickListener(this,2));

                                        CardPreviewBinding cardPreviewBinding4 = binding;
                                        if (cardPreviewBinding4 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // Returns the binding's root, which is the same view
                                        // inflated above.
                                        return cardPreviewBinding4.getRoot();
                                        }

                                    }
                                }

                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; id names the failing view, and neither the binding
        // nor the listeners are set up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


}
