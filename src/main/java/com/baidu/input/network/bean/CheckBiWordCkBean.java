/*
 * Holds an update check result with status, vtype, version, download link, token and size, each
 * read by field name.
 */
package com.baidu.input.network.bean;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CheckBiWordCkBean {

    /**
     * 更新状态(status)
     */
    public int status;

    /**
     * 数据处理标识(vtype)
     * **/
    public int vtype;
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
        AppMethodBeat.i(151228);
        // The text covers status, vtype, ver, dlink and token; filesize is not part of it.
        String string = "CheckBiWordCkBean : { status = " + status + ", vtype = "
                + vtype + ", ver = " + ver + ", dlink = " + dlink + ", token = " + token + "}";
        AppMethodBeat.o(151228);
        return string;
    }
}
