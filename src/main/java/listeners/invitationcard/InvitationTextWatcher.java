/*
 * Keeps the invitation card's preview texts in step with their input fields while the user types.
 * Only onTextChanged does anything. Each mode reads the fragment's binding afresh and copies one
 * input field's full text to its preview view. Mode 0 also inserts a single line break into the
 * venue. The mode alone chooses the field pair, so the watcher's mode must match the field it is
 * added to.
 */
package listeners.invitationcard;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.bindings.InvitationEditFragmentBinding;

import dorbelor.birthdayframe.greetingswishes.invitationCard.InvitationEditFragment;
import kotlin.jvm.internal.Intrinsics;


/**
 * Field pairs by mode: 0 venue, 1 date, 2 bName, 3 bride first name, 4 bride middle name, 5 gName,
 * 6 groom first name, 7 groom middle name, and any other mode the contact field.
 */
public final class InvitationTextWatcher implements TextWatcher {
    public final int mode;
    public final InvitationEditFragment fragment;

    public InvitationTextWatcher(InvitationEditFragment invitationEditFragment, int mode) {
        this.mode = mode;
        this.fragment = invitationEditFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * The text is read from the binding rather than from charSequence, so each preview always gets
     * the field's whole current content.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int mode = this.mode;
        InvitationEditFragment invitationEditFragment = this.fragment;
        switch (mode) {
            case 0:
                InvitationEditFragmentBinding binding = invitationEditFragment.binding;
                if (binding != null) {
                    // Only an exact length of 30 triggers the break. Typing one character at a
                    // time reaches it, but pasting from 25 to 40 characters in one step skips it.
                    Editable text = binding.venueInput.getText();
                    // Break the line once when the venue reaches 30 characters
                    if (!(text == null || text.length() != 30 || invitationEditFragment.lineBreakAdded)) {
                        // Calling append runs this watcher again inside the call. That nested run
                        // sees 31 characters and skips the break. The flag set afterwards stops
                        // any later pass from adding another break, even if the text shrinks back
                        // to 30.
                        InvitationEditFragmentBinding binding2 = invitationEditFragment.binding;
                        if (binding2 != null) {
                            binding2.venueInput.append("\n");
                            invitationEditFragment.lineBreakAdded = true;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    InvitationEditFragmentBinding binding3 = invitationEditFragment.binding;
                    if (binding3 != null) {
                        Editable text2 = binding3.venueInput.getText();
                        // The field is read again after the possible append, so the preview shows
                        // the line break too.
                        binding3.venuePreview.setText(text2);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                InvitationEditFragmentBinding binding4 = invitationEditFragment.binding;
                if (binding4 != null) {
                    // If this watcher is attached to dateInput, dates written there by
                    // DateSetListener through setText also reach datePreview through this case.
                    Editable text3 = binding4.dateInput.getText();
                    binding4.datePreview.setText(text3);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                InvitationEditFragmentBinding binding5 = invitationEditFragment.binding;
                if (binding5 != null) {
                    Editable text4 = binding5.bNameInput.getText();
                    binding5.bNamePreview.setText(text4);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 3:
                InvitationEditFragmentBinding binding6 = invitationEditFragment.binding;
                if (binding6 != null) {
                    Editable text5 = binding6.brideFirstNameInput.getText();
                    binding6.brideFirstNamePreview.setText(text5);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 4:
                InvitationEditFragmentBinding binding7 = invitationEditFragment.binding;
                if (binding7 != null) {
                    Editable text6 = binding7.brideMiddleNameInput.getText();
                    binding7.brideMiddleNamePreview.setText(text6);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 5:
                InvitationEditFragmentBinding binding8 = invitationEditFragment.binding;
                if (binding8 != null) {
                    Editable text7 = binding8.gNameInput.getText();
                    binding8.gNamePreview.setText(text7);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 6:
                InvitationEditFragmentBinding binding9 = invitationEditFragment.binding;
                if (binding9 != null) {
                    Editable text8 = binding9.groomFirstNameInput.getText();
                    binding9.groomFirstNamePreview.setText(text8);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 7:
                InvitationEditFragmentBinding binding10 = invitationEditFragment.binding;
                if (binding10 != null) {
                    Editable text9 = binding10.groomMiddleNameInput.getText();
                    binding10.groomMiddleNamePreview.setText(text9);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Every mode above 7, and any negative mode, lands here and mirrors the contact field.
            default:
                InvitationEditFragmentBinding binding11 = invitationEditFragment.binding;
                if (binding11 != null) {
                    Editable text10 = binding11.contactInput.getText();
                    binding11.contactPreview.setText(text10);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
