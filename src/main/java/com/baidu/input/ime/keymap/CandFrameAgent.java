/*
 * Hosts the candidate bar in the IME window and reports how much of the window is content, visible
 * and touchable. onLayout derives contentTopInsets and visibleTopInsets from the frame bounds and
 * the tallest child. The getters return those insets only when the current CandState needs the
 * intermediate candidate view and a child is present, and return 0 otherwise. onMeasure shrinks
 * the frame by the keymap height, and getTouchableRegion adds that height back before joining the
 * keymap's own touchable region. setCandidatesView and setSplitCandidatesView each replace all
 * children with one bottom-aligned view.
 */
package com.baidu.input.ime.keymap;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Region;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.AppCore;
import com.baidu.SettingsManager2;
import com.baidu.CandState;
import com.baidu.DarkModeChecker;
import com.baidu.ImeGlobal;
import android.util.Log;
import com.baidu.SettingsManager;
import com.baidu.ViewUtils;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CandFrameAgent extends FrameLayout {
    /**
     * Appended to the warnings logged when the candidate state is null.
     */
    private static String debugTag;
    private Rect touchableRect;
    private int contentTopInsets;
    private int visibleTopInsets;

    public CandFrameAgent(Context context) {
        super(context);
        AppMethodBeat.i(142922);
        this.touchableRect = new Rect();
        AppMethodBeat.o(142922);
    }

    /**
     * Takes the tallest child's height, not the sum, because FrameLayout children overlap; with no
     * children it returns 0.
     */
    private int getChildrenHeight() {
        AppMethodBeat.i(142927);
        int childrenHeight = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            int height = getChildAt(i).getHeight();
            if (childrenHeight < height) {
                childrenHeight = height;
            }
        }
        AppMethodBeat.o(142927);
        return childrenHeight;
    }

    private int getKeymapViewHeight(CandState candState) {
        AppMethodBeat.i(142925);
        // Float and split modes report 1 instead of the real keymap height.
        int keymapViewHeight = 1;

        if (!ImeGlobal.isFloatMode() && !ImeGlobal.isSplitMode()) {
            keymapViewHeight = ImeGlobal.imeService.getKeymapViewManager().getKeymapHeight();
        }

        AppMethodBeat.o(142925);
        return keymapViewHeight;
    }

    public int getContentTopInsets() {
        AppMethodBeat.i(142928);
        try {
            boolean necessary = needIntermediateCandView(ImeGlobal.imeService.getCurentState());
            int childrenCount = getChildCount();
            // Insets apply only when the intermediate candidate view is used and a child exists;
            // any other case, including an exception while reading the IME state, gives 0.
            if (necessary && childrenCount > 0) {
                AppMethodBeat.o(142928);
                return this.contentTopInsets;
            }
        } catch (Exception e) {
            Log.w("bdimelog", "getContentTopInsets Error : " + e.getMessage());
            AppMethodBeat.o(142928);
            return 0;
        }
        AppMethodBeat.o(142928);
        return 0;
    }

    public Region getTouchableRegion() {
        AppMethodBeat.i(142932);
        int topInsets = getContentTopInsets();
        if (isAttachedToWindow()) {
            int[] location = new int[2];
            getLocationInWindow(location);
            // When attached, the rect runs from the frame's window position down past its height
            // by the keymap height; for example, location (0,100), size 1080x400 and keymap 600
            // give (0,100,1080,1100).
            this.touchableRect.set(location[0], location[1],
                    location[0] + getWidth(), location[1] + getHeight()
                            + getKeymapViewHeight(ImeGlobal.imeService.getCurentState()));
        } else {
            // When not attached, it falls back to the bounds of the IME window's decor view.
            View decor = ImeGlobal.imeService.getWindow().getWindow().getDecorView();
            this.touchableRect.set(decor.getLeft(), decor.getTop(),
                    decor.getRight(), decor.getBottom());
        }
        // Shifts the top down by the content inset; for example, an inset of 300 moves top from
        // 100 to 400, so the blank area above the candidates is left out.
        this.touchableRect.top += topInsets;
        Region rs = new Region(this.touchableRect);
        // The union with the keymap manager's region keeps keys touchable even where they lie
        // outside this rect.
        rs.op(
                ImeGlobal.imeService.getKeymapViewManager().getTouchableRegion(),
                Region.Op.UNION);
        AppMethodBeat.o(142932);
        return rs;
    }

    public int getVisibleTopInsets() {
        AppMethodBeat.i(142929);
        try {
            CandState candState = ImeGlobal.imeService.getCurentState();
            int childrenCount = getChildCount();
            if (needIntermediateCandView(candState) && childrenCount > 0) {
                AppMethodBeat.o(142929);
                return this.visibleTopInsets;
            }
        } catch (Exception e) {
            Log.w("bdimelog", "getVisibleTopInsets Error : " + e.getMessage());
            AppMethodBeat.o(142929);
            return 0;
        }
        AppMethodBeat.o(142929);
        return 0;
    }

    @Override
    protected void onLayout(boolean isChanged, int left, int top, int right,
                            int bottom) {
        AppMethodBeat.i(142926);
        super.onLayout(isChanged, left, top, right, bottom);
        if (ImeGlobal.isFloatMode()) {
            // In float mode the content inset is one more than the frame height and the visible
            // inset is the bottom edge; for example, top 0 and bottom 600 give 601 and 600.
            this.contentTopInsets = bottom - top + 1;
            this.visibleTopInsets = bottom;
        } else {
            // When docked, both insets equal the blank space above the tallest child; for example,
            // a frame 600 high with a 200 px child gives 400.
            this.contentTopInsets = bottom - top - getChildrenHeight();
            this.visibleTopInsets = this.contentTopInsets;
        }
        AppMethodBeat.o(142926);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AppMethodBeat.i(142923);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The default measurement is kept in fullscreen mode or when the intermediate candidate
        // view is not needed.
        if (needIntermediateCandView(ImeGlobal.imeService.getCurentState()) && !ImeGlobal.imeService.isFullscreenMode()) {

            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);

            // Docked mode, or dark mode with a config mode other than 2, subtracts the keymap
            // height, e.g. 900 - 600 = 300; when AppCore.inputWay is 2, nothing is subtracted.
            if ((!ImeGlobal.isFloatMode() && !ImeGlobal.isSplitMode())
                    || (DarkModeChecker.isDarkModeSupported() && DarkModeChecker.isDarkMode()
                    && SettingsManager2.getConfig().getMode() != 2)) {
                heightSize -= AppCore.inputWay == 2 ? 0 : ImeGlobal.imeService.getKeymapViewManager().getKeymapHeight();
            }else{
                // In every other case only 1 px is taken off.
                heightSize = heightSize - 1;
            }
            setMeasuredDimension(widthSize, heightSize);
        }
        AppMethodBeat.o(142923);
    }

    public void setCandidatesView(View view) {
        AppMethodBeat.i(142931);
        removeAllViews();
        // The values -1, -1 and 80 are MATCH_PARENT, MATCH_PARENT and Gravity.BOTTOM; removing
        // views first keeps a single child, which the height and inset math relies on.
        addView(view, new LayoutParams(-1, -1, 80));
        AppMethodBeat.o(142931);
    }

    public void setSplitCandidatesView(View view) {
        AppMethodBeat.i(142933);
        removeAllViews();
        int align = 3;
        // Gravity 3 is LEFT and 5 is RIGHT, so a stack position of 3 pins the split bar to the
        // right edge; it uses the configured split width, wraps its height and stays
        // bottom-aligned.
        if (SettingsManager.getInstance().getStackPosition() == 3) {
            align = 5;
        }
        addView(view, new LayoutParams(SettingsManager.getInstance().getSplitWidth(), -2, align | 80));
        AppMethodBeat.o(142933);
    }

    private boolean needIntermediateCandView(CandState candState) {
        AppMethodBeat.i(142924);
        boolean ret = false;
        if (candState != null) {
            ret = candState.needIntermediateCandView();
        } else if (candState == null && AppCore.inputWay == 2) {
            Log.w("bdimelog",
                    "needIntermediateCandView: candState is null，inputWay is hkey, "
                            + debugTag);
        } else {
            Log.w("bdimelog", "needIntermediateCandView: candState is null，"
                    + debugTag);
            ret = true;
        }
        AppMethodBeat.o(142924);
        return ret;
    }

    public void removeFromParent() {
        AppMethodBeat.i(142930);
        ViewGroup parent = (ViewGroup) getParent();
        // Does nothing when the view has no parent.
        if (parent != null) {
            parent.removeView(this);
        }
        AppMethodBeat.o(142930);
    }
}
