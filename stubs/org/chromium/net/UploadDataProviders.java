// Stand-in for Cronet's UploadDataProviders (org.chromium.net:cronet-api), which no registry serves:
// only the file-channel provider interface that app.crop.UCropCallbacks implements.
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

public final class UploadDataProviders {
    public interface FileChannelProvider {
        FileChannel getChannel() throws IOException;
    }
}
