/*
 * Builds one Retrofit instance lazily, using a Gson converter for bodies.
 */
package api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Retrofit client of the in-house ad server; BASE_URL (system property "inhouse.api") points at this machine. */
public final class ApiClient {
    public static String BASE_URL = System.getProperty("inhouse.api", "http://127.0.0.1:18089/");
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        // Because BASE_URL is a mutable static, the client is rebuilt whenever its base url no
        // longer matches. Retrofit requires that url to end in "/".
        if (retrofit == null || !retrofit.baseUrl().toString().equals(BASE_URL)) {
            retrofit = new Retrofit.Builder().baseUrl(BASE_URL).addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit;
    }
}
