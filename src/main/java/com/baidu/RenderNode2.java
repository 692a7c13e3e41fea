package com.baidu;

import android.opengl.GLES20;

import java.util.ArrayList;

/**
 * A node of a light effect's render tree: a shader pass described by its TreeNode (size, vertex
 * and fragment shader, uniforms) and the child nodes that draw before it composites. The program,
 * its uniforms and the quad are built on the node's first frame, on the GL thread.
 */
public class RenderNode2 {
    public TreeNode node;
    public float width;
    public float height;
    /** Set until the first frame has built uniformBlock and quad. */
    public boolean needsInit = true;
    public UniformBlock uniformBlock;
    public GlQuad quad;
    public int blendSrc = GLES20.GL_SRC_ALPHA;
    public int blendDst = GLES20.GL_ONE_MINUS_SRC_ALPHA;
    public final ArrayList<RenderNode2> children = new ArrayList<>();
    /** Where the node stands in its parent, in the parent's units, and its turn in degrees. */
    public float positionX;
    public float positionY;
    public float rotation;
    public float scaleX = 1f;
    public float scaleY = 1f;
    /** draw skips a node that is not visible, with its children. */
    public boolean visible = true;
    /** The node's output is in use; a parent samples it only while it is. */
    public boolean enabled = true;
    /** The node has what it needs to draw. */
    public boolean created = true;

    public RenderNode2() {
    }

    public RenderNode2(TreeNode node) {
        init(node);
    }

    public void init(TreeNode node) {
        setNode(node);
    }

    /** The node's pass: its size is the TreeNode's position pair, as the effects build them. */
    public void setNode(TreeNode node) {
        this.node = node;
        if (node != null) {
            width = node.positionX;
            height = node.positionY;
        }
        needsInit = true;
    }

    public TreeNode getConfig() {
        return node;
    }

    /** Takes a changed config; the program is built again from it on the next frame. */
    public void applyConfig(TreeNode config) {
        if (uniformBlock != null) {
            uniformBlock.release();
            uniformBlock = null;
        }
        setNode(config);
    }

    public UniformBlock getUniforms() {
        return uniformBlock;
    }

    public void addChild(RenderNode2 child) {
        children.add(child);
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setPosition(float x, float y) {
        positionX = x;
        positionY = y;
    }

    public void setRotation(float degrees) {
        rotation = degrees;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Moves, turns and scales the matrix to this node's place. */
    public void applyTransform(MatrixStack matrixStack) {
        matrixStack.translate(positionX, positionY, 0f);
        matrixStack.rotate(rotation, 0f, 0f, 1f);
        matrixStack.scale(scaleX, scaleY, 1f);
    }

    /**
     * One frame of this subtree, unless it is hidden: this node's set-up, its children in order,
     * then its own pass.
     */
    public void draw(MatrixStack matrixStack) {
        if (!visible) {
            return;
        }
        onDrawFrameBegin(matrixStack);
        for (RenderNode2 child : children) {
            child.draw(matrixStack);
        }
        onDrawFrameEnd();
    }

    public void onDrawFrameBegin(MatrixStack matrixStack) {
    }

    public void onDrawFrameEnd() {
    }

    /** Frees the GL objects of this node and of its children. */
    public void release() {
        if (uniformBlock != null) {
            uniformBlock.release();
            uniformBlock = null;
        }
        if (quad != null) {
            quad.release();
            quad = null;
        }
        needsInit = true;
        for (RenderNode2 child : children) {
            child.release();
        }
    }

    public void removeChild(RenderNode2 child) {
        children.remove(child);
    }

    public GlQuad getQuad() {
        return quad;
    }
}
