// Stand-in for Firebase Realtime Database's DatabaseReference (the root of the local JSON file, see
// FirebaseDatabase). Listeners get the value read from the file, on the main thread, as the real
// client delivers them.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.Reader;

public class DatabaseReference {
    private final FirebaseDatabase database;

    DatabaseReference(FirebaseDatabase database) {
        this.database = database;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        // The file is read once per call; later edits are never delivered, unlike the real
        // listener.
        new Handler(Looper.getMainLooper()).post(() -> {
            DataSnapshot snapshot;
            try (Reader reader = new FileReader(database.file)) {
                snapshot = new DataSnapshot(JsonParser.parseReader(reader));
            } catch (Exception e) {
                listener.onCancelled(new DatabaseError("Could not read " + database.file + ": " + e.getMessage()));
                return;
            }
            listener.onDataChange(snapshot);
        });
        return listener;
    }
}
