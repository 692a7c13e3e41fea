/*
 * Callbacks for sharing a video link or an image, and for closing the share view.
 */
package com.baidu;

public interface ShareActions {
    //分享视频链接
    void shareVideo(String url);

    void closeShareView();
    //以图片形式分享
    void shareInImage(ResultWrapper<ModuleModel> model);
}
