package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws the keymap that a keymap panel shows (a DeviceLevel and its parsed layout, KeyMapParams)
 * and keeps the panel's drawing state: whether it draws, which key shows pressed. Each draw asks
 * the panel for its parameters (onFillDrawParams) and calls the panel's PaintLayer hooks around
 * the keymap: begin, background, the keymap's own layer and keys (DeviceLevel.drawPanel, which
 * calls onDrawUnder and onDrawOver), foreground, end and the top overlay.
 */
public class DrawCallbacks implements LayerDrawer<DeviceLevel> {
    /** The parameters of one draw, which the panel fills in onFillDrawParams. */
    public interface Listener {
        void setOffset(int offset);

        void setPaint(Paint paint);

        /** The first and second key held down (0 for none). */
        void setPrimaryKey(short key);

        void setSecondaryKey(short key);

        /** Draws the keys' debug labels. */
        void setDebug(boolean debug);

        /** Touch weights of the letter keys (touch correction), or null. */
        void setWeights(byte[] weights);

        /** Pressed keys are drawn with the press effect. */
        void setPressEffect(boolean pressEffect);

        /** The key colour sampled from the skin. */
        void setSampledColor(int color);

        /** The panel draws its back (the keymap's background) itself. */
        void setDrawBack(boolean drawBack);

        void setTextVisible(boolean visible);

        /** The keymap fills the whole width (not a floating keyboard). */
        void setFullLayout(boolean fullLayout);

        void setIconVisible(boolean visible);
    }

    /** The parameters as the drawer keeps them. */
    public static final class DrawParams implements Listener {
        public int offset;
        public Paint paint;
        public short primaryKey;
        public short secondaryKey;
        public boolean debug;
        public byte[] weights;
        public boolean pressEffect;
        public int sampledColor;
        public boolean drawBack;
        public boolean textVisible = true;
        public boolean fullLayout = true;
        public boolean iconVisible = true;

        @Override
        public void setOffset(int offset) {
            this.offset = offset;
        }

        @Override
        public void setPaint(Paint paint) {
            this.paint = paint;
        }

        @Override
        public void setPrimaryKey(short key) {
            this.primaryKey = key;
        }

        @Override
        public void setSecondaryKey(short key) {
            this.secondaryKey = key;
        }

        @Override
        public void setDebug(boolean debug) {
            this.debug = debug;
        }

        @Override
        public void setWeights(byte[] weights) {
            this.weights = weights;
        }

        @Override
        public void setPressEffect(boolean pressEffect) {
            this.pressEffect = pressEffect;
        }

        @Override
        public void setSampledColor(int color) {
            this.sampledColor = color;
        }

        @Override
        public void setDrawBack(boolean drawBack) {
            this.drawBack = drawBack;
        }

        @Override
        public void setTextVisible(boolean visible) {
            this.textVisible = visible;
        }

        @Override
        public void setFullLayout(boolean fullLayout) {
            this.fullLayout = fullLayout;
        }

        @Override
        public void setIconVisible(boolean visible) {
            this.iconVisible = visible;
        }
    }

    private final PaintLayer host;
    private final DrawParams params = new DrawParams();
    private final Paint fallbackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DeviceLevel keymap;
    private boolean enabled;
    /** The key shown pressed, 0 for none, and whether it is a sub key. */
    private short pressedKey;
    private boolean pressedSubKey;
    /** Typeface of the key labels, or null for the paint's own. */
    private Typeface typeface;

    public DrawCallbacks(PaintLayer host) {
        this.host = host;
    }

    /** The keymap drawn, or null before one was set. */
    public DeviceLevel getKeymap() {
        return keymap;
    }

    /** The parsed layout of the keymap drawn (keys, regions, panel section), or null. */
    public KeyMapParams getPanel() {
        return keymap == null ? null : keymap.getLayout();
    }

