package com.privetix.basiclibrary.entity;

/**
 * 登录、注册与 IM 令牌接口返回的 data：访问令牌与 IM 令牌。
 */
public class UserLoginEntity {
    public String itk;
    public AccessTokenData accessTokenData;

    public static class AccessTokenData {
        public String accessToken;
    }
}
