/*
 * Draws a bitmap as a textured quad through the OpenGL ES GL10 interface. It can draw a square
 * stamp centred on a point or stretch the quad over a width-by-height area. uploadTextures must
 * run before drawing, with a GL context current. It creates three texture names and fills slots 1
 * and 2 with mipmap chains, built from setBitmap's bitmap or, when none is set, the setBrush
 * resource. Both draw methods rebuild coordinates in shared scratch arrays and write them into the
 * same direct buffers before each draw. The buffers therefore hold only the latest draw's data.
 */
package com.baidu;

import android.content.Context;
import com.baidu.input_vivo.R;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.opengl.GLUtils;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

public class GlTextureSprite {
    /**
     * Holds the flipped template at first, but drawTransformed overwrites it with positions scaled
     * to its width and height.
     */
    public FloatBuffer flippedTexBuffer;
    public float[] flippedTexCoords;
    public int resourceId;
    public int[] textureIds;
    public Bitmap inputBitmap;
    public float scaleX;
    public float scaleY;
    public float[] tempTexCoords;
    public float[] tempVertex;
    public float[] texCoords;
    public FloatBuffer texCoordsBuffer;
    public int yOffset;
    public FloatBuffer vertexBuffer;
    public float[] vertices;

    public GlTextureSprite() {
        AppMethodBeat.i(52387);
        // Unit square with corners in the order (0,0),(1,0),(0,1),(1,1), the order both
        // four-vertex draw calls rely on.
        this.vertices = new float[]{0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};
        this.texCoords = new float[]{0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};
        // Same corners as texCoords with y inverted. drawTransformed uses it as positions, so the
        // image is mirrored vertically against its texture coordinates.
        this.flippedTexCoords = new float[]{0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};
        // Three names are generated, but this class uploads images only into indices 1 and 2.
        this.textureIds = new int[3];
        this.tempVertex = new float[this.flippedTexCoords.length];
        this.tempTexCoords = new float[this.texCoords.length];
        this.resourceId = R.drawable.brush;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        // The GL pointer calls read from direct buffers in native byte order, four bytes per
        // float. Position is reset to 0 after each put so reads start at the first coordinate.
        ByteBuffer quadBytes = ByteBuffer.allocateDirect(this.flippedTexCoords.length * 4);
        quadBytes.order(ByteOrder.nativeOrder());
        this.flippedTexBuffer = quadBytes.asFloatBuffer();
        this.flippedTexBuffer.put(this.flippedTexCoords);
        this.flippedTexBuffer.position(0);
        ByteBuffer vertexBytes = ByteBuffer.allocateDirect(this.vertices.length * 4);
        vertexBytes.order(ByteOrder.nativeOrder());
        this.vertexBuffer = vertexBytes.asFloatBuffer();
        this.vertexBuffer.put(this.vertices);
        this.vertexBuffer.position(0);
        ByteBuffer texCoordBytes = ByteBuffer.allocateDirect(this.texCoords.length * 4);
        texCoordBytes.order(ByteOrder.nativeOrder());
        this.texCoordsBuffer = texCoordBytes.asFloatBuffer();
        this.texCoordsBuffer.put(this.texCoords);
        this.texCoordsBuffer.position(0);
        AppMethodBeat.o(52387);
    }

