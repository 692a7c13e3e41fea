package com.baidu;

/**
 * The categories of the emoji panel, in tab order. A category's id is also its line in the emoji
 * group file (line 0 holds the default recent emoji), so the group file has one line per entry
 * here. CATEGORY_NAMES and CATEGORY_ICONS run parallel to CATEGORY_IDS.
 */
public final class EmojiConstants {
    public static final int[] CATEGORY_IDS = {0, 1, 2, 3, 4, 5, 6, 7, 8};

    public static final String[] CATEGORY_NAMES = {
            "最近", "笑脸与人物", "动物与自然", "食物与饮料", "活动", "旅行与地点", "物品", "符号", "旗帜"
    };

    /** Each category's icon on the category bar, parallel to CATEGORY_IDS. */
    public static final int[] CATEGORY_ICONS = {
            DrawableRes6.emoji_list_clock, DrawableRes6.emoji_list_emoji_t, DrawableRes6.emoji_bear_t,
            DrawableRes6.emoji_food_t, DrawableRes6.emoji_activity_t, DrawableRes6.emoji_travel_t,
            DrawableRes6.emoji_object_t, DrawableRes6.emoji_list_fuhao_t, DrawableRes6.emoji_flag_t
    };

    private EmojiConstants() {
    }
}
