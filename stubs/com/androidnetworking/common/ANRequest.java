// Stand-in for Fast Android Networking (com.androidnetworking.common.ANRequest), not served by the
// registry. Sends the request through OkHttp and calls the listener on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ANRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final Request request;

    private ANRequest(Request request) {
        this.request = request;
    }

    /** Runs the call on OkHttp's threads; the answer must be a JSON object, anything else is an error. */
    public void getAsJSONObject(JSONObjectRequestListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError(new ANError(e.getMessage(), e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    String text = body != null ? body.string() : "";
                    // An error status becomes an ANError whose message carries the code and body,
                    // whereas the library's ANError keeps them in getErrorCode and getErrorBody.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + ": " + text);
                    }
                    JSONObject json = new JSONObject(text);
                    main.post(() -> listener.onResponse(json));
                } catch (Exception e) {
                    main.post(() -> listener.onError(new ANError(e.getMessage(), e)));
                }
            }
        });
    }

    public static final class PostRequestBuilder {
        private final String url;
        private String json = "";

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        public PostRequestBuilder addJSONObjectBody(JSONObject body) {
            json = body.toString();
            return this;
        }

        /**
         * The priority is dropped in this stub, unlike the library, which orders its request queue
         * by it.
         */
        public PostRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(new Request.Builder().url(url).post(RequestBody.create(json, JSON)).build());
        }
    }
}
