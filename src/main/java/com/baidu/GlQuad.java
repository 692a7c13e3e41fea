/*
 * Holds the geometry of a flat quad centred at the origin and moves it into OpenGL buffers through
 * GlWrapper. buildQuad makes one width × height rectangle, and setUvRegion replaces it with four
 * border strips. Both fill vertices, texCoords and indices, then call initGlBuffers, which records
 * them into a vertex array object with an element buffer that drawElements uses. uploadBuffers is
 * a separate path that feeds attributes 0–2 from client-side direct buffers sized by capacity, and
 * draw issues a non-indexed draw of vertexCount vertices. GL calls, including those made by the
 * sized constructor, need the thread that holds the context.
 */
package com.baidu;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import static android.opengl.GLES20.GL_ARRAY_BUFFER;
import static android.opengl.GLES20.GL_FLOAT;
import static android.opengl.GLES20.GL_STATIC_DRAW;

/**
 * GL 用的 Quad
 */

public class GlQuad {
    // VBO
    public final int[] vertexArray = new int[1];
    /**
     * Each of these single-slot arrays holds a GL name. A value of 0 means none, and release
     * resets names to 0.
     */
    public final int[] vertexBuffer = new int[1];
    public final int[] texCoordBuffer = new int[1];
    public final int[] colorBuffer = new int[1];
    public final int[] indexBuffer = new int[1];


    /**
     * Sizes the client buffers in uploadBuffers: 12 floats per unit for positions and texture
     * coordinates, and 24 for colours.
     */
    public int capacity = 1000;
    public int vertexCount = 0;

    public FloatBuffer vertexData = null;
    public FloatBuffer texCoordData = null;
    public FloatBuffer colorData = null;
    /**
     * A value of −1 means no client buffers exist yet. Otherwise it holds the capacity the buffers
     * were last allocated for.
     */
    public int allocatedCapacity = -1;

    /**
     * Set by setUvRegion, and cleared by buildQuad and uploadBuffers.
     */
    public boolean dirty = false;

    public int[] indices;
    public float[] vertices;
    public float[] texCoords;
    public float[] colors;
    public float width;
    public float height;

    public GlQuad() {
    }

