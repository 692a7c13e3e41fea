/*
 * Holds a download link, token, file size and name for one resource, each read by field name.
 */
package com.baidu.input.network.bean;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CheckResInfoBean {

    //下载链接
    public String dlink;
    //token值
    public String token;
    //文件大小
    public int filesize;
    //名称
    public String name;

    /**
     * String fields are quoted, and null ones print as null.
     */
    public String string() {
        AppMethodBeat.i(145249);
        String str = "DownloadRecmdBean{" +
                "dlink='" + dlink + '\'' +
                ", token='" + token + '\'' +
                ", filesize=" + filesize +
                ", name='" + name + '\'' +
                '}';
        AppMethodBeat.o(145249);
        return str;
    }
}
