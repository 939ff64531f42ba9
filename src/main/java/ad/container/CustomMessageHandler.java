/*
 * Handles an incoming message according to a kind fixed at construction. Some kinds compute a
 * result (a success flag, a CRC32, a SHA-1, or a list of UUIDs) and reply at once. Others hand the
 * message to the worker pool or the runtime, change the log level, or reset the runtime. The
 * no-argument constructor uses kind 8 and registers the handler under
 * "CustomMessage.controller_send", so messages on that route are forwarded as a type and message
 * pair to a BridgeTask.
 */
package ad.container;

import java.util.zip.CRC32;

import json.JsonArray;
import json.JsonUtils;
import app.appcompat.ComponentUtils;
import sdk.SdkState;

public final class CustomMessageHandler implements MessageHandler {
    public final int kind;

    public CustomMessageHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void handle(AdMessage adMessage) throws org.json.JSONException {
        switch (this.kind) {
            case 0:
                JsonStore result = new JsonStore();
                JsonUtils.putBoolean(result, "success", true);
                adMessage.reply(result).send();
                return;
            case 1:
                WorkerPool.post(new ReplyTask(adMessage, 0));
                return;
            case 2:
                AdColonyRuntime.get().process(adMessage);
                return;
            case 3:
                // Sets the shared static log level straight from the message, with no reply.
                LogSettings.level = adMessage.data.getInt("level");
                return;
            case 4:
                JsonStore crcResult = new JsonStore();
                String data = adMessage.data.getString("data");
                CRC32 crc = new CRC32();
                int length = data.length();
                for (int i = 0; i < length; i++) {
                    // CRC32.update(int) uses only the low 8 bits, so any char above 255
                    // contributes just its low byte to the checksum.
                    crc.update(data.charAt(i));
                }
                // The checksum is unsigned 32-bit, so the int cast turns values above 2147483647
                // negative; for example, 0xFFFFFFFF is sent as -1.
                JsonUtils.putInt((int) crc.getValue(), crcResult, "crc32");
                adMessage.reply(crcResult).send();
                return;
            case 5:
                JsonStore hashResult = new JsonStore();
                JsonUtils.putString(hashResult, "sha1", WorkerPool.sha1(adMessage.data.getString("data")));
                adMessage.reply(hashResult).send();
                return;
            case 6:
                int count = adMessage.data.getInt("number");
                JsonStore uuidResult = new JsonStore();
                JsonArray uuids = JsonUtils.newArray();
                // A count of zero or less leaves the array empty and replies with "uuids" as [].
                for (int i = 0; i < count; i++) {
                    uuids.add(WorkerPool.uuid());
                }
                JsonUtils.putArray(uuidResult, "uuids", uuids);
                adMessage.reply(uuidResult).send();
                return;
            case 7:
                AdColonyRuntime.get().reset();
                return;
            case 8:
                JsonStore messageData = adMessage.data;
                String type = messageData.getString("type");
                String message = messageData.getString("message");
                WorkerPool.post(new BridgeTask(type, message, 0));
                return;
            // Any kind outside 0 to 8 reaches this branch. It queues a reply task on the shared
            // executor, and if submission fails the whole SDK is disabled.
            default:
                ReplyTask replyTask = new ReplyTask(adMessage, 1);
                if (!WorkerPool.submit(WorkerPool.executor, replyTask)) {
                    String error = ((StringBuilder) ComponentUtils.createWithValues(13,
                            "Error retrieving device info, disabling AdColony.", "").builder).toString();
                    SdkState.getController().getLogger().log(error, 0, 0, true);
                    Setup.disable();
                    return;
                }
                return;
        }
    }

    public CustomMessageHandler() {
        this.kind = 8;
        SdkState.registerHandler("CustomMessage.controller_send", this);
    }
}
