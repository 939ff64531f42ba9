/*
 * Lets the user type a name, pick a background from an image grid and open NamePoemResultactivity1
 * with that name. onCreateView binds seven child views, then wires three listeners that share the
 * static NamePoemResultactivity1.background field. It also asks an ImageListViewModel for the
 * images of the "catName" category and observes the result with the view's lifecycle. Result opens
 * only when the trimmed name is non-empty and a background has been picked.
 */
package dorbelor.birthdayframe.greetingswishes.fragment;


import app.state.ClickHandler;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import dorbelor.birthdayframe.greetingswishes.R;
import dorbelor.birthdayframe.greetingswishes.activity.NamePoemMainActivity;
import dorbelor.birthdayframe.greetingswishes.activity.NamePoemResultactivity1;
import dorbelor.birthdayframe.greetingswishes.databinding.ActivityNamePeomMainBinding;

import app.media.ImageListViewModel;
import app.adapter.IconGridAdapter;
import app.greetings.ui.UpdateObserver;
import app.ui.bindings.NativeAdBinding;


import java.util.ArrayList;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class NamePoemMainFragment extends Fragment {
    public static final int defaultValue = 0;
    /**
     * Assigned in onCreateView only after every required child view is found.
     */
    public ActivityNamePeomMainBinding binding;

    public NamePoemMainFragment() {
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override  // androidx.fragment.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override  // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.activity_name_peom_main, container, false);

        // Look up each required child view in turn; the last id tried is reported if one is missing
        int missingId = R.id.bggrid;
        GridView gridView = ViewBindings.findChildViewById(view, R.id.bggrid);
        if (gridView != null) {
            missingId = R.id.editname;
            EditText editText = ViewBindings.findChildViewById(view, R.id.editname);
            if (editText != null) {
                missingId = R.id.native_ad;
                View nativeAd = ViewBindings.findChildViewById(view, R.id.native_ad);
                if (nativeAd != null) {
                    // The native_ad view must be a LinearLayout; it serves as both the root and
                    // the container of the NativeAdBinding.
                    LinearLayout nativeAdLayout = (LinearLayout) nativeAd;
                    NativeAdBinding nativeAdBinding = new NativeAdBinding(nativeAdLayout, nativeAdLayout);
                    missingId = R.id.resultbtn;
                    TextView resultButton = ViewBindings.findChildViewById(view, R.id.resultbtn);
                    if (resultButton != null) {
                        missingId = R.id.selectbg;
                        TextView selectBgButton = ViewBindings.findChildViewById(view, R.id.selectbg);
                        if (selectBgButton != null) {
                            missingId = R.id.text_lay;
                            LinearLayout textLayout = ViewBindings.findChildViewById(view, R.id.text_lay);
                            if (textLayout != null) {
                                missingId = R.id.txtname;
                                TextView nameText = ViewBindings.findChildViewById(view, R.id.txtname);
                                if (nameText != null) {
                                    // The inflated root must be a RelativeLayout, otherwise this
                                    // cast throws ClassCastException.
                                    this.binding = new ActivityNamePeomMainBinding((RelativeLayout) view, gridView, editText, nativeAdBinding,
                                            resultButton, selectBgButton, textLayout, nameText, 1);
                                    // Grid tiles are sized from the screen width. Select background
                                    // shows the grid; a tile picks the background and shows the typed
                                    // name; Result draws the poem over it.
                                    NamePoemMainActivity.screenWidth = getResources().getDisplayMetrics().widthPixels;
                                    // Cleared on every view creation, so a background picked on an
                                    // earlier visit cannot satisfy the Result check.
                                    NamePoemResultactivity1.background = null;
                                    selectBgButton.setOnClickListener(v -> gridView.setVisibility(View.VISIBLE));
                                    gridView.setOnItemClickListener((parent, item, index, id) -> {
                                        // The grid's adapter must be an IconGridAdapter; for
                                        // example, tapping the third tile stores icons.get(2).
                                        NamePoemResultactivity1.background = ((IconGridAdapter) parent.getAdapter()).icons.get(index);
                                        // Copies the name as typed at pick time, untrimmed; later
                                        // edits are not shown until another tile is picked.
                                        nameText.setText(editText.getText().toString());
                                        gridView.setVisibility(View.GONE);
                                    });
                                    resultButton.setOnClickListener(v -> {
                                        // Trimmed before the check, so "  Ann " becomes "Ann" and
                                        // a name of only spaces counts as empty.
                                        String name = editText.getText().toString().trim();
                                        if (name.isEmpty() || NamePoemResultactivity1.background == null) {
                                            Toast.makeText(requireContext(), "Type a name and select a background", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        // Only the name travels as an extra; the chosen background
                                        // reaches the result screen through the static field.
                                        startActivity(new Intent(requireContext(), NamePoemResultactivity1.class).putExtra("name", name));
                                    });


                                    Bundle arguments = getArguments();
                                    // A missing argument or Bundle becomes the text "null", which
                                    // is passed on to loadImages unchanged.
                                    String catName = String.valueOf(arguments != null ? arguments.getString("catName") : null);

                                    // getValue() is called right away, so the lazy initializer
                                    // built from ClickHandler(this, 8) runs here, without any
                                    // deferral.
                                    ImageListViewModel imageListViewModel = (ImageListViewModel) LazyKt.lazy(new ClickHandler(this, 8)).getValue();
                                    // Observing with the view lifecycle owner stops updates to
                                    // UpdateObserver once this fragment's view is destroyed.
                                    imageListViewModel.loadImages(catName).observe(getViewLifecycleOwner(), new UpdateObserver(this, 2));

                                    ActivityNamePeomMainBinding binding = this.binding;
                                    // The field was just assigned above, so this branch is not
                                    // taken on this path.
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("b");
                                        throw null;
                                    }

                                    RelativeLayout root = (RelativeLayout) binding.root;
                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names the first child view not found; for example, a missing editname leaves
        // missingId at R.id.editname.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }


    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
    }
}
