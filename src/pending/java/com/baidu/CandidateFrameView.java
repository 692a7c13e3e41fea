/*
 * FrameLayout holding the candidate view, whose size, insets and touch region depend on global IME
 * state. onMeasure cuts the height by the keymap overlap or by 1. onLayout stores the two insets,
 * which the getters return only when an intermediate view is needed and a child exists. The two
 * setters replace the single child and record the removal with StackTraceRecorder. getTouchRegion
 * merges this view's rectangle with the keymap touch tracker's region.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Region;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CandidateFrameView extends FrameLayout {
    // Join point descriptors for the traced view-removal calls, filled in by initPointcuts()
    public static MethodInvocation.InvocationSource removeAllViewsPointcut;
    public static MethodInvocation.InvocationSource removeViewPointcut;
    /**
     * Only read here, to add context to needsIntermediateView's log lines.
     */
    public static String inputWayName;
    public static MethodInvocation.InvocationSource splitRemoveAllViewsPointcut;
    /**
     * Written by onLayout together with visibleTopInset.
     */
    public int contentTopInset;
    public Rect contentRect;
    public int visibleTopInset;

    static {
        AppMethodBeat.i(153382);
        // Runs once at class load, so the pointcut fields are set before any instance records a
        // removal.
        initPointcuts();
        AppMethodBeat.o(153382);
    }

    public CandidateFrameView(final Context context) {
        super(context);
        AppMethodBeat.i(153370);
        this.contentRect = new Rect();
        AppMethodBeat.o(153370);
    }

    /**
     * Both removeAllViews descriptors share one signature and differ only in the trailing int,
     * which keeps setCandidatesView and setSplitCandidatesView apart in the records.
     */
    public static void initPointcuts() {
        AppMethodBeat.i(153383);
        final JoinPointFactory factory = new JoinPointFactory("CandFrameAgent.java", CandidateFrameView.class);
        CandidateFrameView.removeViewPointcut = factory.createMethodId("method-call", factory.parseMethod("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 184);
        CandidateFrameView.removeAllViewsPointcut = factory.createMethodId("method-call", factory.parseMethod("1", "removeAllViews", "com.baidu.input.ime.keymap.CandFrameAgent", "", "", "", "void"), 193);
        CandidateFrameView.splitRemoveAllViewsPointcut = factory.createMethodId("method-call", factory.parseMethod("1", "removeAllViews", "com.baidu.input.ime.keymap.CandFrameAgent", "", "", "", "void"), 221);
        AppMethodBeat.o(153383);
    }

    /**
     * Tallest child's laid-out height, or 0 with no children; children of 40 and 120 give 120.
     */
    private int getChildrenHeight() {
        AppMethodBeat.i(153375);
        final int childCount = this.getChildCount();
        int maxHeight = 0;
        for (int i = 0; i < childCount; ++i) {
            final int height = this.getChildAt(i).getHeight();
            if (maxHeight < height) {
                maxHeight = height;
            }
        }
        AppMethodBeat.o(153375);
        return maxHeight;
    }

    /**
     * Keymap overlap height when neither skin mode nor landscape candidate is on, otherwise 1,
     * matching what onMeasure takes off the height.
     */
    public final int getCandidateHeight(final CandState candState) {
        AppMethodBeat.i(153373);
        int height;
        if (!ImeGlobal.isInSkinMode() && !ImeGlobal.isLandscapeCandidate()) {
            height = ImeGlobal.imeService.getKeymapViewManager().getOverlapHeight();
        }
        else {
            height = 1;
        }
        AppMethodBeat.o(153373);
        return height;
    }

    /**
     * A non-null state decides. A null state gives false when keyboardMode is 2 and true
     * otherwise, with a log line in both cases.
     */
    public final boolean needsIntermediateView(final CandState candState) {
        AppMethodBeat.i(153372);
        boolean needed = false;
        if (candState != null) {
            needed = candState.isIntermediateViewNeeded();
        }
        else if (candState == null && ImeGlobal.keyboardMode == 2) {
            Logger5.log("bdimelog", "needIntermediateCandView: candState is null\uff0cinputWay is hkey, " + CandidateFrameView.inputWayName);
        }
        else {
            Logger5.log("bdimelog", "needIntermediateCandView: candState is null\uff0c" + CandidateFrameView.inputWayName);
            needed = true;
        }
        AppMethodBeat.o(153372);
        return needed;
    }

    /**
     * Any Throwable raised while reading the state is logged and yields 0.
     */
    public int getContentTopInsets() {
        AppMethodBeat.i(153376);
        checked: {
            try {
                if (!this.needsIntermediateView(ImeGlobal.imeService.getCurentState()) || this.getChildCount() <= 0) {
                    break checked;
                }
                AppMethodBeat.o(153376);
                return this.contentTopInset;
            }
            catch (Throwable t) {
                Logger5.log("bdimelog", "getContentTopInsets Error : " + t.getMessage());
                AppMethodBeat.o(153376);
                return 0;
            }
        }
        AppMethodBeat.o(153376);
        return 0;
    }

    /**
     * Records the removal before doing it, then makes the view the only child, MATCH_PARENT both
     * ways and anchored to Gravity.BOTTOM (80).
     */
    public void setCandidatesView(final View view) {
        try {
            AppMethodBeat.i(153379);
            StackTraceRecorder.getInstance().record(JoinPointFactory.newInvoker(CandidateFrameView.removeAllViewsPointcut, this, this));
            this.removeAllViews();
            this.addView(view, new FrameLayout.LayoutParams(-1, -1, 80));
            AppMethodBeat.o(153379);
        }
        catch (Throwable throwable) {
            // Written as a throw so this path visibly ends, since rethrow never returns normally.
            throw rethrow(throwable);
        }
    }

    /**
     * The child takes the split layout's available width and wraps its height, at bottom-left, or
     * bottom-right when dockSide is 3 (5 | 0x50 = 0x55).
     */
    public void setSplitCandidatesView(final View view) {
        try {
            AppMethodBeat.i(153381);
            StackTraceRecorder.getInstance().record(JoinPointFactory.newInvoker(CandidateFrameView.splitRemoveAllViewsPointcut, this, this));
            this.removeAllViews();
            final int dockSide = SplitScreenLayout.getInstance().getDockSide();
            int gravity = 3;
            if (dockSide == 3) {
                gravity = 5;
            }
            this.addView(view, new FrameLayout.LayoutParams(SplitScreenLayout.getInstance().getAvailableWidth(), -2, gravity | 0x50));
            AppMethodBeat.o(153381);
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Same as getContentTopInsets, except only Exception is caught, so an Error propagates.
     */
    public int getVisibleTopInsets() {
        AppMethodBeat.i(153377);
        checked: {
            try {
                if (!this.needsIntermediateView(ImeGlobal.imeService.getCurentState()) || this.getChildCount() <= 0) {
                    break checked;
                }
                AppMethodBeat.o(153377);
                return this.visibleTopInset;
            }
            catch (Exception ex) {
                Logger5.log("bdimelog", "getVisibleTopInsets Error : " + ex.getMessage());
                AppMethodBeat.o(153377);
                return 0;
            }
        }
        AppMethodBeat.o(153377);
        return 0;
    }

    @Override
    public void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        AppMethodBeat.i(153374);
        super.onLayout(changed, left, top, right, bottom);
        if (ImeGlobal.isInSkinMode()) {
            // Skin mode puts the content inset one past the frame height and the visible inset at
            // its bottom edge in parent coordinates.
            this.contentTopInset = bottom - top + 1;
            this.visibleTopInset = bottom;
        }
        else {
            // Both insets are the free space above the tallest child; a 300px frame with a 120px
            // tallest child gives 180.
            this.contentTopInset = bottom - top - this.getChildrenHeight();
            this.visibleTopInset = this.contentTopInset;
        }
        AppMethodBeat.o(153374);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        AppMethodBeat.i(153371);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // super has already measured the children; only the frame's own size changes, and only
        // outside fullscreen.
        if (this.needsIntermediateView(ImeGlobal.imeService.getCurentState()) && !ImeGlobal.imeService.isFullscreenMode()) {
            final int width = View.MeasureSpec.getSize(widthMeasureSpec);
            int height;
            // Normal mode, or touch exploration with hardKeyShowStyle not 2, subtracts the overlap
            // (500 − 60 = 440) unless keyboardMode is 2. Any other case subtracts 1.
            if ((!ImeGlobal.isInSkinMode() && !ImeGlobal.isLandscapeCandidate()) || (AccessibilityHelper3.isEnabled() && AccessibilityHelper3.isTouchExplorationEnabled() && ModuleManager2.get(ConfigService.class).getSettings().getHardKeyShowStyle() != 2)) {
                if (ImeGlobal.keyboardMode == 2) {
                    height = View.MeasureSpec.getSize(heightMeasureSpec);
                }
                else {
                    height = View.MeasureSpec.getSize(heightMeasureSpec) - ImeGlobal.imeService.getKeymapViewManager().getOverlapHeight();
                }
            }
            else {
                height = View.MeasureSpec.getSize(heightMeasureSpec) - 1;
            }
            this.setMeasuredDimension(width, height);
        }
        AppMethodBeat.o(153371);
    }

    /**
     * With no parent nothing happens; the parent is assumed to be a ViewGroup.
     */
    public void removeSelf() {
        try {
            AppMethodBeat.i(153378);
            final ViewGroup viewGroup = (ViewGroup)this.getParent();
            if (viewGroup != null) {
                StackTraceRecorder.getInstance().record(JoinPointFactory.newInvoker(CandidateFrameView.removeViewPointcut, this, viewGroup, this));
                viewGroup.removeView(this);
            }
            AppMethodBeat.o(153378);
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * When attached, this is the window rectangle stretched down by the candidate height; (0,200),
     * 1080×150 with 60 gives (0,200,1080,410). When detached, the decor view's bounds are used.
     */
    public Region getTouchRegion(final int topOffset) {
        AppMethodBeat.i(153380);
        if (ViewUtils3.isAttached(this)) {
            final int[] array = new int[2];
            this.getLocationInWindow(array);
            this.contentRect.set(array[0], array[1], array[0] + this.getWidth(), array[1] + this.getHeight() + this.getCandidateHeight(ImeGlobal.imeService.getCurentState()));
        }
        else {
            final View decorView = ImeGlobal.imeService.getWindow().getWindow().getDecorView();
            this.contentRect.set(decorView.getLeft(), decorView.getTop(), decorView.getRight(), decorView.getBottom());
        }
        final Rect contentRect = this.contentRect;
        // A positive topOffset moves the top edge down and shrinks the region; contentRect keeps
        // this last result.
        contentRect.top += topOffset;
        final Region region = new Region(this.contentRect);
        // Touches on the keymap tracker's area count as well.
        region.op(ImeGlobal.imeService.getKeymapViewManager().getTouchTracker().getRegion(), Region.Op.UNION);
        AppMethodBeat.o(153380);
        return region;
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
