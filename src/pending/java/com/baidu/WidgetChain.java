/*
 * Measures the space that one widget run, together with whatever depends on it, needs along one
 * axis of a constraint layout. computeChainOffset is the entry point: it checks that firstRun
 * matches the requested orientation, then picks a formula by which sides link to the container.
 * Its two recursive walks, computeMaxStart and computeMinEnd, follow DependencyNode links to find
 * the farthest positions reached from the run's start and end.
 */
package com.baidu;

import androidx.constraintlayout.core.widgets.analyzer.DependencyNode;
import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

import java.util.ArrayList;

public class WidgetChain
{
    /**
     * Static, so it counts every WidgetChain constructed across all instances.
     */
    public static int instanceCount;
    public boolean inChain;
    public WidgetRun firstRun = null;
    public ArrayList<WidgetRun> runs = new ArrayList<>();

    public WidgetChain(WidgetRun paramWidgetRun, int paramInt)
    {
        instanceCount += 1;
        this.firstRun = paramWidgetRun;
    }

    public void addRun(WidgetRun paramWidgetRun)
    {
        this.runs.add(paramWidgetRun);
    }

    /**
     * Returns the largest position reached by following dependents from this node, starting at
     * paramLong. A root run stops the walk, and each dependent node of another run is visited at
     * paramLong plus its margin. The recursion ends only where dependents run out or a root is
     * reached.
     */
    public final long computeMaxStart(DependencyNode paramDependencyNode, long paramLong)
    {
        WidgetRun localWidgetRun = paramDependencyNode.run;
        if ((localWidgetRun instanceof RootWidgetRun))
            return paramLong;
        int j = paramDependencyNode.dependencies.size();
        long l = paramLong;
        for (int i = 0; i < j; i++)
        {
            GraphDependency localDependency = paramDependencyNode.dependencies.get(i);
            if ((localDependency instanceof DependencyNode))
            {
                DependencyNode localDependencyNode = (DependencyNode)localDependency;
                // nodes of the same run are handled below
                if (localDependencyNode.run != localWidgetRun)
                    l = Math.max(l, computeMaxStart(localDependencyNode, localDependencyNode.margin + paramLong));
            }
        }
        // From a start node the walk also crosses the run itself: the end lies one wrap dimension
        // further on, and the end minus its margin is also a bound. Example: a start at 0,
        // dimension 100 and end margin 8 give an end of 100, so the result is at least 92.
        if (paramDependencyNode == localWidgetRun.start)
        {
            long dimension = localWidgetRun.getWrapDimension();
            DependencyNode endNode = localWidgetRun.end;
            long end = paramLong + dimension;
            l = Math.max(Math.max(l, computeMaxStart(endNode, end)), end - localWidgetRun.end.margin);
        }
        return l;
    }

    /**
     * Mirror of computeMaxStart using minimums. From an end node the walk steps back by the wrap
     * dimension to reach the start.
     */
    public final long computeMinEnd(DependencyNode paramDependencyNode, long paramLong)
    {
        WidgetRun localWidgetRun = paramDependencyNode.run;
        if ((localWidgetRun instanceof RootWidgetRun))
            return paramLong;
        int j = paramDependencyNode.dependencies.size();
        long l = paramLong;
        for (int i = 0; i < j; i++)
        {
            GraphDependency localDependency = paramDependencyNode.dependencies.get(i);
            if ((localDependency instanceof DependencyNode))
            {
                DependencyNode localDependencyNode = (DependencyNode)localDependency;
                // nodes of the same run are handled below
                if (localDependencyNode.run != localWidgetRun)
                    l = Math.min(l, computeMinEnd(localDependencyNode, localDependencyNode.margin + paramLong));
            }
        }
        if (paramDependencyNode == localWidgetRun.end)
        {
            long dimension = localWidgetRun.getWrapDimension();
            DependencyNode startNode = localWidgetRun.start;
            long start = paramLong - dimension;
            l = Math.min(Math.min(l, computeMinEnd(startNode, start)), start - localWidgetRun.start.margin);
        }
        return l;
    }

    // Size this group needs along the given orientation inside the container
    public long computeChainOffset(ConstraintContainer paramConstraintContainer, int paramInt)
    {
        WidgetRun localWidgetRun = this.firstRun;
        // Orientation 0 means horizontal and any other value vertical. A ChainRun must match the
        // orientation, and other runs must be a HorizontalRun for 0 or a VerticalRun otherwise; if
        // not, the result is 0.
        if ((localWidgetRun instanceof ChainRun))
        {
            if (((ChainRun)localWidgetRun).orientation != paramInt)
                return 0L;
        }
        else if (paramInt == 0)
        {
            if (!(localWidgetRun instanceof HorizontalRun))
                return 0L;
        }
        else if (!(localWidgetRun instanceof VerticalRun))
        {
            return 0L;
        }
        DependencyNode containerStart = (paramInt == 0 ? paramConstraintContainer.horizontalRun : paramConstraintContainer.verticalRun).start;
        DependencyNode containerEnd = (paramInt == 0 ? paramConstraintContainer.horizontalRun : paramConstraintContainer.verticalRun).end;
        boolean startConnected = this.firstRun.start.targets.contains(containerStart);
        boolean endConnected = this.firstRun.end.targets.contains(containerEnd);
        long dimension = this.firstRun.getWrapDimension();
        long position;
        int endMargin;
        if (startConnected && endConnected)
        {
            long maxStart = computeMaxStart(this.firstRun.start, 0L);
            long minEnd = computeMinEnd(this.firstRun.end, 0L);
            long endGap = maxStart - dimension;
            int endNodeMargin = this.firstRun.end.margin;
            if (endGap >= -endNodeMargin)
                endGap += endNodeMargin;
            long startGap = -minEnd - dimension;
            int startNodeMargin = this.firstRun.start.margin;
            startGap -= startNodeMargin;
            if (startGap >= startNodeMargin)
                startGap -= startNodeMargin;
            float bias = this.firstRun.widget.getBiasPercent(paramInt);
            // A bias of 0 or less sets the gap to 0. Example: bias 0.5, startGap 20, endGap 30 and
            // dimension 100 give a gap of 40 + 60 = 100, then a size of 50 + 100 + 50 = 200, with
            // each half rounded by adding 0.5 before truncating.
            float gap = bias > 0.0F ? (long)(startGap / bias + endGap / (1.0F - bias)) : 0L;
            long size = (long)(gap * bias + 0.5F) + dimension + (long)(gap * (1.0F - bias) + 0.5F);
            position = this.firstRun.start.margin + size;
            endMargin = this.firstRun.end.margin;
        }
        else
        {
            if (startConnected)
            {
                DependencyNode startNode = this.firstRun.start;
                // Start only: the larger of the position the dependents reach from the start
                // margin, or the start margin plus the run's own size.
                return Math.max(computeMaxStart(startNode, startNode.margin), this.firstRun.start.margin + dimension);
            }
            if (endConnected)
            {
                DependencyNode endNode = this.firstRun.end;
                // End only: computeMinEnd returns at most the end margin it starts from, and
                // negating it turns that into a size.
                return Math.max(-computeMinEnd(endNode, endNode.margin), -this.firstRun.end.margin + dimension);
            }
            // Linked on neither side: the start margin plus the wrap size, minus the end margin at
            // the return.
            position = this.firstRun.start.margin + this.firstRun.getWrapDimension();
            endMargin = this.firstRun.end.margin;
        }
        return position - endMargin;
    }
}
