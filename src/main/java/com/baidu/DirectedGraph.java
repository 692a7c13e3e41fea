/*
 * Keeps a directed graph as a map from each node to the list of nodes it points to, where a node
 * with no outgoing edges maps to null. Nodes must be added with addNode before addEdge can link
 * them; edge lists are created on a node's first edge and come from a small pool that clear
 * refills. topologicalSort walks depth-first from every node in map order and appends a node only
 * after all of its targets, so targets come before the nodes that point to them. A cycle raises a
 * RuntimeException. The result list and the visiting set are reused fields, so each sort
 * overwrites the previous result.
 */
package com.baidu;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Simple directed graph with pooled edge lists and a topological sort.
 */
public final class DirectedGraph<T> {
    /**
     * Holds up to 10 released edge lists; acquire returns null when the pool is empty, which
     * obtainList handles.
     */
    public final Pools.Pool<ArrayList<T>> nodePool = new Pools.SimplePool<>(10);
    public final SimpleArrayMap<T, ArrayList<T>> adjacency = new SimpleArrayMap<>();
    public final ArrayList<T> sortedNodes = new ArrayList<>();
    public final HashSet<T> visiting = new HashSet<>();// for directed graph, visiting: to detect cyclic dependencies

    public void addNode(T node) {
        // Re-adding a node that is already present keeps its existing edges.
        if (!adjacency.containsKey(node)) {
            adjacency.put(node, null);
        }
    }


    public boolean containsNode(T node) {
        return adjacency.containsKey(node);
    }

    /**
     * Returns null both for a node without edges and for a node that is not in the graph.
     */
    public List getEdges(T node) {
        return adjacency.get(node);
    }

    /**
     * Scans every edge list, so the cost grows with all edges in the graph; returns null rather
     * than an empty list when nothing points at the node.
     */
    public List<T> getPredecessors(T node) {
        List<T> predecessors = null;
        SimpleArrayMap<T, ArrayList<T>> adjacency = this.adjacency;
        for (int i = 0, size = adjacency.size(); i < size; i++) {
            List<T> edges = adjacency.valueAt(i);

            if (edges != null && edges.contains(node)) {
                if (predecessors == null) {
                    predecessors = new ArrayList<>();
                }
                predecessors.add(adjacency.keyAt(i));
            }
        }

        return predecessors;
    }

    public boolean hasIncomingEdge(T node) {
        SimpleArrayMap<T, ArrayList<T>> adjacency = this.adjacency;
        for (int i = 0, size = adjacency.size(); i < size; i++) {
            List<T> edges = adjacency.valueAt(i);
            if (edges != null && edges.contains(node)) {
                return true;
            }
        }

        return false;
    }

    public final ArrayList<T> obtainList() {
        ArrayList<T> list = nodePool.acquire();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Example: with edges a→b and b→c and map order a, b, c, visiting a recurses into b, then c,
     * then adds c, b and a, giving [c, b, a]. Later keys are already sorted and are skipped.
     */
    public ArrayList<T> topologicalSort() {

        ArrayList<T> result = this.sortedNodes;
        result.clear();

        HashSet<T> visiting = this.visiting;
        visiting.clear();

        SimpleArrayMap<T, ArrayList<T>> adjacency = this.adjacency;
        for (int i = 0, size = adjacency.size(); i < size; i++) {
            T key = adjacency.keyAt(i);
            visit(key, result, visiting);
        }

        return result;
    }

    public final void visit(final T node, final ArrayList<T> sortedNodes, final HashSet<T> visiting) {

        // A node that is already placed is never visited again, so shared targets are emitted
        // once.
        if (sortedNodes.contains(node))
            return;

        // This node is currently being visited, already cycling round?
        if (visiting.contains(node))
        {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }

        visiting.add(node);
        List<T> edges = adjacency.get(node);
        if (edges != null) {
            for (int i = 0, size = edges.size(); i < size; i++) {
                T edge = edges.get(i);
                visit(edge, sortedNodes, visiting);
            }
        }

        // Removing the node after its children are done means reaching it again by another path,
        // as in a diamond, is not taken for a cycle; that second visit returns at the sorted check
        // instead.
        visiting.remove(node);
        sortedNodes.add(node);
    }

    public void addEdge(T node, T edge) {

        // The edge runs from node to edge, and the same edge can be added twice, which stores it
        // twice.
        if (!adjacency.containsKey(node) || !adjacency.containsKey(edge)) {
            throw new IllegalArgumentException("All nodes must be present in the graph before being added as an edge");
        }

        ArrayList<T> edges = adjacency.get(node);
        if (edges == null) {
            edges = obtainList();
            adjacency.put(node, edges);
        }
        edges.add(edge);
    }

    /**
     * Returns each edge list to the pool before dropping all nodes; once 10 lists are pooled, the
     * rest are not kept.
     */
    public void clear() {
        SimpleArrayMap<T, ArrayList<T>> adjacency = this.adjacency;
        for (int i = 0, size = adjacency.size(); i < size; i++) {
            ArrayList<T> edges = adjacency.valueAt(i);
            if (edges != null) {
                releaseList(edges);
            }
        }
        adjacency.clear();
    }

    /**
     * The list is emptied first so that obtainList never hands out stale edges.
     */
    public final void releaseList(ArrayList<T> list) {
        list.clear();
        nodePool.release(list);
    }


}
