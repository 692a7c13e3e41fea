/*
 * Draws a full-size quad over the frame, blended onto what is already drawn, with a shader whose
 * uniforms hold an alpha and a background color. The constructor only builds the shader
 * description. The uniform block and quad are created on the first onDrawFrameBegin, and the quad
 * is rebuilt there whenever setSize has changed the size. onDrawFrameEnd then sets the viewport,
 * applies the MVP from renderContext and draws with blending on.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class GlobalColorMaskRenderNode extends RenderNode2 {
    /**
     * Its result matrix is the MVP used in every draw, and setRenderContext swaps in another
     * stack.
     */
    public MatrixStack renderContext;

    public void onSizeHint(int i, int i2, int i3) {
    }

    public GlobalColorMaskRenderNode(Object obj, int i, int i2) {
        AppMethodBeat.i(47738);
        this.renderContext = new MatrixStack();
        String readText = FileUtils6.readText(new HostInfo(obj, ShaderIds.global_color_mask_node_effect));
        TreeNode.Attribute2[] attribute2Arr = {new TreeNode.Attribute2("u_alpha", "float", Float.valueOf(0.0f)), new TreeNode.Attribute2("uBackgroundColor", "vec4", new float[]{0.0f, 0.0f, 0.0f, 0.3f})};
        // The inline source transforms positions by MVP and flips the texture y coordinate, and
        // the shader text read from the resource is passed alongside it. u_alpha starts at 0 and
        // uBackgroundColor at (0, 0, 0, 0.3).
        setNode(new TreeNode(1, "global_color_mask_node_effect", i, i2, "#version 320 es\nlayout (location = 0) in vec4 aPosition;\nlayout (location = 1) in vec2 aTexCoord;\nuniform mat4 MVP;\nout vec2 vTexCoord;\nvoid main()\n{\n   gl_Position = MVP * aPosition;\n   vTexCoord = vec2(aTexCoord.x, 1.0 - aTexCoord.y);\n}\n", readText, attribute2Arr));
        AppMethodBeat.o(47738);
    }

    /**
     * Only stores the size, and the next onDrawFrameBegin reacts to it. For example, a 1080x1920
     * quad is released and replaced after setSize(1080, 2400).
     */
    public void setSize(int i, int i2) {
        this.width = i;
        this.height = i2;
    }

    @Override
    public void onDrawFrameBegin(MatrixStack matrixStack) {
        AppMethodBeat.i(47758);
        // Runs once, building the uniform block from the node's text, description and attributes
        // and sizing the first quad from width and height.
        if (this.needsInit) {
            this.uniformBlock = new UniformBlock(new ShaderSource(this.node.text, this.node.description));
            this.uniformBlock.setUniforms(this.node.attributes);
            this.quad = new GlQuad(this.width, this.height);
            this.needsInit = false;
        }
        // recreate the quad when the size changed
        if (this.quad.getWidth() != this.width || this.quad.getHeight() != this.height) {
            this.quad.release();
            this.quad = new GlQuad(this.width, this.height);
        }
        AppMethodBeat.o(47758);
    }

    @Override
    public void onDrawFrameEnd() {
        AppMethodBeat.i(47764);
        GlWrapper.viewport(0, 0, (int) this.width, (int) this.height);
        // GL_BLEND
        GlWrapper.enable(3042);
        GlWrapper.blendFunc(this.blendSrc, this.blendDst);
        this.uniformBlock.setMvp(this.renderContext.getResultMatrix());
        this.uniformBlock.useAndApply();
        this.quad.drawElements();
        // Blending is switched off again so later draws in the same GL context start without it.
        GlWrapper.disable(3042);
        AppMethodBeat.o(47764);
    }

    public void setRenderContext(MatrixStack matrixStack) {
        this.renderContext = matrixStack;
    }

    /**
     * Needs uniformBlock, so it works only after the first onDrawFrameBegin. The log message
     * prints only the alpha, though all four components are set.
     */
    public void setBackgroundColor(float f, float f2, float f3, float f4) {
        AppMethodBeat.i(47785);
        Logger17.log("GlobalColorMaskRenderNode", "setBackgroundAlpha: " + f4);
        this.uniformBlock.setVec4("uBackgroundColor", f, f2, f3, f4);
        AppMethodBeat.o(47785);
    }

    public void setMaskEnabled(boolean z) {
        AppMethodBeat.i(47792);
        applyMaskVisibility(z, this.quad);
        AppMethodBeat.o(47792);
    }

    /**
     * The value of isDirty() is taken as the current mask state, so a request equal to it, or a
     * null quad before the first frame, changes nothing. Enabling sets the quad's UV region, and
     * disabling rebuilds the quad through buildQuad.
     */
    public static void applyMaskVisibility(boolean z, GlQuad glQuad) {
        AppMethodBeat.i(47802);
        if (glQuad == null) {
            AppMethodBeat.o(47802);
        } else if (glQuad.isDirty() == z) {
            AppMethodBeat.o(47802);
        } else {
            if (z) {
                glQuad.setUvRegion(0.2f, 0.1f, 0.2f, 0.3f);
            } else {
                glQuad.buildQuad();
            }
            AppMethodBeat.o(47802);
        }
    }
}
