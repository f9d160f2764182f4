/*
 * A stateless RxJava Function that parses a login response string, saves its access token into
 * AppConfig when accessTokenData is present, and returns the same string so the stream's element
 * type is unchanged.
 */
package com.privetix.basiclibrary.api;

import com.privetix.basiclibrary.config.AppConfig;
import com.privetix.basiclibrary.entity.UserLoginEntity;
import com.privetix.basiclibrary.http.JsonParser;

import io.reactivex.functions.Function;

/**
 * 从登录结果中保存 accessToken，原样返回结果
 */
public final class LoginResponseMapper implements Function {
    /**
     * Holds no state, so one shared instance serves every stream.
     */
    public static final LoginResponseMapper INSTANCE = new LoginResponseMapper();

    private LoginResponseMapper() {
    }

    @Override
    public final Object apply(Object response) throws Exception {
        String data = (String) response;
        UserLoginEntity entity = JsonParser.getData(data, UserLoginEntity.class);
        if (entity != null && entity.accessTokenData != null) {
            AppConfig.getInstance().setAccessToken(entity.accessTokenData.accessToken);
        }
        return data;
    }
}
