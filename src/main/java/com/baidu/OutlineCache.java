package com.baidu;

import java.util.ArrayList;

/**
 * Keeps the last outline that the stroke light effect sampled, so an unchanged outline is not
 * sampled and meshed again: the points of the last rounded-rect outline (by OutlineCacheKey), of
 * the last custom path (by its bounds), and per layer (1 stroke, 2 shadow) the mesh built from
 * them with its build parameters.
 */
public final class OutlineCache {
    private static final OutlineCache INSTANCE = new OutlineCache();

    private OutlineCacheKey pointsKey;
    private ArrayList<Float> points;
    private FloatBounds customPointsKey;
    private ArrayList<Float> customPoints;
    private final MeshEntry[] meshes = new MeshEntry[3];
    private final MeshEntry[] customMeshes = new MeshEntry[3];

    /** A mesh and what it was built with. */
    private static final class MeshEntry {
        final StripMesh mesh;
        final float width;
        final float extent;
        final boolean closed;
        final boolean isClosed;

        MeshEntry(StripMesh mesh, float width, float extent, boolean closed, boolean isClosed) {
            this.mesh = mesh;
            this.width = width;
            this.extent = extent;
            this.closed = closed;
            this.isClosed = isClosed;
        }

        boolean matches(float width, float extent, boolean closed, boolean isClosed) {
            return Float.compare(this.width, width) == 0 && Float.compare(this.extent, extent) == 0
                    && this.closed == closed && this.isClosed == isClosed;
        }
    }

    private OutlineCache() {
    }

    public static OutlineCache getInstance() {
        return INSTANCE;
    }

    /** Corner flags as bits, first flag in bit 0 (a null array gives 0). */
    public int encodeEdgeFlags(boolean[] flags) {
        int bits = 0;
        if (flags != null) {
            for (int i = 0; i < flags.length && i < 31; i++) {
                if (flags[i]) {
                    bits |= 1 << i;
                }
            }
        }
        return bits;
    }

    public synchronized boolean containsPoints(OutlineCacheKey key) {
        return points != null && key != null && key.equals(pointsKey);
    }

    public synchronized ArrayList<Float> getPoints() {
        return points;
    }

    public synchronized void putPoints(OutlineCacheKey key, ArrayList<Float> points) {
        this.pointsKey = key;
        this.points = points;
    }

    public synchronized boolean containsCustomPoints(FloatBounds key) {
        return customPoints != null && key != null && key.equals(customPointsKey);
    }

    public synchronized ArrayList<Float> getCustomPoints() {
        return customPoints;
    }

    public synchronized void putCustomPoints(FloatBounds key, ArrayList<Float> points) {
        this.customPointsKey = key;
        this.customPoints = points;
    }

    private static boolean contains(MeshEntry[] table, int layerId, float width, float extent, boolean closed, boolean isClosed) {
        return layerId >= 0 && layerId < table.length && table[layerId] != null
                && table[layerId].matches(width, extent, closed, isClosed);
    }

    public synchronized boolean containsMesh(int layerId, float width, float extent, boolean closed, boolean isClosed) {
        return contains(meshes, layerId, width, extent, closed, isClosed);
    }

    public synchronized StripMesh getMesh(int layerId) {
        return layerId >= 0 && layerId < meshes.length && meshes[layerId] != null ? meshes[layerId].mesh : null;
    }

    public synchronized void putMesh(int layerId, StripMesh mesh, float width, float extent, boolean closed, boolean isClosed) {
        if (layerId >= 0 && layerId < meshes.length) {
            meshes[layerId] = new MeshEntry(mesh, width, extent, closed, isClosed);
        }
    }

    public synchronized boolean containsCustomMesh(int layerId, float width, float extent, boolean closed, boolean isClosed) {
        return contains(customMeshes, layerId, width, extent, closed, isClosed);
    }

    public synchronized StripMesh getCustomMesh(int layerId) {
        return layerId >= 0 && layerId < customMeshes.length && customMeshes[layerId] != null ? customMeshes[layerId].mesh : null;
    }

    public synchronized void putCustomMesh(int layerId, StripMesh mesh, float width, float extent, boolean closed, boolean isClosed) {
        if (layerId >= 0 && layerId < customMeshes.length) {
            customMeshes[layerId] = new MeshEntry(mesh, width, extent, closed, isClosed);
        }
    }

    /** Forgets everything cached. */
    public synchronized void clear() {
        pointsKey = null;
        points = null;
        customPointsKey = null;
        customPoints = null;
        for (int i = 0; i < meshes.length; i++) {
            meshes[i] = null;
            customMeshes[i] = null;
        }
    }
}
