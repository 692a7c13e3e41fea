/*
 * Holds an update check result made of status, version, download link, token and file size, each
 * matched by field name.
 */
package com.baidu.input.network.bean;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CangJieBean {

    /**
     * 更新状态(status)
     */
    public int status;

    /**
     * 版本信息(ver)
     */
    public int ver;

    /**
     * 文件下载链接地址(dlink)
     */
    public String dlink;

    /**
     * 文件的token值(token)
     */
    public String token;

    /**
     * 文件大小(filesize)
     */
    public int filesize;

    public String string() {
        AppMethodBeat.i(143822);
        // Here dlink and token print without quotes, and null values print as null.
        String str = "CangJieBean{" +
                "status=" + status +
                ", ver=" + ver +
                ", dlink=" + dlink +
                ", token=" + token +
                ", filesize=" + filesize +
                '}';
        AppMethodBeat.o(143822);
        return str;
    }
}
