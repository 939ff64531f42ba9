// Stand-in for ML Kit's MlKitException (com.google.mlkit:common), which no registry serves.
package com.google.mlkit.common;

public class MlKitException extends Exception {
    public static final int INVALID_ARGUMENT = 3;

    public MlKitException(String message, int errorCode) {
        // The error code is dropped.
        super(message);
    }
}
