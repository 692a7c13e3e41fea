/*
 * Renders a bitmap as a textured quad into an off-screen FrameBuffer, which callers fetch through
 * getRenderTarget. setBitmap only records the bitmap and drops the current texture. The next
 * onDrawFrameBegin builds the shader uniformBlock and quad on its first run, rebuilds the quad and
 * framebuffer when the size has changed, uploads the pending bitmap, draws, and then restores the
 * previously bound framebuffer.
 */
package com.baidu;

import com.baidu.GlWrapper;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class RippleWarpRenderNode extends RenderNode2 {
    public FrameBuffer renderTarget = null;
    public GlTexture mainTexture = null;
    public Bitmap pendingBitmap;

    public RippleWarpRenderNode(Object obj, int i, int i2) {
        AppMethodBeat.i(86540);
        this.width = (float) i;
        this.height = (float) i2;
        // The vertex shader flips the texture's y coordinate (1.0 − y), and the fragment shader
        // scales rgb by colorScale and alpha by alpha; no GL object is created until the first
        // frame.
        TreeNode treeNode = new TreeNode(1, "bitmap_render", this.width, this.height, "#version 320 es\nlayout (location = 0) in vec4 aPosition;\nlayout (location = 1) in vec2 aTexCoord;\nuniform mat4 MVP;\nout vec2 vTexCoord;\nvoid main()\n{\n   gl_Position = MVP * aPosition;\n   vTexCoord = vec2(aTexCoord.x, 1.0 - aTexCoord.y);\n}\n", "#version 320 es\nprecision mediump float;\nin vec2 vTexCoord;\nuniform sampler2D mainTex;\nuniform float alpha;\nuniform vec3 colorScale;\nout vec4 fragColor;\nvoid main()\n{\n  fragColor = texture(mainTex, vTexCoord);\n  fragColor.rgb *= colorScale;\n  fragColor.a *= alpha;\n}\n", new TreeNode.Attribute2[0]);
        setNode(treeNode);
        AppMethodBeat.o(86540);
    }

    public void setBitmap(Bitmap bitmap) {
        AppMethodBeat.i(86569);
        // A recycled bitmap is ignored, leaving the earlier pending bitmap and texture in place.
        if (bitmap.isRecycled()) {
            AppMethodBeat.o(86569);
            return;
        }
        this.pendingBitmap = bitmap;
        // Dropping the texture makes the next onDrawFrameBegin upload the new pending bitmap.
        releaseTexture();
        AppMethodBeat.o(86569);
    }

    /**
     * Only the stored size changes; the quad and framebuffer are rebuilt to match on the next
     * onDrawFrameBegin.
     */
    public void setSize(float f, float f2) {
        if (f != this.width || f2 != this.height) {
            this.width = f;
            this.height = f2;
        }
    }

    @Override
    public void release() {
        AppMethodBeat.i(86566);
        super.release();
        FrameBuffer frameBuffer = this.renderTarget;
        if (frameBuffer != null) {
            frameBuffer.release();
        }
        releaseTexture();
        AppMethodBeat.o(86566);
    }

    /**
     * Null until the first onDrawFrameBegin has run.
     */
    public FrameBuffer getRenderTarget() {
        return this.renderTarget;
    }

    public void releaseTexture() {
        AppMethodBeat.i(86574);
        GlTexture glTexture = this.mainTexture;
        if (glTexture != null) {
            glTexture.release();
            this.mainTexture = null;
        }
        AppMethodBeat.o(86574);
    }

    @Override
    public void onDrawFrameBegin(MatrixStack matrixStack) {
        AppMethodBeat.i(86561);
        TraceReflector.traceBegin("RippleWarpRenderNode#onDrawFrameBegin");
        boolean z = this.needsInit;
        // Shader uniformBlock and the quad are built on the first frame, inside the drawing call, not
        // in the constructor.
        if (z) {
            this.uniformBlock = new UniformBlock(new ShaderSource(this.node.text, this.node.description));
            this.uniformBlock.setUniforms(this.node.attributes);
            this.quad = new GlQuad(this.width, this.height);
            this.needsInit = false;
        }
        // The quad size is compared as floats, while the framebuffer below is compared after
        // truncation to int.
        if (this.quad.getWidth() != this.width || this.quad.getHeight() != this.height) {
            this.quad.release();
            this.quad = new GlQuad(this.width, this.height);
        }
        if (this.renderTarget == null) {
            // The framebuffer is sized by truncating width and height, so 100.7 × 50.2 gives a 100
            // × 50 target; it is recreated whenever the truncated size differs.
            this.renderTarget = new FrameBuffer((int) this.width, (int) this.height);
        } else if (this.renderTarget.getWidth() != ((int) this.width) || this.renderTarget.getHeight() != ((int) this.height)) {
            this.renderTarget.release();
            this.renderTarget = new FrameBuffer((int) this.width, (int) this.height);
        }
        // The pending bitmap is uploaded only when no texture exists, and setBitmap clears the
        // texture, so this branch runs once after each new bitmap.
        if (this.mainTexture == null && this.pendingBitmap != null) {
            this.mainTexture = new GlTexture(this.pendingBitmap);
            this.pendingBitmap = null;
        }
        // Without a texture nothing is drawn, and the render target keeps its previous contents.
        if (this.mainTexture == null) {
            TraceReflector.traceEnd();
            AppMethodBeat.o(86561);
            return;
        }
        GlWrapper.viewport(0, 0, (int) this.width, (int) this.height);
        // The current binding is saved so that the caller's framebuffer is restored after drawing
        // into renderTarget.
        int framebufferBinding = GlWrapper.getFramebufferBinding();
        GlWrapper.bindFramebuffer(GLES20.GL_FRAMEBUFFER, this.renderTarget.getFramebufferId());
        this.uniformBlock.setTexture("mainTex", this.mainTexture);
        // Alpha 1 and colorScale (1, 1, 1) leave the sampled colors unchanged.
        this.uniformBlock.setFloat("alpha", 1.0f);
        this.uniformBlock.setVec3("colorScale", 1.0f, 1.0f, 1.0f);
        this.uniformBlock.setMvp(matrixStack.getResultMatrix());
        this.uniformBlock.useAndApply();
        this.quad.drawElements();
        GlWrapper.bindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferBinding);
        TraceReflector.traceEnd();
        AppMethodBeat.o(86561);
    }
}
