/*
 * Inflates the folder grid layout without attaching it to the container, and keeps the root
 * together with the recycler view found in it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dorbelor.birthdayframe.greetingswishes.R;

// View binding of gif_sorry (the image grid of a folder).
public final class GifSorryBinding {
    public final View root;
    public final RecyclerView recyclerView;

    private GifSorryBinding(View root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public static GifSorryBinding inflate(LayoutInflater inflater, ViewGroup container) {
        // Passing false leaves adding the view to the caller, while container still supplies
        // layout parameters.
        View view = inflater.inflate(R.layout.gif_sorry, container, false);
        return new GifSorryBinding(view, view.findViewById(R.id.recyclerView));
    }
}
