/*
 * Turns a row click into the action its code selects, reading the row's data from state the host
 * adapter holds. Most branches build a Bundle, wrap a NavController destination in
 * NavigateWithDelayAction, and run it directly or through an interstitial. Some pass data through
 * static fields on AlCreateGreetingPreview, FrameEditFragment or ContentPreviewFragment. Others
 * write a quote into the CreateCardFG editor, load a sticker into FrameEditFragment, or pass the
 * position to a ClickableItemAdapter callback. Host, position and code are fixed at construction,
 * so each listener serves one bound row.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Layout;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AdManager;
import dialogs.BottomDialog;
import app.ui.AdResultCallback;
import app.greetings.ui.AgeSpecificData;
import app.greetings.ui.GifListHolder;
import app.greetings.ui.PendingFrameData;
import app.greetings.ui.ReligiousData;
import app.greetings.ui.WarmClickListener;
import app.listadapter.ClickableItemAdapter;
import app.listener.SuccessListener;
import app.runnable.ApplyTextRunnable;
import app.state.CallbackHandler;
import app.textedit.TextState;
import app.textedit.TextStickerView;
import app.ui.ItemSelectionListener;
import app.ui.NavigateWithDelayAction;

import dorbelor.birthdayframe.greetingswishes.R;
import dorbelor.birthdayframe.greetingswishes.fragment.AiCreateGreetings;
import dorbelor.birthdayframe.greetingswishes.fragment.AlCreateGreetingPreview;
import dorbelor.birthdayframe.greetingswishes.fragment.ContentPreviewFragment;
import dorbelor.birthdayframe.greetingswishes.fragment.FrameEditFragment;
import dorbelor.birthdayframe.greetingswishes.fragment.GifSorryFragment;
import dorbelor.birthdayframe.greetingswishes.fragment.QuotesFragment;
import dorbelor.birthdayframe.greetingswishes.model.Religiou;
import dorbelor.birthdayframe.greetingswishes.model.Warmmessage;
import dorbelor.birthdayframe.greetingswishes.ui.createCard.CreateCardFG;

import com.google.android.gms.tasks.Task;

import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.storage.StorageReference;
import androidx.navigation.NavController;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// Click listener shared by several adapters; the action code selects the adapter type and behaviour.
public final class RowClickListener implements View.OnClickListener {
    /**
     * Picks both the host type and the behaviour. 0, 1, 4 and 6 need a GreetingsAdapter, 2 a
     * GifGridAdapter, 5 a QuotesAdapter and 7 a StickerAdapter. Any other value needs a
     * ClickableItemAdapter. A mismatched host fails with ClassCastException on click.
     */
    public final int action;
    /**
     * onClick casts this to the adapter type the action code needs. Its listeners and data holders
     * supply the fragment and lists each branch uses.
     */
    public final RecyclerView.Adapter host;
    /**
     * Index into the host's data, which need not be the adapter position. GifGridAdapter passes
     * the image index with ad rows already subtracted.
     */
    public final int position;

    /**
     * Stores the arguments unchecked, so a wrong position shows up only on click, as an index
     * error from the array or list that branch reads.
     */
    public RowClickListener(RecyclerView.Adapter host, int position, int action) {
        this.action = action;
        this.host = host;
        this.position = position;
    }

    /**
     * Navigating branches share one pattern. They build the bundle and wrap navigation in an
     * action. When AdManager.adsEnabled is set, the interstitial's callback runs that action;
     * otherwise it runs at once.
     */
    @Override
    public final void onClick(View view) {
        int action = this.action;
        // Only case 6 sets this. It stays null when the religious item's name is null, and the
        // checkNotNull there then throws NullPointerException.
        Boolean isMessageCategory = null;
        int position = this.position;
        RecyclerView.Adapter host = this.host;
        switch (action) {
            // Age-specific greeting row. catName joins the category title and the age name with a
            // slash (title "Birthday" and name "1st" give "Birthday/1st"). The age name alone
            // becomes the title, and the target is the GIF list destination.
            case 0: {
                GreetingsAdapter greetingsAdapter = (GreetingsAdapter) host;
                Intrinsics.checkNotNullParameter(greetingsAdapter, "this$0");
                AgeSpecificData categoryData = greetingsAdapter.getAgeSpecificData();
                // Dereferences categoryData so a null value fails here with NullPointerException,
                // before any bundle work.
                categoryData.getClass();
                Bundle bundle = new Bundle();
                String name = categoryData.ages[position].getName();
                bundle.putString("catName", categoryData.title + "/" + name);
                bundle.putString("title", name);
                Fragment fragment = categoryData.fragment;
                // Navigation runs through the fragment stored in AgeSpecificData, so that fragment
                // must still be attached; requireActivity throws IllegalStateException otherwise.
                NavController navController = NavHostFragment.findNavController(fragment);
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                Intrinsics.checkNotNullParameter(navController, "nav");
                NavigateWithDelayAction navigateWithDelayAction = new NavigateWithDelayAction(navController, R.id.gifsorryfrag, bundle, 1);
                // On the interstitial path the navigation action goes into AdResultCallback, so it
                // runs from the ad flow rather than here.
                if (AdManager.adsEnabled) {
                    com.google.android.play.core.review.ReviewManager reviewManager = AdManager.reviewManager;
                    AdManager.showInterstitial(activity, new AdResultCallback(navigateWithDelayAction, 0));
                } else {
                    navigateWithDelayAction.onComplete();
                }
                return;
            }
            // AI greeting card row. The adapter's item listener must be the AiCreateGreetings
            // fragment and bitmapFD a Bitmap, or the casts throw ClassCastException.
            case 1: {
                GreetingsAdapter greetingsAdapter2 = (GreetingsAdapter) host;
                Intrinsics.checkNotNullParameter(greetingsAdapter2, "this$0");
                CardSelectionListener listener = (CardSelectionListener) greetingsAdapter2.getAdapterOnItemClickListener();
                // For this action, bitmapFD holds the Bitmap and the item listener holds the
                // AiCreateGreetings fragment.
                Bitmap bitmap = (Bitmap) greetingsAdapter2.getBitmapFD();
                AiCreateGreetings greetings = (AiCreateGreetings) listener;
                greetings.getClass();
                Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                // The bitmap and the chosen card reference reach the preview through static fields
                // on AlCreateGreetingPreview; the bundle passed along stays empty.
                AlCreateGreetingPreview.previewBitmap = bitmap;
                // position indexes greetings.cards, so that list must line up with the adapter's
                // rows.
                AlCreateGreetingPreview.previewImageRef = (com.google.firebase.storage.StorageReference) greetings.cards.get(position);
                Bundle bundle = new Bundle();
                NavController navController = NavHostFragment.findNavController(greetings);
                FragmentActivity activity = greetings.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                Intrinsics.checkNotNullParameter(navController, "nav");
                // Uses the three-argument NavigateWithDelayAction and AdResultCallback code 1,
                // where the other branches pass 1 and code 0.
                NavigateWithDelayAction navigateAction = new NavigateWithDelayAction(navController, R.id.action_aicreategreetings_to_aicreategreetingspreview, bundle);
                if (AdManager.adsEnabled) {
                    com.google.android.play.core.review.ReviewManager reviewManager = AdManager.reviewManager;
                    AdManager.showInterstitial(activity, new AdResultCallback(navigateAction, 1));
                } else {
                    // Without ads, the action runs at once.
                    navigateAction.onComplete();
                }
                return;
            }
            // GIF row, where a null gifListHolder makes the click do nothing. The cake category
            // opens the frame editor directly; every other category opens the content preview at
            // this image.
            case 2: {
                GifGridAdapter gifGridAdapter = (GifGridAdapter) host;
                Intrinsics.checkNotNullParameter(gifGridAdapter, "this$0");
                GifListHolder gifListHolder = gifGridAdapter.gifListHolder;
                if (gifListHolder != null) {
                    GifSorryFragment gifSorryFragment = gifListHolder.fragment;
                    // Exact, case-sensitive match on the fragment's categoryName; any other
                    // spelling takes the preview path.
                    boolean isCakeCategory = Intrinsics.areEqual(gifSorryFragment.categoryName, "Name On Birthday Cake");
                    List list = gifListHolder.items;
                    if (isCakeCategory) {
                        StorageReference imageRef = (StorageReference) list.get(position);
                        Object previousImageRef = FrameEditFragment.selectedImageRef;
                        Intrinsics.checkNotNullParameter(imageRef, "<set-?>");
                        // The frame editor gets the image through this static field rather than a
                        // bundle. Navigation to frame_edit then happens at once, with no
                        // interstitial.
                        FrameEditFragment.selectedImageRef = imageRef;
                        NavController navController = NavHostFragment.findNavController(gifSorryFragment);
                        Intrinsics.checkNotNullExpressionValue(gifSorryFragment.requireActivity(), "requireActivity(...)");
                        Intrinsics.checkNotNullParameter(navController, "nav");
                        navController.navigate(R.id.frame_edit, null);
                        return;
                    }
                    // The whole image list travels through this static field. The bundle's pos
                    // selects the image in it, the same index list.get(position) uses on the cake
                    // path.
                    ContentPreviewFragment.sharedItems = list;
                    Bundle bundle = new Bundle();
                    bundle.putInt("pos", position);
                    bundle.putString("catName", gifSorryFragment.categoryName);
                    bundle.putString("title", gifSorryFragment.title);
                    NavController navController2 = NavHostFragment.findNavController(gifSorryFragment);
                    FragmentActivity activity2 = gifSorryFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity(...)");
                    Intrinsics.checkNotNullParameter(navController2, "nav");
                    NavigateWithDelayAction navigateWithDelayAction = new NavigateWithDelayAction(navController2, R.id.action_gifsorryfrag_to_content_preview_frag, bundle, 1);
                    if (AdManager.adsEnabled) {
                        com.google.android.play.core.review.ReviewManager reviewManager = AdManager.reviewManager;
                        AdManager.showInterstitial(activity2, new AdResultCallback(navigateWithDelayAction, 0));
                    } else {
                        navigateWithDelayAction.onComplete();
                    }
                }
                return;
            }
            // Warm-message row. Categories whose categoryType contains "ageSpecific"
            // (case-sensitive) go to the GIF list; others route on the item's name.
            case 4: {
                GreetingsAdapter greetingsAdapter3 = (GreetingsAdapter) host;
                Intrinsics.checkNotNullParameter(greetingsAdapter3, "this$0");
                WarmClickListener warmClickListener = greetingsAdapter3.getWarmClickListener();
                Warmmessage[] warmMessages = warmClickListener.items;
                Warmmessage warmmessage = warmMessages[position];
                Bundle bundle = new Bundle();
                // Age-specific categories go straight to the GIF list. Their catName joins the
                // category with the item's name, and no title is set.
                boolean isAgeSpecific = StringsKt.contains(warmClickListener.categoryType, "ageSpecific", false);
                String categoryName = warmClickListener.categoryName;
                Fragment fragment = warmClickListener.fragment;
                if (isAgeSpecific) {
                    bundle.putString("catName", categoryName + "/" + warmmessage.getName());
                    NavController navController = NavHostFragment.findNavController(fragment);
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    Intrinsics.checkNotNullParameter(navController, "nav");
                    NavigateWithDelayAction navigateWithDelayAction = new NavigateWithDelayAction(navController, R.id.gifsorryfrag, bundle, 1);
                    if (AdManager.adsEnabled) {
                        com.google.android.play.core.review.ReviewManager reviewManager = AdManager.reviewManager;
                        AdManager.showInterstitial(activity, new AdResultCallback(navigateWithDelayAction, 0));
                    } else {
                        navigateWithDelayAction.onComplete();
                    }
                    return;
                }
                // The title comes from titles[position], a separate array that needs at least
                // position + 1 entries. A name containing "Messages" (any case) opens the quotes
                // list; otherwise one containing "Images" opens the GIF list; otherwise nothing
                // happens. "Funny Messages" gives quotesfrag and "Funny Images" gives
                // gifsorryfrag; a name with both words goes to quotesfrag because Messages is
                // tested first.
                String name = warmMessages[position].getName();
                bundle.putString("catName", categoryName + "/" + name);
                bundle.putString("title", warmClickListener.titles[position].getName());
                Boolean hasMessages;
                if (name != null) {
                    hasMessages = StringsKt.contains(name, "Messages", true);
                } else {
                    hasMessages = null;
                }
                // A null name leaves hasMessages null, so this throws NullPointerException and no
                // navigation happens.
                Intrinsics.checkNotNull(hasMessages);
                if (hasMessages) {
                    NavController navController2 = NavHostFragment.findNavController(fragment);
                    FragmentActivity activity2 = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity(...)");
                    Intrinsics.checkNotNullParameter(navController2, "nav");
                    NavigateWithDelayAction navigateWithDelayAction = new NavigateWithDelayAction(navController2, R.id.quotesfrag, bundle, 1);
                    if (AdManager.adsEnabled) {
                        com.google.android.play.core.review.ReviewManager reviewManager = AdManager.reviewManager;
                        AdManager.showInterstitial(activity2, new AdResultCallback(navigateWithDelayAction, 0));
                    } else {
                        navigateWithDelayAction.onComplete();
                    }
                } else if (StringsKt.contains(name, "Images", true)) {
                    NavController navController3 = NavHostFragment.findNavController(fragment);
                    FragmentActivity activity3 = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity3, "requireActivity(...)");
                    Intrinsics.checkNotNullParameter(navController3, "nav");
                    NavigateWithDelayAction navigateWithDelayAction = new NavigateWithDelayAction(navController3, R.id.gifsorryfrag, bundle, 1);
                    if (AdManager.adsEnabled) {
                        com.google.android.play.core.review.ReviewManager reviewManager = AdManager.reviewManager;
                        AdManager.showInterstitial(activity3, new AdResultCallback(navigateWithDelayAction, 0));
                    } else {
                        navigateWithDelayAction.onComplete();
                    }
                }
                return;
            }
            // Quote row, where a null listener makes the click do nothing. Listener type 0 opens
            // the quote preview; any other type writes the quote into the card editor.
            case 5: {
                QuotesAdapter quotesAdapter = (QuotesAdapter) host;
                Intrinsics.checkNotNullParameter(quotesAdapter, "this$0");
                ItemSelectionListener itemSelectionListener = quotesAdapter.listener;
                if (itemSelectionListener != null) {
                    int type = itemSelectionListener.type;
                    List items = itemSelectionListener.items;
                    Fragment fragment = itemSelectionListener.fragment;
                    switch (type) {
                        case 0: {
                            Bundle bundle = new Bundle();
                            // For type 0 the fragment must be a QuotesFragment and the items an
                            // ArrayList, because putStringArrayList takes an ArrayList; anything
                            // else throws ClassCastException here.
                            QuotesFragment quotesFragment = (QuotesFragment) fragment;
                            ArrayList arrayList = (ArrayList) items;
                            bundle.putString("catName", quotesFragment.categoryName);
                            // The preview receives the full quote list plus pos, the clicked index
                            // into it.
                            bundle.putInt("pos", position);
                            bundle.putStringArrayList("ArrayList", arrayList);
                            NavController navController = NavHostFragment.findNavController(quotesFragment);
                            FragmentActivity activity = quotesFragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                            Intrinsics.checkNotNullParameter(navController, "nav");
                            NavigateWithDelayAction navigateWithDelayAction = new NavigateWithDelayAction(navController, R.id.action_quotesfrag_to_quotes_previewfrag, bundle, 1);
                            if (AdManager.adsEnabled) {
                                com.google.android.play.core.review.ReviewManager reviewManager = AdManager.reviewManager;
                                AdManager.showInterstitial(activity, new AdResultCallback(navigateWithDelayAction, 0));
                                break;
                            }
                            navigateWithDelayAction.onComplete();
                            break;
                        }
                        default: {
                            // Any other type expects a CreateCardFG and a list of String quotes;
                            // the clicked quote replaces the text state's text.
                            CreateCardFG createCardFG = (CreateCardFG) fragment;
                            createCardFG.getTextState().text = (String) items.get(position);
                            TextStickerView textView = createCardFG.getTextView();
                            TextState textState = createCardFG.getTextState();
                            // Applies the state now if the view has been laid out. Otherwise it
                            // posts ApplyTextRunnable through the view's message queue, so it runs
                            // later.
                            if (textView.isLaidOut()) {
                                textView.applyState(textState);
                            } else {
                                textView.post(new ApplyTextRunnable(textView, textState));
                            }
                            // -16777216 is the value of Color.BLACK, opaque black. The text is
                            // then centred, and update() is called after these changes.
                            createCardFG.getTextState().setTextColor(-16777216);
                            createCardFG.getTextState().alignment = Layout.Alignment.ALIGN_CENTER;
                            createCardFG.getTextState().update();
                            // addView throws IllegalStateException for a child that still has a
                            // parent, so removing the view first lets it succeed when the view
                            // already sits in cardView. Re-adding also makes it the last child.
                            createCardFG.getBinding().cardView.removeView(createCardFG.getTextView());
                            createCardFG.getBinding().cardView.addView(createCardFG.getTextView());
                            // Marks the card as having text, hides labelText, and closes the
                            // options dialog if one exists.
                            createCardFG.textAdded = true;
                            createCardFG.getBinding().labelText.setVisibility(View.GONE);
                            BottomDialog optionsDialog = createCardFG.optionsDialog;
                            if (optionsDialog != null) {
                                optionsDialog.dismiss();
                            }
                            break;
                        }
                    }
                }
                return;
            }
            // Religious row, with the same Messages/Images routing as the warm-message branch.
            // catName is built from religiousData.category and the name; the title comes from
            // String.valueOf(name), which gives "null" for a null name just before checkNotNull
            // throws.
            case 6: {
                GreetingsAdapter greetingsAdapter4 = (GreetingsAdapter) host;
                Intrinsics.checkNotNullParameter(greetingsAdapter4, "this$0");
                ReligiousData religiousData = greetingsAdapter4.getReligiousData();
                Religiou[] religious = religiousData.items;
                Religiou religiou = religious[position];
                Bundle bundle = new Bundle();
                String name2 = religious[position].getName();
                bundle.putString("catName", religiousData.category + "/" + name2);
                bundle.putString("title", String.valueOf(name2));
                if (name2 != null) {
                    isMessageCategory = StringsKt.contains(name2, "Messages", true);
                }
                Intrinsics.checkNotNull(isMessageCategory);
                boolean booleanValue = isMessageCategory;
                Fragment fragment = religiousData.fragment;
                if (booleanValue) {
                    NavController navController = NavHostFragment.findNavController(fragment);
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    Intrinsics.checkNotNullParameter(navController, "nav");
                    NavigateWithDelayAction navigateWithDelayAction = new NavigateWithDelayAction(navController, R.id.quotesfrag, bundle, 1);
                    if (AdManager.adsEnabled) {
                        com.google.android.play.core.review.ReviewManager reviewManager = AdManager.reviewManager;
                        AdManager.showInterstitial(activity, new AdResultCallback(navigateWithDelayAction, 0));
                    } else {
                        navigateWithDelayAction.onComplete();
                    }
                } else if (StringsKt.contains(name2, "Images", true)) {
                    NavController navController2 = NavHostFragment.findNavController(fragment);
                    FragmentActivity activity2 = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity(...)");
                    Intrinsics.checkNotNullParameter(navController2, "nav");
                    NavigateWithDelayAction navigateWithDelayAction = new NavigateWithDelayAction(navController2, R.id.gifsorryfrag, bundle, 1);
                    if (AdManager.adsEnabled) {
                        com.google.android.play.core.review.ReviewManager reviewManager = AdManager.reviewManager;
                        AdManager.showInterstitial(activity2, new AdResultCallback(navigateWithDelayAction, 0));
                    } else {
                        navigateWithDelayAction.onComplete();
                    }
                }
                return;
            }
            // Sticker row, where a null listener does nothing. Otherwise it starts an asynchronous
            // download-URL request for the chosen reference, handled by a CallbackHandler on the
            // pending FrameEditFragment. It also loads the same reference into that fragment's
            // sticker view through Glide straight away.
            case 7: {
                StickerAdapter stickerAdapter = (StickerAdapter) host;
                Intrinsics.checkNotNullParameter(stickerAdapter, "this$0");
                PendingFrameData pendingFrameData = stickerAdapter.listener;
                if (pendingFrameData != null) {
                    List list5 = pendingFrameData.items;
                    Intrinsics.checkNotNull(list5);
                    Task task = ((StorageReference) list5.get(position)).getDownloadUrl();
                    FrameEditFragment frameEditFragment;
                    CallbackHandler callbackHandler = new CallbackHandler(frameEditFragment = pendingFrameData.fragment, 7);
                    task.addOnSuccessListener(new SuccessListener(9, callbackHandler));
                    ImageView imageView = frameEditFragment.sticker;
                    // Throws UninitializedPropertyAccessException when the fragment's sticker view
                    // was never assigned.
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sticker");
                        throw null;
                    }
                    StorageReference imageRef = (StorageReference) list5.get(position);
                    // Same center-crop, no-animation options that GifGridAdapter uses for its
                    // rows.
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.centerCrop();
                    requestOptions.dontAnimate();
                    com.bumptech.glide.Glide.with(imageView.getContext()).applyDefaultRequestOptions(requestOptions).load(imageRef).into(imageView);
                    // Dismisses the picker dialog once the load is queued; the image and the URL
                    // callback arrive asynchronously.
                    pendingFrameData.dialog.dismiss();
                }
                return;
            }
            // Every code not matched above, such as 3, lands here. The position goes unchanged to
            // the adapter's onItemClick function.
            default: {
                ClickableItemAdapter clickableItemAdapter = (ClickableItemAdapter) host;
                Intrinsics.checkNotNullParameter(clickableItemAdapter, "this$0");
                clickableItemAdapter.onItemClick.invoke(position);
                return;
            }
        }
    }
}
