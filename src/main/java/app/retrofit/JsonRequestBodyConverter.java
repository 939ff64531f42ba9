package app.retrofit;

import app.state.BufferOutputStream;

import iobuffer.Buffer;
import iobuffer.ByteString;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import jsonbinding.AdUnitHolder;
import jsonbinding.ObjectAdapter;

import jsonstream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public final class JsonRequestBodyConverter implements Converter {

    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final AdUnitHolder gson;
    public final ObjectAdapter adapter;

    public JsonRequestBodyConverter(AdUnitHolder gson, ObjectAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object value) throws IOException {
        Buffer buffer = new Buffer();
        // Encodes in UTF-8 to match the charset declared in JSON_MEDIA_TYPE.
        OutputStreamWriter writer = new OutputStreamWriter(new BufferOutputStream(buffer), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing the writer flushes its buffered characters into the buffer; reading before this
        // could give a truncated body.
        jsonWriter.close();

        // Takes the bytes only after the close, so the body holds the complete JSON.
        ByteString content = buffer.readByteString();
        return RequestBody.create(JSON_MEDIA_TYPE, content);
    }
}
