/*
 * Builds and merges immutable graphs of nodes labelled with ATN follow state numbers. TERMINAL is
 * the empty path, a PathNode2 has one parent and one label, and a VectorNode holds parallel
 * children and ascending labels, where Integer.MAX_VALUE with a null child marks the empty path.
 * resolve converts a PathNode chain into this form, combine merges two graphs with an optional
 * NodeCombiner memo, and rebuild swaps a graph for canonical copies held in a CopyScope. Hashes
 * are fixed at construction.
 */
package com.baidu;

import org.antlr.v4.runtime.misc.MurmurHash;

import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;

public abstract class DecisionNode
{
    /**
     * isTerminal and terminalCase compare with this instance by identity, so another EmptyPath
     * instance would not count as terminal.
     */
    public static final EmptyPath TERMINAL;
    public static int instanceCount;
    public final int hash;
    
    static {
        TERMINAL = new EmptyPath();
        DecisionNode.instanceCount = 0;
    }
    
    /**
     * hash must agree with the subclass's equals, because hashCode returns it unchanged and
     * internNodes keys a HashMap by nodes.
     */
    public DecisionNode(final int hash) {
        ++DecisionNode.instanceCount;
        this.hash = hash;
    }
    
    /**
     * Recurses up to the root. A null node becomes EMPTY_NODE, and a node without a parent, or
     * EMPTY_NODE itself, gives TERMINAL. Any other node becomes a PathNode2 over its resolved
     * parent, labelled with the follow state of transition 0 of state node.index. That transition
     * must be a CallTransition, or the cast throws.
     */
    public static DecisionNode resolve(final AtnBuilder atnBuilder, PathNode node) {
        if (node == null) {
            node = PathNode.EMPTY_NODE;
        }
        final PathNode parent = node.parent;
        DecisionNode resolve;
        if (parent == null || node == PathNode.EMPTY_NODE) {
            resolve = DecisionNode.TERMINAL;
        }
        else {
            resolve = PathNode2.of(resolve(atnBuilder, parent), ((CallTransition)atnBuilder.states.get(node.index).transition(0)).followState.stateNumber);
        }
        return resolve;
    }
    
    // Hash of a node without children.
    public static int newHashSeed() {
        MurmurHash.initialize(1);
        return MurmurHash.finish(1, 0);
    }
    
    public boolean isTerminal() {
        return this == DecisionNode.TERMINAL;
    }
    
    public abstract DecisionNode childAt(final int index);
    
    public abstract int childCount();
    
    // True when the last label is the Integer.MAX_VALUE marker.
    public boolean isUniversal() {
        // The merge code keeps labels ascending, so the marker can only be in the last slot.
        return this.labelAt(this.childCount() - 1) == Integer.MAX_VALUE;
    }
    
    public abstract int labelAt(final int index);
    
    @Override
    public final int hashCode() {
        return this.hash;
    }
    
    @Override
    public abstract boolean equals(final Object other);
    
    /**
     * Matches hashArray for one child and one label (parent, then label, count 2), so a PathNode2
     * and a one-entry vector with the same contents hash alike.
     */
    public static int hashOf(final DecisionNode parent, final int label) {
        MurmurHash.initialize(1);
        return MurmurHash.finish(MurmurHash.update(MurmurHash.update(1, parent), label), 2);
    }
    
    /**
     * Mixes all children, then all labels, into seed 1, and finishes with twice the child count.
     */
    public static int hashArray(final DecisionNode[] children, final int[] labels) {
        MurmurHash.initialize(1);
        int hash = 1;
        for (int length = children.length, i = 0; i < length; ++i) {
            hash = MurmurHash.update(hash, children[i]);
        }
        for (int length2 = labels.length, j = 0; j < length2; ++j) {
            hash = MurmurHash.update(hash, labels[j]);
        }
        return MurmurHash.finish(hash, children.length * 2);
    }
    
