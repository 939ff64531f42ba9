// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served by the
// registry): the database is a JSON file on this machine, set by the system property
// "firebase.database.file" (default: stubs/sample/database.json under the working directory).
package com.google.firebase.database;

import java.io.File;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    final File file;

    FirebaseDatabase(File file) {
        this.file = file;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase(new File(System.getProperty("firebase.database.file", "stubs/sample/database.json")));
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this);
    }
}
