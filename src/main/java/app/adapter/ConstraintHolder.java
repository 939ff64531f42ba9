package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.bindings.BusinessPrefs;

/**
 * The binding's root must be a ConstraintLayout, or the constructor's cast throws.
 */
public final class ConstraintHolder extends RecyclerView.ViewHolder {

    public final BusinessPrefs binding;

    public ConstraintHolder(BusinessPrefs businessPrefs) {
        super((ConstraintLayout) businessPrefs.root);
        this.binding = businessPrefs;
    }
}
