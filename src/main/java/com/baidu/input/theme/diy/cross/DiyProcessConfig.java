package com.baidu.input.theme.diy.cross;

import java.util.List;

/**
 * The config.json of a DIY skin's "diy" folder: what the user chose on each page, by DIY type
 * (one of commondiy, dittodiy and textdiy is filled, after fluDiyType). Values are kept as text.
 */
public class DiyProcessConfig {
    public String fluDiyType;
    public CommonDiyConfig commondiy;
    public DittoDiyConfig dittodiy;
    public TextDiyConfig textdiy;

    /** The config's type for a skin's DIY type: DiyCommon, DiyDitto or DiySkinText. */
    public static String parseDiyType(String diyType) {
        if ("DiyDitto".equals(diyType)) {
            return "dittodiy";
        } else if ("DiySkinText".equals(diyType)) {
            return "textdiy";
        } else if ("DiyCommon".equals(diyType)) {
            return "commondiy";
        }
        return null;
    }

    public static class StringValue {
        public String value;
    }

    public static class ColorConfig {
        public String groupId;
        public String color;
        public String mainColor;
        public String subColorProgress;
    }

    public static class CommonDiyConfig {
        public CommonItem background;
        public CommonAlphaItem keyAlpha;
        public ColorConfig fontColor;
        public StringValue typeFourItem;
        public StringValue typeFiveItem;

        public static class CommonItem {
            public String groupId;
            public String imagePath;
            public String maskPath;
            public String extraPath;
            public String blur;
            public boolean local;
            public String keyboardColor;
        }

        public static class CommonAlphaItem {
            public String groupId;
            public String alpha;
        }
    }

    public static class DittoItem {
        public String imagePath;
        public String maskPath;
        public boolean local;
        public String keyboardColor;
    }

    public static class DittoDiyConfig {
        public List<DittoItem> items;
        public ColorConfig fontColor;
    }

    public static class TextDiyConfig {
        public TextDiyItem text;
        public ColorConfig textColor;
        public StringValue typeSixItem;
        public StringValue typeEightItem;

        public static class TextDiyItem {
            public String text;
            public String fontSize;
        }
    }
}
