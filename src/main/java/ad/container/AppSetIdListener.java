/*
 * Receives the outcome of an App Set ID lookup task. On success it stores the id on the session
 * and hands it to the optional callback. On failure it reports the stack trace and passes the
 * exception to the callback. Both paths then set the session's appSetIdLatch, which is what
 * DelayedAction of a non-zero kind waits on before reading the App Set ID info.
 */
package ad.container;

import android.util.Log;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.appcompat.ComponentUtils;
import logging.LogBuilder;

public final class AppSetIdListener implements OnCompleteListener<AppSetIdInfo> {
    public final IdCallback callback;
    public final AdSession session;

    public AppSetIdListener(AdSession adSession, IdCallback callback) {
        this.session = adSession;
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task<AppSetIdInfo> task) {
        Throwable exception;
        if (task.isSuccessful()) {
            String id = ((AppSetIdInfo) task.getResult()).getId();
            // The id is stored on the session before the callback runs, so the callback sees the
            // session already updated.
            this.session.appSetId = id;
            IdCallback idCallback = this.callback;
            if (idCallback != null) {
                idCallback.onAppSetId(id);
            }
        } else {
            if (task.getException() != null) {
                exception = task.getException();
            } else {
                // A failed task may carry no exception; substituting one keeps both the
                // stack-trace logging and onFailure working with a non-null value.
                exception = new Throwable("Task failed with unknown exception.");
            }
            LogBuilder logBuilder = ComponentUtils.createWithValues(13,
                    "App Set ID is not available. Unexpected exception occurred: ", "");
            logBuilder.append(Log.getStackTraceString(exception));
            ComponentUtils.reportEvent(((StringBuilder) logBuilder.builder).toString(), 0, 1, true);
            IdCallback idCallback2 = this.callback;
            if (idCallback2 != null) {
                idCallback2.onFailure(exception);
            }
        }
        // Set after both branches so that waiters are released on failure too; otherwise a waiting
        // DelayedAction would block until its timeout.
        this.session.appSetIdLatch.set(true);
    }
}
