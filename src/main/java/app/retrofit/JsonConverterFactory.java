/*
 * A Retrofit converter factory that builds both its converters from Gson. For each declared type
 * it asks Gson for a type adapter. Request bodies get a JsonRequestBodyConverter that writes the
 * value as JSON, and response bodies get a CropRequest built with 13 and the same Gson and
 * adapter.
 */
package app.retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import jsonconverters.CropRequest;

import com.google.gson.reflect.TypeToken;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class JsonConverterFactory extends Converter.Factory {
    public final Gson gson;

    public JsonConverterFactory(Gson gson) {
        super();

        this.gson = gson;
    }

    @Override
    public final Converter requestBodyConverter(Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter is looked up from the full declared type, including generic parameters
        // captured by TypeToken; the annotations and the Retrofit instance are not consulted.
        TypeToken typeToken = TypeToken.get(type);
        TypeAdapter adapter = gson.getAdapter(typeToken);
        return new JsonRequestBodyConverter(gson, adapter);
    }

    @Override
    public final Converter responseBodyConverter(final Type type, final Annotation[] annotations,
            final Retrofit retrofit) {
        TypeToken typeToken = TypeToken.get(type);
        TypeAdapter typeAdapter = gson.getAdapter(typeToken);
        // Shares the Gson instance and the per-type adapter lookup with the request side, so both
        // directions use the same serialization rules.
        return new CropRequest(13, gson, typeAdapter);
    }
}
