/*
 * Funnels every request overload into the three-argument commonGet or commonPost. These merge
 * common parameters into the caller's params through CommonParams.getCommonInfoParams and apply
 * RxSchedulers.executeSchedulers before returning the Observable. The callback helpers subscribe a
 * CallbackObserver to such a stream and return it as a Cancelable.
 */
package com.privetix.basiclibrary.api;

import android.content.Context;

import com.privetix.basiclibrary.callback.Cancelable;
import com.privetix.basiclibrary.callback.DataCallback;
import com.privetix.basiclibrary.http.CallbackObserver;
import com.privetix.basiclibrary.http.JsonParser;
import com.privetix.basiclibrary.util.CommonParams;

import com.welretra.network.request.Header;
import com.welretra.network.request.NetworkConfig;
import com.welretra.network.request.RequestParams;
import com.welretra.suit.net.api.BaseApi;
import com.welretra.suit.net.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BasicApi extends BaseApi {
    public BasicApi(Context context, NetworkConfig config) {
        super(context, config);
    }

    /**
     * Passes null params and headers down; the null params still reach getCommonInfoParams in the
     * three-argument override.
     */
    public Observable<String> commonGet(String urlPath) {
        return this.commonGet(urlPath, (RequestParams)null);
    }

    /**
     * Posts without headers; the common-params merge still happens in the three-argument override.
     */
    public Observable<String> commonPost(String urlPath, RequestParams parameters) {
        return this.commonPost(urlPath, (List)null, parameters);
    }

    public Observable<String> commonPost(String urlPath) {
        return this.commonPost(urlPath, (List)null, (RequestParams)null);
    }

    public Observable<String> commonGet(String urlPath, RequestParams parameters) {
        return this.commonGet(urlPath, (List)null, parameters);
    }

    /**
     * Because this override replaces the base method, subclasses such as AccountApi that call the
     * three-argument form also get the common params and the scheduler transform.
     */
    @Override
    public Observable<String> commonGet(String urlPath, List<Header> headers, RequestParams parameters) {
        // The merged params, not the caller's original object, are what the base class sends.
        RequestParams getDefParams = CommonParams.getCommonInfoParams(context, config, urlPath, parameters);
        return super.commonGet(urlPath, headers, getDefParams).compose(RxSchedulers.executeSchedulers());
    }

    @Override
    public Observable<String> commonPost(String urlPath, List<Header> headers, RequestParams parameters) {
        RequestParams getDefParams = CommonParams.getCommonInfoParams(context, config, urlPath, parameters);
        return super.commonPost(urlPath, headers, getDefParams).compose(RxSchedulers.executeSchedulers());
    }

    /**
     * Subscribes at once and returns the observer as the handle for cancelling.
     */
    public Cancelable get(String url, DataCallback<String> callback) {
        CallbackObserver observer = new CallbackObserver(callback);
        this.commonGet(url).subscribe(observer);
        return observer;
    }

    public Cancelable getJsonObject(String url, DataCallback<JSONObject> callback) {
        CallbackObserver observer = new CallbackObserver(callback);
        // JsonParser.getData extracts the payload before the callback sees it; getJsonArray does
        // the same for arrays.
        this.commonGet(url).map((response) -> {
            return JsonParser.getData(response, JSONObject.class);
        }).subscribe(observer);
        return observer;
    }

    public Cancelable getJsonArray(String url, DataCallback<JSONArray> callback) {
        CallbackObserver observer = new CallbackObserver(callback);
        this.commonGet(url).map((response) -> {
            return JsonParser.getData(response, JSONArray.class);
        }).subscribe(observer);
        return observer;
    }

    public Cancelable get(String url, RequestParams parameters, DataCallback<String> callback) {
        CallbackObserver observer = new CallbackObserver(callback);
        this.commonGet(url, parameters).subscribe(observer);
        return observer;
    }
}