    /**
     * Identical or equal inputs return left. Two PathNode2 inputs go to combineAligned. Otherwise,
     * with emptyWins set, an EmptyPath on either side wins, left checked first. A remaining
     * PathNode2 is widened to a one-entry VectorNode; any input not widened here must already be a
     * VectorNode for the cast to succeed.
     */
    public static DecisionNode combine(final DecisionNode left, final DecisionNode right, final boolean emptyWins, final NodeCombiner<DecisionNode, DecisionNode, DecisionNode> nodeCombiner) {
        if (left != right && !left.equals(right)) {
            if (left instanceof PathNode2 && right instanceof PathNode2) {
                return combineAligned((PathNode2)left, (PathNode2)right, emptyWins, nodeCombiner);
            }
            if (emptyWins) {
                if (left instanceof EmptyPath) {
                    return left;
                }
                if (right instanceof EmptyPath) {
                    return right;
                }
            }
            DecisionNode leftVector;
            if (left instanceof PathNode2) {
                leftVector = new VectorNode((PathNode2)left);
            }
            else {
                leftVector = left;
            }
            DecisionNode rightVector;
            if (right instanceof PathNode2) {
                rightVector = new VectorNode((PathNode2)right);
            }
            else {
                rightVector = right;
            }
            return combineVectors((VectorNode)leftVector, (VectorNode)rightVector, emptyWins, nodeCombiner);
        }
        return left;
    }
    
    public static DecisionNode combineAligned(final PathNode2 left, final PathNode2 right, final boolean emptyWins, final NodeCombiner<DecisionNode, DecisionNode, DecisionNode> nodeCombiner) {
        // The memo is read in both argument orders but written under (left, right) only.
        if (nodeCombiner != null) {
            final DecisionNode cached = nodeCombiner.get(left, right);
            if (cached != null) {
                return cached;
            }
            final DecisionNode cachedReverse = nodeCombiner.get(right, left);
            if (cachedReverse != null) {
                return cachedReverse;
            }
        }
        final DecisionNode terminalCase = terminalCase(left, right, emptyWins);
        if (terminalCase != null) {
            if (nodeCombiner != null) {
                nodeCombiner.put(left, right, terminalCase);
            }
            return terminalCase;
        }
        // For the same label, the parents are merged. If the merged parent is one of the
        // originals, that PathNode2 is returned as is and not memoized, so callers see an
        // unchanged identity.
        if (left.index == right.index) {
            final DecisionNode combine = combine(left.parent, right.parent, emptyWins, nodeCombiner);
            if (combine == left.parent) {
                return left;
            }
            if (combine == right.parent) {
                return right;
            }
            final PathNode2 merged = PathNode2.of(combine, left.index);
            if (nodeCombiner != null) {
                nodeCombiner.put(left, right, merged);
            }
            return merged;
        }
        else {
            // A parent shared by both sides, if any.
            DecisionNode sharedParent = null;
            if (left != right) {
                final DecisionNode parent = left.parent;
                if (parent != null && parent.equals(right.parent)) {
                    sharedParent = left.parent;
                }
            }
            else {
                sharedParent = left.parent;
            }
            // Equal parents under different labels give two entries with that parent repeated, and
            // the labels are swapped into ascending order when needed.
            if (sharedParent != null) {
                final int[] labels = { left.index, right.index };
                final int index = left.index;
                final int index2 = right.index;
                if (index > index2) {
                    labels[0] = index2;
                    labels[1] = index;
                }
                final DecisionNode[] children = { sharedParent, sharedParent };
                final VectorNode vectorNode = new VectorNode(children, labels);
                if (nodeCombiner != null) {
                    nodeCombiner.put(left, right, vectorNode);
                }
                return vectorNode;
            }
            // Each parent stays paired with its own label while the pair is sorted: left (label 7,
            // parent A) and right (label 3, parent B) give labels [3, 7] with children [B, A].
            final int[] labels = { left.index, right.index };
            DecisionNode[] children = { left.parent, right.parent };
            final int index3 = left.index;
            final int index4 = right.index;
            if (index3 > index4) {
                labels[0] = index4;
                labels[1] = index3;
                children = new DecisionNode[] { right.parent, left.parent };
            }
            final VectorNode vectorNode2 = new VectorNode(children, labels);
            if (nodeCombiner != null) {
                nodeCombiner.put(left, right, vectorNode2);
            }
            return vectorNode2;
        }
    }
    
