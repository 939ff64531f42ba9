/*
 * Mirrors typed text from input fields into on-card preview views, and one class serves two
 * fragments through its mode. Modes 0 to 3 treat the fragment as a BirthdayFragment and act only
 * in onTextChanged. Any other mode treats it as a CreateCardFG and acts only in afterTextChanged.
 * The fragment is cast on each callback, so passing a fragment that does not match the mode throws
 * ClassCastException at the first change.
 */
package listeners.invitationcard;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;

import app.ui.bindings.BirthdayFragmentBinding;

import dorbelor.birthdayframe.greetingswishes.invitationCard.BirthdayFragment;
import dorbelor.birthdayframe.greetingswishes.ui.createCard.CreateCardFG;


import app.textedit.TextStickerView;
import kotlin.jvm.internal.Intrinsics;

public final class CardTextWatcher implements TextWatcher {
    public final int mode;
    public final Fragment fragment;

    public CardTextWatcher(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Modes 0 to 3 return here because they already did their work in onTextChanged.
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            case 3:
                return;
            default:
                // The same text goes to textSticker1, the fragment's text view and textSticker3. A
                // null editable sets null on all three.
                CreateCardFG createCardFG = (CreateCardFG) this.fragment;
                TextStickerView textStickerView1 = createCardFG.textSticker1;
                String text = null;
                // If textSticker1 is unset, nothing is updated and the exception names
                // textStickerView1. If only textSticker3 is unset, the first two views have
                // already changed by the time the exception is thrown.
                if (textStickerView1 != null) {
                    textStickerView1.setText(editable != null ? editable.toString() : null);
                    createCardFG.getTextView().setText(editable != null ? editable.toString() : null);
                    TextStickerView textStickerView3 = createCardFG.textSticker3;
                    if (textStickerView3 != null) {
                        if (editable != null) {
                            text = editable.toString();
                        }
                        textStickerView3.setText(text);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("textStickerView3");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("textStickerView1");
                throw null;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int mode = this.mode;
        Fragment target = this.fragment;
        switch (mode) {
            case 0:
                // Mode 0 mirrors etAddressOfParty into userBirthdayAddress.
                BirthdayFragment birthdayFragment = (BirthdayFragment) target;
                BirthdayFragmentBinding binding = birthdayFragment.binding;
                if (binding != null) {
                    Editable text = binding.etAddressOfParty.getText();
                    // Break the line once when the address reaches 30 characters
                    if (text != null && text.length() == 30 && !birthdayFragment.lineBreakAdded) {
                        // Calling append changes the field again, so this watcher runs again
                        // inside the call. That nested run sees 31 characters, the length test
                        // fails, and no second break is added. Only an exact length of 30 triggers
                        // the break. Pasting from 20 to 40 characters in one step skips it, and
                        // because the flag stays set, deleting back to 30 characters never adds
                        // another.
                        BirthdayFragmentBinding binding2 = birthdayFragment.binding;
                        if (binding2 != null) {
                            binding2.etAddressOfParty.append("\n");
                            birthdayFragment.lineBreakAdded = true;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    BirthdayFragmentBinding binding3 = birthdayFragment.binding;
                    if (binding3 != null) {
                        Editable text2 = binding3.etAddressOfParty.getText();
                        // The field is read again here so the preview also gets the line break
                        // just appended.
                        binding3.userBirthdayAddress.setText(text2);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                // Modes 1 to 3 copy the name, the date and the age field into their preview views
                // with no other change.
                BirthdayFragmentBinding binding4 = ((BirthdayFragment) target).binding;
                if (binding4 != null) {
                    Editable text3 = binding4.etBirthdayBoyName.getText();
                    binding4.userBirthdayBoyName.setText(text3);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                BirthdayFragmentBinding binding5 = ((BirthdayFragment) target).binding;
                if (binding5 != null) {
                    Editable text4 = binding5.etDateTime.getText();
                    binding5.userBirthdayDate.setText(text4);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 3:
                BirthdayFragmentBinding binding6 = ((BirthdayFragment) target).binding;
                if (binding6 != null) {
                    Editable text5 = binding6.etAgeBoy.getText();
                    binding6.userBirthdayAge.setText(text5);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Modes above 3 do their work in afterTextChanged instead.
            default:
                return;
        }
    }
}
