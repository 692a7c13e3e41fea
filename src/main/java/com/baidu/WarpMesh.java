package com.baidu;

/**
 * A grid mesh for warp effects: {@code columns} by {@code rows} cells over a width by height area,
 * so (columns + 1) by (rows + 1) points, each stored as an x, y pair row by row (point (x, y) at
 * index (x + y * (columns + 1)) * 2, as MeshWarpingParser writes them). The vertices and texture
 * coordinates start as the regular grid; the indices draw each cell as two triangles.
 */
public class WarpMesh {
    public final int width;
    public final int height;
    public final int columns;
    public final int rows;
    private final float[] vertices;
    private final float[] texCoords;
    private final short[] indices;

    public WarpMesh(int width, int height, int columns, int rows) {
        this.width = width;
        this.height = height;
        this.columns = Math.max(1, columns);
        this.rows = Math.max(1, rows);
        int points = (this.columns + 1) * (this.rows + 1);
        this.vertices = new float[points * 2];
        this.texCoords = new float[points * 2];
        for (int y = 0; y <= this.rows; y++) {
            for (int x = 0; x <= this.columns; x++) {
                int k = (x + y * (this.columns + 1)) * 2;
                float px = (float) width * x / this.columns;
                float py = (float) height * y / this.rows;
                vertices[k] = px;
                vertices[k + 1] = py;
                texCoords[k] = px;
                texCoords[k + 1] = py;
            }
        }
        this.indices = new short[this.columns * this.rows * 6];
        int i = 0;
        for (int y = 0; y < this.rows; y++) {
            for (int x = 0; x < this.columns; x++) {
                short topLeft = (short) (x + y * (this.columns + 1));
                short topRight = (short) (topLeft + 1);
                short bottomLeft = (short) (topLeft + this.columns + 1);
                short bottomRight = (short) (bottomLeft + 1);
                indices[i++] = topLeft;
                indices[i++] = bottomLeft;
                indices[i++] = topRight;
                indices[i++] = topRight;
                indices[i++] = bottomLeft;
                indices[i++] = bottomRight;
            }
        }
    }

    /** The point positions (x, y pairs), changed in place by the warp for each frame. */
    public float[] getVertices() {
        return vertices;
    }

    /** The texture coordinates (x, y pairs) of the points. */
    public float[] getTexCoords() {
        return texCoords;
    }

    /** The point indices of the triangles, three per triangle, two triangles per cell. */
    public short[] getIndices() {
        return indices;
    }
}
