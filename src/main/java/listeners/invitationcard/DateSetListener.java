/*
 * Writes a date picked in a DatePickerDialog into a form field as day/month/year text. Mode 0
 * fills the BirthdayFragment's etDateTime, and any other mode fills the InvitationEditFragment's
 * dateInput. BirthdayClickListener opens the picker with mode 0 and InvitationEditClickListener
 * opens it with mode 1.
 */
package listeners.invitationcard;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;

import app.ui.bindings.BirthdayFragmentBinding;
import app.ui.bindings.InvitationEditFragmentBinding;

import dorbelor.birthdayframe.greetingswishes.invitationCard.BirthdayFragment;
import dorbelor.birthdayframe.greetingswishes.invitationCard.InvitationEditFragment;
import kotlin.jvm.internal.Intrinsics;


public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final Fragment fragment;

    public DateSetListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int mode = this.mode;
        Fragment target = this.fragment;
        switch (mode) {
            case 0:
                BirthdayFragment birthdayFragment = (BirthdayFragment) target;
                int defaultCode = BirthdayFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(birthdayFragment, "this$0");
                // The picker's month is zero-based
                String date = dayOfMonth + "/" + (month + 1) + "/" + year;
                BirthdayFragmentBinding birthdayBinding = birthdayFragment.binding;
                if (birthdayBinding != null) {
                    // setText replaces the whole field, and any text watcher on etDateTime then
                    // sees the new value.
                    birthdayBinding.etDateTime.setText(date);
                    return;
                }
                // A null binding ends in an exception rather than silently skipping the update.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                // Any mode other than 0 requires the fragment to be an InvitationEditFragment, or
                // the cast throws.
                InvitationEditFragment invitationEditFragment = (InvitationEditFragment) target;
                int defaultCode2 = InvitationEditFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(invitationEditFragment, "this$0");
                // Same format as mode 0: month index 0 is written as 1 and nothing is zero-padded,
                // so day 5 of month index 0 begins 5/1/ and ends with the year.
                String date2 = dayOfMonth + "/" + (month + 1) + "/" + year;
                InvitationEditFragmentBinding invitationBinding = invitationEditFragment.binding;
                if (invitationBinding != null) {
                    invitationBinding.dateInput.setText(date2);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
