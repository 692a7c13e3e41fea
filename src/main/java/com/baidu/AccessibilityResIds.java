/*
 * Maps accessibility text for download and selection controls to Android string resource ids, so
 * other code can reach them through this one class. Two ids are set where they are declared and
 * the rest in the static block; each is a final int copied from R.string when the class is first
 * initialized. Ids set in the static block are never compile-time constants, so other classes read
 * them at run time instead of inlining them.
 */
package com.baidu;

import com.baidu.input_vivo.R;

/**
 * 无障碍功能中使用的资源ID常量类。
 */
public final class AccessibilityResIds {

    // 辅助功能按钮名称资源
    public static final int torviria_accessibility_button_name = R.string.torviria_accessibility_button_name;
    // 下载状态资源
    public static final int torviria_accessibility_download_state = R.string.torviria_accessibility_download_state;
    
    /**
     * Blank finals: each must be assigned exactly once in the static block below, or the class
     * fails to compile.
     */
    public static final int torviria_accessibility_download_complete;
    public static final int torviria_accessibility_download_pause_talkback;
    public static final int torviria_accessibility_download_resume_talkback;
    public static final int torviria_accessibility_downloading;
    
    // 选择框相关资源
    public static final int torviria_accessibility_selection_select_state;
    /**
     * These selection ids, like the one just above them, are blank finals filled in by the static
     * block.
     */
    public static final int torviria_accessibility_selection_select_talkback;
    public static final int torviria_accessibility_selection_switch_talkback;
    public static final int torviria_accessibility_selection_unselect;
    public static final int torviria_accessibility_selection_unselect_state;

    static {
        // 下载完成状态描述资源
        torviria_accessibility_download_complete = R.string.torviria_accessibility_download_complete;
        // 下载暂停功能描述资源
        torviria_accessibility_download_pause_talkback = R.string.torviria_accessibility_download_pause_talkback;
        // 下载恢复功能描述资源
        torviria_accessibility_download_resume_talkback = R.string.torviria_accessibility_download_resume_talkback;
        // 下载中状态描述资源
        torviria_accessibility_downloading = R.string.torviria_accessibility_downloading;
        // 已选中状态描述资源
        torviria_accessibility_selection_select_state = R.string.torviria_accessibility_selection_select_state;
        // 选中功能描述资源
        torviria_accessibility_selection_select_talkback = R.string.torviria_accessibility_selection_select_talkback;
        // 切换选中状态的功能描述资源
        torviria_accessibility_selection_switch_talkback = R.string.torviria_accessibility_selection_switch_talkback;
        // 未选中功能描述资源
        torviria_accessibility_selection_unselect = R.string.torviria_accessibility_selection_unselect;
        // 未选中状态描述资源
        torviria_accessibility_selection_unselect_state = R.string.torviria_accessibility_selection_unselect_state;
    }
}
