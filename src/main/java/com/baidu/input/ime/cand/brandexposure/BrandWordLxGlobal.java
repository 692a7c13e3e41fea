package com.baidu.input.ime.cand.brandexposure;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.baidu.TriggerWordInfo;
import com.baidu.input.pub.CoreString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Brand trigger words of the candidate bar: candidates that the engine marks as trigger words
 * can carry an icon and a styled background. This holds the trigger words the engine sends (per
 * type, with their version and the app they came for), the icons registered for words, the
 * scale the icons draw at, and whether the brand panel that a tap opens is showing.
 * <p>
 * {@link #INSTANCE} is the holder; {@link #Companion} answers the drawing questions for a word.
 */
public final class BrandWordLxGlobal {
    public static final BrandWordLxGlobal INSTANCE = new BrandWordLxGlobal();
    public static final Companion Companion = new Companion();

    /** Gap between icon and text, in pixels at scale 1. */
    private static final int ICON_SPACE = 6;

    private final Map<TriggerWordType, List<TriggerWordInfo>> words = new EnumMap<>(TriggerWordType.class);
    private final Map<TriggerWordType, Long> versions = new EnumMap<>(TriggerWordType.class);
    private final Map<String, Bitmap> icons = new HashMap<>();
    private String packageName;
    private float scale = 1.0f;
    private int textSize;
    private boolean showing;

    private BrandWordLxGlobal() {
    }

    /** Takes the trigger words of one type that the engine sent for an app, replacing older ones. */
    public synchronized void updateTriggerWords(String packageName, TriggerWordType type, long version, List<TriggerWordInfo> list) {
        this.packageName = packageName;
        versions.put(type, version);
        words.put(type, list == null ? Collections.<TriggerWordInfo>emptyList() : new ArrayList<>(list));
    }

    public synchronized List<TriggerWordInfo> getTriggerWords(TriggerWordType type) {
        List<TriggerWordInfo> list = words.get(type);
        return list == null ? Collections.<TriggerWordInfo>emptyList() : list;
    }

    public synchronized long getVersion(TriggerWordType type) {
        Long version = versions.get(type);
        return version == null ? 0L : version;
    }

    public synchronized String getPackageName() {
        return packageName;
    }

    /** Registers the icon shown before a trigger word; null removes it. */
    public synchronized void setIcon(String word, Bitmap icon) {
        if (word == null) {
            return;
        }
        if (icon == null) {
            icons.remove(word);
        } else {
            icons.put(word, icon);
        }
    }

    /** The candidates' text size changed: icons draw at scale, next to text of textSize. */
    public synchronized void updateScale(float scale, int textSize) {
        this.scale = scale > 0 ? scale : 1.0f;
        this.textSize = textSize;
    }

    /** The icon of a trigger word, null for other words and words without one. */
    public synchronized Bitmap getIconBitmap(CoreString word) {
        if (word == null || word.value == null || !word.isTriggerWord()) {
            return null;
        }
        Bitmap icon = icons.get(word.value);
        return icon == null || icon.isRecycled() ? null : icon;
    }

    public int getIconWidth(CoreString word) {
        Bitmap icon = getIconBitmap(word);
        return icon == null ? 0 : Math.round(icon.getWidth() * scale);
    }

    public int getIconHeight(CoreString word) {
        Bitmap icon = getIconBitmap(word);
        return icon == null ? 0 : Math.round(icon.getHeight() * scale);
    }

    /** Width the icon takes before the text, gap included; 0 without an icon. */
    public int getIconSpace(CoreString word) {
        int width = getIconWidth(word);
        return width == 0 ? 0 : width + Math.round(ICON_SPACE * scale);
    }

    public synchronized boolean isShowing() {
        return showing;
    }

    public synchronized void setShowing(boolean showing) {
        this.showing = showing;
    }

    /** Closes the brand panel. */
    public synchronized void dismiss() {
        showing = false;
    }

    /** What the bar's drawing asks about a word. */
    public static final class Companion {
        private Companion() {
        }

        public int getIconWidth(CoreString word) {
            return INSTANCE.getIconWidth(word);
        }

        public int getIconHeight(CoreString word) {
            return INSTANCE.getIconHeight(word);
        }

        public Bitmap getIconBitmap(CoreString word) {
            return INSTANCE.getIconBitmap(word);
        }

        /** Width of the word's text in paint. */
        public int measureText(CoreString word, Paint paint) {
            return word == null || word.value == null ? 0 : (int) Math.ceil(paint.measureText(word.value));
        }

        /**
         * Fills out with the padding (left, top, right, bottom) around a trigger word: the icon's
         * gap on the left when it has an icon, nothing else.
         */
        public void getPadding(CoreString word, int[] out) {
            if (out == null) {
                return;
            }
            for (int i = 0; i < out.length; i++) {
                out[i] = 0;
            }
            if (out.length > 0 && INSTANCE.getIconWidth(word) > 0) {
                out[0] = Math.round(ICON_SPACE * INSTANCE.scale);
            }
        }

        /** Offset of the text from where the word starts: after its icon and gap. */
        public int getTextOffset(CoreString word) {
            return INSTANCE.getIconSpace(word);
        }

        /** Whether the word has a style of its own from the engine. */
        public boolean hasBackground(CoreString word) {
            return word != null && word.isTriggerWord() && word.triggerWordStyle != null;
        }

        public boolean isColorBackground(CoreString word) {
            return hasBackground(word);
        }

        public boolean isSolidBackground(CoreString word) {
            return hasBackground(word);
        }

        /** No background pictures are held; the styled words draw a colour. */
        public Bitmap getBackgroundBitmap(CoreString word) {
            return null;
        }

        public boolean hasWordColor(CoreString word) {
            return hasBackground(word);
        }

        /** Words of the engine's trigger list are brand placements. */
        public boolean isAdvertisement(CoreString word) {
            return word != null && word.isTriggerWord();
        }
    }
}
