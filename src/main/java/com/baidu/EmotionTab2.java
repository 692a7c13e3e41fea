/*
 * Mutable holder for a tab with a string index, a title and a list of Sentence items.
 * getResolvedIndex turns the string index into an int and passes it through
 * NoteLauncher.pickColor.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class EmotionTab2 {

    public String index;
    public String title;
    /**
     * Set to an empty list in the constructor, so getItems returns non-null unless setItems is
     * given null.
     */
    public List<Sentence> items;

    public EmotionTab2() {
        AppMethodBeat.i(127732);
        this.items = new ArrayList();
        AppMethodBeat.o(127732);
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIndex() {
        return this.index;
    }

    public String getTitle() {
        return this.title;
    }

    public List<Sentence> getItems() {
        return this.items;
    }

    /**
     * A null or non-numeric index falls back to 0 before pickColor; e.g. "3" passes 3 and "abc"
     * passes 0, since parseInt's NumberFormatException is caught.
     */
    public int getResolvedIndex() {
        AppMethodBeat.i(127739);
        int color;

        try {
            color = Integer.parseInt(index);
        } catch (Exception e) {
            color = 0;
        }

        color =  NoteLauncher.pickColor(color);
        AppMethodBeat.o(127739);
        return color;
    }

    public void setItems(List<Sentence> items) {
        this.items = items;
    }
}
