/*
 * Holds the inflated fragment_celebrity_preview, whose root is itself the RecyclerView, so
 * mainView and getRoot return the same view.
 */
package dorbelor.birthdayframe.greetingswishes.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dorbelor.birthdayframe.greetingswishes.R;

/**
 * View binding of fragment_celebrity_preview (the picture grid of one celebrity).
 */
public final class FragmentCelebrityPreviewBinding {
    public final RecyclerView mainView;

    private FragmentCelebrityPreviewBinding(RecyclerView root) {
        this.mainView = root;
    }

    public RecyclerView getRoot() {
        return mainView;
    }

    public static FragmentCelebrityPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The cast holds only when the layout's root is a RecyclerView and attach is false; with
        // attach true, inflate returns parent.
        return new FragmentCelebrityPreviewBinding((RecyclerView) inflater.inflate(R.layout.fragment_celebrity_preview, parent, attach));
    }
}
