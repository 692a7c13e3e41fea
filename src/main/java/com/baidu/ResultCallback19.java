package com.baidu;

/**
 * 权限授权结果回调
 */
public interface ResultCallback19 {
    /**
     * 授权结果回调
     *
     * @param permissions 权限
     * @param grants      授权结果
     */
    void onResult(String[] permissions, boolean[] grants);
}
