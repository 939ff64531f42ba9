package ad.container;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.zip.CRC32;

import json.JsonArray;
import jsonutil.JsonUtils;
import sdk.SdkState;

/**
 * Each kind handles one message type; the no-argument constructor registers kind 8 for
 * "CustomMessage.controller_send".
 */
public final class CustomMessageHandler implements MessageHandler {
    public final int kind;

    public CustomMessageHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void handle(AdMessage adMessage) {
        switch (this.kind) {
            case 0:
                JsonObject result = new JsonObject();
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
                LogSettings.level = adMessage.data.getInt("level");
                return;
            case 4:
                JsonObject crcResult = new JsonObject();
                String data = adMessage.data.getString("data");
                ThreadPoolExecutor threadPoolExecutor = WorkerPool.executor;
                CRC32 crc = new CRC32();
                int length = data.length();
                // CRC32.update(int) uses only the low eight bits, so characters above 0xFF add
                // only their low byte to the checksum.
                for (int i = 0; i < length; i++) {
                    crc.update(data.charAt(i));
                }
                // The unsigned 32-bit CRC is narrowed to int, so values above 0x7FFFFFFF are sent
                // as negative numbers.
                JsonUtils.putInt((int) crc.getValue(), crcResult, "crc32");
                adMessage.reply(crcResult).send();
                return;
            case 5:
                JsonObject hashResult = new JsonObject();
                JsonUtils.putString(hashResult, "sha1", WorkerPool.sha1(adMessage.data.getString("data")));
                adMessage.reply(hashResult).send();
                return;
            case 6:
                int count = adMessage.data.getInt("number");
                JsonObject uuidResult = new JsonObject();
                ThreadPoolExecutor threadPoolExecutor2 = WorkerPool.executor;
                JsonArray uuids = JsonUtils.newArray();
                // A zero or negative count yields an empty array.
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
                JsonObject messageData = adMessage.data;
                String type = messageData.getString("type");
                String message = messageData.getString("message");
                WorkerPool.post(new BridgeTask(type, message, 0));
                return;
            default:
                ReplyTask replyTask = new ReplyTask(adMessage, 1);
                // When the executor does not accept the task, device info cannot be gathered, so
                // the SDK is disabled after logging.
                if (!WorkerPool.submit(WorkerPool.executor, replyTask)) {
                    String error = ((StringBuilder) com.google.android.gms.internal.ads.a_2.m(13,
                            "Error retrieving device info, disabling AdColony.").builder).toString();
                    SdkState.getController().getLogger().log(error, 0, 0, true);
                    AdResponseCodec.disable();
                    return;
                }
                return;
        }
    }

    /**
     * Kind 8 expects "type" and "message" fields in the message data and passes them to a
     * BridgeTask.
     */
    public CustomMessageHandler() {
        this.kind = 8;
        SdkState.addHandler("CustomMessage.controller_send", this);
    }
}
