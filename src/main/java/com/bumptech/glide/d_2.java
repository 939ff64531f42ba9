package com.bumptech.glide;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

/**
 * The view and navigation look-ups the decompiled callers reach under this short name; each
 * delegates to the real API.
 */
public final class d_2 {
    private d_2() {
    }

    /** The child view with this id inside root (ViewBindings.findChildViewById). */
    public static View j(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    /** The fragment's NavController (NavHostFragment.findNavController). */
    public static NavController l(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
