// Stand-in for the reCAPTCHA SDK's action (not served here): the name of the action protected.
package com.google.android.recaptcha;

public final class RecaptchaAction {
    public final String action;

    public RecaptchaAction(String action) {
        this.action = action;
    }
}
