/*
 * Hosts anchored popups as child views of one FrameLayout, softFrame, which attachView places
 * inside a host FrameLayout. show places a popup's content view at its bounds, update moves and
 * resizes it, and dismiss or remove ends it. Each placed popup receives an Integer token, stored
 * through the popup's setGravity, from a pool of 64 shared by all instances. insertView keeps
 * entries in ascending layer order at child indices matching the frame, and each entry holds a
 * touch Region that updateRegion fills and getTouchRegion unions. show, update, remove and dismiss
 * do nothing until attachView has created softFrame.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;

import android.graphics.Region;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SoftPopwinManager implements PopupStrategy {
    /**
     * Static descriptions of the two removeView call sites. attachView and removeViewFrom turn
     * each into a JoinPoint and record it with TraceDispatcher before calling removeView.
     */
    public static JoinPoint.StaticPart removeViewInGroupPoint;
    public static JoinPoint.StaticPart removeViewInFramePoint;
    /**
     * Shared by every instance: tokens 0 to 63. acquireId takes them from the front and releaseId
     * appends them back. At most 64 popups can hold a token at once, and a freed token is handed
     * out again only after those already in the pool.
     */
    public static final List<Integer> idPool;
    public FrameLayout softFrame;
    public String debugInfo;
    /**
     * Sorted by ascending layer through insertView. Tokens are matched with equals, so a null
     * token never matches.
     */
    public ArrayList<Entry> entries;

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    static {
        AppMethodBeat.i(52809);
        initJoinPoints();
        idPool = new ArrayList<>();
        for (int i = 0; i < 64; i++) {
            idPool.add(Integer.valueOf(i));
        }
        AppMethodBeat.o(52809);
    }

    /**
     * Bookkeeping for one inserted popup: its token, its layer, and a touch region that stays
     * empty until updateRegion sets it.
     */
    public static class Entry {
        public final int layer;
        public Region region;
        public final Integer token;

        public Entry(Integer num, int i) {
            AppMethodBeat.i(51746);
            this.region = new Region();
            this.token = num;
            this.layer = i;
            AppMethodBeat.o(51746);
        }
    }

    public static void initJoinPoints() {
        AppMethodBeat.i(52813);
        JoinPointFactory joinPointFactory = new JoinPointFactory("SoftPopwinManager.java", SoftPopwinManager.class);
        removeViewInGroupPoint = joinPointFactory.createMethodId("method-call", joinPointFactory.parseMethod("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 88);
        removeViewInFramePoint = joinPointFactory.createMethodId("method-call", joinPointFactory.parseMethod("1", "removeView", "android.widget.FrameLayout", "android.view.View", "view", "", "void"), 243);
        AppMethodBeat.o(52813);
    }

    public SoftPopwinManager() {
        AppMethodBeat.i(52673);
        this.entries = new ArrayList<>();
        AppMethodBeat.o(52673);
    }

    @Override
    public boolean dispatch(CloudPopup cloudPopup, boolean z) {
        if (cloudPopup == null) {
            return false;
        }
        return z ? cloudPopup instanceof AnchoredPopup : cloudPopup instanceof LegacyPopupWindow;
    }

    /**
     * Builds a diagnostic string for a view whose parent is not softFrame. On API 18 and later,
     * where View.getWindowId exists, it first reports whether the view and softFrame share a
     * window, or that the view's window id or softFrame is null. A typical result is " inputwindow
     * same:false parent:... isViewGroup:true".
     */
    public final void buildDebugInfo(View view) {
        AppMethodBeat.i(52731);
        ViewParent parent = view.getParent();
        StringBuilder stringBuilder = new StringBuilder();
        if (DeviceRomInfo.isAtLeastApi18()) {
            stringBuilder.append(" inputwindow same:");
            if (view.getWindowId() == null || this.softFrame == null) {
                if (view.getWindowId() == null) {
                    stringBuilder.append("content windowid null");
                } else if (this.softFrame == null) {
                    stringBuilder.append("msoftFrame null");
                }
            } else {
                stringBuilder.append(view.getWindowId().equals(this.softFrame.getWindowId()));
            }
        }
        this.debugInfo = stringBuilder.append(" parent:" + parent).append(" isViewGroup:" + (view.getParent() instanceof ViewGroup)).toString();
        AppMethodBeat.o(52731);
    }

    /**
     * Empties the region of the first entry with this token, scanning from the front. The entry
     * itself stays, but it adds nothing to getTouchRegion until updateRegion sets it again.
     */
    public void clearRegion(Integer num) {
        AppMethodBeat.i(52790);
        Iterator<Entry> it = this.entries.iterator();
        while (it.hasNext()) {
            Entry entry = it.next();
            if (entry.token != null && entry.token.equals(num)) {
                entry.region.setEmpty();
                break;
            }
        }
        AppMethodBeat.o(52790);
    }

    public final boolean hasFrame() {
        return this.softFrame != null;
    }

    @Override
    public void attachView(View view) {
        try {
            View view2 = view;
            AppMethodBeat.i(52695);
            if (view2 instanceof FrameLayout) {
                if (this.softFrame == null) {
                    this.softFrame = new FrameLayout(view.getContext());
                }
                ViewParent parent = this.softFrame.getParent();
                if (parent == view2) {
                    AppMethodBeat.o(52695);
                    return;
                }
                if (parent instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) parent;
                    JoinPoint makeJP = JoinPointFactory.newInvoker(removeViewInGroupPoint, this, viewGroup, this.softFrame);
                    TraceDispatcher.getInstance().record(makeJP);
                    viewGroup.removeView(this.softFrame);
                }
                ((FrameLayout) view2).addView(this.softFrame, -1, -1);
            }
            AppMethodBeat.o(52695);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public String getDebugInfo() {
        return this.debugInfo;
    }

    @Override
    public void show(AnchoredPopup anchoredPopup, PopupStrategy.Bounds bounds) {
        AppMethodBeat.i(52700);
        placeView(anchoredPopup, bounds, false);
        AppMethodBeat.o(52700);
    }

    /**
     * Does nothing if softFrame is missing or all 64 tokens are taken. bounds.right and
     * bounds.bottom are used as width and height, not edges, and left and top as margins: bounds
     * (10, 20, 100, 50) gives a 100 by 50 view at margins (10, 20). When z is true the frame's
     * layout direction is kept. When z is false on API 17 and later, it is set to 0.
     */
    public void placeView(AnchoredPopup anchoredPopup, PopupStrategy.Bounds bounds, boolean z) {
        AppMethodBeat.i(52719);
        if (hasFrame()) {
            Integer acquireId = acquireId();
            // AppMethodBeat.o is called with the same number before each return or throw, pairing
            // the i call above; any new exit path needs one too.
            if (acquireId == null) {
                AppMethodBeat.o(52719);
                return;
            }
            anchoredPopup.setGravity(acquireId);
            View contentView = anchoredPopup.getContentView();
            FrameLayout.LayoutParams layoutParams;
            // Three cases. An unattached view is inserted by layer. A view already in softFrame
            // only gets new margins, keeping its size and its place in entries. A view under any
            // other parent raises IllegalStateException after debug info is recorded.
            if (contentView.getParent() == null) {
                layoutParams = new FrameLayout.LayoutParams(bounds.right, bounds.bottom);
                layoutParams.topMargin = bounds.top;
                layoutParams.leftMargin = bounds.left;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && !z) {
                    this.softFrame.setLayoutDirection(0);
                }
                insertView(acquireId, anchoredPopup.getDirection(), contentView, layoutParams);
            } else if (contentView.getParent() == this.softFrame) {
                layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
                layoutParams.leftMargin = bounds.left;
                layoutParams.topMargin = bounds.top;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && !z) {
                    this.softFrame.setLayoutDirection(0);
                }
                this.softFrame.requestLayout();
            } else {
                // Within this class, this is the only place debugInfo gets set, and getDebugInfo
                // returns it afterwards.
                buildDebugInfo(contentView);
                IllegalStateException illegalStateException = new IllegalStateException("The specified window's content view already has a parent, you must call removeView() first.");
                AppMethodBeat.o(52719);
                throw illegalStateException;
            }
        }
        AppMethodBeat.o(52719);
    }

    @Override
    public void update(AnchoredPopup anchoredPopup, PopupStrategy.Bounds bounds) {
        AppMethodBeat.i(52750);
        if (!hasFrame()) {
            AppMethodBeat.o(52750);
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) anchoredPopup.getContentView().getLayoutParams();
        if (layoutParams != null && hasChanged(layoutParams, bounds)) {
            layoutParams.leftMargin = bounds.left;
            layoutParams.topMargin = bounds.top;
            layoutParams.width = bounds.right;
            layoutParams.height = bounds.bottom;
            this.softFrame.requestLayout();
        }
        AppMethodBeat.o(52750);
    }

    @Override
    public void remove(AnchoredPopup anchoredPopup) {
        AppMethodBeat.i(52754);
        if (hasFrame()) {
            Integer num = anchoredPopup.getGravity();
            releaseId(num);
            anchoredPopup.setGravity(null);
            removeEntry(num);
        }
        AppMethodBeat.o(52754);
    }

    /**
     * Takes the first pool element, so a fresh pool yields 0, then 1, and so on. Returns null once
     * all 64 are out.
     */
    public final Integer acquireId() {
        AppMethodBeat.i(52793);
        if (idPool.size() > 0) {
            Integer num = idPool.remove(0);
            AppMethodBeat.o(52793);
            return num;
        }
        AppMethodBeat.o(52793);
        return null;
    }

    /**
     * Appends without checking for duplicates, so each token must be released only once. Null, as
     * from a popup without a token, is ignored.
     */
    public final void releaseId(Integer num) {
        AppMethodBeat.i(52798);
        if (num != null) {
            idPool.add(num);
        }
        AppMethodBeat.o(52798);
    }

    /**
     * Scans back from the end past every entry whose layer exceeds i and inserts there. Entries
     * stay sorted by layer, and a new view goes above others of equal layer. With layers [0, 1, 3]
     * and i = 2, the scan stops at index 2, giving [0, 1, 2, 3] and child index 2 in softFrame.
     * That index matches the frame's child order only while every child was added through this
     * method.
     */
    public final void insertView(Integer num, int i, View view, FrameLayout.LayoutParams layoutParams) {
        AppMethodBeat.i(52743);
        int size = this.entries.size();
        // Equivalent to size > 0. The loop ends at 0 when every layer exceeds i.
        while (size >= 0 && size != 0 && this.entries.get(size - 1).layer > i) {
            size--;
        }
        if (size == this.entries.size()) {
            this.softFrame.addView(view, layoutParams);
            this.entries.add(new Entry(num, i));
        } else {
            this.softFrame.addView(view, size, layoutParams);
            this.entries.add(size, new Entry(num, i));
        }
        AppMethodBeat.o(52743);
    }

    @Override
    public void dismiss(AnchoredPopup anchoredPopup) {
        AppMethodBeat.i(52753);
        if (!hasFrame()) {
            AppMethodBeat.o(52753);
            return;
        }
        Integer num = anchoredPopup.getGravity();
        releaseId(num);
        anchoredPopup.setGravity(null);
        removeViewFrom(num, anchoredPopup.getContentView());
        AppMethodBeat.o(52753);
    }

    /**
     * Scans from the end and removes only the last entry with this token. A null or unknown token
     * removes nothing.
     */
    public final void removeEntry(Integer num) {
        AppMethodBeat.i(52761);
        for (int size = this.entries.size() - 1; size >= 0; size--) {
            Entry entry = this.entries.get(size);
            if (entry.token != null && entry.token.equals(num)) {
                this.entries.remove(size);
                break;
            }
        }
        AppMethodBeat.o(52761);
    }

    public final void removeViewFrom(Integer num, View view) {
        try {
            AppMethodBeat.i(52766);
            JoinPoint makeJP = JoinPointFactory.newInvoker(removeViewInFramePoint, this, this.softFrame, view);
            TraceDispatcher.getInstance().record(makeJP);
            this.softFrame.removeView(view);
            removeEntry(num);
            AppMethodBeat.o(52766);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public Region getTouchRegion() {
        AppMethodBeat.i(52773);
        Region region = new Region();
        for (Entry entry : this.entries) {
            region.op(entry.region, Region.Op.UNION);
        }
        AppMethodBeat.o(52773);
        return region;
    }

    /**
     * Missing params count as changed. Otherwise margins are compared with left and top, and width
     * and height with right and bottom, matching how placeView and update read Bounds.
     */
    public final boolean hasChanged(FrameLayout.LayoutParams layoutParams, PopupStrategy.Bounds bounds) {
        return layoutParams == null ? true : layoutParams.leftMargin != bounds.left || layoutParams.topMargin != bounds.top || layoutParams.width != bounds.right || layoutParams.height != bounds.bottom;
    }

    public void updateRegion(Integer num, PopupStrategy.Bounds bounds) {
        AppMethodBeat.i(52784);
        for (Entry entry : this.entries) {
            if (entry.token != null && entry.token.equals(num)) {
                // Edges are offset plus size: bounds (10, 20, 100, 50) gives the rectangle from
                // (10, 20) to (110, 70). Only the first entry with this token is set.
                entry.region.set(bounds.left, bounds.top, bounds.left + bounds.right, bounds.top + bounds.bottom);
                break;
            }
        }
        AppMethodBeat.o(52784);
    }
}
