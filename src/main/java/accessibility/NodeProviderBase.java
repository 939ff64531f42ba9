/*
 * Adapts a TypedDispatcher to the platform node-provider API. Every request for a virtual node,
 * the focused node or an action is forwarded to the same dispatcher. Compat nodes are then
 * unwrapped into platform nodes.
 */
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.ui.support.TypedDispatcher;

/** The platform node provider that asks the dispatcher for its virtual nodes and actions. */
public class NodeProviderBase extends AccessibilityNodeProvider {
    public final TypedDispatcher compat;

    public NodeProviderBase(TypedDispatcher compat) {
        this.compat = compat;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityNodeInfoCompat info = compat.getItem(virtualViewId);
        // A null from the dispatcher is passed on as null, which the platform reads as no such
        // virtual view; unwrap is only called on a real node.
        return info == null ? null : info.unwrap();
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        AccessibilityNodeInfoCompat info = compat.findFocus(focus);
        return info == null ? null : info.unwrap();
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return compat.performAction(virtualViewId, action, arguments);
    }
}
