// Stand-in for the OneSignal type (an internal of its SDK) that
// app.events.CallbackAdapter's kind-1 constructor takes; no member of it is called.
package com.onesignal;

public class CallbackSource {
}