    /**
     * Calls buildQuad, which uploads to GL, so this constructor must run with a current GL
     * context.
     */
    public GlQuad(float width, float height) {
        this.width = width;
        this.height = height;
        buildQuad();
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public void setVertexCount(int vertexCount) {
        this.vertexCount = vertexCount;
    }

    public void setTexCoords(float[] texCoords) {
        this.texCoords = texCoords;
    }

    public void setVertices(float[] vertices) {
        this.vertices = vertices;
    }

    /**
     * Non-indexed draw of vertexCount vertices from the vertex array object. With vertexCount left
     * at 0, nothing is drawn.
     */
    public void draw() {
        if (vertices != null) {
            GlWrapper.bindVertexArray(vertexArray[0]);
            // 4 = GL_TRIANGLES
            GlWrapper.drawArrays(4, 0, vertexCount);
            GlWrapper.bindVertexArray(0);
        }
    }

    public float getHeight() {
        return height;
    }

    public float getWidth() {
        return width;
    }

    public boolean isDirty() {
        return dirty;
    }

    /**
     * Deletes only names GL still recognizes, then zeroes them. A later initGlBuffers therefore
     * generates fresh names.
     */
    public void release() {
        if (GlWrapper.isBuffer(vertexBuffer[0])) {
            GlWrapper.deleteBuffers(1, vertexBuffer, 0);
            vertexBuffer[0] = 0;
        }
        if (GlWrapper.isBuffer(texCoordBuffer[0])) {
            GlWrapper.deleteBuffers(1, texCoordBuffer, 0);
            texCoordBuffer[0] = 0;
        }
        if (GlWrapper.isBuffer(colorBuffer[0])) {
            GlWrapper.deleteBuffers(1, colorBuffer, 0);
            colorBuffer[0] = 0;
        }
        if (GlWrapper.isBuffer(indexBuffer[0])) {
            GlWrapper.deleteBuffers(1, indexBuffer, 0);
            indexBuffer[0] = 0;
        }
        if (GlWrapper.isVertexArray(vertexArray[0])) {
            GlWrapper.deleteVertexArrays(1, vertexArray, 0);
            vertexArray[0] = 0;
        }

    }

    public void setUvRegion(float minU, float minV, float maxU, float maxV) {
        // A value of exactly 0 or 1, or anything outside that range, returns without changes and
        // keeps the previous geometry.
        if (minU <= 0 || minU >= 1 || minV <= 0 || minV >= 1 || maxU <= 0 || maxU >= 1 || maxV <= 0 || maxV >= 1) {
           return;
        }

        // Each fraction becomes a border thickness. For example, width 100 with minU 0.1 gives a
        // 10-unit left strip, and maxU 0.2 gives a 20-unit right strip.
        float trimLeft = minU * width;
        float trimTop = minV * height;
        float trimRight = maxU * width;
        float trimBottom = maxV * height;

        // Four strips of four corners each: top (full width), left, bottom (full width), then
        // right. They surround an uncovered centre.
        vertices = new float[]{-width / 2, height / 2, 0,
                -width / 2, height / 2 - trimTop, 0,
                width / 2, height / 2 - trimTop, 0,
                width / 2, height / 2, 0,

                -width / 2, height / 2 - trimTop, 0,
                -width / 2, -height / 2 + trimBottom, 0,
                -width / 2 + trimLeft, -height / 2 + trimBottom, 0,
                -width / 2 + trimLeft, height / 2 - trimTop, 0,

                -width / 2, -height / 2 + trimBottom, 0,
                -width / 2, -height / 2, 0,
                width / 2, -height / 2, 0,
                width / 2, -height / 2 + trimBottom, 0,

                width / 2 - trimRight, height / 2 - trimTop, 0,
                width / 2 - trimRight, -height / 2 + trimBottom, 0,
                width / 2, -height / 2 + trimBottom, 0,
                width / 2, height / 2 - trimTop, 0};

        // The texture coordinates follow the same 16 corners. v runs from 1 at the top edge down
        // to 0 at the bottom, and the right strip's u starts at 1 − maxU.
        float[] texArray = new float[32];
        texArray[0] = 0;
        texArray[1] = 1f;

        texArray[2] = 0;
        texArray[3] = 1f - minV;

        texArray[4] = 1f;
        texArray[5] = 1f - minV;

        texArray[6] = 1f;
        texArray[7] = 1f;

        texArray[8] = 0;
        texArray[9] = 1f - minV;

        texArray[10] = 0;
        texArray[11] = maxV;

        texArray[12] = minU;
        texArray[13] = maxV;

        texArray[14] = minU;
        texArray[15] = 1f - minV;

        texArray[16] = 0;
        texArray[17] = maxV;

        texArray[18] = 0;
        texArray[19] = 0;

        texArray[20] = 1f;
        texArray[21] = 0;

        texArray[22] = 1f;
        texArray[23] = maxV;

        texArray[24] = 1f - maxU;
        texArray[25] = 1f - minV;

        texArray[26] = 1f - maxU;
        texArray[27] = maxV;

        texArray[28] = 1f;
        texArray[29] = maxV;

        texArray[30] = 1f;
        texArray[31] = 1f - minV;
        texCoords = texArray;

        // Two triangles per strip: corners 0,1,2 and 0,2,3 of each group of four.
        indices = new int[]{
                0, 1, 2,
                0, 2, 3,

                4, 5, 6,
                4, 6, 7,

                8, 9, 10,
                8, 10, 11,

                12, 13, 14,
                12, 14, 15
        };
        // Re-uploads into the existing GL names, so it must run on the GL thread.
        initGlBuffers();
        dirty = true;
    }

    public void setColors(float[] colors) {
        this.colors = colors;
    }

    /**
     * Builds a single rectangle centred at the origin and uploads it right away.
     */
    public void buildQuad() {
        GlQuad quad = this;
        // Corner order is top-left, bottom-left, bottom-right, top-right, three floats each.
        float[] vertices = new float[4 * 3];
        vertices[0] = -width / 2;
        vertices[1] = height / 2;
        vertices[2] = 0;

        vertices[3] = -width / 2;
        vertices[4] = -height / 2;
        vertices[5] = 0;

        vertices[6] = width / 2;
        vertices[7] = -height / 2;
        vertices[8] = 0;

        vertices[9] = width / 2;
        vertices[10] = height / 2;
        vertices[11] = 0;

        quad.vertices = vertices;
        // v is 1 at the top corners and 0 at the bottom ones.
        float[] texCoords = new float[8];
        texCoords[0] = 0;
        texCoords[1] = 1f;

        texCoords[2] = 0;
        texCoords[3] = 0;

        texCoords[4] = 1f;
        texCoords[5] = 0;

        texCoords[6] = 1f;
        texCoords[7] = 1f;

        quad.texCoords = texCoords;
        quad.indices = new int[]{
                0, 1, 2,
                0, 2, 3
        };
        initGlBuffers();
        dirty = false;
    }

    /**
     * Indexed draw that uses the element buffer captured in the vertex array object. It requires
     * initGlBuffers to have run.
     */
    public void drawElements() {
        GlWrapper.bindVertexArray(vertexArray[0]);
        // 4 = GL_TRIANGLES
        GlWrapper.drawElements(4, indices.length, GLES20.GL_UNSIGNED_INT, 0);
        GlWrapper.bindVertexArray(0);
    }

    /**
     * Client-memory path. vertices and texCoords must fit in capacity × 12 floats and colors in
     * capacity × 24, or put throws BufferOverflowException.
     */
    public void uploadBuffers() {
        if (vertices != null) {
            // The buffers are reallocated only when none exist yet or capacity has grown since the
            // last allocation.
            if (vertexData == null || allocatedCapacity < capacity) {
                vertexData = ByteBuffer.allocateDirect(capacity * 12 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
                texCoordData = ByteBuffer.allocateDirect(capacity * 12 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
                colorData = ByteBuffer.allocateDirect(capacity * 24 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
                vertexData.put(vertices);
                texCoordData.put(texCoords);
                colorData.put(colors);
                vertexData.position(0);
                texCoordData.position(0);
                colorData.position(0);
                allocatedCapacity = capacity;
            } else {
                // clear resets position and limit, so the buffers are refilled from the start
                // without reallocating.
                vertexData.clear();
                texCoordData.clear();
                colorData.clear();
                vertexData.put(vertices);
                texCoordData.put(texCoords);
                colorData.put(colors);
                vertexData.position(0);
                texCoordData.position(0);
                colorData.position(0);
            }

            // Unbinding the array buffer makes the following pointers read from the direct buffers
            // in client memory, not from a GL buffer.
            GlWrapper.bindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
            //将顶点坐标缓存输入到着色器的顶点坐标参数中
            GlWrapper.vertexAttribPointer(0, 2, GLES20.GL_FLOAT, false, 0, vertexData);
            GlWrapper.enableVertexAttribArray(0);
            //将纹理坐标缓存输入到着色器的纹理坐标参数中
            GlWrapper.vertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, texCoordData);
            GlWrapper.enableVertexAttribArray(1);

            GlWrapper.vertexAttribPointer(2, 4, GLES20.GL_FLOAT, false, 0, colorData);
            GlWrapper.enableVertexAttribArray(2);
        }
        dirty = false;
    }

    /**
     * Direct, native-order buffer. Its position is reset to 0 so GL reads from the first element.
     */
    public Buffer toFloatBuffer(float[] data) {
        ByteBuffer bb = ByteBuffer.allocateDirect(data.length * 4).order(ByteOrder.nativeOrder());
        FloatBuffer fb = bb.asFloatBuffer();
        fb.put(data);
        fb.position(0);
        return fb;
    }

    public Buffer toIntBuffer(int[] data) {
        ByteBuffer bb = ByteBuffer.allocateDirect(data.length * 4).order(ByteOrder.nativeOrder());
        IntBuffer fb = bb.asIntBuffer();
        fb.put(data);
        fb.position(0);
        return fb;
    }

    // 必须能在包含 opengl context 的线程中使用
    public final void initGlBuffers() {
        // Names are created only when GL doesn't already know them, so repeated calls reuse the
        // same buffers.
        if (!GlWrapper.isVertexArray(vertexArray[0])) {
            GlWrapper.genVertexArrays(1, vertexArray, 0);
        }
        // The vertex array object must be bound first so the attribute pointers and element-buffer
        // binding below are recorded in it.
        GlWrapper.bindVertexArray(vertexArray[0]);

        if (!GlWrapper.isBuffer(vertexBuffer[0])) {
            GlWrapper.genBuffers(1, vertexBuffer, 0);
        }

        GlWrapper.bindBuffer(GL_ARRAY_BUFFER, vertexBuffer[0]);
        // Four bytes per float. Positions go to attribute 0 as three floats, and texture
        // coordinates to attribute 1 as two floats.
        GlWrapper.bufferData(GL_ARRAY_BUFFER, vertices.length * 4, toFloatBuffer(vertices), GL_STATIC_DRAW);
        GlWrapper.vertexAttribPointer(0, 3, GL_FLOAT, false, 0, 0);
        GlWrapper.enableVertexAttribArray(0);

        if (!GlWrapper.isBuffer(texCoordBuffer[0])) {
            GlWrapper.genBuffers(1, texCoordBuffer, 0);
        }

        GlWrapper.bindBuffer(GL_ARRAY_BUFFER, texCoordBuffer[0]);
        GlWrapper.bufferData(GL_ARRAY_BUFFER, texCoords.length * 4, toFloatBuffer(texCoords), GL_STATIC_DRAW);
        GlWrapper.vertexAttribPointer(1, 2, GL_FLOAT, false, 0, 0);
        GlWrapper.enableVertexAttribArray(1);

        if (!GlWrapper.isBuffer(indexBuffer[0])) {
            GlWrapper.genBuffers(1, indexBuffer, 0);
        }

        // Binding the element buffer while the vertex array object is bound stores it there, which
        // is what drawElements relies on.
        GlWrapper.bindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, indexBuffer[0]);
        GlWrapper.bufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, indices.length * 4, toIntBuffer(indices), GLES20.GL_STATIC_DRAW);

        // Unbinding keeps later buffer binds elsewhere from changing this vertex array object.
        GlWrapper.bindVertexArray(0);
    }
}
