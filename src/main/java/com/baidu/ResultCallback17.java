package com.baidu;

/**
 * 结果回调接口
 *
 */
public interface ResultCallback17 {
    /**
     * 回调
     *
     * @param status 状态码
     * @param result 结果
     */
    void onResult(int status, String result);
}
