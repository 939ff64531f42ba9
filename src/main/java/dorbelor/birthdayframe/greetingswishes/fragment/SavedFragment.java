/*
 * Lists one tab of saved items as a 2-column grid of file paths handed to GreetingsAdapter. The
 * tab index travels in the arguments so that the fragment manager can rebuild the page.
 * onCreateView maps that index to a folder name through the parent SavedMainFragment's typeArray,
 * so this fragment must be a child of that fragment.
 */
package dorbelor.birthdayframe.greetingswishes.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.adapter.GreetingsAdapter;

/**
 * One tab of the saved items: the files saved under Collection/<tab title> in the app's files
 * folder, newest first, each with open, share, WhatsApp and remove.
 */
public final class SavedFragment extends Fragment {
    public int position;
    public String clickedType;

    /**
     * The fragment manager makes a page again (after a rotation) with this one; onCreate reads the
     * index and type back from the arguments.
     */
    public SavedFragment() {
    }

    /**
     * Stores both values as arguments, which are the only place onCreate reads them from.
     */
    public SavedFragment(int position, String clickedType) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("clickedType", clickedType);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = requireArguments().getInt("position");
        clickedType = requireArguments().getString("clickedType");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // position must be a valid index of typeArray.
        String type = ((SavedMainFragment) requireParentFragment()).typeArray[position];
        // listFiles returns null when the folder does not exist yet or cannot be read, and that
        // leaves the grid empty.
        File[] files = new File(requireContext().getExternalFilesDir(null), "Collection/" + type).listFiles();
        ArrayList<String> paths = new ArrayList<>();
        if (files != null) {
            // Sorts newest first: b is compared before a, so a file modified at 200 comes before
            // one modified at 100.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                paths.add(file.getAbsolutePath());
            }
        }
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        recyclerView.setAdapter(new GreetingsAdapter(paths, requireActivity()));
        return recyclerView;
    }
}
