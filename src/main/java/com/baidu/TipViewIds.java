/*
 * Holds fixed integer view ids for a tip layout's root, containers, scroll view, texts, images and
 * buttons. As static final int fields set from literals, they are inlined into classes that use
 * them, so those classes must be recompiled if a value changes.
 */
package com.baidu;

public final class TipViewIds {
   public static final int button_layout = 2131362305;
   public static final int content_root_layout = 2131362556;
   public static final int content_tip = 2131362560;
   public static final int iv_vimg = 2131363297;
   public static final int main_button = 2131363562;
   public static final int scroll_view = 2131364617;
   public static final int secondary_button = 2131364656;
   public static final int tips_content = 2131365039;
   public static final int tips_img = 2131365041;
   public static final int tips_inner_layout = 2131365042;
   public static final int tips_layout = 2131365043;
   public static final int tips_root = 2131365044;
   public static final int tips_text = 2131365045;
   public static final int tv_vtip = 2131365314;
   public static final int tv_vtitle = 2131365315;
}