    @Override
    public void setValue(DeviceLevel value) {
        if (keymap != value) {
            keymap = value;
            resetState();
        }
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Pressed keys are highlighted while the drawer is enabled. */
    public boolean isHighlightEnabled() {
        return enabled;
    }

    /** Touch weights (touch correction) apply once the keymap's keys are matched to its skin. */
    public boolean isTouchCorrectionEnabled() {
        return keymap != null && keymap.isKeymapReady();
    }

    /** Shows the key (or the sub key of the pressed key) pressed, and redraws. */
    public void markKeyPressed(short key, boolean subKey) {
        pressedKey = key;
        pressedSubKey = subKey;
        invalidate();
    }

    public short getPressedKey() {
        return pressedKey;
    }

    public boolean isPressedSubKey() {
        return pressedSubKey;
    }

    /** Forgets the pressed key. */
    public void resetState() {
        pressedKey = 0;
        pressedSubKey = false;
    }

    /** Takes the keys' states from the keymap again and redraws. */
    public void refresh() {
        if (keymap != null) {
            keymap.refreshKeyStates();
        }
        invalidate();
    }

    /** Applies the keymap's skin to its keys again and redraws. */
    public void reload() {
        if (keymap != null) {
            keymap.reloadEngine();
        }
        invalidate();
    }

    /** Applies these skin resources to the keymap's keys. */
    public void applySkin(SkinResources2 resources) {
        if (keymap != null) {
            keymap.initEngineKeys(resources);
        }
    }

    /** Draws the key labels in this typeface (null: the paint's own). */
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    /** Redraws the panel. */
    public void invalidate() {
        if (host instanceof android.view.View) {
            ((android.view.View) host).postInvalidate();
        }
    }

    /** Draws the keymap with this paint at no offset (outside the panel's own draw pass). */
    public void draw(Canvas canvas, Paint paint) {
        params.setPaint(paint);
        params.setOffset(0);
        drawKeymap(canvas, paint, 0);
    }

    @Override
    public void draw(Canvas canvas) {
        host.onFillDrawParams(params);
        Paint paint = params.paint != null ? params.paint : fallbackPaint;
        drawKeymap(canvas, paint, params.offset);
    }

    private void drawKeymap(Canvas canvas, Paint paint, int offset) {
        if (keymap == null) {
            return;
        }
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        host.onBeginDraw(canvas, paint, offset);
        host.onDrawBackground(canvas, paint, offset);
        // The keymap leaves the letter keys' labels out (drawPanel's flag) for their debug
        // labels (the letters' touch weights), as in debug draws; the press effect does not hide them
        keymap.drawPanel(canvas, paint, params.debug, null, null, host);
        host.onDrawForeground(canvas, paint, offset);
        host.onEndDraw(canvas, paint, offset);
        host.onDrawOverlay(canvas);
    }

    @Override
    public void destroy() {
        keymap = null;
        enabled = false;
        resetState();
    }

    /**
     * Hands the pad layout's touch values to the keymap drawn (its touch rects are updated and
     * the keys re-laid); nothing happens before a keymap is set.
     */
    public void applyPadLayout(int[] values) {
        if (keymap != null) {
            keymap.updateTouches(values);
        }
    }

    /** Applies the key group's flags to the keymap drawn. */
    public void applyKeyGroup(short keyGroupIndex) {
        if (keymap != null) {
            keymap.applyKeyboardFlags(keyGroupIndex);
        }
    }

    /** Sets the pad's touch positions on the keymap drawn, without re-laying the keys. */
    public void setPadPositions(int[] values) {
        if (keymap != null) {
            keymap.applyTouchState(values);
        }
    }

    /**
     * The candidate list that the keymap drawn holds inside the keyboard, as set by the panel:
     * its kind (0 none, 1 one row, 2 two rows) and the height it may take.
     */
    private byte candidateMode;
    private int candidateMaxHeight;

    /**
     * The kind of the candidate list inside the keymap {@code mapId} when it is the one drawn: 0
     * without one (no keymap, another map, or no key set), 1 for a one-row list and 2 for a
     * two-row list (the key set's listType: 0 and 1 are one row, 2 and 3 two rows). The
     * mode is the list's row count, which the panel compares with the candidate bar's
     * row mode.
     */
    public byte getCandidateMode(byte mapId) {
        KeyMapParams panel = getPanel();
        if (panel == null || panel.getMapId() != mapId || panel.getKeySet() == null) {
            return 0;
        }
        return panel.getKeySet().listType < 2 ? (byte) 1 : (byte) 2;
    }

    /** Sets the kind of the candidate list drawn in the keymap and the height it may take; redraws. */
    public void setCandidateMode(byte mode, int maxHeight) {
        candidateMode = mode;
        candidateMaxHeight = maxHeight;
        invalidate();
    }

    /** The kind of the candidate list last set with {@link #setCandidateMode}. */
    public byte getCandidateMode() {
        return candidateMode;
    }

    /** The height that the candidate list may take, as last set with {@link #setCandidateMode}. */
    public int getCandidateMaxHeight() {
        return candidateMaxHeight;
    }

    /**
     * How many candidate items the list inside the keymap shows at once, which the panel keeps
     * pooled: the key set's columns in one row, times the rows of the list set with
     * {@link #setCandidateMode} when {@code allRows}. 0 without a key set.
     */
    public int getCacheCount(boolean allRows) {
        KeyMapParams panel = getPanel();
        if (panel == null || panel.getKeySet() == null) {
            return 0;
        }
        int columns = panel.getKeySet().columns;
        return allRows && candidateMode > 1 ? columns * candidateMode : columns;
    }

    /** The resource entries of the keys, by key; see {@link #setResource}. */
    private final Map<KeyItem2, ResourceEntry2> resources = new HashMap<>();

    /**
     * The resource entry of a key (its typed entry of the keymap's resources), or null. Nothing
     * sets one yet ({@link #setResource}).
     */
    public ResourceEntry2 getResource(KeyItem2 key) {
        return key == null ? null : resources.get(key);
    }

    /** Sets the resource entry of a key; null removes it. */
    public void setResource(KeyItem2 key, ResourceEntry2 entry) {
        if (entry == null) {
            resources.remove(key);
        } else {
            resources.put(key, entry);
        }
    }
}
