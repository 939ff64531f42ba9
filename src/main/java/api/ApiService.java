/*
 * Retrofit interface whose reportClick posts a raw body to inhouse/click, resolved against the
 * client's base url.
 */
package api;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The in-house ad server's calls. */
public interface ApiService {
    @POST("inhouse/click")
    Call<ResponseBody> reportClick(@Body RequestBody body);
}
