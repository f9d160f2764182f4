/*
 * Builds JavaScript source on the Java side and runs it in a WebView, either as a call to a named
 * page function or as a DOM event dispatched on the document. The JSONObject/HashMap overloads
 * only prepare strings. They serialize the callback map to JSON and pick an optional nested object
 * from the request, then delegate to the String overloads, which assemble the script text.
 * javaScriptCallBack instead builds an event whose properties are serialized with Gson. Scripts
 * run through evaluateJavascript, scheduled with AsyncRunner on the UI thread. They fall back to a
 * javascript: URL when that call throws or, for the function calls, on platforms before KitKat.
 */
package com.privetix.g.h5action;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.privetix.common.helper.AsyncRunner;
import com.privetix.web.base.BaseH5Handler;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class WebViewJsCaller {

    private static final String LOG_TAG = "H5CommonAction";

    public static void callAppInfoJavaScriptFunction(final WebView view, final JSONObject jsonObject,
        final String functionName,
        final HashMap<String, String> callBackInfoMap) {
        // A null map means nothing is sent to the page. The optional second value is the request's
        // nested "cbparam" object.
        if (callBackInfoMap != null) {
            String callBackInfo = new JSONObject(callBackInfoMap).toString();
            JSONObject cbparam = jsonObject.optJSONObject("cbparam");
            String cbParamStr = null;
            if (cbparam != null) {
                cbParamStr = cbparam.toString();
            }
            if (BaseH5Handler.isEmpty(cbParamStr)) {
                callAppInfoJavaScriptFunction(view, functionName, callBackInfo, null);
            } else {
                callAppInfoJavaScriptFunction(view, functionName, callBackInfo, cbParamStr);
            }
        }
    }

    public static void javaScriptCallBack(final WebView view, String eventName, Object cbparam, Map<String, Object> param) {
        Map<String, Object> paramMap = new HashMap<>();
        // cbparam is stored even when null, and Gson writes it as null, so the event always
        // carries a cbparam property; param is added only when given.
        paramMap.put("cbparam", cbparam);
        if (param != null) {
            paramMap.put("param", param);
        }
        javaScriptCallBack(view, eventName, paramMap);
    }

    public static void javaScriptCallBack(final WebView view, String eventName, Map<String, Object> paramMap) {
        StringBuilder stringBuilder = new StringBuilder();
        Gson gson = new Gson();
        // Gson encodes the event name and each key and value as JSON literals, so quotes in them
        // are escaped before reaching the script. Example: event pay with map {cbparam: {id: 1}}
        // gives (function(){var evt = new window.Event("pay"); evt["cbparam"] =
        // {"id":1};window.document.dispatchEvent(evt);})();
        stringBuilder.append("(function(){var evt = new window.Event(" + gson.toJson(eventName) + "); ");

        // HashMap gives no fixed iteration order, so the order of property assignments can vary;
        // each assignment is independent of the others.
        Iterator iter = paramMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Object> entry = (Map.Entry) iter.next();
            String key = entry.getKey();
            stringBuilder.append("evt[" + gson.toJson(key) + "] = " + gson.toJson(entry.getValue()) + ";");
        }
        stringBuilder.append("window.document.dispatchEvent(evt);})();");
        // With a null view, the built script is dropped.
        if (view != null) {
            try {
                Log.d(LOG_TAG, "h5-javaScriptCallBack\n" + stringBuilder.toString());
                // The evaluation result is ignored. If the call through AsyncRunner throws, the
                // same script is run by loading a javascript: URL instead.
                AsyncRunner.runOnUiThread(() -> view.evaluateJavascript(stringBuilder.toString(), value -> {}));
            } catch (Exception e) {
                view.loadUrl("javascript:" + stringBuilder.toString());
            }
        }
    }

    public static void callJavaScriptFunction(final WebView view, final JSONObject jsonObject, final String functionName,
        final HashMap<String, String> callBackInfoMap) {
        if (callBackInfoMap != null) {
            String callBackInfo = new JSONObject(callBackInfoMap).toString();
            JSONObject param = null;
            String paramStr = null;
            // Here a null jsonObject is accepted and simply means no second argument. The value
            // read is the nested "param" object.
            if (jsonObject != null) {
                param = jsonObject.optJSONObject("param");
                if (param != null) {
                    paramStr = param.toString();
                }
            }
            if (BaseH5Handler.isEmpty(paramStr)) {
                callJavaScriptFunction(view, functionName, callBackInfo, null);
            } else {
                callJavaScriptFunction(view, functionName, callBackInfo, paramStr);
            }
        }
    }

    public static void callJavaScriptFunction(final WebView view, final String functionName, final String callBackInfo,
        String cbparam) {
        StringBuilder stringBuilder = new StringBuilder();
        // functionName, callBackInfo and cbparam are inserted verbatim, so the caller must pass a
        // callable expression and valid JSON text. Example: cb with {"a":"1"} and {"x":1} gives
        // cb({"a":"1"},{"x":1}).
        stringBuilder.append(functionName);
        stringBuilder.append("(");
        stringBuilder.append(callBackInfo);
        if (!TextUtils.isEmpty(cbparam)) {
            stringBuilder.append(",");
            stringBuilder.append(cbparam);
        }
        stringBuilder.append(")");

        // evaluateJavascript exists only from API 19 (KITKAT); older versions can run script only
        // through a javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Log.d(LOG_TAG, "------evaluateJavascript----->javascript:" + stringBuilder.toString());
            try {
                AsyncRunner.runOnUiThread(() -> view.evaluateJavascript(stringBuilder.toString(), value -> {}));
            } catch (Exception e) {
                view.loadUrl("javascript:"+stringBuilder.toString());
            }

        } else {
            Log.d(LOG_TAG, "------callJavaScriptFunction ----->" + stringBuilder.toString());
            view.loadUrl("javascript:" + stringBuilder.toString());
        }
    }

    public static void callAppInfoJavaScriptFunction(final WebView view, final String functionName,
        final String callBackInfo, String cbparam) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(functionName);
        // Both values become named fields of one object literal instead of separate arguments. For
        // example, cb with {"a":"1"} and {"k":2} gives cb({param:{"a":"1"},cbparam:{"k":2}}). An
        // empty cbparam leaves only the param field.
        stringBuilder.append("({");
        stringBuilder.append("param:");
        stringBuilder.append(callBackInfo);

        if (!TextUtils.isEmpty(cbparam)) {
            stringBuilder.append(",");
            stringBuilder.append("cbparam:");
            stringBuilder.append(cbparam);
        }
        stringBuilder.append("})");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Log.d(LOG_TAG, "------evaluateJavascript----->javascript:" + stringBuilder.toString());
            try {
                AsyncRunner.runOnUiThread(() -> view.evaluateJavascript(stringBuilder.toString(), value -> {}));
            } catch (Exception e) {
                view.loadUrl("javascript:"+stringBuilder.toString());
            }
        } else {
            Log.d(LOG_TAG, "------callJavaScriptFunction ----->" + stringBuilder.toString());
            view.loadUrl("javascript:" + stringBuilder.toString());
        }
    }
}
