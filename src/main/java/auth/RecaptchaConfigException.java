/*
 * A checked exception carrying only a message, so callers must catch or declare it.
 */
package auth;

/** Fetching the reCAPTCHA config failed; callers go on without a token. */
public class RecaptchaConfigException extends Exception {
    public RecaptchaConfigException(String message) {
        super(message);
    }
}
