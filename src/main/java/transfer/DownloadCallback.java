package transfer;

/**
 * Told about an app.download.DownloadRequest; the request only keeps it.
 */
public interface DownloadCallback {
}
