/*
 * On cancel, it clears the shared dialog holder and replies to the AdMessage with positive false,
 * which is the same answer the confirm listener gives for a non-zero choice. It makes no dismiss
 * call of its own.
 */
package ad.container;

import android.content.DialogInterface;

import dialogs.AlertDialogHolder;
import json.JsonUtils;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    
    public final AlertDialogHolder state;
    public final AdMessage message;
    
    public DialogCancelListener(AlertDialogHolder state, AdMessage message) {
        this.state = state;
        this.message = message;
    }
    
    @Override
    public final void onCancel(DialogInterface dialog) {
        state.dialog = null;
        state.shown = false;
        JsonStore inputJson = new JsonStore();
        JsonUtils.putBoolean(inputJson, "positive", false);
        message.reply(inputJson).send();
    }
}
