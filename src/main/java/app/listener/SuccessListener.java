/*
 * onSuccess passes the result, uncast, to handler.invoke for every value of kind, so the handler
 * decides how to treat it.
 */
package app.listener;

import com.google.android.gms.tasks.OnSuccessListener;

import app.state.CallbackHandler;

/**
 * A task's success listener: kind 9 (the sticker's download Uri) hands the result to its handler.
 */
public final class SuccessListener implements OnSuccessListener<Object> {
    public final int kind;
    public final CallbackHandler handler;

    public SuccessListener(int kind, CallbackHandler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void onSuccess(Object result) {
        handler.invoke(result);
    }
}
