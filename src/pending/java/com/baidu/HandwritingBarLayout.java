/*
 * Lays out absolutely positioned children over a keyboard area: a label showing the theme name
 * with a tinted icon, two corner images (the right one a 180-degree rotation of the left), and a
 * translucent state view. refreshCornerImages is the main rebuild path: it calls refreshSugView to
 * rebuild the label, then sets the corner bitmaps and their horizontal rects, then shows or
 * removes the state view, with each step keyed on the keyboard type. Positions come from margins
 * computed against KeyboardHeightUtils.getHeight() and getMode(); setRectLt, setRectRt and
 * setSugOffset later move children by redoing those margins. Each removeView is preceded by
 * dispatching a join point to TraceDispatcher, built from the static parts that initTracePoints
 * prepares.
 */
package com.baidu;

import com.baidu.ScreenCapability;

import org.aspectj.runtime.reflect.Factory;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input_vivo.R;
import com.baidu.util.GraphicsLibrary;

public class HandwritingBarLayout extends RelativeLayout {
    /**
     * Each static part describes one removeView call site. They stay null until initTracePoints
     * fills them from the static initializer, and every remove path passes one to
     * Factory.makeJoinPoint before detaching a child.
     */
    public static TracePoint.StaticPart removeRtImageB = null;
    public static TracePoint.StaticPart removeTextViewB = null;
    public static TracePoint.StaticPart removeLtImageOld = null;
    public static TracePoint.StaticPart removeRtImageOld = null;
    public static TracePoint.StaticPart removeStateViewD = null;
    public static TracePoint.StaticPart removeStateViewA = null;
    public static TracePoint.StaticPart removeTextViewEnabled = null;
    public static TracePoint.StaticPart removeTextViewDisabled = null;
    public static TracePoint.StaticPart removeLtImageInRect = null;
    public static TracePoint.StaticPart removeRtImageInRect = null;
    public static TracePoint.StaticPart removeTextViewG = null;
    public static TracePoint.StaticPart removeStateViewF = null;
    public static TracePoint.StaticPart removeLtImageB = null;
    public ImageView ltImage;
    public Bitmap ltBitmap;
    public ImageView rtImage;
    public Bitmap rtBitmap;
    /**
     * Reused by isTouchInside to receive the label's on-screen bounds, so handling a touch
     * allocates no new Rect.
     */
    public Rect globalRect = new Rect();
    /**
     * Corner image bounds. refreshCornerImages sets left and right, and setRectLt or setRectRt
     * sets top and bottom; releaseViews sets both rects to null.
     */
    public Rect rectLt;
    public Rect rectRt;
    public ImeTextView textView;
    /**
     * Label text size passed to setTextSize; the constructor lowers it to 8 in compact mode.
     */
    public int textSize = 11;
    /**
     * Label bounds in this layout, already shifted up by sugOffset; refreshSugView sets it and
     * setSugOffset re-shifts it.
     */
    public Rect textRect;
    public BitmapDrawable icon;
    /**
     * The two fill layers of the label background, kept by createRoundedBackground so that
     * updateTextColors can recolor them later.
     */
    public GradientDrawable[] layerDrawables;
    public BottomMaskView stateView;
    /**
     * How far textRect is currently shifted up; setSugOffset needs the old value to undo that
     * shift before applying a new one.
     */
    public int sugOffset;
    /**
     * Horizontal label padding in pixels, scaled from 20 by density over baseDensity and set once
     * in the static initializer.
     */
    public static final int textPadding;

