package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/***
 * all tab list item  (my tab item)
 */

public final class EmotionTab {
    /**
     * Types 0–2 are the fixed "my collection" tabs. Any other type is described by packInfo.
     */
    public final int tabType;

    public EmoticonPack2<?> packInfo;

    public Bitmap icon;

    public Bitmap selectedIcon;

    public String title;

    public final int getType() {
        return tabType;
    }

    public EmotionTab(int i) {
        this.tabType = i;
    }

    public final EmoticonPack2<?> getPackInfo() {
        return this.packInfo;
    }

    public final Bitmap getIcon() {
        return icon;
    }

    public final Bitmap getSelectedIcon() {
        return this.selectedIcon;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDisplayName(Context context) {
        String string;
        AppMethodBeat.i(122886);
        Preconditions4.checkParameterNotNull(context, "context");
        // Types 0–2 use fixed string resources. Other types use a key built from packInfo, or ""
        // when there is no pack.
        switch (this.tabType) {
            case 0:
                string = context.getString(StringResourceIds.emotion_my_sticker_collection_name);
                Preconditions4.checkExpressionNotNull(string, "context.getString(R.stri\u2026_sticker_collection_name)");
                break;
            case 1:
                string = context.getString(StringResourceIds.emotion_my_emoticon_collection_name);
                Preconditions4.checkExpressionNotNull(string, "context.getString(R.stri\u2026emoticon_collection_name)");
                break;
            case 2:
                string = context.getString(StringResourceIds.emotion_my_diy_collection_name);
                Preconditions4.checkExpressionNotNull(string, "context.getString(R.stri\u2026n_my_diy_collection_name)");
                break;
            default:
                EmoticonPack2<?> emoticonPack2 = this.packInfo;
                if (emoticonPack2 != null) {
                    Preconditions4.checkNotNull(emoticonPack2);
                    string = PackKeys.buildKey(emoticonPack2);
                    break;
                }
                string = "";
                break;
        }
        AppMethodBeat.o(122886);
        return string;
    }

    /**
     * Decodes the normal and selected icons from the two drawable resource ids.
     */
    public EmotionTab(int i, int i2, int i3) {
        this(i);
        AppMethodBeat.i(122880);
        this.icon = BitmapFactory.decodeResource(AppConfig3.getApplication().getResources(), i2);
        this.selectedIcon = BitmapFactory.decodeResource(AppConfig3.getApplication().getResources(), i3);
        AppMethodBeat.o(122880);
    }

    public EmotionTab(int i, EmoticonPack2<?> emoticonPack2) {
        this(i);
        Preconditions4.checkParameterNotNull(emoticonPack2, "emotionPackInfo");
        AppMethodBeat.i(122881);
        this.packInfo = emoticonPack2;
        // title holds the pack's icon URL. When it is null or empty, a bundled default icon is
        // decoded: the emoticon default for type 4, the sticker default otherwise.
        this.title = emoticonPack2.getIconUrl();
        String str = this.title;
        if (str == null || str.length() == 0) {
            if (i == 4) {
                this.icon = BitmapFactory.decodeResource(AppConfig3.getApplication().getResources(), DrawableResources2.emotion_my_tab_def_emoticon_t);
            } else {
                this.icon = BitmapFactory.decodeResource(AppConfig3.getApplication().getResources(), DrawableResources2.emotion_my_tab_def_sticker_t);
            }
        }
        // The selected icon shares the normal icon, and both stay null when a URL is present.
        this.selectedIcon = this.icon;
        AppMethodBeat.o(122881);
    }
}
