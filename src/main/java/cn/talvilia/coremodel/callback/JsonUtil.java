/*
 * Static helpers that convert between JSON text and Java objects through fastjson; fromJsonText
 * strips a text wrapper before parsing.
 */
package cn.talvilia.coremodel.callback;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

/**
 * 功能描述：json解析工具类
 */

public class JsonUtil {

    /**
     * Returns null instead of throwing when fastjson raises JSONException, and the error is only
     * logged.
     */
    public static <T> T fromJson(String jsonStr, Class<T> dto) {
        T dtoBean = null;
        try {
            dtoBean = JSON.parseObject(jsonStr, dto);
        } catch (JSONException e) {
            Log.i("JsonUtil", "Str2JsonBean JSONException:" + e.getMessage());
        }
        return dtoBean;
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T fromJsonText(String text, Class<T> dto) {
        // Removes every "[text=" occurrence, then drops the last character, so "[text={"a":1}]"
        // becomes "{"a":1}"; an empty string skips the trim.
        text = text.replace("[text=", "");
        if (text.length() > 0) {
            text = text.substring(0, text.length() - 1);
        }
        T dtoBean = null;
        dtoBean = fromJson(text, dto);
        return dtoBean;
    }

    public static JSONObject parseJsonObject(String text) {
        return JSON.parseObject(text);
    }
}
