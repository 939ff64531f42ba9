// Stand-in for Firebase Realtime Database's DataSnapshot: the JSON value of the local file,
// mapped onto a class with Gson (as the real client maps it onto the class's fields).
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        // Type mismatches throw Gson's JsonSyntaxException, not DatabaseException.
        return value.isJsonNull() ? null : new Gson().fromJson(value, valueType);
    }
}
