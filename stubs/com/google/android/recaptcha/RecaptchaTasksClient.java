// Stand-in for the reCAPTCHA SDK's tasks client (not served here): runs an action to a token.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;

public interface RecaptchaTasksClient {
    Task<String> executeTask(RecaptchaAction action);
}
