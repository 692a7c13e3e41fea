/*
 * Draws a horizontal row of input candidates and maps touch and key input onto a focused candidate
 * index. A touch picks a candidate from the ranges table, which holds five ints per candidate, or
 * from a cell grid; onTouchUp then settles a touch state and applies it. queryState moves focus
 * through a switch on input values and returns 4, 0 or 1. getSizeProvider exposes the candidate
 * accessor's limit, offset and y.
 */
package com.baidu;

import android.graphics.Bitmap;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ListCandidateView extends TouchSwipeHandler {
    /**
     * All three static accessors return the same candidates field, and the provider built in
     * getSizeProvider reads through them.
     */
    public static ShortIntAccessor candidatesForStart(ListCandidateView view) {
        return view.candidates;
    }

    public static ShortIntAccessor candidatesForLimit(ListCandidateView view) {
        return view.candidates;
    }

    public static ShortIntAccessor candidatesForY(ListCandidateView view) {
        return view.candidates;
    }

    @Override
    public boolean selectAtPoint(int x, int y) {
        AppMethodBeat.i(152246);
        // The touch phase is reset on every call, and the method returns false whichever branch
        // runs.
        this.touchPhase = 0;
        if (!ImeGlobal.isFloatingAllowed()) {
            // j is x relative to the left edge of the keyboard bounds. Example: left 20 and x 170
            // give j 150; if candidate 1 has ranges[5]=100 and ranges[6]=180, focusIndex becomes
            // 1. The bounds are exclusive, so a j equal to a start or end matches nothing, and
            // focusIndex keeps its old value when no candidate matches.
            int j = x - KeyboardResources.getBounds().left;
            // Each candidate occupies five entries in ranges: start, end, ..., offset.
            for (int k = 0; k < this.count; k++) {
                int[] iArr = this.ranges;
                int idx = k * 5;
                if (iArr[idx + 0] < j && j < iArr[idx + 1]) {
                    this.focusIndex = (short) k;
                    break;
                }
            }
        } else if (isGridMode()) {
            // This runs only in grid mode; when floating is allowed but grid mode is off, focus is
            // left as it is. A cell index outside 0 to count - 1 is ignored.
            CoreStringSlidingCell cell = (CoreStringSlidingCell) this.cellGrid.findCellAt(x, y);
            if (cell != null) {
                short i = (short) cell.getIndex();
                if (i >= 0 && i < this.count) {
                    this.focusIndex = (short) cell.getIndex();
                }
            }
        }
        AppMethodBeat.o(152246);
        return false;
    }

    @Override
    public int getSlotX(int index) {
        AppMethodBeat.i(152241);
        // Adds the scroll offset to the entry four past index and truncates the sum to int.
        int d = (int) (this.ranges[index + 4] + scrollOffset());
        AppMethodBeat.o(152241);
        return d;
    }

    @Override
    public int getItemOffset(int index) {
        return this.ranges[index + 4];
    }

    @Override
    public int getCandTextSize() {
        AppMethodBeat.i(152238);
        // Example: textSize 40 at scale 1.25 gives 50; any fraction is truncated.
        int i = (int) (this.textSize * ModuleManager2.get(ConfigService.class).getScale());
        AppMethodBeat.o(152238);
        return i;
    }

    @Override
    public String formatIndexLabel(int idx) {
        AppMethodBeat.i(152242);
        // Labels are 1-based, with the tenth slot wrapping to 0: 0 gives "1.", 8 gives "9." and 9
        // gives "0.".
        if (idx == 9) {
            idx = 0;
        } else {
            idx++;
        }
        String j = String.valueOf(idx) + ".";
        AppMethodBeat.o(152242);
        return j;
    }

    @Override
    public Bitmap getLeftBitmap() {
        AppMethodBeat.i(152244);
        Bitmap markBitmap = HardCloudBitmaps.getMarkBitmap();
        AppMethodBeat.o(152244);
        return markBitmap;
    }

    @Override
    public Bitmap getRightBitmap() {
        AppMethodBeat.i(152243);
        Bitmap placeholderBitmap = HardCloudBitmaps.getPlaceholderBitmap();
        AppMethodBeat.o(152243);
        return placeholderBitmap;
    }

    @Override
    public int getColor(int state, boolean isFocus) {
        AppMethodBeat.i(152239);
        // The candidate theme picks the color resource from focus and state, and the application
        // resolves it to a color.
        int j = AppConfig3.getApplication().getColor(ServiceHolder.getService().getCandidateTheme().getColorRes(isFocus, state));
        AppMethodBeat.o(152239);
        return j;
    }

    @Override
    public boolean onTouchUp(int x, int y) {
        AppMethodBeat.i(152247);
        if (this.touching) {
            // A touch still in progress recomputes the state from the release point, and a pending
            // redraw then overrides it with resolveMode.
            this.touchState = resolveTouchState(x, y);
        }
        if (RenderState.pendingRedraw) {
            this.touchState = resolveMode();
        }
        // State 4 is applied with the first flag true. State 0 with a focused candidate applies
        // true and false and sets bit 1 of flags. Otherwise the state is recomputed from the
        // point. The method always returns true.
        if (this.touchState != 0) {
            int i = this.touchState;
            boolean z;
            boolean flag = isFlingEnabled();
            if (i == 4) {
                z = true;
            } else {
                z = false;
            }
            applyState(z, flag);
        } else if (this.focusIndex >= 0) {
            applyState(true, false);
            this.flags = BitUtils.setBits(this.flags, (byte) 1);
        } else {
            this.touchState = computeTouchState(x, y);
            applyState(false, isFlingEnabled());
        }
        AppMethodBeat.o(152247);
        return true;
    }

    @Override
    public void setRequest(CandidateContract.CandidateRequest request) {
        AppMethodBeat.i(152236);
        super.setRequest(request);
        HardCloudBitmaps.loadBitmaps();
        AppMethodBeat.o(152236);
    }

    @Override
    public boolean isCandPanelEnabled() {
        // Enabled exactly when feature flag 9 is off.
        return !ImeGlobal.featureFlags[9];
    }

    @Override
    public byte queryState(int v) {
        AppMethodBeat.i(152237);
        // The return values are 4 when focus moved or the input is accepted, 0 when nothing
        // happens, and 1 after TextDrawer's shared state is reset.
        switch (v) {
            case 19:
                AppMethodBeat.o(152237);
                return 4;
            case 21:
                // Steps focus left. With focus at or below 0, this returns 0 when atStart;
                // otherwise it sets focus to 0, refreshes and returns 4.
                if (this.focusIndex > 0) {
                    this.focusIndex = (short) (this.focusIndex - 1);
                    refreshSelection();
                    AppMethodBeat.o(152237);
                    return 4;
                }
                if (this.atStart) {
                    AppMethodBeat.o(152237);
                    return 0;
                } else {
                    this.focusIndex = 0;
                    refreshSelection();
                    AppMethodBeat.o(152237);
                    return 4;
                }
            case 22:
                // Steps right while a next candidate exists. At the last one, atEnd gives 0;
                // otherwise TextDrawer's state switches to mode 1 with the selected text and 1 is
                // returned.
                if (this.focusIndex + 1 < this.count) {
                    this.focusIndex = (short) (this.focusIndex + 1);
                    refreshSelection();
                    AppMethodBeat.o(152237);
                    return 4;
                } else if (this.atEnd) {
                    AppMethodBeat.o(152237);
                    return 0;
                } else {
                    TextDrawer.sState.reset();
                    TextDrawer.sState.mode = 1;
                    TextDrawer.sState.info = getSelectedText();
                    AppMethodBeat.o(152237);
                    return 1;
                }
            case 20:
                TextDrawer.sState.reset();
                TextDrawer.sState.mode = 0;
                AppMethodBeat.o(152237);
                return 1;
            case 23:
                AppMethodBeat.o(152237);
                return 4;
            default:
                AppMethodBeat.o(152237);
                return 0;
        }
    }

    @Override
    public int resolveIndex(int rawIndex, int index) {
        AppMethodBeat.i(152240);
        // While scrolling, the scroll offset is added and the sum truncated. Otherwise super runs
        // and index is returned as passed.
        if (this.scrolling) {
            index = (int) (index + scrollOffset());
            AppMethodBeat.o(152240);
            return index;
        }
        super.resolveIndex(rawIndex, index);
        AppMethodBeat.o(152240);
        return index;
    }

    @Override
    public boolean isScrollable() {
        return false;
    }

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public CandidateContract.CizyCandidateDecorator getSizeProvider() {
        AppMethodBeat.i(152245);
        // A new provider is built on each call, and it reads the candidates accessor at call time,
        // so its values follow later changes.
        CandidateContract.CizyCandidateDecorator sp = new CandidateContract.CizyCandidateDecorator() {
            @Override
            public int getLimit() {
                AppMethodBeat.i(122243);
                int k = ListCandidateView.candidatesForLimit(ListCandidateView.this).getLimit();
                AppMethodBeat.o(122243);
                return k;
            }

            @Override
            public int getStart() {
                AppMethodBeat.i(122240);
                int j = ListCandidateView.candidatesForStart(ListCandidateView.this).getOffset();
                AppMethodBeat.o(122240);
                return j;
            }

            @Override
            public int getY() {
                AppMethodBeat.i(122245);
                int k = ListCandidateView.candidatesForY(ListCandidateView.this).getY();
                AppMethodBeat.o(122245);
                return k;
            }
        };
        AppMethodBeat.o(152245);
        return sp;
    }

    @Override
    public boolean isDraggable() {
        return false;
    }
}
