/*
 * Gson-mapped model of a user's skin settings. Each setting sits in a small holder class under the
 * JSON key its SerializedName gives, and the top-level fields name those holders. Colors are kept
 * as long in JSON, and the getters turn them back into int.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

/**
 * 用户的皮肤配置信息。
 */
public class UserConfig {

    /**
     * Each holder wraps one value under the JSON key named in its SerializedName.
     */
    public static class SkinInfo {
        @SerializedName("skinName")
        public String skinName;

        public String getSkinName() {
            return skinName;
        }
    }


    public static class NameInfo {
        @SerializedName("name")
        public String name;

        public String getName() {
            return name;
        }
    }

    /**
     * There is no getter here, so the flag is read through the field.
     */
    public static class ContributeInfo {
        @SerializedName("contribute")
        public boolean contribute;

    }

    public static class TextInfo {
        @SerializedName("text")
        public String text;

        public String getText() {
            return text;
        }
    }

    public static class VolumeInfo {
        @SerializedName("volume")
        public int volume;

        public VolumeInfo(int volume) {
            this.volume = volume;
        }

        public int getVolume() {
            return volume;
        }
    }


    public static class TextSizeInfo {
        @SerializedName("size")
        public int size;

        public int getSize() {
            return size;
        }
    }

    /**
     * Keeps the blur level and the reset flag together, each under its own key.
     */
    public static class BlurInfo {
        @SerializedName("blur")
        public int blur;

        @SerializedName("reset")
        public boolean reset;

        public BlurInfo(int blur, boolean reset) {
            this.blur = blur;
            this.reset = reset;
        }

        public int getBlur() {
            return blur;
        }

        public boolean isReset() {
            return reset;
        }
    }

    public static class FontColorInfo {
        //字体颜色，以 long 形式保存。
        @SerializedName("colors")
        public long[] colors;
        //字体主色。
        @SerializedName("mainColor")
        public long mainColor;

        //色彩过渡的比例。
        @SerializedName("subColorProgress")
        public double subColorProgress;

        /**
         * 使用字体色彩组合及主色，创建字体色彩信息。
         *
         * @param colors           字体颜色整型数组。
         * @param mainColor        字体主色。
         * @param subColorProgress 色彩过渡的比例。
         */
        public FontColorInfo(int[] colors, long mainColor, double subColorProgress) {
            AppMethodBeat.i(90210);
            // A null array leaves colors null, and getColors then returns null.
            if (colors != null) {
                this.colors = new long[colors.length];
                for (int i = 0; i < colors.length; i++)
                    this.colors[i] = colors[i];
            }
            this.mainColor = mainColor;
            this.subColorProgress = subColorProgress;
            AppMethodBeat.o(90210);
        }

        public int[] getColors() {
            if (colors == null)
                return null;
            int[] result = new int[colors.length];
            for (int i = 0; i < colors.length; i++)
                result[i] = (int) colors[i];
            return result;
        }

        public long getMainColor() {
            return mainColor;
        }

        public double getSubColorProgress() {
            return subColorProgress;
        }
    }

    public static class TextColorInfo {
        @SerializedName("color")
        public long color;
        @SerializedName("mainColor")
        public long mainColor;
        @SerializedName("subColorProgress")
        public double subColorProgress;

        public int getColor() {
            AppMethodBeat.i(90856);
            // intValue keeps the low 32 bits of the long, the same narrowing that
            // FontColorInfo.getColors uses.
            int value = Long.valueOf(color).intValue();
            AppMethodBeat.o(90856);
            return value;
        }

        public int getMainColor() {
            AppMethodBeat.i(90862);
            int value = Long.valueOf(mainColor).intValue();
            AppMethodBeat.o(90862);
            return value;
        }

        public double getSubColorProgress() {
            return subColorProgress;
        }
    }

    public static class AlphaInfo {
        @SerializedName("alpha")
        public int alpha;

        public AlphaInfo(int alpha) {
            this.alpha = alpha;
        }

        public int getAlpha() {
            return alpha;
        }
    }

    /**
     * A holder stays null when its key is missing from the JSON, and the getters below return the
     * holders as they are.
     */
    @SerializedName("userName")
    public NameInfo userName;
    @SerializedName("userContribute")
    public ContributeInfo userContribute;
    /**
     * List of keyboard skin entries, read from the configList key.
     */
    @SerializedName("configList")
    public List<KeyboardSkinInfo> configList;
    @SerializedName("userBlur")
    public BlurInfo userBlur;
    @SerializedName("userKeyAlpha")
    public AlphaInfo userKeyAlpha;
    @SerializedName("userSkinName")
    public SkinInfo userSkinName;
    @SerializedName("userFontColor")
    public FontColorInfo userFontColor;

    @SerializedName("userVolume")
    public VolumeInfo userVolume;

    @SerializedName("userTextFontColor")
    public TextColorInfo userTextFontColor;

    @SerializedName("userTextFontSize")
    public TextSizeInfo userTextFontSize;

    @SerializedName("userTextString")
    public TextInfo userTextString;

    public BlurInfo getBlur() {
        return userBlur;
    }

    public List<KeyboardSkinInfo> getConfigList() {
        return configList;
    }

    public NameInfo getName() {
        return userName;
    }

    public SkinInfo getSkin() {
        return userSkinName;
    }

}
