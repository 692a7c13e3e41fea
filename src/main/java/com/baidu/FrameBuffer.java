package com.baidu;

import android.opengl.GLES20;

/**
 * An offscreen target: a framebuffer with one RGBA texture of its size as its color attachment.
 * A render node draws into it and the next node samples its texture.
 */
public class FrameBuffer {
    public final int width;
    public final int height;
    public final int[] framebufferIds = new int[1];
    public final GlTexture texture;

    public FrameBuffer(int width, int height) {
        this.width = width;
        this.height = height;
        int[] textureIds = new int[1];
        GlWrapper.genTextures(1, textureIds, 0);
        GlWrapper.bindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
        GlWrapper.texParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GlWrapper.texParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GlWrapper.texParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GlWrapper.texParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GlWrapper.texImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        texture = new GlTexture(textureIds[0]);

        // The caller's binding is put back, so making a target does not change where drawing goes.
        int lastFramebuffer = GlWrapper.getFramebufferBinding();
        GlWrapper.genFramebuffers(1, framebufferIds, 0);
        GlWrapper.bindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferIds[0]);
        GlWrapper.framebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, textureIds[0], 0);
        GlWrapper.bindFramebuffer(GLES20.GL_FRAMEBUFFER, lastFramebuffer);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFramebufferId() {
        return framebufferIds[0];
    }

    public GlTexture getTexture() {
        return texture;
    }

    public int getTextureId() {
        return texture.getTextureId();
    }

    /** Deletes the framebuffer and its texture. */
    public void release() {
        GLES20.glDeleteFramebuffers(1, framebufferIds, 0);
        int[] textureIds = {texture.getTextureId()};
        GlWrapper.deleteTextures(1, textureIds, 0);
    }
}
