/*
 * Holds the views of the name-poem screen, all under a relative layout root and set once by the
 * constructor. They are the background grid bggrid, the name field editname, a native ad slot, the
 * text views resultbtn and selectbg, and the text area textLay with txtname.
 */
package dorbelor.birthdayframe.greetingswishes.databinding;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.bindings.NativeAdBinding;

/**
 * View binding of activity_name_peom_main (the name-poem screen).
 */
public final class ActivityNamePeomMainBinding {
    public final RelativeLayout root;
    public final GridView bggrid;
    public final EditText editname;
    public final NativeAdBinding nativeAd;
    public final TextView resultbtn;
    public final TextView selectbg;
    public final LinearLayout textLay;
    public final TextView txtname;

    public ActivityNamePeomMainBinding(RelativeLayout root, GridView bggrid, EditText editname, NativeAdBinding nativeAd, TextView resultbtn, TextView selectbg, LinearLayout textLay, TextView txtname, int variant) {
        this.root = root;
        this.bggrid = bggrid;
        this.editname = editname;
        this.nativeAd = nativeAd;
        this.resultbtn = resultbtn;
        this.selectbg = selectbg;
        this.textLay = textLay;
        this.txtname = txtname;
    }
}
