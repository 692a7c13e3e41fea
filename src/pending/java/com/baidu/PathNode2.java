/*
 * A DecisionNode with exactly one child, parent, reached under one label, index, so nodes chain
 * from a leaf back toward a root. Its hash is derived from the parent and index, or freshly seeded
 * when there is no parent. Equality compares hash, index and parent, and toString prints the chain
 * of labels.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class PathNode2 extends DecisionNode {

    public final DecisionNode parent;
    public final int index;

    static {
        AppMethodBeat.i(39180);
        AppMethodBeat.o(39180);
    }

    public PathNode2(DecisionNode parent, int index) {
        super(parent != null ? DecisionNode.hashOf(parent, index) : DecisionNode.newHashSeed());
        AppMethodBeat.i(39119);
        this.parent = parent;
        this.index = index;
        AppMethodBeat.o(39119);
    }

    public static PathNode2 of(DecisionNode parent, int index) {
        AppMethodBeat.i(39127);
        // Index Integer.MAX_VALUE with no parent returns the shared TERMINAL instance instead of a
        // new node.
        if (index == Integer.MAX_VALUE && parent == null) {
            PathNode2 pathNode2 = TERMINAL;
            AppMethodBeat.o(39127);
            return pathNode2;
        }
        PathNode2 pathNode22 = new PathNode2(parent, index);
        AppMethodBeat.o(39127);
        return pathNode22;
    }

    @Override
    public DecisionNode childAt(int childIndex) {
        AppMethodBeat.i(39134);
        // childIndex is ignored: the only child is parent, which may be null.
        DecisionNode decisionNode = parent;
        AppMethodBeat.o(39134);
        return decisionNode;
    }

    @Override
    public int labelAt(int childIndex) {
        AppMethodBeat.i(39140);
        int label = index;
        AppMethodBeat.o(39140);
        return label;
    }

    @Override
    public int childCount() {
        return 1;
    }

    @Override
    public boolean equals(Object other) {
        AppMethodBeat.i(39159);
        if (this == other) {
            AppMethodBeat.o(39159);
            return true;
        }
        if (!(other instanceof PathNode2)) {
            AppMethodBeat.o(39159);
            return false;
        }
        // Unequal hashes rule out equality quickly. After that a null parent never matches, so
        // parentless nodes equal only themselves.
        if (hashCode() != other.hashCode()) {
            AppMethodBeat.o(39159);
            return false;
        }
        if (index == ((PathNode2) other).index
                && parent != null
                && parent.equals(((PathNode2) other).parent)) {
            AppMethodBeat.o(39159);
            return true;
        }
        AppMethodBeat.o(39159);
        return false;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(39173);
        String parentStr = parent != null ? parent.toString() : "";
        // An empty parent string counts as no parent. Example: index 3 over a parent printing "5
        // $" gives "3 5 $"; a parentless index 7 gives "7", and Integer.MAX_VALUE gives "$".
        if (parentStr.length() == 0) {
            if (index == Integer.MAX_VALUE) {
                AppMethodBeat.o(39173);
                return "$";
            }
            String valueOf = String.valueOf(index);
            AppMethodBeat.o(39173);
            return valueOf;
        }

        String valueOf2 = String.valueOf(index);
        String str = " ";
        String valueOf3 = String.valueOf(parentStr);
        String str2 = valueOf2 + str + valueOf3;
        AppMethodBeat.o(39173);
        return str2;
    }
}
