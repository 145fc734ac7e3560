/*
 * Small helpers the screens and row adapters share: image URL encoding, short time strings and
 * the lists stored as JSON under a key.
 */
package com.obririo.flower.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class ConstantUtil {

    /**
     * Encodes spaces and non-ASCII characters; the URL's own signs and any '%' escape stay, so a
     * second pass changes nothing.
     */
    public static String urlEncode(String url) {
        return Uri.encode(url, ":/?#[]@!$&'()*+,;=%");
    }

    /**
     * Keeps the date of a "date time" string: "2020-05-12 13:45:30" becomes "2020-05-12".
     */
    public static String formatShortStr(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        int space = time.indexOf(' ');
        return space > 0 ? time.substring(0, space) : time;
    }

    /**
     * The list stored as JSON under key, or an empty list when nothing is stored.
     */
    public static <T> List<T> getList(String key, Class<T> clazz) {
        String json = SPUtils.getInstance().getString(key);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        return GsonUtils.fromJson(json, GsonUtils.getListType(clazz));
    }
}
