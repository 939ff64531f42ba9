/*
 * Static helpers to read, write and recursively delete files, plus a counter of finished
 * operations. The counter is guarded by the instance's own monitor.
 */
package ad.container;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

/** File reads and writes for the file-system messages; finish ends one operation. */
public final class FileUtil {
    public int operations;

    public static StringBuilder read(String path, boolean utf8) throws IOException {
        StringBuilder sb = new StringBuilder();
        // With utf8 false the bytes are read as ISO-8859-1, which maps every byte to one char, so
        // no input is rejected.
        Reader reader = new InputStreamReader(new FileInputStream(path), utf8 ? "UTF-8" : "ISO-8859-1");
        try {
            char[] buf = new char[1024];
            int n;
            // Reads in 1024-char chunks until read returns -1; the finally closes the reader even
            // when a read throws.
            while ((n = reader.read(buf)) >= 0) {
                sb.append(buf, 0, n);
            }
        } finally {
            reader.close();
        }
        return sb;
    }

    public static void write(String path, String data, boolean utf8) throws IOException {
        // FileOutputStream truncates an existing file, so the whole content is replaced; a missing
        // parent folder makes it throw.
        Writer writer = new OutputStreamWriter(new FileOutputStream(path), utf8 ? "UTF-8" : "ISO-8859-1");
        try {
            writer.write(data);
        } finally {
            writer.close();
        }
    }

    /** Deletes a file or a folder with everything in it. */
    public static boolean delete(File file) {
        // listFiles is null for a plain file or an unreadable folder, which ends the recursion; a
        // child that stays behind makes the parent's delete return false.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    public static void finish(FileUtil util) {
        // Synchronized on the instance, the same monitor FileTaskHolder's handlers hold while a
        // task runs.
        synchronized (util) {
            util.operations++;
        }
    }
}
