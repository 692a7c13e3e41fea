package com.vivo.upgradelibrary.common.network;

/**
 * 基本请求
 *
 * @param <T> Request结果数据泛型
 */

public abstract class BaseRequest2<T> extends RequestParams {

    /**
     * 默认最大尝试次数
     */
    public static final int DEFAULT_TRY_NUM = 3;

    public static final int ORIGIN_CODE_QUERY = 1;

    public static final String TAG = "Request";

    /**
     * Static and mutable, so one value is shared by every request instance.
     */
    public static String sCurrentApkSha256 = "";

    /**
     * 记录不同线程对象
     */
    public static final ThreadLocal<Integer> sFlagLocal = new ThreadLocal<Integer>() {
        @Override
        protected Integer initialValue() {
            return 0;
        }
    };



    /**
     * 请求结果解析
     *
     * @param result 结果
     * @return 结果泛型数据
     */
    public abstract T parse(String result, Object targetPackage);

    /**
     * 请求
     *
     * @param targetPackage 请求目标
     * @return T
     */
    public abstract T request(Object targetPackage);
}
