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
    public final int position;
    public final String clickedType;

    public SavedFragment(int position, String clickedType) {
        this.position = position;
        this.clickedType = clickedType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String type = ((SavedMainFragment) requireParentFragment()).typeArray[position];
        File[] files = new File(requireContext().getExternalFilesDir(null), "Collection/" + type).listFiles();
        ArrayList<String> paths = new ArrayList<>();
        if (files != null) {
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
