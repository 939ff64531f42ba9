/*
 * Static holder for the SDK. configure stores the application context, then creates, starts and
 * keeps the single session that the other accessors return. registerHandler needs configure to
 * have run first.
 */
package sdk;

import android.content.Context;

import ad.container.AdSession;
import ad.container.MessageHandler;

/** The SDK's global state: the application context and the one session configure made. */
public final class SdkState {
    public static Context appContext;
    static AdSession session;

    public static AdSession configure(Context context) {
        // Keeping the application context means an activity passed in is not held alive.
        appContext = context.getApplicationContext();
        session = new AdSession(appContext);
        session.start();
        return session;
    }

    public static AdSession getSession() {
        return session;
    }

    /**
     * Returns the same object as getSession.
     */
    public static AdSession getController() {
        return session;
    }

    public static boolean isConfigured() {
        return session != null;
    }

    public static boolean isReady() {
        // True only when configured and not disabled; isConfigured ignores the disabled flag.
        return session != null && !session.disabled;
    }

    public static void registerHandler(String type, MessageHandler handler) {
        session.registerHandler(type, handler);
    }
}
