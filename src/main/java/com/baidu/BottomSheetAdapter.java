/*
 * Shows three full-size pages, each a FrameLayout that receives one of the supplied views when
 * bound. onCreateViewHolder makes an empty container through createItemHolder, and
 * onBindViewHolder calls bindItem, which empties the container and adds the view for the position.
 * Before clearing, bindItem reports the removeAllViews call to TraceDispatcher using the join
 * point that the static initializer registers once. Because getItemCount is fixed at 3 and
 * bindItem reads indexes 0 to 2, the list must hold at least three views.
 */
package com.baidu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

import java.util.List;

/* compiled from: BottomSheet.kt */
public final class BottomSheetAdapter extends RecyclerView.Adapter<BottomSheetAdapter.ItemHolder> {

    /**
     * Set by initJoinPoints from the static initializer, so it is filled before any instance can
     * bind and pass it to JoinPointFactory.newInvoker.
     */
    public static JoinPoint.StaticPart removeAllViewsPart = null;
    public final List<View> views;
    static {
        AppMethodBeat.i(14826);
        initJoinPoints();
        AppMethodBeat.o(14826);
    }

    @SuppressWarnings("unchecked")
    public BottomSheetAdapter(List<? extends View> list) {
        Preconditions4.checkParameterNotNull(list, "views");
        AppMethodBeat.i(14778);
        // The caller's list is stored as is, not copied, so later changes to it show up on the
        // next bind.
        this.views = (List<View>) list;
        AppMethodBeat.o(14778);
    }

    /** Registers the traced removeAllViews call site. */
    public static void initJoinPoints() {
        AppMethodBeat.i(14834);
        JoinPointFactory factory;
        // The join point describes ViewGroup.removeAllViews returning void, which is the call
        // bindItem reports.
        removeAllViewsPart = (factory = new JoinPointFactory("BottomSheet.kt", BottomSheetAdapter.class))
                .createMethodId("method-call",
                        factory.parseMethod("1", "removeAllViews",
                                "android.view.ViewGroup", "", "", "", "void"), 155);
        AppMethodBeat.o(14834);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AppMethodBeat.i(14815);
        ItemHolder item = createItemHolder(viewGroup, i);
        AppMethodBeat.o(14815);
        return item;
    }

    @Override
    public void onBindViewHolder(ItemHolder itemHolder, int i) {
        AppMethodBeat.i(14820);
        bindItem(itemHolder, i);
        AppMethodBeat.o(14820);
    }

    @Override
    public int getItemCount() {
        // The count does not follow views.size(), so a shorter list makes bindItem throw
        // IndexOutOfBoundsException at positions beyond its end.
        return 3;
    }

    public ItemHolder createItemHolder(ViewGroup viewGroup, int i) {
        AppMethodBeat.i(14793);
        Preconditions4.checkParameterNotNull(viewGroup, "parent");
        FrameLayout frameLayout = new FrameLayout(viewGroup.getContext());
        // -1 is MATCH_PARENT for both width and height, so every page fills the RecyclerView.
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        UnitValue unitValue = UnitValue.INSTANCE;
        ItemHolder itemHolder = new ItemHolder(frameLayout);
        AppMethodBeat.o(14793);
        return itemHolder;
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(View view) {
            super(view);
            Preconditions4.checkParameterNotNull(view, "itemView");
            AppMethodBeat.i(72873);
            AppMethodBeat.o(72873);
        }
    }

    public void bindItem(ItemHolder itemHolder, int i) {
        try {
            AppMethodBeat.i(14805);
            Preconditions4.checkParameterNotNull(itemHolder, "holder");
            // The cast holds because createItemHolder makes every item view a FrameLayout.
            ViewGroup viewGroup = (ViewGroup) itemHolder.itemView;
            viewGroup.getContext();

            // Reports the removeAllViews call to the trace dispatcher before it happens
            JoinPoint joinPoint = JoinPointFactory.newInvoker(removeAllViewsPart, this, viewGroup);
            TraceDispatcher.getInstance().onCall(joinPoint);
            // A recycled holder may still hold another position's view, and addView throws if a
            // child already has a parent, so the container is emptied before adding.
            viewGroup.removeAllViews();
            View view = null;
            // Positions 0, 1 and 2 take views 0, 1 and 2, and any other position leaves the
            // container empty.
            if (i == 0) {
                view = this.views.get(0);
            } else if (i != 1) {
                view = i != 2 ? null : this.views.get(2);
            } else {
                view = this.views.get(1);
            }
            if (view == null) {
                AppMethodBeat.o(14805);
                return;
            }
            viewGroup.addView(view, new ViewGroup.LayoutParams(-1, -1));
            AppMethodBeat.o(14805);
        } catch (Throwable throwable) {
            // Any failure, including an index error from a short list, reaches RecyclerView
            // unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
