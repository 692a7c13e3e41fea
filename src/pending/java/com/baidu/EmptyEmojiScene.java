/*
 * An IEmojiScene that offers no emoji: null data, pages and categories, a page count of zero, and
 * nothing filtered. Its style is a fixed placeholder with type 0, no skin emoji, no images and
 * null drawables. Callers must handle the null returns themselves.
 */
package com.baidu;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.inputview.convenient.IConvenientPage;
import com.baidu.simeji.inputview.convenient.ImageCategoryItem;
import com.baidu.simeji.inputview.convenient.emoji.scene.IEmojiScene;
import com.baidu.simeji.inputview.convenient.emoji.style.IEmojiStyle;

import java.util.List;

import org.json.JSONArray;

/**
 * 空实现，什么都没有
 */
public class EmptyEmojiScene implements IEmojiScene {

    public IEmojiStyle style;

    public EmptyEmojiScene () {
        super();
        AppMethodBeat.i(46854);
        // Built once per instance. getStyle returns this same object for the instance's whole
        // life.
        style = new IEmojiStyle() {
            @Override
            public int getStyleType() {
                return 0;
            }

            @Override
            public boolean isSupprotSkinEmoji() {
                return false;
            }

            @Override
            public boolean hasImage(String code) {
                return false;
            }

            @Override
            public Drawable getDrawable(String code) {
                return null;
            }
        };
        AppMethodBeat.o(46854);
    }

    @Override
    public IEmojiStyle getStyle() {
        return style;
    }

    @Override
    public void setStyle(IEmojiStyle style) {
    }

    @Override
    public JSONArray getEmojiData() {
        // Returns null, not an empty array.
        return null;
    }

    @Override
    public List<IConvenientPage> getPages() {
        // Returns null, even though getPageCount reports zero pages.
        return null;
    }

    @Override
    public int getPageCount() {
        return 0;
    }

    @Override
    public List<ImageCategoryItem> getCategories(Context context) {
        return null;
    }

    @Override
    public boolean shouldFilteringEmoji() {
        return false;
    }

    @Override
    public boolean isFilteredEmoji(String code) {
        return false;
    }
}
