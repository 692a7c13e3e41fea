/*
 * Forms a tree of drawable scene nodes, each with its own 2D transform and its own visible and
 * enabled flags. buildChildren grows the tree from NodeConfig lists. draw walks the tree depth
 * first inside a pushed matrix, so each child inherits its parent's transform. The find and remove
 * methods search the whole subtree by id, and ids come from a static counter shared by all nodes.
 * drawContent, afterDraw, onUpdate and onMessage are empty here and can be overridden by
 * subclasses.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;

public class SceneNode
{
  /**
   * Incremented by each constructor. The first node built gets id 0 and leaves nodeCount at 1, and
   * the next node gets id 1.
   */
  public static int nodeCount = 0;
  public boolean released;
  public NodeConfig config;
  public ArrayList<SceneNode> children;
  public final int id;
  public String name;
  public boolean enabled;
  public float pivotX;
  public float pivotY;
  public SceneNode parent;
  public float rotation;
  public float rotationX;
  public float rotationY;
  public float scaleX;
  public float scaleY;
  public float scaleZ;
  public float translateX;
  public float translateY;
  public float translateZ;
  public boolean visible;

  public SceneNode()
  {
    AppMethodBeat.i(89039);
    int i = nodeCount;
    nodeCount = i + 1;
    this.id = i;
    this.visible = true;
    this.enabled = true;
    this.translateX = 0.0F;
    this.translateY = 0.0F;
    this.translateZ = 0.0F;
    this.rotationX = 0.0F;
    this.rotationY = 0.0F;
    this.rotation = 0.0F;
    this.scaleX = 1.0F;
    this.scaleY = 1.0F;
    this.scaleZ = 1.0F;
    this.pivotX = 0.0F;
    this.pivotY = 0.0F;
    this.parent = null;
    this.children = new ArrayList<>();
    this.released = false;
    AppMethodBeat.o(89039);
  }

  /**
   * Sets the same defaults as the no-arg constructor, then lets applyConfig overwrite name,
   * translation, rotation, scale and pivot.
   */
  public SceneNode(NodeConfig paramNodeConfig)
  {
    AppMethodBeat.i(89041);
    int i = nodeCount;
    nodeCount = i + 1;
    this.id = i;
    this.visible = true;
    this.enabled = true;
    this.translateX = 0.0F;
    this.translateY = 0.0F;
    this.translateZ = 0.0F;
    this.rotationX = 0.0F;
    this.rotationY = 0.0F;
    this.rotation = 0.0F;
    this.scaleX = 1.0F;
    this.scaleY = 1.0F;
    this.scaleZ = 1.0F;
    this.pivotX = 0.0F;
    this.pivotY = 0.0F;
    this.parent = null;
    this.children = new ArrayList<>();
    this.released = false;
    applyConfig(paramNodeConfig);
    AppMethodBeat.o(89041);
  }

  public void addChild(SceneNode paramSceneNode)
  {
    AppMethodBeat.i(89042);
    // A node already under this parent is not added again, so repeated calls never duplicate it in
    // children. The debug event is sent only when a node is actually added.
    if (paramSceneNode.parent != this)
    {
      paramSceneNode.parent = this;
      this.children.add(paramSceneNode);
      if (DebugConfig.isDebug()) {
        SceneEvents.dispatch(2001, new Object[] { Integer.valueOf(paramSceneNode.id), paramSceneNode.name, Integer.valueOf(this.id) });
      }
    }
    AppMethodBeat.o(89042);
  }

  public void afterDraw()
  {
  }

  /**
   * paramNodeConfig must be non-null. rotationX, rotationY and scaleZ keep their defaults because
   * the config does not set them.
   */
  public void applyConfig(NodeConfig paramNodeConfig)
  {
    this.config = paramNodeConfig;
    this.name = paramNodeConfig.label;
    this.translateX = this.config.translateX;
    this.translateY = this.config.translateY;
    this.translateZ = this.config.translateZ;
    this.rotation = this.config.rotation;
    this.scaleX = this.config.scaleX;
    this.scaleY = this.config.scaleY;
    this.pivotX = this.config.pivotX;
    this.pivotY = this.config.pivotY;
  }

  public void applyTransform(MatrixStack paramMatrixStack)
  {
    AppMethodBeat.i(89050);
    // Steps that would do nothing are skipped. The remaining ones are applied in the order
    // translate, rotate about the z axis, then scale with z fixed at 1. Pivot values are not used
    // here.
    if ((this.translateX != 0.0F) || (this.translateY != 0.0F) || (this.translateZ != 0.0F)) {
      paramMatrixStack.translate(this.translateX, this.translateY, this.translateZ);
    }
    if (this.rotation != 0.0F) {
      paramMatrixStack.rotate(this.rotation, 0.0F, 0.0F, 1.0F);
    }
    if ((this.scaleX != 1.0F) || (this.scaleY != 1.0F)) {
      paramMatrixStack.scale(this.scaleX, this.scaleY, 1.0F);
    }
    AppMethodBeat.o(89050);
  }

  public void buildChildren(ArrayList<NodeConfig> paramArrayList)
  {
    AppMethodBeat.i(89056);
    for (NodeConfig nodeConfig : paramArrayList)
    {
      SceneLog.log("SceneNode", "nodeConfig name: " + nodeConfig.label + " type: " + nodeConfig.type);
      // Only configs of type 1 become LayerNode children. Other types are only logged and skipped,
      // together with their subtrees.
      if (nodeConfig.type == 1)
      {
        SceneNode localSceneNode = new LayerNode(nodeConfig);
        addChild(localSceneNode);
        // The recursion goes through the new child, so grandchildren attach under it and not under
        // this node.
        if (!nodeConfig.children.isEmpty()) {
          localSceneNode.buildChildren(nodeConfig.children);
        }
      }
    }
    AppMethodBeat.o(89056);
  }

  public void draw(MatrixStack paramMatrixStack)
  {
    AppMethodBeat.i(89051);
    // A hidden or disabled node skips its whole subtree, children included.
    if ((this.visible) && (this.enabled))
    {
      // Push and pop wrap this node's transform, so it applies to its content and children but not
      // to siblings drawn after it.
      paramMatrixStack.pushMatrix();
      applyTransform(paramMatrixStack);
      drawContent(paramMatrixStack);
      for (SceneNode child : this.children) {
        child.draw(paramMatrixStack);
      }
      afterDraw();
      paramMatrixStack.popMatrix();
    }
    AppMethodBeat.o(89051);
  }

  public void drawContent(MatrixStack paramMatrixStack)
  {
  }

  public SceneNode findChildById(int paramInt)
  {
    AppMethodBeat.i(89054);
    // Searches depth first: each child is checked before its own subtree, and this node's own id
    // is never compared. Returns null when no node matches.
    for (SceneNode child : this.children)
    {
      if (child.getId() == paramInt)
      {
        AppMethodBeat.o(89054);
        return child;
      }
      SceneNode localSceneNode = child.findChildById(paramInt);
      if (localSceneNode != null)
      {
        AppMethodBeat.o(89054);
        return localSceneNode;
      }
    }
    AppMethodBeat.o(89054);
    return null;
  }

  public NodeConfig getConfig()
  {
    return this.config;
  }

  public int getId()
  {
    return this.id;
  }

  public void onMessage(String paramString, Object[] paramArrayOfObject)
  {
  }

  public void onUpdate()
  {
  }

  public void release()
  {
    AppMethodBeat.i(89053);
    // Marks this node released, calls onUpdate, then releases every child recursively. The
    // children stay in the list.
    this.released = true;
    onUpdate();
    for (SceneNode child : this.children) {
      child.release();
    }
    AppMethodBeat.o(89053);
  }

  public SceneNode removeChild(SceneNode paramSceneNode)
  {
    AppMethodBeat.i(89044);
    // Removes only direct children. Any other node gives null and keeps its parent.
    if (this.children.contains(paramSceneNode))
    {
      this.children.remove(paramSceneNode);
      paramSceneNode.parent = null;
      AppMethodBeat.o(89044);
      return paramSceneNode;
    }
    AppMethodBeat.o(89044);
    return null;
  }

  public SceneNode removeChildById(int paramInt)
  {
    AppMethodBeat.i(89055);
    for (SceneNode child : this.children)
    {
      if (child.getId() == paramInt)
      {
        // Returning right after removeChild ends the for-each loop before the modified list is
        // iterated again, which would otherwise throw ConcurrentModificationException.
        SceneNode localSceneNode = removeChild(child);
        AppMethodBeat.o(89055);
        return localSceneNode;
      }
      SceneNode localSceneNode = child.removeChildById(paramInt);
      if (localSceneNode != null)
      {
        AppMethodBeat.o(89055);
        return localSceneNode;
      }
    }
    AppMethodBeat.o(89055);
    return null;
  }

  public void setEnabled(boolean paramBoolean)
  {
    this.enabled = paramBoolean;
  }

  public void setRotation(float paramFloat)
  {
    this.rotation = paramFloat;
  }

  public void setScaleX(float paramFloat)
  {
    this.scaleX = paramFloat;
  }

  public void setScaleY(float paramFloat)
  {
    this.scaleY = paramFloat;
  }

  public void setTranslateX(float paramFloat)
  {
    this.translateX = paramFloat;
  }

  public void setTranslateY(float paramFloat)
  {
    this.translateY = paramFloat;
  }

  public void setTranslateZ(float paramFloat)
  {
    this.translateZ = paramFloat;
  }

  public void setTranslation(float paramFloat1, float paramFloat2)
  {
    // Sets the x and y translation together; translateZ is left unchanged.
    this.translateX = paramFloat1;
    this.translateY = paramFloat2;
  }
}
