/*
 * Shows a screen of four required image views and reacts to taps on two of them. onCreateView
 * inflates the layout and looks up the cake icon, cake name, editor and studio views in that
 * order, throwing with the name of the first one absent. Once all four are found, it stores them
 * in the binding and registers the fragment as the click listener on editor and studio.
 * onViewCreated then sets the action bar title.
 */
package dorbelor.birthdayframe.greetingswishes.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import dorbelor.birthdayframe.greetingswishes.R;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import binding.ActivityBinding;

public final class VideoMakerOptionsFragment extends Fragment implements View.OnClickListener {
    /**
     * Assigned only in onCreateView after every lookup succeeds, and the click listeners are
     * attached after that, so onClick always sees it set.
     */
    public ActivityBinding binding;
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.videomakeroptions_layout, container, false);
        // id holds the view being looked up, so the error below names the missing one
        int id = R.id.cake_icon;
        ImageView cakeIconView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cakeIconView != null) {
            id = R.id.cake_name;
            ImageView cakeNameView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (cakeNameView != null) {
                id = R.id.editor;
                ImageView editorView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (editorView != null) {
                    id = R.id.studio;
                    ImageView studioView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (studioView != null) {
                        // The cake icon and cake name views are required too, but they get no
                        // listener below.
                        binding = new ActivityBinding((ConstraintLayout) view, cakeIconView, cakeNameView, editorView, studioView,5);

                        editorView.setOnClickListener(this);
                        ((ImageView) binding.studio).setOnClickListener(this);
                        ConstraintLayout constraintLayout = (ConstraintLayout) binding.root;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                        return constraintLayout;
                    }
                }
            }
        }
        // Reached only when a lookup returns null, so no binding is built, no listener is
        // registered and the fragment gets no view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Runs only for taps on editor and studio, the two views given this fragment as listener; the
     * guards throw if binding is still null.
     */
    public void onClick(View view) {
        ActivityBinding activityBinding = binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        // Clicks on either option currently only compare the clicked view and start nothing.
        if (!Intrinsics.areEqual(view, (ImageView) activityBinding.editor)) {
            ActivityBinding activityBinding2 = binding;
            if (activityBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            Intrinsics.areEqual(view, (ImageView) activityBinding2.studio);
        }
    }
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Throws if the host is absent, is not an AppCompatActivity, or has no action bar;
        // otherwise the title is set before the base call runs.
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        Intrinsics.checkNotNull(appCompatActivity);
        ActionBar supportActionBar = appCompatActivity.getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setTitle("title");
        super.onViewCreated(view, bundle);
    }

}
