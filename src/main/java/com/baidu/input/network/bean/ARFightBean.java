/*
 * Plain data holder for one entry with an id, name, keyword, picture and thumbnail strings and an
 * integer width and height, printed by toString.
 */
package com.baidu.input.network.bean;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ARFightBean {
    public int id;
    public String name;
    public String keyword;
    public String pic;
    //缩略图
    public String thumb;
    public int width;
    public int height;

    @Override
    public String toString() {
        AppMethodBeat.i(143674);
        // String fields are wrapped in single quotes, and null ones print as null.
        String str = "ARFightBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", keyword='" + keyword + '\'' +
                ", pic='" + pic + '\'' +
                ", thumb='" + thumb + '\'' +
                ", width=" + width +
                ", height=" + height +
                '}';
        AppMethodBeat.o(143674);
        return str;
    }
}
