package com.baidu;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class GlTexture {
    public final HostInfo imageSource;
    public int[] textureIds = new int[1];
    private boolean ownsBitmapTexture;

    public GlTexture(HostInfo src) {
        AppMethodBeat.i(87611);
        imageSource = src;
        GlWrapper.genTextures(1, textureIds, 0);
        GlWrapper.bindTexture(3553, textureIds[0]);
        GlWrapper.texParameterf(3553, 10241, 9729.0f);
        GlWrapper.texParameterf(3553, 10240, 9729.0f);
        GlWrapper.texParameterf(3553, 10242, 33071.0f);
        GlWrapper.texParameterf(3553, 10243, 33071.0f);
        GlWrapper.loadTexture(3553, imageSource);
        AppMethodBeat.o(87611);
    }

    /**
     * Wraps an existing texture id. Nothing is generated, bound or uploaded.
     */
    public GlTexture(int tex) {
        AppMethodBeat.i(87615);
        imageSource = null;
        textureIds[0] = tex;
        AppMethodBeat.o(87615);
    }

    public int getTextureId() {
        return textureIds[0];
    }

    /**
     * Uploads the bitmap to mip level 0 of a new texture, with the same parameters as the HostInfo
     * constructor.
     */
    public GlTexture(Bitmap source) {
        AppMethodBeat.i(87620);
        imageSource = null;
        GlWrapper.genTextures(1, textureIds, 0);
        GlWrapper.bindTexture(3553, textureIds[0]);
        GlWrapper.texParameterf(3553, 10241, 9729.0f);
        GlWrapper.texParameterf(3553, 10240, 9729.0f);
        GlWrapper.texParameterf(3553, 10242, 33071.0f);
        GlWrapper.texParameterf(3553, 10243, 33071.0f);
        GLUtils.texImage2D(3553, 0, source, 0);
        ownsBitmapTexture = true;
        AppMethodBeat.o(87620);
    }

    public void bindToUnit(int unit) {
        AppMethodBeat.i(87627);
        // unit is a zero-based index added to the base texture unit constant.
        GlWrapper.activeTexture(unit + 33984);
        GlWrapper.bindTexture(3553, textureIds[0]);
        AppMethodBeat.o(87627);
    }

    public void release() {
        AppMethodBeat.i(87638);
        // Deletion happens only for textures generated here (from imageSource or a Bitmap). Ids
        // wrapped by number are never deleted here.
        if (GlWrapper.isTexture(textureIds[0]) && (imageSource != null || ownsBitmapTexture)) {
            GlWrapper.deleteTextures(1, textureIds, 0);
            // A second release (the uniform that held it, then its node) must not delete a new
            // texture that GL gave the same name.
            textureIds[0] = 0;
        }
        AppMethodBeat.o(87638);
    }
}