    public void removeStateView() {
        try {
            AppMethodBeat.i(137901);
            // The trace join point is dispatched before the view is removed, the same order every
            // removal in this class follows.
            TraceDispatcher.getInstance().dispatch(Factory.makeJoinPoint(removeTextViewB, this, this, this.stateView));
            removeView(this.stateView);
            AppMethodBeat.o(137901);
        } catch (Throwable thrown) {
            // Any throwable, including one from the trace dispatch, is rethrown unchanged through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    public Rect getRectLt() {
        return this.rectLt;
    }

    public Rect getRectRt() {
        return this.rectRt;
    }

    /**
     * Moves the left corner image so that its bottom edge sits at bottom and it keeps the bitmap's
     * height; for bottom 300 and a 40 px bitmap, the rect spans 260 to 300. Does nothing while
     * rectLt is null or has zero width, which holds until refreshCornerImages sets its right edge.
     */
    public void setRectLt(int bottom) {
        try {
            AppMethodBeat.i(137895);
            if (this.rectLt != null && this.rectLt.width() > 0) {
                TraceDispatcher.getInstance().dispatch(Factory.makeJoinPoint(removeLtImageInRect, this, this, this.ltImage));
                // The image is detached and added again so that the new LayoutParams take effect;
                // addView on a view that still has a parent throws.
                removeView(this.ltImage);
                this.rectLt.bottom = bottom;
                this.rectLt.top = bottom - this.ltBitmap.getHeight();
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.rectLt.width(), this.rectLt.height());
                // Right and bottom margins are measured from KeyboardHeightUtils.getHeight() and
                // getMode(), the same values that showStateOverlay uses as the state view's width
                // and height.
                layoutParams.setMargins(this.rectLt.left, this.rectLt.top, KeyboardHeightUtils.getHeight() - this.rectLt.right, KeyboardHeightUtils.getMode() - this.rectLt.bottom);
                addView(this.ltImage, layoutParams);
            }
            AppMethodBeat.o(137895);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same as setRectLt, but for the right corner image, using rtBitmap's height.
     */
    public void setRectRt(int bottom) {
        try {
            AppMethodBeat.i(137897);
            if (this.rectRt != null && this.rectRt.width() > 0) {
                TraceDispatcher.getInstance().dispatch(Factory.makeJoinPoint(removeRtImageInRect, this, this, this.rtImage));
                removeView(this.rtImage);
                this.rectRt.bottom = bottom;
                this.rectRt.top = bottom - this.rtBitmap.getHeight();
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.rectRt.width(), this.rectRt.height());
                layoutParams.setMargins(this.rectRt.left, this.rectRt.top, KeyboardHeightUtils.getHeight() - this.rectRt.right, KeyboardHeightUtils.getMode() - this.rectRt.bottom);
                addView(this.rtImage, layoutParams);
            }
            AppMethodBeat.o(137897);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds one static part per removeView call site, all sharing the same method signature. It
     * runs from the static initializer, before any instance exists that could use them.
     */
    public static void initTracePoints() {
        AppMethodBeat.i(137906);
        Factory factory = new Factory("HandwritingRelativeLayout.java", HandwritingBarLayout.class);
        removeLtImageOld = factory.makeStaticPart("method-call", factory.makeMethodSignature("1", "removeView", "com.baidu.input.ime.handwriting.modified.HandwritingRelativeLayout", "android.view.View", "view", "", "void"), 261);
        removeRtImageOld = factory.makeStaticPart("method-call", factory.makeMethodSignature("1", "removeView", "com.baidu.input.ime.handwriting.modified.HandwritingRelativeLayout", "android.view.View", "view", "", "void"), 262);
        removeLtImageB = factory.makeStaticPart("method-call", factory.makeMethodSignature("1", "removeView", "com.baidu.input.ime.handwriting.modified.HandwritingRelativeLayout", "android.view.View", "view", "", "void"), 635);
        removeRtImageB = factory.makeStaticPart("method-call", factory.makeMethodSignature("1", "removeView", "com.baidu.input.ime.handwriting.modified.HandwritingRelativeLayout", "android.view.View", "view", "", "void"), 642);
        removeTextViewB = factory.makeStaticPart("method-call", factory.makeMethodSignature("1", "removeView", "com.baidu.input.ime.handwriting.modified.HandwritingRelativeLayout", "android.view.View", "view", "", "void"), 648);
        removeStateViewD = factory.makeStaticPart("method-call", factory.makeMethodSignature("1", "removeView", "com.baidu.input.ime.handwriting.modified.HandwritingRelativeLayout", "android.view.View", "view", "", "void"), 270);
        removeStateViewA = factory.makeStaticPart("method-call", factory.makeMethodSignature("1", "removeView", "com.baidu.input.ime.handwriting.modified.HandwritingRelativeLayout", "android.view.View", "view", "", "void"), 299);
        removeTextViewEnabled = factory.makeStaticPart("method-call", factory.makeMethodSignature("1", "removeView", "com.baidu.input.ime.handwriting.modified.HandwritingRelativeLayout", "android.view.View", "view", "", "void"), 313);
        removeTextViewDisabled = factory.makeStaticPart("method-call", factory.makeMethodSignature("1", "removeView", "com.baidu.input.ime.handwriting.modified.HandwritingRelativeLayout", "android.view.View", "view", "", "void"), 404);
        removeLtImageInRect = factory.makeStaticPart("method-call", factory.makeMethodSignature("1", "removeView", "com.baidu.input.ime.handwriting.modified.HandwritingRelativeLayout", "android.view.View", "view", "", "void"), 573);
        removeRtImageInRect = factory.makeStaticPart("method-call", factory.makeMethodSignature("1", "removeView", "com.baidu.input.ime.handwriting.modified.HandwritingRelativeLayout", "android.view.View", "view", "", "void"), 602);
        removeTextViewG = factory.makeStaticPart("method-call", factory.makeMethodSignature("1", "removeView", "com.baidu.input.ime.handwriting.modified.HandwritingRelativeLayout", "android.view.View", "view", "", "void"), 627);
        removeStateViewF = factory.makeStaticPart("method-call", factory.makeMethodSignature("1", "removeView", "com.baidu.input.ime.handwriting.modified.HandwritingRelativeLayout", "android.view.View", "view", "", "void"), 631);
        AppMethodBeat.o(137906);
    }

    static {
        AppMethodBeat.i(137905);
        initTracePoints();
        AppConfig3.getDensity();
        // For example, a density of 3.0 over a baseDensity of 1.5 gives 40 px; the cast drops any
        // fraction.
        textPadding = (int) (AppConfig3.getDensity() / AppConfig3.baseDensity * 20.0f);
        AppMethodBeat.o(137905);
    }

    /**
     * Border width in pixels by screen density: 3 from 3.3 up, 2 from 2.0 up, else 1, so a density
     * of 3.0 gives 2. The background layer inset and the stroke width both use it, so the two stay
     * equal.
     */
    private int getBorderSize() {
        AppMethodBeat.i(137883);
        if (AppConfig3.getDensity() >= 3.3f) {
            AppMethodBeat.o(137883);
            return 3;
        }
        if (AppConfig3.getDensity() >= 2.0f) {
            AppMethodBeat.o(137883);
            return 2;
        }
        AppMethodBeat.o(137883);
        return 1;
    }

    /**
     * Label height in pixels. Compact mode gives 100 or 70, depending on densityScale; otherwise
     * the value from getScale is checked against descending thresholds, so 2.0 gives 54 and 3.4
     * gives 81. A scale below 1.0 falls through to 81, not to the smallest value.
     */
    private int getInputBarH() {
        AppMethodBeat.i(137902);
        if (AccountManager2.getInstance().isCompactMode()) {
            if (AppConfig3.densityScale > 3.0f) {
                AppMethodBeat.o(137902);
                return 100;
            }
            AppMethodBeat.o(137902);
            return 70;
        }
        float scale = getScale();
        if (scale >= 3.6f) {
            AppMethodBeat.o(137902);
            return 100;
        }
        if (scale >= 3.3f) {
            AppMethodBeat.o(137902);
            return 81;
        }
        if (scale >= 1.5f) {
            AppMethodBeat.o(137902);
            return 54;
        }
        if (scale >= 1.0f) {
            AppMethodBeat.o(137902);
            return 50;
        }
        AppMethodBeat.o(137902);
        return 81;
    }

    private int getLabelColor() {
        AppMethodBeat.i(137893);
        DeviceLevel panel = ScaleConfigProvider.getLayoutAt(13);
        int i = 0;
        int level = panel == null ? 0 : panel.getStyle().getLevel();
        boolean k = true;
        if (level > 0) {
            ProtocolPacketState protocolState = ImeGlobal.keymapHolder;
            if (protocolState == null) {
                AppMethodBeat.o(137893);
                return -16777216;
            }
            if (DeviceLevel.getCurrentInputMode() <= 1 || !DeviceLevel.getCurrentPanel().hasFlag(256)) {
                k = false;
            }
            FacadeDrawer facadeDrawer = DataBox.getItem(protocolState.secondaryPacket);
            if (facadeDrawer != null) {
                if (k) {
                    i = DeviceLevel.getCurrentPanel().inputTextColor;
                    if (ImeSettings2.nightMode) {
                        i = GraphicsLibrary.changeToNightMode(i);
                    }
                } else {
                    i = facadeDrawer.foregroundColor;
                }
            }
        } else if (DeviceLevel.getCurrentInputMode() > 1 && DeviceLevel.getCurrentPanel().hasFlag(1)) {
            i = DeviceLevel.getCurrentPanel().textColor;
            if (ImeSettings2.nightMode) {
                i = GraphicsLibrary.changeToNightMode(i);
            }
        } else if (CandidateHolderProvider.getInstance() != null && CandidateHolderProvider.getInstance().getHolder() != null && CandidateHolderProvider.getInstance().getHolder().candidate != null) {
            FacadeDrawer facadeDrawer2 = DataBox.getItem(CandidateHolderProvider.getInstance().getHolder().candidate.getConfig().packetId);
            if (facadeDrawer2 != null) {
                i = facadeDrawer2.foregroundColor;
            }
        }
        AppMethodBeat.o(137893);
        return i;
    }

    /**
     * Floating mode uses baseDensity instead of the live density, so the label height table does
     * not follow the device density there.
     */
    private float getScale() {
        AppMethodBeat.i(137903);
        float scale = SettingsManager.getInstance().isFloating() ? AppConfig3.baseDensity : AppConfig3.getDensity();
        AppMethodBeat.o(137903);
        return scale;
    }

    /**
     * Creates the child views and rects but adds none of them; refreshCornerImages and
     * refreshSugView attach them later.
     */
    public HandwritingBarLayout(Context context) {
        super(context);
        AppMethodBeat.i(137880);
        this.textView = new ImeTextView(context);
        this.textRect = new Rect();
        this.ltImage = new ImageView(context);
        this.rtImage = new ImageView(context);
        this.rectLt = new Rect();
        this.rectRt = new Rect();
        this.stateView = new BottomMaskView(context);
        if (AccountManager2.getInstance().isCompactMode()) {
            this.textSize = 8;
        }
        this.textView.setTextSize(this.textSize);
        // createRoundedBackground has to run here, before any call to updateTextColors, because it
        // fills layerDrawables.
        this.textView.setBackground(createRoundedBackground());
        this.icon = ImeThemeUtil.getModeIndicatorDrawable();
        // The icon needs explicit bounds because setCompoundDrawables, used in refreshSugView,
        // draws each drawable with its own bounds.
        this.icon.setBounds(0, 0, this.icon.getIntrinsicWidth(), this.icon.getIntrinsicHeight());
        AppMethodBeat.o(137880);
    }

    /**
     * Zero selects one state of the state view and any other value selects the other; invalidate
     * makes the view redraw with it.
     */
    public void setHandwritingState(int i) {
        AppMethodBeat.i(137885);
        if (i == 0) {
            this.stateView.setCurrentState(1994);
        } else {
            this.stateView.setCurrentState(1992);
        }
        this.stateView.invalidate();
        AppMethodBeat.o(137885);
    }

    /**
     * Detaches the label and both corner images and drops the corner bitmaps and rects; setRectLt
     * and setRectRt do nothing afterwards, until refreshCornerImages recreates the rects, because of
     * their null checks.
     */
    public void releaseViews() {
        try {
            AppMethodBeat.i(137899);
            TraceDispatcher.getInstance().dispatch(Factory.makeJoinPoint(removeTextViewG, this, this, this.textView));
            removeView(this.textView);
            this.ltBitmap = null;
            this.rectLt = null;
            TraceDispatcher.getInstance().dispatch(Factory.makeJoinPoint(removeStateViewF, this, this, this.ltImage));
            removeView(this.ltImage);
            this.rtBitmap = null;
            this.rectRt = null;
            TraceDispatcher.getInstance().dispatch(Factory.makeJoinPoint(removeLtImageB, this, this, this.rtImage));
            removeView(this.rtImage);
            AppMethodBeat.o(137899);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the label background from two stacked rectangles, with only the top-right corner
     * rounded by 12 dp (radius pairs run top-left, top-right, bottom-right, bottom-left). The
     * upper layer is inset by the border size from the top and the right, so the lower layer shows
     * as a strip along those two edges. No colors are set here; updateTextColors applies them.
     */
    public final Drawable createRoundedBackground() {
        AppMethodBeat.i(137882);
        int radius = AppInitializer.dpToPx(getContext(), 12.0f);
        float[] fArr = {0.0f, 0.0f, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f};
        GradientDrawable[] gradientDrawableArr = {new GradientDrawable(), new GradientDrawable()};
        // Shape 0 is GradientDrawable.RECTANGLE.
        gradientDrawableArr[0].setShape(0);
        gradientDrawableArr[0].setCornerRadii(fArr);
        gradientDrawableArr[1].setShape(0);
        gradientDrawableArr[1].setCornerRadii(fArr);
        LayerDrawable layerDrawable = new LayerDrawable(gradientDrawableArr);
        int borderSize = getBorderSize();
        layerDrawable.setLayerInset(1, 0, borderSize, borderSize, 0);
        this.layerDrawables = gradientDrawableArr;
        AppMethodBeat.o(137882);
        return layerDrawable;
    }

    /**
     * Rebuilds the label first, then the corner images, then the state overlay, all based on the
     * keyboard type read once at the start.
     */
    public void refreshCornerImages() {
        try {
            AppMethodBeat.i(137884);
            byte f = ImeGlobal.imeService.keyboardState.getType();
            refreshSugView(false);
            if (ImeSettings2.useAlternate) {
                // Corner images are set up only for keyboard type 2; with useAlternate on and any
                // other type, they are left as they are.
                if (2 == f) {
                    // Bitmaps are decoded only when missing and kept until releaseViews. The right
                    // bitmap is the left one rotated 180 degrees, so both have the same size.
                    if (this.ltBitmap == null) {
                        this.ltBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.hw_lt);
                        Matrix matrix = new Matrix();
                        matrix.postRotate(180.0f);
                        this.rtBitmap = Bitmap.createBitmap(this.ltBitmap, 0, 0, this.ltBitmap.getWidth(), this.ltBitmap.getHeight(), matrix, true);
                        this.ltImage.setImageBitmap(this.ltBitmap);
                        this.rtImage.setImageBitmap(this.rtBitmap);
                    }
                    // The rects may have been set to null by releaseViews.
                    if (this.rectLt == null) {
                        this.rectLt = new Rect();
                    }
                    if (this.rectRt == null) {
                        this.rectRt = new Rect();
                    }
                    // Only the horizontal extent is set: the left rect spans 0 to the bitmap
                    // width, and the right rect ends at KeyboardHeightUtils.getHeight() and starts
                    // one bitmap width before it. Heights stay 0 until setRectLt or setRectRt,
                    // whose width check now passes.
                    this.rectLt.set(0, 0, 0, 0);
                    this.rectRt.set(0, 0, 0, 0);
                    this.rectLt.right = this.ltBitmap.getWidth();
                    this.rectRt.right = KeyboardHeightUtils.getHeight();
                    Rect rect = this.rectRt;
                    rect.left = rect.right - this.rtBitmap.getWidth();
                }
            } else {
                TraceDispatcher.getInstance().dispatch(Factory.makeJoinPoint(removeLtImageOld, this, this, this.ltImage));
                removeView(this.ltImage);
                TraceDispatcher.getInstance().dispatch(Factory.makeJoinPoint(removeRtImageOld, this, this, this.rtImage));
                removeView(this.rtImage);
            }
            // The state overlay is shown for type 2, and for type 4 unless featureFlags[1] is set;
            // any other type removes it.
            if (f == 2 || (f == 4 && !ImeGlobal.featureFlags[1])) {
                showStateOverlay();
            } else {
                TraceDispatcher.getInstance().dispatch(Factory.makeJoinPoint(removeStateViewD, this, this, this.stateView));
                removeView(this.stateView);
            }
            AppMethodBeat.o(137884);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Picks colors from one of two sources. When the input mode is above 1 and the current panel
     * has flag 256, the panel's input text and border colors are used, converted for night mode if
     * it is on. Otherwise the icon takes the secondary packet drawer's foreground color and the
     * stroke takes the primary packet drawer's border color. A missing drawer gives 0 for that
     * color.
     */
    public final void updateTextColors() {
        AppMethodBeat.i(137892);
        boolean k;
        if (DeviceLevel.getCurrentInputMode() <= 1 || !DeviceLevel.getCurrentPanel().hasFlag(256)) {
            k = false;
        } else {
            k = true;
        }
        FacadeDrawer facadeDrawer = null;
        FacadeDrawer labelDrawer;
        if (ImeGlobal.keymapHolder != null) {
            labelDrawer = DataBox.getItem(ImeGlobal.keymapHolder.secondaryPacket);
        } else {
            labelDrawer = null;
        }
        int iconColor;
        int strokeColor;
        if (labelDrawer != null) {
            if (k) {
                iconColor = DeviceLevel.getCurrentPanel().inputTextColor;
                strokeColor = DeviceLevel.getCurrentPanel().inputBorderColor;
                if (ImeSettings2.nightMode) {
                    iconColor = GraphicsLibrary.changeToNightMode(iconColor);
                    strokeColor = GraphicsLibrary.changeToNightMode(strokeColor);
                }
            } else {
                iconColor = labelDrawer.foregroundColor;
                strokeColor = 0;
            }
        } else {
            iconColor = 0;
            strokeColor = 0;
        }
        // This replaces the 0 stroke chosen above whenever the panel colors are not in use.
        if (!k) {
            ProtocolPacketState protocolState = ImeGlobal.keymapHolder;
            if (protocolState != null) {
                facadeDrawer = DataBox.getItem(protocolState.primaryPacket);
            }
            strokeColor = facadeDrawer != null ? facadeDrawer.borderColor : 0;
        }
        // A LightingColorFilter that multiplies by 0 and adds iconColor sets every icon pixel's
        // RGB to iconColor while keeping its alpha, so the icon becomes one flat color.
        this.icon.setColorFilter(new LightingColorFilter(0, iconColor));
        this.textView.setTextColor(-1);
        GradientDrawable[] gradientDrawableArr = this.layerDrawables;
        // Skipped until createRoundedBackground has filled both layers. The stroke goes only on
        // the lower layer, whose exposed strip forms the border.
        if (gradientDrawableArr != null && gradientDrawableArr.length == 2) {
            gradientDrawableArr[1].setColor(-14013133);
            this.layerDrawables[0].setColor(-14013133);
            this.layerDrawables[0].setStroke(getBorderSize(), strokeColor);
        }
        AppMethodBeat.o(137892);
    }

    /**
     * Detaches only the label; textRect and sugOffset are kept, so a later setSugOffset still
     * updates the stored bounds.
     */
    public void removeTextView() {
        try {
            AppMethodBeat.i(137900);
            TraceDispatcher.getInstance().dispatch(Factory.makeJoinPoint(removeRtImageB, this, this, this.textView));
            removeView(this.textView);
            AppMethodBeat.o(137900);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Replaces the vertical shift of the label: the old offset is added back, then the new one is
     * subtracted. With textRect.top at 500 under an old offset of 20 and a new offset of 30, top
     * goes to 520 and then to 490. The state view always gets the new height, but textRect moves
     * only when search service is off and the keyboard type is 2, the same condition under which
     * refreshSugView applied the shift.
     */
    public void setSugOffset(int offset) {
        AppMethodBeat.i(137894);
        byte f = ImeGlobal.imeService.keyboardState.getType();
        if (!ImeGlobal.imeService.isSearchServiceOn() && 2 == f) {
            Rect rect = this.textRect;
            rect.top += this.sugOffset;
            rect.bottom += this.sugOffset;
        }
        this.sugOffset = offset;
        this.stateView.setSugHeight(offset);
        if (!ImeGlobal.imeService.isSearchServiceOn() && 2 == f) {
            Rect rect2 = this.textRect;
            rect2.top -= this.sugOffset;
            rect2.bottom -= this.sugOffset;
            TextView label = this.textView;
            // Margins are updated only if the label has RelativeLayout params, which holds once
            // refreshSugView has added it; requestLayout then moves it.
            if (label != null && (label.getLayoutParams() instanceof RelativeLayout.LayoutParams)) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.textView.getLayoutParams();
                Rect rect4 = this.textRect;
                layoutParams.setMargins(rect4.left, rect4.top, 0, KeyboardHeightUtils.getMode() - this.textRect.bottom);
                this.textView.requestLayout();
            }
        }
        AppMethodBeat.o(137894);
    }

    /**
     * Sizes the state view to KeyboardHeightUtils.getHeight() by getMode(). If it is already a
     * child with RelativeLayout params, it is only recolored and resized; otherwise it is removed
     * and added again with new params, so repeated calls never add it twice.
     */
    public void showStateOverlay() {
        try {
            AppMethodBeat.i(137887);
            if (this.stateView.getParent() == this && this.stateView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                this.stateView.setBackgroundColor(637534208);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.stateView.getLayoutParams();
                layoutParams.width = KeyboardHeightUtils.getHeight();
                layoutParams.height = KeyboardHeightUtils.getMode();
                this.stateView.requestLayout();
            } else {
                TraceDispatcher.getInstance().dispatch(Factory.makeJoinPoint(removeStateViewA, this, this, this.stateView));
                removeView(this.stateView);
                this.stateView.setBackgroundColor(637534208);
                addView(this.stateView, new RelativeLayout.LayoutParams(KeyboardHeightUtils.getHeight(), KeyboardHeightUtils.getMode()));
            }
            AppMethodBeat.o(137887);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rebuilds the theme-name label. When search service is off and the keyboard type is 2, the
     * label is always detached first, then added again only if a hint, style level or empty-text
     * condition holds and either nothing is composing or the AB test is enabled. In every other
     * case the label stays removed. The boolean argument is not read.
     */
    public void refreshSugView(boolean z) {
        try {
            AppMethodBeat.i(137888);
            if (!ImeGlobal.imeService.isSearchServiceOn() && 2 == ImeGlobal.imeService.keyboardState.getType()) {
                TraceDispatcher.getInstance().dispatch(Factory.makeJoinPoint(removeTextViewEnabled, this, this, this.textView));
                // Detaching first lets the addView at the end succeed, since addView throws for a
                // child that still has a parent.
                removeView(this.textView);
                // An alpha of 51 out of 255 leaves the rounded background about one fifth opaque.
                this.textView.getBackground().setAlpha(51);
                int t = ScaleConfigProvider.getLayoutAt(13) != null ? ScaleConfigProvider.getLayoutAt(13).getStyle().getLevel() : 0;
                if ((SettingsManager2.getInstance().isHintEnabled() || t > 0 || ImeGlobal.isTextEmpty())
                        && (TextUtils.isEmpty(ImeGlobal.imeService.session.getComposer().getComposingText()) || ImeGlobal.isAbTestEnabled())) {
                    String themeName = ImeThemeUtil.getThemeName();
                    this.textView.setText(themeName);
                    this.textView.setSingleLine();
                    this.textView.setCompoundDrawables(null, null, this.icon, null);
                    this.textView.setCompoundDrawablePadding(9);
                    this.textView.setGravity(16);
                    updateTextColors();
                    Paint paint = this.textView.getPaint();
                    // Label width is the text width plus textPadding on each side; 100 px of text
                    // with 40 px padding gives 180.
                    int measureText = (int) (paint.measureText(themeName) + (textPadding << 1));
                    int inputBarH;
                    // Compact or skin mode takes the height from the text size plus basePadding on
                    // both sides; otherwise getInputBarH's density table is used.
                    if (!AccountManager2.getInstance().isCompactMode() && !ImeGlobal.isInSkinMode()) {
                        inputBarH = getInputBarH();
                    } else {
                        inputBarH = (int) (paint.getTextSize() + (AppConfig3.basePadding << 1));
                    }
                    int left;
                    int bottom;
                    int top;
                    int right;
                    int cutoutPadding;
                    // In skin mode the label starts at the background's start position plus its
                    // left padding, and its bottom sits at the candidate height minus the saved
                    // height.
                    if (ImeGlobal.isInSkinMode()) {
                        left = ScreenCapability.getStartPosition() + ScreenCapability.getBackgroundPadding().left;
                        bottom = ImeGlobal.getCandidateHeightA() - ScreenCapability.getSavedHeight();
                        top = bottom - inputBarH;
                        right = left + measureText;
                        cutoutPadding = 0;
                    } else {
                        // Leave room for a display cutout on the side
                        if (!AppConfig3.isPortrait && !SettingsManager.getInstance().isFloating()) {
                            if (DebugMode.hasHole()) {
                                cutoutPadding = DebugMode.getNotchHeight();
                            } else if (DebugMode.hasEar()) {
                                cutoutPadding = DebugMode.getEarHeight();
                            } else {
                                cutoutPadding = 0;
                            }
                        } else {
                            cutoutPadding = 0;
                        }
                        // A second case also reserves room for a cutout: landscape floating mode
                        // with orientation 1, display mode 2, API 33 or newer, and not a special
                        // device.
                        if (!AppConfig3.isPortrait && SettingsManager.getInstance().isFloating() && AppInitializer.getOrientation(ImeGlobal.imeService) == 1
                                && SettingsManager.getInstance().getDisplayMode() == 2 && Build.VERSION.SDK_INT >= 33 && !VIVOUtils.isSpecialDevice()) {
                            if (DebugMode.hasHole()) {
                                cutoutPadding = DebugMode.getNotchHeight();
                            } else if (DebugMode.hasEar()) {
                                cutoutPadding = DebugMode.getEarHeight();
                            }
                        }
                        // Outside skin mode, the label's bottom is KeyboardHeightUtils.getMode()
                        // minus screenWidthBase and statusBarHeight, and it extends upward by
                        // inputBarH; its right edge includes the cutout padding.
                        top = KeyboardHeightUtils.getMode() - ImeGlobal.screenWidthBase - ImeGlobal.statusBarHeight - inputBarH;
                        right = measureText + cutoutPadding;
                        bottom = KeyboardHeightUtils.getMode() - ImeGlobal.screenWidthBase - ImeGlobal.statusBarHeight;
                        left = 0;
                    }
                    // Floating mode overrides the horizontal position with the float X and keeps
                    // the measured width, without the cutout padding.
                    if (SettingsManager.getInstance().isFloating()) {
                        left = SettingsManager.getInstance().getFloatX();
                        right = left + measureText;
                    }
                    this.textRect.set(left, top, right, bottom);
                    // Shifting by sugOffset here matches what setSugOffset later undoes, so both
                    // methods agree on the stored offset.
                    this.textRect.offset(0, -this.sugOffset);
                    // Width -2 is WRAP_CONTENT, so the padding set below counts toward the view's
                    // width.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, this.textRect.height());
                    Rect rect3 = this.textRect;
                    layoutParams.setMargins(rect3.left, rect3.top, 0, KeyboardHeightUtils.getMode() - this.textRect.bottom);
                    // Outside skin and floating mode, left is 0, so both sides get cutoutPadding
                    // plus textPadding; otherwise only the start side adds cutoutPadding.
                    if (!ImeGlobal.isInSkinMode() && !SettingsManager.getInstance().isFloating()) {
                        int i2 = left + cutoutPadding + textPadding;
                        this.textView.setPadding(i2, 0, i2, 0);
                    } else {
                        this.textView.setPadding(cutoutPadding + textPadding, 0, textPadding, 0);
                    }
                    addView(this.textView, layoutParams);
                }
            } else {
                TraceDispatcher.getInstance().dispatch(Factory.makeJoinPoint(removeTextViewDisabled, this, this, this.textView));
                removeView(this.textView);
            }
            AppMethodBeat.o(137888);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Tests the touch against the label's visible on-screen bounds. In landscape with an offset
     * set, offsetX is added to the event's x first, so an x of 10 with offsetX 50 is tested as 60.
     */
    public boolean isTouchInside(MotionEvent motionEvent) {
        AppMethodBeat.i(137890);
        this.textView.getGlobalVisibleRect(this.globalRect);
        SettingsManager instance = SettingsManager.getInstance();
        int offsetX = instance.getOffsetX();
        boolean inside = !AppConfig3.isPortrait && instance.hasOffset()
                ? this.globalRect.contains((int) motionEvent.getX() + offsetX, (int) motionEvent.getY())
                : this.globalRect.contains((int) motionEvent.getX(), (int) motionEvent.getY());
        AppMethodBeat.o(137890);
        return inside;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so any throwable, checked or not, propagates as
        // is; the call always throws, and the caller's throw statement only ends the catch block.
        throw (T) thrown;
    }
}
