/*
 * Describes one cell entry: numeric ids, a count, an open flag, version and type triples, a server
 * type, a hide flag and a time, plus name, author, keyword and info strings. The two annotated
 * setData overloads fill the numeric fields and the string fields in separate calls. Plain setters
 * and accessors change or read single fields, and copy produces a separate duplicate.
 * isAutoDownloadGeo classifies the entry by comparing serverType with the CELL_TYPE constants.
 */
package com.baidu.iptcore.info;

import androidx.annotation.Keep;

import com.baidu.flywheel.trace.core.AppMethodBeat;

@Keep
public class IptCellInfo {

    public static final int CELL_INVISIBAL = 1;
    public static final int CELL_VISIBAL = 0;
    public static final int CELL_TYPE_DEFAULT = 0;// 0直接下载
    public static final int CELL_TYPE_HISTORY_LOC = 1;// 历史地；1到某个地点静默下载
    public static final int CELL_TYPE_RESIDENCE = 2;// 居住地；2到某个地点静默下载

    public int cellId;
    public int serverId;
    public int ciCount;
    public boolean isOpen;

    public String name;
    public String author;
    public String keyword;
    public String info;
    public int dataType;

    public int innerVer;
    public int innerVerFrom;
    public int ver1;
    public int ver2;
    public int ver3;
    public int type1;
    public int type2;
    public int type3;
    public int serverType; // 0-> 云端定义 1-> 历史地 2-> 居住地
    public int isHide;
    public int serverTime;

    public String author() {
        return author;
    }

    public int cellId() {
        return cellId;
    }

    public int ciCount() {
        return ciCount;
    }

    /**
     * 对当前对象进行浅拷贝
     *
     * @return 浅拷贝之后的对象
     */
    public IptCellInfo copy() {
        AppMethodBeat.i(31763);

        // Strings are shared with the source object, but they cannot change and no other field is
        // a reference, so setters on the copy leave the original untouched.
        IptCellInfo cpinfo = new IptCellInfo();// TODO 添加新字段之后，这里要添加

        cpinfo.cellId = cellId;
        cpinfo.serverId = serverId;
        cpinfo.ciCount = ciCount;
        cpinfo.isOpen = isOpen;
        cpinfo.dataType = dataType;
        cpinfo.innerVer = innerVer;
        cpinfo.innerVerFrom = innerVerFrom;
        cpinfo.ver1 = ver1;
        cpinfo.ver2 = ver2;
        cpinfo.ver3 = ver3;
        cpinfo.type1 = type1;
        cpinfo.type2 = type2;
        cpinfo.type3 = type3;
        cpinfo.serverType = serverType;
        cpinfo.isHide = isHide;
        cpinfo.serverTime = serverTime;

        cpinfo.name = name;
        cpinfo.author = author;
        cpinfo.keyword = keyword;
        cpinfo.info = info;

        AppMethodBeat.o(31763);

        return cpinfo;
    }

    public int dataType() {
        return dataType;
    }

    public String info() {
        return info;
    }

    public int innerVer() {
        return innerVer;
    }

    public int innerVerFrom() {
        return innerVerFrom;
    }

    /**
     * True only for serverType 1 (history location) or 2 (residence); the default 0 and any other
     * value give false. Example: serverType 2 gives true, serverType 3 gives false.
     */
    public boolean isAutoDownloadGeo(){
        return serverType == CELL_TYPE_HISTORY_LOC || serverType == CELL_TYPE_RESIDENCE;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public String keyword() {
        return keyword;
    }

    public String name() {
        return name;
    }

    public int serverId() {
        return serverId;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCellId(int cellId) {
        this.cellId = cellId;
    }

    public void setCiCount(int ciCount) {
        this.ciCount = ciCount;
    }

    /*
     * jni切勿删除
     * **/
    @Keep
    public void setData(int cellId,
                        int serverId,
                        int ciCount,
                        boolean isOpen,
                        int dataType,
                        int innerVer,
                        int innerVerFrom,
                        int ver1,
                        int ver2,
                        int ver3,
                        int type1,
                        int type2,
                        int type3,
                        int serverType,
                        int isHide,
                        int serverTime) {
        // Native code resolves this method by name and parameter descriptor, so changing a
        // parameter's type, count or order breaks that lookup. Each value is stored without range
        // checks.
        this.cellId = cellId;
        this.serverId = serverId;
        this.ciCount = ciCount;
        this.isOpen = isOpen;
        this.dataType = dataType;
        this.innerVer = innerVer;
        this.innerVerFrom = innerVerFrom;
        this.ver1 = ver1;
        this.ver2 = ver2;
        this.ver3 = ver3;
        this.type1 = type1;
        this.type2 = type2;
        this.type3 = type3;
        this.serverType = serverType;
        this.serverTime = serverTime;
        this.isHide = isHide;
    }

    /*
     * jni切勿删除
     * **/
    @Keep
    public void setData(String name,
                        String author,
                        String keyword,
                        String info) {
        // Fills only the string fields and leaves the numeric fields from the other overload as
        // they were, so the two calls together complete the object in either order.
        this.name = name;
        this.author = author;
        this.keyword = keyword;
        this.info = info;
    }


    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setInnerVer(int innerVer) {
        this.innerVer = innerVer;
    }

    public void setInnerVerFrom(int innerVerFrom) {
        this.innerVerFrom = innerVerFrom;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setType1(int type1) {
        this.type1 = type1;
    }

    public void setType2(int type2) {
        this.type2 = type2;
    }

    public void setType3(int type3) {
        this.type3 = type3;
    }

    public void setVer1(int ver1) {
        this.ver1 = ver1;
    }

    public void setVer2(int ver2) {
        this.ver2 = ver2;
    }

    public void setVer3(int ver3) {
        this.ver3 = ver3;
    }

    public int type1() {
        return type1;
    }

    public int type2() {
        return type2;
    }

    public int type3() {
        return type3;
    }

    public int ver1() {
        return ver1;
    }

    public int ver2() {
        return ver2;
    }

    public int ver3() {
        return ver3;
    }
}
