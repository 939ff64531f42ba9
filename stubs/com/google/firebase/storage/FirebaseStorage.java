// Stand-in for Firebase Storage (com.google.firebase:firebase-storage, not served by the registry):
// the bucket is a folder on this machine, set by the system property "firebase.storage.bucket"
// (default: stubs/sample/bucket under the working directory).
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;
    final File bucket;

    FirebaseStorage(File bucket) {
        this.bucket = bucket;
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage(new File(System.getProperty("firebase.storage.bucket", "stubs/sample/bucket")));
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public StorageReference getReference(String path) {
        return getReference().child(path);
    }
}
