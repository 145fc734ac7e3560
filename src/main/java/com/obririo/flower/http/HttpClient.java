/*
 * The requests the screens make to the server. Each runs off the main thread; its callback's
 * onBefore runs first, then onSuccess with the parsed answer or onFail, on the main thread. The
 * server's address is the BASE_URL setting, by default the stub server on this machine.
 */
package com.obririo.flower.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.obririo.flower.base.BaseBean;
import com.obririo.flower.entity.MP3TypeBean;
import com.obririo.flower.entity.NavClassifyListBean;
import com.obririo.flower.entity.VideoBeans;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Every public method builds a request against getBaseUrl and hands it to send. send calls
 * onBefore, queues the call on the shared client and posts the outcome back through mainHandler.
 * Requests with query strings go through get, while addFavorite posts a form. A non-2xx status, a
 * parse error and a network error all end in onFail.
 */
public class HttpClient {
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * OkHttp answers on its own threads, so every callback is posted here to reach the main
     * thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static String getBaseUrl() {
        // Read on every request, so a new BASE_URL applies from the next call. The value must end
        // in '/' because paths are appended to it directly.
        return SPUtils.getInstance().getString("BASE_URL", "http://127.0.0.1:8765/");
    }

    public static void getNavClassify(HttpCallback<NavClassifyListBean> callback) {
        get("classify", NavClassifyListBean.class, callback);
    }

    /**
     * Builds the query by concatenation: id 5, channelid 2, page 1 and size 30 give
     * videos?vtype=5&channelid=2&page=1&size=30.
     */
    public static void getVideoList(int id, int channelid, int page, int size, HttpCallback<VideoBeans> callback) {
        get("videos?vtype=" + id + "&channelid=" + channelid + "&page=" + page + "&size=" + size, VideoBeans.class, callback);
    }

    public static void getPhotoList(String id, int page, int size, HttpCallback<VideoBeans> callback) {
        get("photos?vtype=" + id + "&page=" + page + "&size=" + size, VideoBeans.class, callback);
    }

    public static void getGallery(int id, HttpCallback<VideoBeans> callback) {
        get("gallery?id=" + id, VideoBeans.class, callback);
    }

    public static void getAudioNovelList(int page, int size, HttpCallback<MP3TypeBean> callback) {
        get("audio_novels?page=" + page + "&size=" + size, MP3TypeBean.class, callback);
    }

    public static void getTextNovelList(int page, int size, HttpCallback<VideoBeans> callback) {
        get("text_novels?page=" + page + "&size=" + size, VideoBeans.class, callback);
    }

    public static void addFavorite(Context context, String type, String vtype, String id, String name, String img, HttpCallback<BaseBean> callback) {
        // A null img is sent as an empty string; the other fields are added as given.
        FormBody body = new FormBody.Builder().add("type", type).add("vtype", vtype).add("id", id)
                .add("name", name).add("img", img == null ? "" : img).build();
        send(new Request.Builder().url(getBaseUrl() + "favorite").post(body).build(), BaseBean.class, callback);
    }

    private static <T> void get(String path, Class<T> clazz, HttpCallback<T> callback) {
        send(new Request.Builder().url(getBaseUrl() + path).build(), clazz, callback);
    }

    private static <T> void send(Request request, final Class<T> clazz, final HttpCallback<T> callback) {
        // Runs on the caller's thread before enqueue, so a dialog it shows is already up before
        // any answer arrives.
        callback.onBefore();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onFail(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // A non-2xx status becomes an error that goes to onFail like a network
                        // failure; for example, a 404 becomes "HTTP 404".
                        throw new IOException("HTTP " + response.code());
                    }
                    // Parses the whole body as clazz; malformed JSON throws here and also reaches
                    // onFail.
                    T bean = GsonUtils.fromJson(response.body().string(), clazz);
                    mainHandler.post(() -> callback.onSuccess(bean));
                } catch (Exception e) {
                    mainHandler.post(() -> callback.onFail(e));
                } finally {
                    // Runs on every path, so the response is closed whether parsing worked or not.
                    response.close();
                }
            }
        });
    }
}
