/*
 * Receives the outcome of an asynchronous click-report request and prints it to standard output. A
 * response gives its HTTP status code, error codes included, and a failed call gives the error
 * message.
 */
package callbacks;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Logs how the in-house click report went. */
public final class ClickReportCallback implements Callback<ResponseBody> {
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        System.out.println("Devon Inhouse click report " + response.code());
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        System.out.println("Devon Inhouse click report failed " + t.getMessage());
    }
}
