/*
 * Immutable value that pairs a source URL and a target file name with a DownloadCallback; the
 * constructor stores its arguments unchecked, so nulls pass through.
 */
package app.download;

import transfer.DownloadCallback;

import java.net.URL;

public final class DownloadRequest {
    public DownloadRequest(final URL data,
                           final DownloadCallback listener,
                           final String file) {
        url = data;
        callback = listener;
        fileName = file;
    }
    public final URL url;
    public final DownloadCallback callback;
    public final String fileName;
}
