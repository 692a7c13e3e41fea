package com.baidu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * An image loaded into a GL texture and drawn as one quad (the avatar's background): the quad's
 * corners in model space and the part of the image mapped onto it are set separately.
 */
public class Texture {
    private final int[] textureId = new int[1];
    private final FloatBuffer vertices = floatBuffer(8);
    private final FloatBuffer texCoords = floatBuffer(8);

    /** Decodes the stream and uploads it as a texture; the stream is closed. */
    public Texture(GL10 gl, InputStream in) throws IOException {
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
        if (bitmap == null) {
            throw new IOException("not an image");
        }
        gl.glGenTextures(1, textureId, 0);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId[0]);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
        bitmap.recycle();
        setVertexBounds(-1f, 1f, -1f, 1f);
        setTextureBounds(0f, 1f, 0f, 1f);
    }

    private static FloatBuffer floatBuffer(int count) {
        return ByteBuffer.allocateDirect(count * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    /** The quad's corners in model space. */
    public void setVertexBounds(float left, float right, float bottom, float top) {
        vertices.clear();
        vertices.put(new float[]{left, top, left, bottom, right, top, right, bottom});
        vertices.position(0);
    }

    /** The part of the image (0 to 1 on each axis; v grows downwards) drawn onto the quad. */
    public void setTextureBounds(float left, float right, float top, float bottom) {
        texCoords.clear();
        texCoords.put(new float[]{left, top, left, bottom, right, top, right, bottom});
        texCoords.position(0);
    }

    /** Draws the quad with the texture (the caller has the vertex and texture arrays enabled). */
    public void draw(GL10 gl) {
        if (textureId[0] == 0) {
            return;
        }
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId[0]);
        gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
    }

    /** Deletes the texture. */
    public void release(GL10 gl) {
        if (textureId[0] != 0) {
            gl.glDeleteTextures(1, textureId, 0);
            textureId[0] = 0;
        }
    }
}
