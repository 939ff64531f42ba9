// Stand-in for Google Sign-In's hub activity (play-services-auth is not served here); sign-in is
// not rebuilt: the activity is a plain one.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;

public class SignInHubActivity extends Activity {
}
