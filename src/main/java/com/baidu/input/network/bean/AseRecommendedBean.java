/*
 * Holds a status code plus a download url and md5 for one file, and string() gives debug text.
 */
package com.baidu.input.network.bean;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AseRecommendedBean {
    /**
     * 状态(status)
     */
    public int status;
    /**
     * 文件下载链接地址(url)
     */
    public String url;
    /**
     * 文件的md5值
     */
    public String md5;

    /**
     * This does not override toString, so it must be called by name to get this text.
     */
    public String string() {
        AppMethodBeat.i(133830);
        String str = "AseRecommendedBean{" +
                "status=" + status +
                ", url='" + url + '\'' +
                ", md5='" + md5 + '\'' +
                '}';
        AppMethodBeat.o(133830);
        return str;
    }
}
