/*
 * Groups themes under a named category, each ThemeGroup pairing one ThemeInfo with its tags.
 * Categories, groups and tags each carry a selected flag that starts false.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.theme.ThemeInfo;

import java.util.ArrayList;

public class ThemeCategory {

    public String name;
    public ArrayList<ThemeGroup> groups;
    public int position;
    public boolean selected;
    public boolean visible;

    public static class ThemeGroup {
        /**
         * Starts false; set only from outside.
         */
        public boolean selected;
        public ThemeInfo theme;
        public ArrayList<ThemeSkinTag> tags;

        public ThemeGroup(ThemeInfo themeInfo, ArrayList<ThemeSkinTag> arrayList) {
            this.selected = false;
            this.theme = themeInfo;
            this.tags = arrayList;
        }
    }

    public static class ThemeSkinTag {
        public int count;
        public int index;
        public String name;
        public boolean selected;

        /** The axis type code of the tag's token, and the axis name shown for it. */
        public int code;
        public String label;

        /**
         * Tag built from a token with its axis code and label; index, count and selected keep
         * their defaults of 0, 0 and false.
         */
        public ThemeSkinTag(String token, int code, String label) {
            this.name = token;
            this.code = code;
            this.label = label;
        }

        /**
         * Tag with a name, an index and a count; code and label stay at 0 and null.
         */
        public ThemeSkinTag(String str, int i, int i2) {
            this.selected = false;
            this.name = str;
            this.index = i;
            this.count = i2;
        }
    }

    public ThemeCategory(String str, ArrayList<ThemeGroup> arrayList) {
        AppMethodBeat.i(150360);
        // Set before the null check, so every category starts at Integer.MIN_VALUE whether or not
        // it has groups.
        this.position = Integer.MIN_VALUE;
        // A null group list returns early, leaving both name and groups null even when a name was
        // passed.
        if (arrayList == null) {
            AppMethodBeat.o(150360);
            return;
        }
        this.name = str;
        this.groups = arrayList;
        AppMethodBeat.o(150360);
    }

    public String getName() {
        return this.name;
    }

    public ArrayList<ThemeGroup> getGroups() {
        return this.groups;
    }
}
