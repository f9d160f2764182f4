package com.privetix.jallevo.modules.loginer.api;

import java.util.HashMap;

/**
 * Registration by e-mail with either account system (through HttpRequester, so the hosts named
 * here are redirected as it describes). Each call returns at once: RegisterState goes to 1, then
 * to 2 with the new account, or to 3.
 */
public class RegisterApi {
    public static void registerPai(String email, String password, String name) {
        register("http://www.main-site.example/api/mobile.php?action=register&metadata=", email, password, name);
    }

    public static void registerLie(String email, String password, String name) {
        register("http://www.second-site.example/?q=secondsite/user/register&metadata=", email, password, name);
    }

    private static void register(String url, String email, String password, String name) {
        HashMap params = new HashMap();
        params.put("email", email);
        params.put("password", password);
        params.put("nickname", name);
        new RegisterRequest(email, name).send(url + StateRequest.encode(params));
    }
}
