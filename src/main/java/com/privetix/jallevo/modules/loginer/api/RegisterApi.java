package com.privetix.jallevo.modules.loginer.api;

import com.privetix.baselib.utils.json.JsonParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * Registration by e-mail with either account system (through HttpRequester, so the hosts named
 * here are redirected as it describes). Each call returns at once: RegisterState goes to 1, then
 * to 2 with the new account, or to 3.
 */
public class RegisterApi {
    public static void registerPai(String email, String password, String name) {
        HashMap params = new HashMap();
        params.put("email", email);
        params.put("password", password);
        params.put("nickname", name);
        new RegisterRequest(email, name).send("http://www.main-site.example/api/mobile.php?action=register&metadata="
                + encode(params));
    }

    public static void registerLie(String email, String password, String name) {
        HashMap params = new HashMap();
        params.put("email", email);
        params.put("password", password);
        params.put("nickname", name);
        new RegisterRequest(email, name).send("http://www.second-site.example/?q=secondsite/user/register&metadata="
                + encode(params));
    }

    private static String encode(HashMap params) {
        try {
            return URLEncoder.encode(new JsonParams(params).toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
