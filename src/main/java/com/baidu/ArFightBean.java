/*
 * Holds one item's id, name, keyword, pic and thumb strings and its pixel width and height as
 * public fields that nothing here checks.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ArFightBean {
    public int id;
    public String keyword;
    public String name;
    public String pic;
    public String thumb;
    public int width;
    public int height;

    @Override
    public String toString() {
        AppMethodBeat.i(138465);
        // Lists name before keyword, which differs from the field declaration order.
        String result = "ARFightBean{id=" + this.id + ", name='" + this.name + "', keyword='" + this.keyword + "', pic='" + this.pic + "', thumb='" + this.thumb + "', width=" + this.width + ", height=" + this.height + "}";
        AppMethodBeat.o(138465);
        return result;
    }
}
