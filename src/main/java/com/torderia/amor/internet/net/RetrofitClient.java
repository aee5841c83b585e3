/*
 * Sends one HTTP request through a lazily built, shared OkHttp client and Retrofit instance, using
 * the URL, params and callbacks collected by the Builder. get, post and delete all go through
 * call, which runs execute on the io scheduler and hands the body string to RequestCallbacks on
 * the main thread. execute creates the generic Api each time and passes the full URL, so one
 * interface serves every endpoint. retrofit rebuilds itself whenever the host name in ApiConstants
 * differs from the one it was built with.
 */
package com.torderia.amor.internet.net;

import com.torderia.amor.constants.ApiConstants;
import com.torderia.amor.internet.net.callback.IError;
import com.torderia.amor.internet.net.callback.ISuccess;
import com.torderia.amor.internet.net.callback.RequestCallbacks;
import com.torderia.amor.internet.net.interceptor.TokenInterceptor;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * One request to the backend: {@code builder().url(..).params(..).success(..).error(..).build().get()}.
 * GET and DELETE send params as the query, POST as a form body (or the raw form string). The
 * response string goes to ISuccess, failures to IError through RequestCallbacks, on the main thread.
 */
public class RetrofitClient {

    private static final MediaType FORM = MediaType.get("application/x-www-form-urlencoded");
    private static OkHttpClient client;
    private static Retrofit retrofit;
    private static String retrofitHost;

    interface Api {
        @GET
        Call<ResponseBody> get(@Url HttpUrl url);

        @POST
        Call<ResponseBody> post(@Url HttpUrl url, @Body RequestBody body);

        @DELETE
        Call<ResponseBody> delete(@Url HttpUrl url);
    }

    /**
     * The app's one OkHttp client: TokenInterceptor adds the token and sends an expired session to
     * login.
     */
    public static synchronized OkHttpClient okHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new TokenInterceptor())
                    .build();
        }
        return client;
    }

    /**
     * The Retrofit shared by RetrofitClient and the repositories, rebuilt when
     * ApiConstants.hostName changes.
     */
    public static synchronized Retrofit retrofit() {
        String host = ApiConstants.INSTANCE.getHostName();
        // retrofitHost remembers the host the instance was built with; when ApiConstants.hostName
        // changes, the next call builds a new Retrofit and keeps the same OkHttp client.
        if (retrofit == null || !host.equals(retrofitHost)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(okHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofitHost = host;
        }
        return retrofit;
    }

    public static Builder builder() {
        return new Builder();
    }

    private final Builder b;

    private RetrofitClient(Builder builder) {
        this.b = builder;
    }

    public void get() {
        call("GET").subscribe(callbacks());
    }

    public void post() {
        call("POST").subscribe(callbacks());
    }

    public void delete() {
        call("DELETE").subscribe(callbacks());
    }

    /**
     * Fresh callbacks are built for each request from the Builder's success, error, toast flag and
     * url.
     */
    private RequestCallbacks callbacks() {
        return new RequestCallbacks(b.success, b.error, b.showToast, b.url);
    }

    /**
     * The response body as a string, requested on the io scheduler and observed on the main
     * thread; a non-2xx answer fails with HttpException.
     */
    public Observable<String> call(String method) {
        // fromCallable defers the request until subscription, so nothing goes out before something
        // subscribes, and each subscriber sends the request again.
        return Observable.fromCallable(() -> {
            Response<ResponseBody> response = execute(method);
            // A 404, say, reaches the observer as an HttpException error that carries the
            // Response.
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            ResponseBody body = response.body();
            // A missing body becomes an empty string, since fromCallable may not emit null.
            return body == null ? "" : body.string();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private Response<ResponseBody> execute(String method) throws java.io.IOException {
        // The proxy comes from the current retrofit() each time, so a host change applies to the
        // next request.
        Api api = retrofit().create(Api.class);
        // HttpUrl.get throws on a url it can't parse; because this runs inside fromCallable, the
        // observer gets that as an error.
        HttpUrl.Builder url = HttpUrl.get(b.url).newBuilder();
        if ("POST".equals(method)) {
            RequestBody body;
            // A raw string is the whole POST body, and params are not sent then.
            if (b.raw != null) {
                body = RequestBody.create(b.raw, FORM);
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, Object> e : b.params.entrySet()) {
                    // An Iterable repeats the key once per element, so ids=[1, 2] sends
                    // ids=1&ids=2; other values go through String.valueOf.
                    if (e.getValue() instanceof Iterable) {
                        for (Object item : (Iterable<?>) e.getValue()) form.add(e.getKey(), String.valueOf(item));
                    } else {
                        form.add(e.getKey(), String.valueOf(e.getValue()));
                    }
                }
                body = form.build();
            }
            return api.post(url.build(), body).execute();
        }
        for (Map.Entry<String, Object> e : b.params.entrySet()) {
            url.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        }
        if (b.raw != null) {
            // A GET or DELETE can't carry a body, so a raw form string joins the query.
            String query = url.build().encodedQuery();
            // For example, params a=1 and raw b=2 give a=1&b=2; with no params, the raw string is
            // the whole query.
            url.encodedQuery(query == null ? b.raw : query + "&" + b.raw);
        }
        return ("DELETE".equals(method) ? api.delete(url.build()) : api.get(url.build())).execute();
    }

    public static class Builder {
        private String url;
        /**
         * Parameters go out in insertion order; putting a key again replaces its value but keeps
         * its first place.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();
        private String raw;
        private boolean showToast = true;
        private ISuccess success;
        private IError error;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder params(String key, Object value) {
            params.put(key, value);
            return this;
        }

        /**
         * A ready-made x-www-form-urlencoded string, sent as it is.
         */
        public Builder rawWfu(String raw) {
            this.raw = raw;
            return this;
        }

        public Builder setToastStatus(boolean showToast) {
            this.showToast = showToast;
            return this;
        }

        public Builder success(ISuccess success) {
            this.success = success;
            return this;
        }

        public Builder error(IError error) {
            this.error = error;
            return this;
        }

        public RetrofitClient build() {
            return new RetrofitClient(this);
        }
    }
}
