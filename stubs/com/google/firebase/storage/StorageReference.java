// Stand-in for Firebase Storage's StorageReference: a path in the local bucket folder (see
// FirebaseStorage). Results come as play-services Tasks, like the real API.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String childPath) {
        String joined = (path + "/" + childPath).replaceAll("/+", "/").replaceAll("^/|/$", "");
        return new StorageReference(storage, joined);
    }

    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The local file this reference points at (read by StorageGlideModule). */
    File localFile() {
        return new File(storage.bucket, path);
    }

    /** Lists the files and folders directly under this path, sorted by name; a missing folder lists empty. */
    public Task<ListResult> listAll() {
        List<StorageReference> items = new ArrayList<>();
        List<StorageReference> prefixes = new ArrayList<>();
        File[] files = localFile().listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                if (f.getName().startsWith(".")) continue;
                (f.isDirectory() ? prefixes : items).add(child(f.getName()));
            }
        }
        // Already complete when returned.
        return Tasks.forResult(new ListResult(items, prefixes));
    }

    public Task<Uri> getDownloadUrl() {
        File f = localFile();
        if (!f.isFile()) return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + getPath()));
        // A file: URI here, not the real https download URL.
        return Tasks.forResult(Uri.fromFile(f.getAbsoluteFile()));
    }

    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        File f = localFile();
        try {
            if (f.length() > maxDownloadSizeBytes) throw new IOException("the maximum allowed buffer size was exceeded");
            // A missing file has length 0, passes the size check, then fails with
            // NoSuchFileException rather than a StorageException.
            return Tasks.forResult(Files.readAllBytes(f.toPath()));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StorageReference && ((StorageReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "gs://local" + getPath();
    }
}
