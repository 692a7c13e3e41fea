/*
 * Tracks a download split into DownloadRange children and reports its size. Once complete, getSize
 * returns the sum of the children's offsets, recomputed each call. Before that it returns the sum
 * of their content lengths, summed on the first call that finds cachedSize at 0 and kept there.
 * copy rebuilds the id, path, url, complete flag and a copy of each range, but not name or
 * cachedSize.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class SizedNode {

    /**
     * 0 means not yet summed; addChild and clearChildren never reset it, so a stored sum outlives
     * later changes to children.
     */
    public long cachedSize;

    public final int id;
    public final String path;
    public final List<DownloadRange> children;
    public String name;
    public String url;
    public boolean complete;

    public SizedNode(int id, String path, String url) {
        AppMethodBeat.i(412);
        this.id = id;
        this.path = path;
        this.url = url;
        children = new ArrayList<DownloadRange>();
        AppMethodBeat.o(412);
    }

    public DownloadRange getChild(int childIndex) {
        AppMethodBeat.i(426);
        DownloadRange range = children.get(childIndex);
        AppMethodBeat.o(426);
        return range;
    }

    public int getChildCount() {
        AppMethodBeat.i(423);
        int size = children.size();
        AppMethodBeat.o(423);
        return size;
    }

    public String getName() {
        return name;
    }

    public boolean isComplete() {
        return complete;
    }

    public long getSize() {
        AppMethodBeat.i(455);
        if (isComplete()) {
            long j = computeSize();
            AppMethodBeat.o(455);
            return j;
        }

        // A sum that is truly 0 cannot be told from unset, so it is re-summed on every call.
        if (cachedSize == 0) {
            // Iterates over a toArray snapshot; the instanceof test also skips null entries.
            for (Object child : children.toArray()) {
                if (child instanceof DownloadRange) {
                    DownloadRange childRange = (DownloadRange) child;
                    cachedSize += childRange.getContentLength();
                }
            }
        }

        long j2 = cachedSize;
        AppMethodBeat.o(455);
        return j2;
    }

    public long computeSize() {
        AppMethodBeat.i(444);
        long j = 0L;
        for (Object child : children.toArray()) {
            if (child instanceof DownloadRange) {
                DownloadRange range = (DownloadRange) child;
                // Offsets are summed here, where the incomplete path sums content lengths.
                j += range.getOffset();
            }
        }
        AppMethodBeat.o(444);
        return j;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public void clearChildren() {
        AppMethodBeat.i(461);
        this.children.clear();
        AppMethodBeat.o(461);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void addChild(DownloadRange child) {
        AppMethodBeat.i(465);
        children.add(child);
        AppMethodBeat.o(465);
    }

    public SizedNode copy() {
        AppMethodBeat.i(474);
        SizedNode sizedNode = new SizedNode(this.id, this.path, this.url);
        sizedNode.complete = this.complete;
        for (DownloadRange range : this.children) {
            sizedNode.children.add(range.copy());
        }
        AppMethodBeat.o(474);
        return sizedNode;
    }

}
