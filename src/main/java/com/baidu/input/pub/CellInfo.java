/*
 * A mutable record for one cell item, filled through two bulk setters. Helper methods decode flag
 * bits packed into client_guid, and copy makes a field-by-field duplicate.
 */
package com.baidu.input.pub;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CellInfo {
    public String name;
    public String author;
    public int ci_count;
    public String info;
    public String keywords;
    public int server_guid;
    public int client_guid;
    public int ver1;
    public int ver2;
    public int ver3;
    public int inner_ver;
    public int inner_ver_from;
    public int data_type;
    public int type1;
    public int type2;
    public int type3;
    public static final int CELL_TYPE_HISTORY_LOC = 1;
    public static final int CELL_TYPE_RESIDENCE = 2;
    public int serverType;
    public int serverTime;

    public static final int CELL_VISIBAL = 0;
    public static final int CELL_INVISIBAL = 1;

    public int isHide;

    @Override
    public String toString() {
        AppMethodBeat.i(36252);
        // For example, name "abc", server_guid 12, serverType 1 and serverTime 100 give
        // "{abc(id=12,type=1,time=100)}"; a null name prints as "null".
        String str = "{" + name + "(id=" + server_guid + ",type=" + serverType + ",time=" + serverTime
                + ")}";
        AppMethodBeat.o(36252);
        return str;
    }

    public final void set_str(String d_name, String d_author, String d_keywords, String d_info) {
        name = d_name;
        author = d_author;
        keywords = d_keywords;
        info = d_info;
    }

    /**
     * Arguments are positional, and inner_ver_from comes before inner_ver, unlike the field order,
     * so swapping them compiles without error.
     */
    public final void set_int(int d_server_guid, int d_client_guid, int d_ver1, int d_ver2, int d_ver3, int d_data_type,
                        int d_inner_ver_from, int d_inner_ver, int d_type1, int d_type2, int d_type3, int d_ci_count,
                        int d_serverType, int d_serverTime, int d_isHide) {
        server_guid = d_server_guid;
        client_guid = d_client_guid;
        ver1 = d_ver1;
        ver2 = d_ver2;
        ver3 = d_ver3;
        data_type = d_data_type;
        inner_ver_from = d_inner_ver_from;
        inner_ver = d_inner_ver;
        type1 = d_type1;
        type2 = d_type2;
        type3 = d_type3;
        ci_count = d_ci_count;
        serverType = d_serverType;
        serverTime = d_serverTime;
        isHide = d_isHide;
    }

    public boolean getEnabled() {
        // The high bit marks the item as enabled, but -1 (all bits set) is excluded. For example,
        // 0x80000005 is enabled, while 0xFFFFFFFF and 0x00000005 are not.
        return (client_guid & 0x80000000) != 0 && client_guid != -1;
    }

    public final int getID() {
        // Keeps only the low 8 bits, so 0x80000105 yields 5. The result is always 0 to 255, and
        // the enable bit never affects it.
        return client_guid & 0x000000FF;
    }

    public boolean isAutoDownloadGeo() {
        // True only for the two location types, 1 and 2.
        return serverType == CELL_TYPE_HISTORY_LOC || serverType == CELL_TYPE_RESIDENCE;
    }

    public CellInfo copy() {
        AppMethodBeat.i(36243);
        // Every field is copied. The String fields are shared references, which cannot cause
        // changes to leak between copies because Strings are immutable.
        CellInfo result = new CellInfo();
        result.client_guid = client_guid;
        result.server_guid = server_guid;
        result.ver1 = ver1;
        result.ver2 = ver2;
        result.ver3 = ver3;
        result.name = name;
        result.author = author;
        result.ci_count = ci_count;
        result.keywords = keywords;
        result.info = info;
        result.data_type = data_type;
        result.inner_ver = inner_ver;
        result.inner_ver_from = inner_ver_from;
        result.type1 = type1;
        result.type2 = type2;
        result.type3 = type3;
        result.serverType = serverType;
        result.serverTime = serverTime;
        result.isHide = isHide;
        AppMethodBeat.o(36243);
        return result;
    }
}
