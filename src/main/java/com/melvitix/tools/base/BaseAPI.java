/*
 * Resolves the address requests go to: a non-empty api.base.url system property replaces every
 * subclass's default, otherwise the given address stays unchanged.
 */
package com.melvitix.tools.base;

/**
 * 接口地址的基类：子类给出默认地址。
 * 系统属性 "api.base.url"（例如 http://127.0.0.1:8080/）设置后，所有接口都改用该地址。
 */
public abstract class BaseAPI {

    public static final String BASE_URL_PROPERTY = "api.base.url";

    public abstract String getBaseUrl();

    /**
     * 返回实际请求的地址：设置了 api.base.url 时为该地址，否则为 baseUrl 本身
     */
    public static String resolve(String baseUrl) {
        String override = System.getProperty(BASE_URL_PROPERTY);
        return override == null || override.isEmpty() ? baseUrl : override;
    }
}
