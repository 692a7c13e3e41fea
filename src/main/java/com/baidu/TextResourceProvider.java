package com.baidu;

import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 文本资源提供者接口
 */
public interface TextResourceProvider {

    /**
     * 根据key获取文本内容
     *
     * @param key 文本key
     * @return 文本内容
     */
    String getLocalizedText(String key);

    /**
     * 获取图片
     *
     * @param imageUrl 图片key
     * @return 图片对象
     */
    Drawable getDrawable(String imageUrl);

    /**
     * 预加载资源
     *
     * @param urls 资源列表
     * @param isOnline 是否在线状态
     * @param onComplete 完成回调
     */
    void preloadResources(
        String[] urls,
        boolean isOnline,
        Function1<? super Boolean, Unit> onComplete
    );

    /**
     * 检查资源是否可用
     *
     * @param key 文本key
     * @return 是否可用
     */
    boolean isAvailable(String key);

    /**
     * 检查指定key是否存在
     *
     * @param key 文本key
     * @return 是否存在
     */
    boolean contains(String key);

    /**
     * 窗口隐藏时调用
     */
    void onWindowHidden();
}
