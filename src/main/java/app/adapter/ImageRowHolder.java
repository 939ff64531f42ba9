/*
 * Row holder whose item view is the ContentPreviewBinding root; it keeps no binding reference.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.bindings.ContentPreviewBinding;

public final class ImageRowHolder extends RecyclerView.ViewHolder {
    public ImageRowHolder(ContentPreviewBinding contentPreviewBinding) {
        super(contentPreviewBinding.getRoot());
    }
}
