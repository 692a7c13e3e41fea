/*
 * Draws indexed, textured batches through a GL10 context that must be supplied with setGL before
 * render is called. render picks a blend mode and a tint from the inherited ShapeRenderer fields
 * and binds the texture that setTextureId registered for index i. It then copies the index, vertex
 * and texture-coordinate arrays into three static buffers shared by all instances and issues one
 * glDrawElements. The buffers are reused, and ensureFloatBuffer or ensureShortBuffer regrows one
 * only when an array outgrows it. releaseTextures deletes every registered texture.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

public class GlBatchRenderer extends ShapeRenderer {
    /**
     * These buffers are static and shared by every instance; each constructor call replaces them
     * with fresh 256-element buffers.
     */
    public static FloatBuffer texCoordBuffer;
    public static FloatBuffer vertexBuffer;
    public static ShortBuffer indexBuffer;
    public GL10 gl;
    /**
     * Texture name for each index; 0 marks an empty slot.
     */
    public int[] textureIds = new int[32];

    public GlBatchRenderer() {
        AppMethodBeat.i(109369);
        texCoordBuffer = allocFloatBuffer(256);
        vertexBuffer = allocFloatBuffer(256);
        indexBuffer = allocShortBuffer(256);
        AppMethodBeat.o(109369);
    }

    /**
     * Direct buffer of i floats, 4 bytes each, in native byte order.
     */
    public static FloatBuffer allocFloatBuffer(int i) {
        AppMethodBeat.i(109374);
        ByteBuffer allocateDirect = ByteBuffer.allocateDirect(i * 4);
        allocateDirect.order(ByteOrder.nativeOrder());
        FloatBuffer asFloatBuffer = allocateDirect.asFloatBuffer();
        AppMethodBeat.o(109374);
        return asFloatBuffer;
    }

    public static ShortBuffer allocShortBuffer(int i) {
        AppMethodBeat.i(109376);
        ShortBuffer allocate = ShortBuffer.allocate(i);
        AppMethodBeat.o(109376);
        return allocate;
    }

    /**
     * Reuses the buffer when its capacity fits the array and otherwise allocates twice the array
     * length; 300 floats into a 256-float buffer yield a new 600-float buffer. The position is
     * reset to 0 so reads start at the front, and the caller must store the returned buffer.
     */
    public static FloatBuffer ensureFloatBuffer(FloatBuffer floatBuffer, float[] fArr) {
        AppMethodBeat.i(109381);
        if (floatBuffer == null || floatBuffer.capacity() < fArr.length) {
            floatBuffer = allocFloatBuffer(fArr.length * 2);
        } else {
            floatBuffer.clear();
        }
        floatBuffer.put(fArr);
        floatBuffer.position(0);
        AppMethodBeat.o(109381);
        return floatBuffer;
    }

    /**
     * Applies the same grow-or-reuse rule as ensureFloatBuffer, for index arrays.
     */
    public static ShortBuffer ensureShortBuffer(ShortBuffer shortBuffer, short[] sArr) {
        AppMethodBeat.i(109387);
        if (shortBuffer == null || shortBuffer.capacity() < sArr.length) {
            shortBuffer = allocShortBuffer(sArr.length * 2);
        } else {
            shortBuffer.clear();
        }
        shortBuffer.put(sArr);
        shortBuffer.position(0);
        AppMethodBeat.o(109387);
        return shortBuffer;
    }

    @Override
    public void reset() {
        AppMethodBeat.i(109392);
        this.gl.glFrontFace(2304);
        AppMethodBeat.o(109392);
    }

    /**
     * When i is past the end, the array grows to the larger of double its length and i+11; length
     * 32 with i 40 gives 64 slots. The method then stores the id and calls the inherited
     * ensureScales for the same index that render reads through scales.get(i).
     */
    public void setTextureId(int i, int i2) {
        AppMethodBeat.i(109459);
        int length = this.textureIds.length;
        int i3 = i + 1;
        if (length < i3) {
            int max = Math.max(length * 2, i3 + 10);
            int[] iArr = new int[max];
            int[] iArr2 = this.textureIds;
            System.arraycopy(iArr2, 0, iArr, 0, iArr2.length);
            this.textureIds = iArr;
        }
        this.textureIds[i] = i2;
        ensureScales(i);
        AppMethodBeat.o(109459);
    }

    /**
     * i selects the texture and scale, i2 is the number of indices drawn, sArr holds the indices,
     * fArr the 2-component vertices and fArr2 the 2-component texture coordinates. f scales the
     * tint and alpha, and i3 picks the blend mode.
     */
    @Override
    public void render(int i, int i2, short[] sArr, float[] fArr, float[] fArr2, float f, int i3) {
        AppMethodBeat.i(109438);
        // A factor below 0.01 draws nothing; f 0.005 returns here.
        if (f < 0.01d) {
            AppMethodBeat.o(109438);
            return;
        }
        GL10 gl10 = this.gl;
        // The message says that model.setGL(gl) must be called before drawing.
        if (gl10 == null) {
            RuntimeException runtimeException = new RuntimeException("描画の前にmodel.setGL( gl )を呼ぶ必要があります");
            AppMethodBeat.o(109438);
            throw runtimeException;
        }
        if (this.enabled) {
            gl10.glEnable(2884);
        } else {
            gl10.glDisable(2884);
        }
        gl10.glEnable(3553);
        gl10.glEnable(3042);
        // An i3 of 1 or 2 selects its own fixed blend pair. Any other value uses a pair whose
        // source factor depends on visible.
        if (i3 == 1) {
            gl10.glBlendFunc(770, 1);
        } else if (i3 != 2) {
            gl10.glBlendFunc(this.visible ? 1 : 770, 771);
        } else {
            gl10.glBlendFunc(0, 768);
        }
        if (((int) ((f * 255.0f) * this.volume)) < 0) {
        }
        float f2 = ((ShapeRenderer.Scale) this.scales.get(i)).scaleX;
        float f3 = ((ShapeRenderer.Scale) this.scales.get(i)).scaleY;
        float f4 = ((ShapeRenderer.Scale) this.scales.get(i)).scaleZ;
        // When visible is set, each color channel is also multiplied by f, so pitch 1, f 0.5 and
        // scaleX 1 give red 0.5. Otherwise f affects only alpha, which is volume*f in both cases.
        gl10.glColor4f(this.visible ? this.pitch * f * f2 : this.pitch * f2, this.visible ? this.speed * f * f3 : this.speed * f3, (this.visible ? this.gain * f : this.gain) * f4, this.volume * f);
        gl10.glBindTexture(3553, this.textureIds[i]);
        gl10.glEnableClientState(32888);
        gl10.glEnableClientState(32884);
        // Each result is assigned back to its static, so a regrown buffer replaces the old one for
        // the next call.
        texCoordBuffer = ensureFloatBuffer(texCoordBuffer, fArr2);
        gl10.glTexCoordPointer(2, 5126, 0, texCoordBuffer);
        vertexBuffer = ensureFloatBuffer(vertexBuffer, fArr);
        gl10.glVertexPointer(2, 5126, 0, vertexBuffer);
        indexBuffer = ensureShortBuffer(indexBuffer, sArr);
        gl10.glDrawElements(4, i2, 5123, indexBuffer);
        AppMethodBeat.o(109438);
    }

    public void setGL(GL10 gl10) {
        this.gl = gl10;
    }

    /**
     * Deletes each nonzero name on its own and zeroes its slot, so a repeated call deletes nothing
     * twice. gl must already be set.
     */
    public void releaseTextures() {
        AppMethodBeat.i(109466);
        for (int i = 0; i < this.textureIds.length; i++) {
            if (this.textureIds[i] != 0) {
                GL10 gl10 = this.gl;
                int[] iArr = this.textureIds;
                gl10.glDeleteTextures(1, iArr, i);
                iArr[i] = 0;
            }
        }
        AppMethodBeat.o(109466);
    }
}
