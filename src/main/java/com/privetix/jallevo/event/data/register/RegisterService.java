package com.privetix.jallevo.event.data.register;

import android.os.Looper;

/**
 * Registration of a new account: by phone (with a verify code sent by SMS) or by e-mail, and the
 * picture captcha that guards it.
 */
public interface RegisterService {

    void getCaptcha(Looper callbackLooper, RegisterCallback callback);

    void getVerifyCode(String phone, Looper callbackLooper, RegisterCallback callback);

    void sendVerifyCode(String phone, Looper callbackLooper, RegisterCallback callback);

    void justfyVerifyCode(String phone, String verifyCode, Looper callbackLooper, RegisterCallback callback);

    void registerInPhone(String phone, String nickname, String password, String verifyCode, Looper callbackLooper,
                         RegisterCallback callback);

    void registerInEmail(String email, String password, String nickname, Looper callbackLooper,
                         RegisterCallback callback);
}
