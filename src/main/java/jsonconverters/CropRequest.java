/*
 * Retrofit converter: gson wraps the body's character stream in a JsonReader and the TypeAdapter
 * reads a single value from it.
 */
package jsonconverters;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Kind 13: reads a response body into the declared type with the gson adapter, and closes the body.
 */
public final class CropRequest implements Converter<ResponseBody, Object> {
    public final int kind;
    public final Gson gson;
    public final TypeAdapter adapter;

    public CropRequest(int kind, Gson gson, TypeAdapter adapter) {
        this.kind = kind;
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(ResponseBody value) throws IOException {
        // charStream decodes with the Content-Type charset, or UTF-8 without one.
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try {
            Object result = adapter.read(jsonReader);
            // A document with anything after the first value, such as {} {}, fails rather than
            // being silently truncated.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            value.close();
        }
    }
}