    /**
     * Returns null unless one side is TERMINAL. With emptyWins, TERMINAL on either side absorbs
     * the other. Without it, a lone TERMINAL is kept as a MAX_VALUE label with a null child,
     * placed after the other side's entry so the marker ends the list.
     */
    public static DecisionNode terminalCase(final PathNode2 left, final PathNode2 right, final boolean emptyWins) {
        if (emptyWins) {
            if (left == DecisionNode.TERMINAL) {
                return DecisionNode.TERMINAL;
            }
            if (right == DecisionNode.TERMINAL) {
                return DecisionNode.TERMINAL;
            }
        }
        else {
            if (left == DecisionNode.TERMINAL && right == DecisionNode.TERMINAL) {
                return DecisionNode.TERMINAL;
            }
            if (left == DecisionNode.TERMINAL) {
                return new VectorNode(new DecisionNode[] { right.parent, null }, new int[] { right.index, Integer.MAX_VALUE });
            }
            if (right == DecisionNode.TERMINAL) {
                return new VectorNode(new DecisionNode[] { left.parent, null }, new int[] { left.index, Integer.MAX_VALUE });
            }
        }
        return null;
    }
    
    /**
     * Merges two ascending label lists into arrays sized for the case where no label is shared.
     * Example: [2, 5] and [5, 9] give [2, 5, 9], the child at 5 combining both sides' children,
     * and the arrays are trimmed from 4 to 3.
     */
    public static DecisionNode combineVectors(final VectorNode left, final VectorNode right, final boolean emptyWins, final NodeCombiner<DecisionNode, DecisionNode, DecisionNode> nodeCombiner) {
        if (nodeCombiner != null) {
            final DecisionNode cached = nodeCombiner.get(left, right);
            if (cached != null) {
                return cached;
            }
            final DecisionNode cachedReverse = nodeCombiner.get(right, left);
            if (cachedReverse != null) {
                return cachedReverse;
            }
        }
        int[] mergedLabels = new int[left.labels.length + right.labels.length];
        DecisionNode[] mergedChildren = new DecisionNode[left.labels.length + right.labels.length];
        int i = 0;
        int j = 0;
        int count = 0;
        // Merge both sorted label lists.
        while (i < left.labels.length && j < right.labels.length) {
            final DecisionNode leftChild = left.children[i];
            final DecisionNode rightChild = right.children[j];
            final int[] leftLabels = left.labels;
            final int leftLabel = leftLabels[i];
            final int[] rightLabels = right.labels;
            if (leftLabel == rightLabels[j]) {
                final int label = leftLabels[i];
                // A shared label keeps the left child without recursion when both are empty-path
                // markers or the children are equal.
                final boolean bothOpen = label == Integer.MAX_VALUE && leftChild == null && rightChild == null;
                final boolean sameChild = leftChild != null && rightChild != null && leftChild.equals(rightChild);
                if (!bothOpen && !sameChild) {
                    mergedChildren[count] = combine(leftChild, rightChild, emptyWins, nodeCombiner);
                    mergedLabels[count] = label;
                }
                else {
                    mergedChildren[count] = leftChild;
                    mergedLabels[count] = label;
                }
                ++i;
                ++j;
            }
            else if (leftLabels[i] < rightLabels[j]) {
                mergedChildren[count] = leftChild;
                mergedLabels[count] = leftLabels[i];
                ++i;
            }
            else {
                mergedChildren[count] = rightChild;
                mergedLabels[count] = rightLabels[j];
                ++j;
            }
            ++count;
        }
        if (i < left.labels.length) {
            while (i < left.labels.length) {
                mergedChildren[count] = left.children[i];
                mergedLabels[count] = left.labels[i];
                ++count;
                ++i;
            }
        }
        else {
            while (j < right.labels.length) {
                mergedChildren[count] = right.children[j];
                mergedLabels[count] = right.labels[j];
                ++count;
                ++j;
            }
        }
        if (count < mergedChildren.length) {
            // A single surviving entry is returned as a PathNode2, not as a one-entry vector.
            if (count == 1) {
                final PathNode2 single = PathNode2.of(mergedChildren[0], mergedLabels[0]);
                if (nodeCombiner != null) {
                    nodeCombiner.put(left, right, single);
                }
                return single;
            }
            mergedChildren = Arrays.copyOf(mergedChildren, count);
            mergedLabels = Arrays.copyOf(mergedLabels, count);
        }
        final VectorNode merged = new VectorNode(mergedChildren, mergedLabels);
        // Returning an input equal to the merge keeps its identity, which combineAligned's
        // identity checks rely on.
        if (merged.equals(left)) {
            if (nodeCombiner != null) {
                nodeCombiner.put(left, right, left);
            }
            return left;
        }
        if (merged.equals(right)) {
            if (nodeCombiner != null) {
                nodeCombiner.put(left, right, right);
            }
            return right;
        }
        // Interning swaps in equal instances only, so merged's cached hash and its equality do not
        // change.
        internNodes(mergedChildren);
        if (nodeCombiner != null) {
            nodeCombiner.put(left, right, merged);
        }
        return merged;
    }
    
