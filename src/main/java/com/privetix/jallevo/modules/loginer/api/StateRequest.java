package com.privetix.jallevo.modules.loginer.api;

import com.privetix.baselib.util.HttpRequester;
import com.privetix.baselib.utils.json.JsonParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * One request whose progress the screens read from a state holder: 1 while it runs, 2 when the
 * answer (JSON) has code 0, else 3 with the answer's msg (empty when no readable answer came).
 */
abstract class StateRequest implements HttpRequester.RequestListener {

    /**
     * The parameters as the servers take them in the address: JSON, URL-encoded.
     */
    static String encode(HashMap params) {
        try {
            return URLEncoder.encode(new JsonParams(params).toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    abstract void setState(int state);

    abstract void setMessage(String message);

    /**
     * Takes in an answer with code 0, before the state becomes 2.
     */
    abstract void onAccepted(JSONObject answer);

    void send(String url) {
        setState(1);
        HttpRequester requester = new HttpRequester();
        requester.setListener(this);
        requester.request(url);
    }

    @Override
    public void onComplete(String response) {
        JSONObject answer;
        try {
            answer = new JSONObject(response);
        } catch (JSONException e) {
            onError(-1);
            return;
        }
        if (answer.optInt("code", -1) != 0) {
            setMessage(answer.optString("msg"));
            setState(3);
            return;
        }
        onAccepted(answer);
        setState(2);
    }

    @Override
    public void onError(int code) {
        setMessage("");
        setState(3);
    }
}
