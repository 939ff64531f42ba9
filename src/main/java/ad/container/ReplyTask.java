/*
 * Runnable that replies to one message with device info taken from SdkState's current session.
 */
package ad.container;

import sdk.SdkState;

/** Replies with device info: kind 0 at once, kind 1 after waiting for the info and the app set id. */
public final class ReplyTask implements Runnable {
    public final AdMessage message;
    public final int kind;

    public ReplyTask(AdMessage message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AdSession session = SdkState.getSession();
        // Any kind other than 0 takes the combined path below.
        if (kind == 0) {
            message.reply(session.getInfo()).send();
            return;
        }
        JsonStore info = (JsonStore) new DelayedAction(session, 2000L, 0).call();
        JsonStore appSet = (JsonStore) new DelayedAction(session, 2000L, 1).call();
        JsonStore reply = new JsonStore(info.toMap());
        // The reply holds the info entries plus app_set_id taken from the second result, so both
        // casts expect JsonStore results.
        json.JsonUtils.putString(reply, "app_set_id", appSet.optString("app_set_id"));
        message.reply(reply).send();
    }
}
