/*
 * Builds Retrofit services and runs their calls so that each result arrives as one Handler message
 * instead of a callback. createApi gives an interface instance; Request enqueues one of its calls
 * and reduces every outcome to a state code plus, on success, the body text.
 */
package org.selrivo.net;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitUtils {
    /**
     * Every call builds its own OkHttpClient with the same timeout in milliseconds for connect,
     * read and write. With no converter added, service methods must return Call<ResponseBody>.
     */
    public static <T> T createApi(Context context, Class<T> api) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(NetConfiguration.TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(NetConfiguration.TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(NetConfiguration.TIMEOUT, TimeUnit.MILLISECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(NetConfiguration.server_api_url)
                .client(client)
                .build()
                .create(api);
    }

    /**
     * Runs the call in the background and sends handler one message whose data holds "type",
     * "state" (NET_RESULT_OK or NET_RESULT_ERROR_SERVER) and, when OK, the reply text as "content".
     */
    public static void Request(Context context, final int type, Call<ResponseBody> call, final Handler handler) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx status counts as a server error and the body is never read, so a 500
                // reply with valid JSON still yields no content.
                if (!response.isSuccessful()) {
                    send(NetConfiguration.NET_RESULT_ERROR_SERVER, null);
                    return;
                }
                try {
                    // string() reads the whole body into memory and closes it; a failure part way
                    // through the read also ends as a server error.
                    send(NetConfiguration.NET_RESULT_OK, response.body().string());
                } catch (IOException e) {
                    send(NetConfiguration.NET_RESULT_ERROR_SERVER, null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                send(NetConfiguration.NET_RESULT_ERROR_SERVER, null);
            }

            private void send(int state, String content) {
                Bundle data = new Bundle();
                data.putInt("type", type);
                data.putInt("state", state);
                // Put even when null, so a receiver's getString("content") returns null on errors.
                // The type value lets one handler tell several requests apart.
                data.putString("content", content);
                Message msg = handler.obtainMessage();
                msg.setData(data);
                handler.sendMessage(msg);
            }
        });
    }
}
