/*
 * Draws the keyboard's "more emoji" button and copies stored emoji groups into candidate slots.
 * getInstance creates a single instance on first use. That instance holds the symbol, face and
 * recent groups plus an index cache, and clearCache empties them. fillEmojiStrings reads whichever
 * group the caller selects. drawMoreIcon decodes its bitmaps on first use and reuses them on later
 * draws, resetting their colour state each time because the drawables are shared.
 */
package com.baidu;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.pub.CoreString;
import com.baidu.input_vivo.R;

import java.util.HashMap;
import java.util.List;

public final class EmojiMoreIconManager {
    public static volatile EmojiMoreIconManager sInstance = null;
    public BitmapDrawable mMoreIcon;
    public BitmapDrawable mMoreIconPressed;
    public BitmapDrawable mMoreIconPressedShadow;
    public BitmapDrawable mMoreIconShadow;
    public Context mContext;
    public CollectionInfo mFaceEmojiGroup;
    public HashMap<String, Integer> mIconIndexCache;
    public CollectionInfo mRecentEmojiGroup;
    public CollectionInfo mSymbolEmojiGroup;

    /**
     * Colours for drawMoreIcon. A filterColor of -1 means no tint. textColor is used as an ARGB
     * int, so its default of -1 is opaque white.
     */
    public static class IconColorStyle {
        public int textColor = -1;
        public int filterColor = -1;

        public static IconColorStyle create() {
            AppMethodBeat.i(140207);
            IconColorStyle iconColorStyle = new IconColorStyle();
            AppMethodBeat.o(140207);
            return iconColorStyle;
        }
    }

    /**
     * Starts with every group and the index cache cleared.
     */
    public EmojiMoreIconManager(Context iMEContext) {
        AppMethodBeat.i(153022);
        this.mContext = iMEContext;
        clearCache();
        AppMethodBeat.o(153022);
    }

    /**
     * Double-checked locking on the volatile field creates one instance. The context from the
     * first call is kept and contexts passed later are ignored.
     */
    public static EmojiMoreIconManager getInstance(Context oriContext) {
        AppMethodBeat.i(153023);
        if (sInstance == null) {
            synchronized (EmojiMoreIconManager.class) {
                try {
                    if (sInstance == null) {
                        sInstance = new EmojiMoreIconManager(oriContext);
                    }
                } catch (Throwable t) {
                    AppMethodBeat.o(153023);
                    throw t;
                }
            }
        }
        EmojiMoreIconManager emojiMoreIconManager = sInstance;
        AppMethodBeat.o(153023);
        return emojiMoreIconManager;
    }

    /**
     * Drops the group references, then empties and releases the index map, so a null map is the
     * normal state after this call.
     */
    public final void clearCache() {
        AppMethodBeat.i(153025);
        this.mFaceEmojiGroup = null;
        this.mSymbolEmojiGroup = null;
        this.mRecentEmojiGroup = null;
        HashMap<String, Integer> hashMap = this.mIconIndexCache;
        if (hashMap != null) {
            hashMap.clear();
            this.mIconIndexCache = null;
        }
        AppMethodBeat.o(153025);
    }

    /**
     * Copies group items into dest as CoreStrings tagged with the group's icon index, starting at
     * item off, with slots past the end of the group set to null. Group 1 is symbols, 2 faces and
     * 3 recent. Any other value, or an absent group, leaves dest untouched and returns 0. The
     * return value is the group's full size, not the number copied.
     */
    public final int fillEmojiStrings(byte groupIndex, CoreString[] dest, int off) {
        List<EmojiItem> list;
        int iconIndex;
        AppMethodBeat.i(153026);
        if (groupIndex == 1) {
            CollectionInfo collectionInfo = this.mSymbolEmojiGroup;
            if (collectionInfo != null) {
                list = collectionInfo.items;
            } else {
                list = null;
            }
            iconIndex = -22;
        } else if (groupIndex == 2) {
            CollectionInfo collectionInfo2 = this.mFaceEmojiGroup;
            if (collectionInfo2 != null) {
                list = collectionInfo2.items;
            } else {
                list = null;
            }
            iconIndex = -21;
        } else if (groupIndex != 3) {
            iconIndex = 0;
            list = null;
        } else {
            CollectionInfo collectionInfo3 = this.mRecentEmojiGroup;
            if (collectionInfo3 != null) {
                list = collectionInfo3.items;
            } else {
                list = null;
            }
            iconIndex = -25;
        }
        // Example: 10 items, off 4 and a dest of length 8 give a capacity of 6, so dest[0..5] hold
        // items 4 to 9 and dest[6..7] are null. An off past the end makes the capacity negative,
        // and every slot becomes null.
        if (list != null) {
            int gvCapacity = list.size() - off;
            int nGvSize = dest != null ? dest.length : 0;
            for (int i = 0; i < nGvSize; i++) {
                if (i < gvCapacity) {
                    dest[i] = new CoreString();
                    dest[i].value = list.get(i + off).content;
                    dest[i].index = iconIndex;
                } else {
                    dest[i] = null;
                }
            }
        }
        int i2 = 0;
        if (list != null) {
            i2 = list.size();
        }
        AppMethodBeat.o(153026);
        return i2;
    }

