/*
 * Click listener for a confirm dialog. It clears the shared AlertDialogHolder, dismisses the
 * dialog and answers the originating AdMessage with a "positive" flag.
 */
package ad.container;

import android.content.DialogInterface;

import dialogs.AlertDialogHolder;
import json.JsonUtils;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    
    public final AlertDialogHolder state;
    public final AdMessage message;
    public final int which;
    
    public ConfirmDialogClickListener(AlertDialogHolder state, AdMessage message, int which) {
        this.which = which;
        this.state = state;
        this.message = message;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The branch is chosen by the which value given at construction, not by the button index
        // Android passes in. A value of 0 replies positive true, and any other value replies
        // false.
        switch(this.which) {
            case 0:
                // Both branches clear the holder's dialog and shown fields and dismiss the dialog
                // before the reply is sent.
                state.dialog = null;
                dialog.dismiss();
                JsonStore inputJson = new JsonStore();
                JsonUtils.putBoolean(inputJson, "positive", true);
                state.shown = false;
                message.reply(inputJson).send();
                break;
            default:
                state.dialog = null;
                dialog.dismiss();
                JsonStore inputJson2 = new JsonStore();
                JsonUtils.putBoolean(inputJson2, "positive", false);
                state.shown = false;
                message.reply(inputJson2).send();
                break;
        }
    }
}
