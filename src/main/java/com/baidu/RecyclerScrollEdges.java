/*
 * Reports whether a RecyclerView sits at the start or the end of its scroll range along its layout
 * direction. The constructor picks a vertical or horizontal EdgeChecker once, from the layout
 * manager's orientation. isActive asks whether the list is at its start and isReady whether it is
 * at its end; the disabled flag forces both to false.
 */
package com.baidu;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class RecyclerScrollEdges implements ViewStateProvider {
    public final EdgeChecker edgeChecker;
    /**
     * When true, isReady and isActive both return false whatever the scroll position.
     */
    public boolean disabled = false;
    public final RecyclerView recyclerView;


    public RecyclerScrollEdges(RecyclerView recyclerView) {
        AppMethodBeat.i(135213);
        this.recyclerView = recyclerView;
        // The layout manager must already be set: a null one matches neither type below and ends
        // in the IllegalArgumentException.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager || (layoutManager instanceof StaggeredGridLayoutManager)) {
            // Read once here, so a later change of orientation or layout manager is not picked up.
            int orientation = layoutManager instanceof LinearLayoutManager ? ((LinearLayoutManager) layoutManager).getOrientation() : ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            // 0 is the HORIZONTAL constant of both layout managers; any other value gets the
            // vertical checker.
            if (orientation == 0) {
                this.edgeChecker = new HorizontalEdgeChecker();
                AppMethodBeat.o(135213);
                return;
            }
            this.edgeChecker = new VerticalEdgeChecker();
            AppMethodBeat.o(135213);
            return;
        }
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Recycler views with custom layout managers are not supported by this adapter out of the box.Try implementing and providing an explicit 'impl' parameter to the other c'tors, or otherwise create a custom adapter subclass of your own.");
        AppMethodBeat.o(135213);
        throw illegalArgumentException;
    }

    @Override
    public boolean isReady() {
        AppMethodBeat.i(135218);
        boolean z = !this.disabled && this.edgeChecker.isAtEnd();
        AppMethodBeat.o(135218);
        return z;
    }


    @Override
    public boolean isActive() {
        AppMethodBeat.i(135217);
        boolean z = !this.disabled && this.edgeChecker.isAtStart();
        AppMethodBeat.o(135217);
        return z;
    }

    @Override
    public View getView() {
        return this.recyclerView;
    }

    public interface EdgeChecker {
        boolean isAtEnd();

        boolean isAtStart();
    }

    /**
     * An inner class, so it reads the enclosing instance's recyclerView. canScrollVertically(-1)
     * tests scrolling toward the top and 1 toward the bottom, and the negation turns "can scroll"
     * into "at edge". A list too short to scroll is at both edges at once.
     */
    public class VerticalEdgeChecker implements EdgeChecker {
        @Override
        public boolean isAtStart() {
            AppMethodBeat.i(136111);
            boolean z = !RecyclerScrollEdges.this.recyclerView.canScrollVertically(-1);
            AppMethodBeat.o(136111);
            return z;
        }

        @Override
        public boolean isAtEnd() {
            AppMethodBeat.i(136112);
            boolean z = !RecyclerScrollEdges.this.recyclerView.canScrollVertically(1);
            AppMethodBeat.o(136112);
            return z;
        }
    }

    public class HorizontalEdgeChecker implements EdgeChecker {
        @Override
        public boolean isAtStart() {
            AppMethodBeat.i(127709);
            boolean z = !RecyclerScrollEdges.this.recyclerView.canScrollHorizontally(-1);
            AppMethodBeat.o(127709);
            return z;
        }

        @Override
        public boolean isAtEnd() {
            AppMethodBeat.i(127712);
            boolean z = !RecyclerScrollEdges.this.recyclerView.canScrollHorizontally(1);
            AppMethodBeat.o(127712);
            return z;
        }
    }
}