    /**
     * Draws the icon stretched over btnRect, then the label, then the shadow on top. In compact
     * mode the caller's btnRect itself is shortened, and that same instance is stored in
     * MoreEmojiIconPopup.sTempRect.
     */
    public void drawMoreIcon(Canvas canvas, Paint p, Rect btnRect, IconColorStyle colorStyle, boolean pressed, float textSizeRatio) {
        AppMethodBeat.i(153027);
        // The label's x comes from the rect before any compact shrink: left 0 and height 100 give
        // x 25.
        float tmpLeft = ((float) btnRect.left) + (((float) btnRect.height()) * 0.25f);
        if (ScaleConfigProvider.isCompactMode()) {
            int smallTextSize = (int) (AppConfig3.getTextSize() * 3.0f);
            btnRect.set(btnRect.left, btnRect.top, btnRect.right, btnRect.bottom - smallTextSize);
        }
        // The baseline sits 60% of the way down the possibly shortened rect: top 0 and height 100
        // give y 60.
        float tmpTop = ((float) btnRect.top) + (((float) btnRect.height()) * 0.6f);
        // The normal and shadow bitmaps are decoded together on the first draw, and the pressed
        // pair only once a pressed draw happens.
        if (this.mMoreIcon == null) {
            this.mMoreIcon = new BitmapDrawable(ImeGlobal.imeService.getResources(), BitmapFactory.decodeResource(ImeGlobal.imeService.getResources(), R.drawable.more_sym_icon));
            this.mMoreIconShadow = new BitmapDrawable(ImeGlobal.imeService.getResources(), BitmapFactory.decodeResource(ImeGlobal.imeService.getResources(), R.drawable.more_sym_icon_shadow));
        }
        if (pressed && this.mMoreIconPressed == null) {
            this.mMoreIconPressed = new BitmapDrawable(ImeGlobal.imeService.getResources(), BitmapFactory.decodeResource(ImeGlobal.imeService.getResources(), R.drawable.more_sym_icon_press));
            this.mMoreIconPressedShadow = new BitmapDrawable(ImeGlobal.imeService.getResources(), BitmapFactory.decodeResource(ImeGlobal.imeService.getResources(), R.drawable.more_sym_icon_press_shadow));
        }
        BitmapDrawable moreIcon = pressed ? this.mMoreIconPressed : this.mMoreIcon;
        // The drawable is reused across calls, so a filter and alpha left by an earlier draw, such
        // as night mode, must be reset first.
        moreIcon.clearColorFilter();
        moreIcon.setAlpha(255);
        if (colorStyle.filterColor != -1) {
            moreIcon.setColorFilter(colorStyle.filterColor, PorterDuff.Mode.SRC_IN);
        }
        // Night mode replaces any tint with a grayscale filter and lowers alpha to 80 of 255.
        if (ImeSettings2.nightMode) {
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0.0f);
            moreIcon.setColorFilter(new ColorMatrixColorFilter(cm));
            moreIcon.setAlpha(80);
        }
        MoreEmojiIconPopup.sTempRect = btnRect;
        moreIcon.setBounds(btnRect);
        moreIcon.draw(canvas);
        p.setColor(colorStyle.textColor);
        // The label size scales the configured text size by 12.26 and by the caller's ratio.
        p.setTextSize(AppConfig3.getTextSize() * 12.26f * textSizeRatio);
        canvas.drawText(this.mContext.getString(R.string.more_emoji_display), tmpLeft, tmpTop, p);
        // The shadow is drawn without any colour filter or alpha change from this method.
        BitmapDrawable moreIconShadow2 = pressed ? this.mMoreIconPressedShadow : this.mMoreIconShadow;
        moreIconShadow2.setBounds(btnRect);
        moreIconShadow2.draw(canvas);
        AppMethodBeat.o(153027);
    }
}
