package app.greetings.ui;

import androidx.fragment.app.Fragment;

import dorbelor.birthdayframe.greetingswishes.fragment.AiCreateGreetings;
import dorbelor.birthdayframe.greetingswishes.fragment.MainFragment;

import app.segment.ProcessingListener;
import app.ui.DialogHolder;

/**
 * kind records which constructor was used: 0 for AiCreateGreetings, 1 for MainFragment. The
 * fragment field is typed Fragment so both screens fit.
 */
public final class ImageSaveCallback implements ProcessingListener {
    public final int kind;
    public final Fragment fragment;
    public final DialogHolder dialog;

    public ImageSaveCallback(DialogHolder dialog, AiCreateGreetings fragment) {
        kind = 0;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    public ImageSaveCallback(MainFragment fragment, DialogHolder dialog) {
        kind = 1;
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
