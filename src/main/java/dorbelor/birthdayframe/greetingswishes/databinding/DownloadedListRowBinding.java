/*
 * Wraps one inflated downloaded_list_row: the row root, its card and image, and the three action
 * text views of the nested action row. Each is looked up once so that adapters can use them as
 * fields. inflate passes the inflated view to the private constructor, which builds ActionLay from
 * the R.id.action_lay child.
 */
package dorbelor.birthdayframe.greetingswishes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dorbelor.birthdayframe.greetingswishes.R;

/**
 * View binding of downloaded_list_row (one saved file with its open, share, WhatsApp and remove
 * actions).
 */
public final class DownloadedListRowBinding {
    public final View root;
    public final View card;
    public final ImageView iv;
    public final ActionLay actionLay;

    /** The included action row. */
    public static final class ActionLay {
        public final TextView download;
        public final TextView share;
        public final TextView whatsapp;

        /**
         * Searches only inside the given action row, not the whole item, so matching ids elsewhere
         * in the row are not picked up.
         */
        ActionLay(View row) {
            this.download = row.findViewById(R.id.download);
            this.share = row.findViewById(R.id.share);
            this.whatsapp = row.findViewById(R.id.whatsapp);
        }
    }

    private DownloadedListRowBinding(View root) {
        this.root = root;
        this.card = root.findViewById(R.id.card);
        this.iv = root.findViewById(R.id.iv);
        this.actionLay = new ActionLay(root.findViewById(R.id.action_lay));
    }

    public static DownloadedListRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new DownloadedListRowBinding(inflater.inflate(R.layout.downloaded_list_row, parent, attach));
    }
}
