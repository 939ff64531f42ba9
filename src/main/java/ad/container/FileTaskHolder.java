/*
 * Registers one handler per file-system message type, each running its task synchronously.
 */
package ad.container;

import sdk.SdkState;

/** Registers the file-system messages; each runs as a BridgeTask, one at a time. */
public final class FileTaskHolder {
    public final FileUtil fileUtil = new FileUtil();

    public FileTaskHolder() {
        String[] types = {"save", "delete", "listing", "load", "rename", "exists", "extract", "unpack_bundle",
                "create_directory"};
        for (int i = 0; i < types.length; i++) {
            // Task numbers run 19 to 27 in the order of types, e.g. FileSystem.load is 22;
            // inserting a type shifts every later number.
            final int task = 19 + i;
            SdkState.registerHandler("FileSystem." + types[i], new MessageHandler() {
                @Override
                public void handle(AdMessage adMessage) {
                    // Locking the shared fileUtil lets at most one file task run at a time across
                    // all nine types, each on the thread that dispatched it.
                    synchronized (fileUtil) {
                        new BridgeTask(task, FileTaskHolder.this, adMessage).run();
                    }
                }
            });
        }
    }
}
