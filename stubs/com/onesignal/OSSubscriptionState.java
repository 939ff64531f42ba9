// Stand-in for the OneSignal push SDK: a subscription state; the user id is the player id.
package com.onesignal;

public final class OSSubscriptionState {
    private final String userId;

    public OSSubscriptionState(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
