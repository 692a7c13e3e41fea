/*
 * Singleton that answers ViewLayoutInfo queries by reading the live candidate view, cursor and
 * keymap container from KeyboardContext and ImeGlobal on each call, caching nothing. The position
 * methods turn a rect that is local to the keymap container into window coordinates by adding the
 * container's getLocationInWindow offset. Each query falls back to zeros when its rect or point is
 * null.
 */
package com.baidu;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CandidatePositionProvider implements ViewLayoutInfo {
    /**
     * Holder idiom: INSTANCE is built the first time getInstance touches InstanceHolder, and JVM
     * class initialization makes that creation happen once, even across threads.
     */
    private static final class InstanceHolder {
        private static final CandidatePositionProvider INSTANCE;

        static {
            AppMethodBeat.i(145681);
            INSTANCE = new CandidatePositionProvider();
            AppMethodBeat.o(145681);
        }

        private static CandidatePositionProvider getInstance() {
            return INSTANCE;
        }
    }

    private CandidatePositionProvider(){}

    public static CandidatePositionProvider getInstance(){
        AppMethodBeat.i(151382);
        final CandidatePositionProvider result = InstanceHolder.getInstance();
        AppMethodBeat.o(151382);
        return result;
    }

    @Override
    public View getView() {
        AppMethodBeat.i(151383);
        // The keymap container is returned only when a hard keyboard is enabled and the current
        // presenter is in mode 1; every other case gets the keyboard content view.
        if (KeyboardContext.getDependency().isHardKeyboardEnabled() && KeyboardContext.getCurrentPresenter().getMode() == 1) {
            View view = KeyboardContext.getDependency().getKeymapContainer();
            AppMethodBeat.o(151383);
            return view;
        } else {
            View view = KeyboardContext.getDependency().getKeyboardContentView();
            AppMethodBeat.o(151383);
            return view;
        }
    }

    @Override
    public int[] getCellHeights() {
        AppMethodBeat.i(151384);
        // Window position of the candidate bounds' top-left corner: with the container at (0,
        // 1200) and bounds left 10, top 20, the result is {10, 1220}.
        Rect rect = ImeGlobal.imeService.getCandViewWrapper().getBounds();
        if (rect != null) {
            int[] pos_in_win = new int[2];
            KeyboardContext.getDependency().getKeymapContainer().getLocationInWindow(pos_in_win);
            int[] iArr = new int[]{pos_in_win[0] + rect.left, pos_in_win[1] + rect.top};
            AppMethodBeat.o(151384);
            return iArr;
        }
        int[] iArr2 = new int[]{0, 0};
        AppMethodBeat.o(151384);
        return iArr2;
    }

    @Override
    public int[] getCellWidths() {
        AppMethodBeat.i(151386);
        // Same translation as getCellHeights, but taken from the touch rect instead of the bounds.
        Rect rect = ImeGlobal.imeService.getCandViewWrapper().getTouchRect();
        if (rect != null) {
            int[] pos_in_win = new int[2];
            KeyboardContext.getDependency().getKeymapContainer().getLocationInWindow(pos_in_win);
            int[] iArr = new int[]{pos_in_win[0] + rect.left, pos_in_win[1] + rect.top};
            AppMethodBeat.o(151386);
            return iArr;
        }
        int[] iArr2 = new int[]{0, 0};
        AppMethodBeat.o(151386);
        return iArr2;
    }

    @Override
    public int getColumnCount() {
        AppMethodBeat.i(151385);
        Rect r = ImeGlobal.imeService.getCandViewWrapper().getBounds();
        // Width of the candidate bounds, or 0 when there are none.
        int res = r != null ? r.width() : 0;
        AppMethodBeat.o(151385);
        return res;
    }

    @Override
    public int[] getCellOffsets() {
        AppMethodBeat.i(151388);
        Point point = ImeGlobal.imeService.getCurrentCursorLocation();
        if (point != null) {
            int[] iArr = new int[]{point.x, point.y};
            AppMethodBeat.o(151388);
            return iArr;
        }
        int[] iArr2 = new int[]{0, 0};
        AppMethodBeat.o(151388);
        return iArr2;
    }

    @Override
    public int getRowCount() {
        AppMethodBeat.i(151387);
        Rect rect = ImeGlobal.imeService.getCandViewWrapper().getTouchRect();
        // Width of the touch rect, unlike getColumnCount, which measures the bounds.
        int i = rect != null ? rect.width() : 0;
        AppMethodBeat.o(151387);
        return i;
    }

    @Override
    public int getSpacing() {
        AppMethodBeat.i(151389);
        int height = KeyboardContext.getDependency().getKeymapContainer().getHeight();
        AppMethodBeat.o(151389);
        return height;
    }
}
