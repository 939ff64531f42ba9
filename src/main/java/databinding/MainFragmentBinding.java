/*
 * Inflates the home layout and finds every view the home screen uses once, so callers reach them
 * as fields instead of searching by id. These are two linear layouts holding the ad slots, two
 * grid layouts holding the tiles, and the tiles themselves, typed as plain View. getRoot returns
 * the scroll view that inflate produced.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import dorbelor.birthdayframe.greetingswishes.R;

/** Home (main_fragment): the two ad slots, the two tile cards and the 18 tiles. */
public final class MainFragmentBinding {
    public final ScrollView rootView;
    public final LinearLayout nativeAdOne, nativeAdthree;
    public final GridLayout mainCardview, funnyCardview;
    /**
     * Each tile is found by its own id. A tile id missing from the layout leaves its field null
     * rather than failing here.
     */
    public final View aiImage, nameOnBirthdayCake, birthdayNamePoem, top100Msg, ageSpecif, family, friends,
            belated, birthdayGif, happyBirthday, religion, warmMessages, funny, inspirational, love,
            createCardsCv, birthdayInvitation, celebrities;

    /**
     * The constructor is private, so inflate is the only way in, which ensures the root came from
     * main_fragment.
     */
    private MainFragmentBinding(ScrollView root) {
        rootView = root;
        nativeAdOne = root.findViewById(R.id.nativeAdOne);
        nativeAdthree = root.findViewById(R.id.nativeAdthree);
        mainCardview = root.findViewById(R.id.mainCardview);
        funnyCardview = root.findViewById(R.id.funnyCardview);
        aiImage = root.findViewById(R.id.aiImage);
        nameOnBirthdayCake = root.findViewById(R.id.nameOnBirthdayCake);
        birthdayNamePoem = root.findViewById(R.id.birthdayNamePoem);
        top100Msg = root.findViewById(R.id.top100Msg);
        ageSpecif = root.findViewById(R.id.ageSpecif);
        family = root.findViewById(R.id.family);
        friends = root.findViewById(R.id.friends);
        belated = root.findViewById(R.id.belated);
        birthdayGif = root.findViewById(R.id.birthdayGif);
        happyBirthday = root.findViewById(R.id.happyBirthday);
        religion = root.findViewById(R.id.religion);
        warmMessages = root.findViewById(R.id.warmMessages);
        funny = root.findViewById(R.id.funny);
        inspirational = root.findViewById(R.id.inspirational);
        love = root.findViewById(R.id.love);
        createCardsCv = root.findViewById(R.id.createCardsCv);
        birthdayInvitation = root.findViewById(R.id.birthdayInvitation);
        celebrities = root.findViewById(R.id.celebrities);
    }

    public static MainFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns parent instead of the inflated view.
        // The ScrollView cast therefore needs false, unless parent is itself a ScrollView.
        return new MainFragmentBinding((ScrollView) inflater.inflate(R.layout.main_fragment, parent, attachToParent));
    }

    public ScrollView getRoot() {
        return rootView;
    }
}
