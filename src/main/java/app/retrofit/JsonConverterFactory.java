package app.retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import jsonbinding.AdUnitHolder;
import jsonbinding.ObjectAdapter;

import jsonconverters.CropRequest;

import jsonreflect.TypeToken;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter factory backed by one shared gson instance that looks up an adapter for each
 * declared type.
 */
public final class JsonConverterFactory extends Converter.Factory {
    public final AdUnitHolder gson;

    public JsonConverterFactory(AdUnitHolder gson) {
        super();

        this.gson = gson;
    }

    @Override
    public final Converter requestBodyConverter(Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        // Wraps the full declared type, so its generic arguments are kept for the adapter lookup.
        TypeToken typeToken = new TypeToken(type);
        ObjectAdapter adapter = gson.getAdapter(typeToken);
        return new JsonRequestBodyConverter(gson, adapter);
    }

    @Override
    public final Converter responseBodyConverter(final Type type, final Annotation[] annotations,
            final Retrofit retrofit) {
        TypeToken typeToken = new TypeToken(type);
        ObjectAdapter typeAdapter = gson.getAdapter(typeToken);
        // Response bodies are built by CropRequest with 13 as given, while request bodies use
        // JsonRequestBodyConverter.
        return new CropRequest(13, gson, typeAdapter);
    }
}
