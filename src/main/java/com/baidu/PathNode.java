/*
 * Models a position in a tree as a chain of parent links: each node keeps its index under its
 * parent, and -1 marks the root. Nodes are built bottom-up by passing the parent to the
 * two-argument constructor. toString, getName and toPathString all turn the chain into text by
 * walking from the node toward the root, so paths print the deepest node first.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class PathNode implements SmearTrailApi {
    public static final RuleNode EMPTY_NODE;
    public int index;
    public PathNode parent;

    static {
        AppMethodBeat.i(41491);
        EMPTY_NODE = new RuleNode();
        AppMethodBeat.o(41491);
    }

    public PathNode() {
        this.index = -1;
    }

    public PathNode(PathNode pathNode, int i) {
        this.index = -1;
        this.parent = pathNode;
        this.index = i;
    }

    @Override
    public <T> T execute(NodeVisitor<? extends T> nodeVisitor) {
        AppMethodBeat.i(41404);
        T t = nodeVisitor.visit(this);
        AppMethodBeat.o(41404);
        return t;
    }

    @Override
    public int getChildCount() {
        return 0;
    }

    public int getIndex() {
        return -1;
    }

    public void setIndex(int i) {
    }

    public boolean isRoot() {
        return this.index == -1;
    }

    @Override
    public Pipeline withFlag(int i) {
        return null;
    }

    /** The node is named by its path from the root, as toString prints it. */
    @Override
    public String getName() {
        return toPathString(null, null);
    }

    /** A path node keeps no pipeline state, so attaching it to a context changes nothing. */
    @Override
    public void attach(PipelineContext context) {
    }

    @Override
    public String toString() {
        AppMethodBeat.i(41425);
        String pathString = toPathString(null, null);
        AppMethodBeat.o(41425);
        return pathString;
    }

    public String toPathString(List<String> list, PathNode end) {
        AppMethodBeat.i(41466);
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        // Stops at the root's null parent or just before end, so end itself is never printed. For
        // root <- 2 <- 5 with no list, node 5 gives "[5 2]", because the root adds no number.
        for (PathNode node = this; node != null && node != end; node = node.parent) {
            if (list == null) {
                if (!node.isRoot()) {
                    sb.append(node.index);
                }
            } else {
                // Reads getIndex() rather than the index field, and prints the raw number when it
                // falls outside the list.
                int index = node.getIndex();
                sb.append((index < 0 || index >= list.size()) ? Integer.toString(index) : list.get(index));
            }
            PathNode next = node.parent;
            if (next != null && next != end && (list != null || !next.isRoot())) {
                sb.append(" ");
            }
        }
        String result = sb.append("]").toString();
        AppMethodBeat.o(41466);
        return result;
    }
}
