package ad.container;

import android.content.DialogInterface;

import app.dialog.AlertDialogHolder;
import app.json.JsonUtils;

/**
 * The reply depends on which, fixed at construction, not on the button argument passed to onClick.
 */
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
        switch(this.which) {
            // Button 0 replies positive true, and every other value replies false. Dialog state is
            // cleared before the reply is sent.
            case 0:
                state.activeDialog = null;
                dialog.dismiss();
                JsonObject inputJson = new JsonObject();
                JsonUtils.putBoolean(inputJson, "positive", true);
                state.showing = false;
                message.createReply(inputJson).send();
                break;
            default:
                state.activeDialog = null;
                dialog.dismiss();
                JsonObject inputJson2 = new JsonObject();
                JsonUtils.putBoolean(inputJson2, "positive", false);
                state.showing = false;
                message.createReply(inputJson2).send();
                break;
        }
    }
}