    /**
     * In drawAt a scale takes effect only when below 1, and yOffset is added only together with a
     * vertical scale below 1.
     */
    public void setScale(float scaleX, float scaleY, int yOffset) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.yOffset = yOffset;
    }

    public final void loadFromResource(GL10 gl, Context context) {
        AppMethodBeat.i(52469);
        // The stream is closed in finally even when decoding throws.
        InputStream in = context.getResources().openRawResource(this.resourceId);
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(in);
        } finally {
            IoUtils4.closeQuietly(in);
        }
        // Both texture slots get the same image. The decoded bitmap can be recycled here because
        // uploadTexture works on its own copy.
        uploadTexture(1, bitmap, gl);
        uploadTexture(2, bitmap, gl);
        bitmap.recycle();
        AppMethodBeat.o(52469);
    }

    public void setBrush(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setBitmap(Bitmap bitmap) {
        this.inputBitmap = bitmap;
    }

    /**
     * Any non-zero error code is logged and thrown as a RuntimeException carrying the code in hex.
     */
    public void checkGlError(GL gl) {
        AppMethodBeat.i(52407);
        int glGetError = ((GL10) gl).glGetError();
        if (glGetError != 0) {
            Log.e(GlTextureSprite.class.getName(), "GLError 0x" + Integer.toHexString(glGetError));
            RuntimeException runtimeException = new RuntimeException("GLError 0x" + Integer.toHexString(glGetError));
            AppMethodBeat.o(52407);
            throw runtimeException;
        }
        AppMethodBeat.o(52407);
    }

    public void drawAt(GL10 gl, float x, float y, float size, int textureIndex) {
        AppMethodBeat.i(52433);
        // Example: with scaleX 0.5, x 100 becomes 50. With size 20 the quad then spans x 40 to 60,
        // and for y 50 at scale 1 it spans y 40 to 60.
        if (this.scaleX < 1.0f) {
            x *= this.scaleX;
        }
        if (this.scaleY < 1.0f) {
            y = (y * this.scaleY) + this.yOffset;
        }
        int index = 0;
        while (true) {
            float[] template = this.vertices;
            if (index >= template.length) {
                break;
            }
            // Even indexes are x and odd are y; each unit corner is scaled by size, then shifted
            // so the quad is centred on (x, y).
            this.tempVertex[index] = template[index] * size;
            if (index % 2 == 0) {
                float[] vertex = this.tempVertex;
                vertex[index] = vertex[index] + (x - (size / 2.0f));
            } else {
                float[] vertex = this.tempVertex;
                vertex[index] = vertex[index] + (y - (size / 2.0f));
            }
            index++;
        }
        this.vertexBuffer.put(this.tempVertex);
        this.vertexBuffer.position(0);
        // texCoords is written again because drawTransformed may have left scaled coordinates in
        // this shared buffer.
        this.texCoordsBuffer.put(this.texCoords);
        this.texCoordsBuffer.position(0);
        gl.glVertexPointer(2, 5126, 0, this.vertexBuffer);
        gl.glTexCoordPointer(2, 5126, 0, this.texCoordsBuffer);
        // textureIndex picks one of the generated names; this class puts no image into slot 0.
        gl.glBindTexture(3553, this.textureIds[textureIndex]);
        gl.glTexParameterf(3553, 10241, 9987.0f);
        gl.glTexParameterf(3553, 10240, 9729.0f);
        gl.glDrawArrays(5, 0, 4);
        AppMethodBeat.o(52433);
    }

    public void drawTransformed(GL10 gl, int textureUnit, int textureId, int width, int height, int textureWidth, int textureHeight, float alpha) {
        AppMethodBeat.i(52462);
        int index = 0;
        while (true) {
            float[] template = this.flippedTexCoords;
            if (index >= template.length) {
                break;
            }
            // Positions come from the flipped template scaled by width and height, covering (0,0)
            // to (width, height).
            this.tempVertex[index] = template[index];
            if (index % 2 == 0) {
                float[] vertex = this.tempVertex;
                vertex[index] = vertex[index] * width;
            } else {
                float[] vertex = this.tempVertex;
                vertex[index] = vertex[index] * height;
            }
            index++;
        }
        this.flippedTexBuffer.put(this.tempVertex);
        this.flippedTexBuffer.position(0);
        // The ratios sample only the filled part of a larger texture: width 300 on a 512-wide
        // texture gives coordinates up to about 0.586.
        float widthRatio = (float) (width * 1.0 / textureWidth);
        float heightRatio = (float) (height * 1.0 / textureHeight);
        for (int coord = 0; coord < this.texCoords.length; coord++) {
            this.tempTexCoords[coord] = this.texCoords[coord];
            if (coord % 2 == 0) {
                float[] texCoord = this.tempTexCoords;
                texCoord[coord] = texCoord[coord] * widthRatio;
            } else {
                float[] texCoord = this.tempTexCoords;
                texCoord[coord] = texCoord[coord] * heightRatio;
            }
            // Only when textureUnit is 33984 are coordinates capped at 1; for other values, ratios
            // above 1 are kept.
            if (textureUnit == 33984 && this.tempTexCoords[coord] > 1.0f) {
                this.tempTexCoords[coord] = 1.0f;
            }
        }
        this.texCoordsBuffer.put(this.tempTexCoords);
        this.texCoordsBuffer.position(0);
        gl.glMatrixMode(5888);
        // The matrix chosen with glMatrixMode(5888) is reset to identity, discarding any earlier
        // transform before drawing.
        gl.glLoadIdentity();
        // textureUnit only selects the texture environment setup here; this method activates no
        // texture unit. The other branch sets all four color channels to alpha before the texture
        // is applied.
        if (textureUnit == 33984) {
            gl.glTexEnvx(8960, 8704, 7681);
        } else {
            gl.glColor4f(alpha, alpha, alpha, alpha);
            gl.glTexEnvx(8960, 8704, 8448);
        }
        gl.glBindTexture(3553, textureId);
        gl.glVertexPointer(2, 5126, 0, this.flippedTexBuffer);
        gl.glTexCoordPointer(2, 5126, 0, this.texCoordsBuffer);
        gl.glDrawArrays(5, 0, 4);
        AppMethodBeat.o(52462);
    }

    public void uploadTextures(GL10 gl, Context context) {
        AppMethodBeat.i(52465);
        // Names are generated on every call, so a second call creates fresh textures instead of
        // reusing the earlier ones.
        gl.glGenTextures(3, this.textureIds, 0);
        if (this.inputBitmap != null) {
            uploadBitmap(gl, this.inputBitmap);
        } else {
            loadFromResource(gl, context);
        }
        AppMethodBeat.o(52465);
    }

    public final void uploadBitmap(GL10 gl, Bitmap bitmap) {
        AppMethodBeat.i(52474);
        uploadTexture(1, bitmap, gl);
        uploadTexture(2, bitmap, gl);
        AppMethodBeat.o(52474);
    }

    public final void uploadTexture(int textureIndex, Bitmap bitmap, GL10 gl) {
        AppMethodBeat.i(52483);
        // Drawing onto a new ARGB_8888 bitmap gives every upload the same pixel format. It also
        // keeps the caller's bitmap intact, since generateMipmaps recycles what it is given.
        Bitmap copy = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(copy).drawBitmap(bitmap, 0.0f, 0.0f, new Paint());
        gl.glBindTexture(3553, this.textureIds[textureIndex]);
        gl.glTexParameterf(3553, 10241, 9987.0f);
        gl.glTexParameterf(3553, 10240, 9729.0f);
        generateMipmaps(textureIndex, gl, copy);
        // Checked once, after the whole mipmap chain has been uploaded.
        checkGlError(gl);
        copy.recycle();
        AppMethodBeat.o(52483);
    }

    /**
     * Uploads level 0, then halves both sides with integer division, never below 1, until both
     * sides reach 1. For example, 256×64 gives 9 levels, ending at 1×1. Each step recycles the previous bitmap,
     * including the one passed in.
     */
    public final void generateMipmaps(int textureIndex, GL10 gl, Bitmap bitmap) {
        AppMethodBeat.i(52493);
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        gl.glBindTexture(3553, this.textureIds[textureIndex]);
        int level = 0;
        while (true) {
            if (height < 1 || width < 1) {
                break;
            }
            GLUtils.texImage2D(3553, level, bitmap, 0);
            if (height == 1 && width == 1) {
                break;
            }
            level++;
            height = Math.max(1, height / 2);
            width = Math.max(1, width / 2);
            // Each level is scaled with filtering from the level above, not from the original
            // bitmap.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
            bitmap.recycle();
            bitmap = scaled;
        }
        AppMethodBeat.o(52493);
    }
}