    // Replaces equal nodes in the array with one shared instance.
    public static void internNodes(final DecisionNode[] nodes) {
        // The first of each group of equal nodes becomes the shared one; the null children of
        // marker entries stay null.
        final HashMap<DecisionNode, DecisionNode> canonical = new HashMap<DecisionNode, DecisionNode>();
        for (int i = 0; i < nodes.length; ++i) {
            if (!canonical.containsKey(nodes[i])) {
                canonical.put(nodes[i], nodes[i]);
            }
        }
        for (int j = 0; j < nodes.length; ++j) {
            nodes[j] = canonical.get(nodes[j]);
        }
    }
    
    /**
     * visited maps by identity within one call tree, so shared subgraphs are rebuilt once, and
     * copyScope supplies or records canonical nodes across calls. A node whose children all come
     * back unchanged is recorded and returned itself; otherwise both the new node and the original
     * map to the result.
     */
    public static DecisionNode rebuild(final DecisionNode node, final CopyScope copyScope, final IdentityHashMap<DecisionNode, DecisionNode> visited) {
        if (node.isTerminal()) {
            return node;
        }
        final DecisionNode known = visited.get(node);
        if (known != null) {
            return known;
        }
        final DecisionNode cached = copyScope.lookup(node);
        if (cached != null) {
            visited.put(node, cached);
            return cached;
        }
        DecisionNode[] children = new DecisionNode[node.childCount()];
        boolean changed = false;
        for (int i = 0; i < children.length; ++i) {
            final DecisionNode rebuilt = rebuild(node.childAt(i), copyScope, visited);
            // The originals are copied in only at the first changed child; later slots are then
            // overwritten, while earlier slots hold originals identical to their rebuilt forms.
            if (changed || rebuilt != node.childAt(i)) {
                if (!changed) {
                    children = new DecisionNode[node.childCount()];
                    for (int j = 0; j < node.childCount(); ++j) {
                        children[j] = node.childAt(j);
                    }
                    changed = true;
                }
                children[i] = rebuilt;
            }
        }
        if (!changed) {
            copyScope.add(node);
            visited.put(node, node);
            return node;
        }
        DecisionNode result;
        // No children gives TERMINAL, one gives a PathNode2 with the first label, and more reuse
        // the original labels, so such a node must be a VectorNode.
        if (children.length == 0) {
            result = DecisionNode.TERMINAL;
        }
        else if (children.length == 1) {
            result = PathNode2.of(children[0], node.labelAt(0));
        }
        else {
            result = new VectorNode(children, ((VectorNode)node).labels);
        }
        copyScope.add(result);
        visited.put(result, result);
        visited.put(node, result);
        return result;
    }
}
