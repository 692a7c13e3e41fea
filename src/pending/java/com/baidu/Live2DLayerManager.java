/*
 * Root scene node that draws and releases its children. Only when VersionInfo2.isDebug() is true
 * does it also let messages on EventBus build and edit the node tree. The handlers registered by
 * registerMessageHandlers create and remove nodes. They also change the transforms, uniforms,
 * position, description and textures of nodes found by id, and answer queries by dispatching reply
 * events. Edits made this way are written both to the live node and to its TreeNode config, so the
 * two stay in step. releaseAll releases every child and then empties the list, whereas release
 * leaves the children attached.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Arrays;

public class Live2DLayerManager extends SceneNode {
    public Live2DLayerManager() {
        AppMethodBeat.i(87975);

        if (VersionInfo2.isDebug()) {
            registerMessageHandlers();
        }

        AppMethodBeat.o(87975);
    }

    @Override
    public void draw(MatrixStack mvp) {
        AppMethodBeat.i(87984);

        // Children draw in list order, each given the same matrix stack.
        for (SceneNode child : children) {
            child.draw(mvp);
        }

        AppMethodBeat.o(87984);
    }

    @Override
    public void release() {
        AppMethodBeat.i(87991);

        for (SceneNode child : children) {
            child.release();
        }

        AppMethodBeat.o(87991);
    }

    public final void registerMessageHandlers() {
        AppMethodBeat.i(88001);

        // Each handler reads positional arguments from msg. Casting an Object to int or float
        // unboxes it, so msg[0] must be an Integer and value slots a Float, or a
        // ClassCastException is thrown.
        EventBus.register(2002, msg -> {
            AppMethodBeat.i(88139);

            int nodeId = (int) msg[0];
            // Removal is by id; what happens with an unknown id is left to removeChildById.
            removeChildById(nodeId);

            AppMethodBeat.o(88139);
        });

        EventBus.register(2000, msg -> {
            AppMethodBeat.i(88135);

            int pid = (int) msg[0];
            String nodeName = (String) msg[1];
            int nodeType = (int) msg[2];

            // Type 1 builds a textured RenderNode2 of 200 by 200, type 0 builds a plain SceneNode,
            // and any other type creates nothing.
            SceneNode node = null;
            if (nodeType == 1) {
                // The vertex shader flips the texture's v coordinate. The fragment shader scales
                // rgb by colorScale and alpha by alpha, and mainTex starts bound to
                // sample/tmp.png.
                TreeNode cfg = new TreeNode(nodeType, nodeName, 200, 200,
                        // vs //
                        "#version 320 es\n" +
                                "layout (location = 0) in vec4 aPosition;\n" +
                                "layout (location = 1) in vec2 aTexCoord;\n" +
                                "uniform mat4 MVP;\n" +
                                "out vec2 vTexCoord;\n" +
                                "void main()\n" +
                                "{\n" +
                                "   gl_Position = MVP * aPosition;\n" +
                                "   vTexCoord = vec2(aTexCoord.x, 1.0 - aTexCoord.y);\n" +
                                "}\n",
                        // fs //
                        "#version 320 es\n" +
                                "precision mediump float;\n" +
                                "in vec2 vTexCoord;\n" +
                                "uniform sampler2D mainTex;\n" +
                                "uniform float alpha;\n" +
                                "uniform vec3 colorScale;\n" +
                                "out vec4 fragColor;\n" +
                                "void main()\n" +
                                "{\n" +
                                "  fragColor = texture(mainTex, vTexCoord);\n" +
                                "  fragColor.rgb *= colorScale;\n" +
                                "  fragColor.a *= alpha;\n" +
                                "}\n",
                        new TreeNode.Attribute2[]{
                                new TreeNode.Attribute2("mainTex", "sampler2D",
                                        new HostInfo(null, 1, "sample/tmp.png"))
                        }
                );

                node = new RenderNode2(cfg);
            } else if (nodeType == 0) {
                TreeNode cfg = new TreeNode(nodeType, nodeName);
                node = new SceneNode(cfg);
            }

            if (node != null) {
                // An unknown parent id attaches the new node directly to this manager as a
                // top-level child.
                SceneNode parent = findChildById(pid);
                if (parent != null) {
                    parent.addChild(node);
                } else {
                    addChild(node);
                }
            }

            AppMethodBeat.o(88135);
        });

        EventBus.register(2004, msg -> {
            AppMethodBeat.i(88124);

            int nodeId = (int) msg[0];
            // An unknown id sends no reply.
            SceneNode node = findChildById(nodeId);

            if (node != null) {
                // Only render nodes report uniforms; other nodes send null in that slot.
                ArrayList props =
                        node instanceof RenderNode2 ? ((RenderNode2) node).getUniforms() : null;

                // Reply payload order: id, translate x/y/z, rotation, scale x/y, pivot x/y, width,
                // height, alpha, uniforms.
                EventBus.dispatch(2005, nodeId,
                        node.translateX, node.translateY, node.translateZ,
                        node.rotation, node.scaleX, node.scaleY,
                        node.pivotX, node.pivotY, node.width,
                        node.height, node.alpha, props);
            }

            AppMethodBeat.o(88124);
        });

        EventBus.register(1001, msg -> {
            AppMethodBeat.i(88109);

            int nodeId = (int) msg[0];
            float x = (float) msg[1];

            // The transform handlers silently ignore ids that no node matches.
            SceneNode node = findChildById(nodeId);
            if (node != null) {
                // The value is written to the config as well as to the node, so the stored config
                // matches what is drawn.
                node.setTranslateX(x);
                node.getConfig().translateX = x;
            }

            AppMethodBeat.o(88109);
        });

        EventBus.register(1002, msg -> {
            AppMethodBeat.i(88102);

            int nodeId = (int) msg[0];
            float y = (float) msg[1];

            SceneNode node = findChildById(nodeId);
            if (node != null) {
                node.setTranslateY(y);
                node.getConfig().translateY = y;
            }

            AppMethodBeat.o(88102);
        });

        EventBus.register(1003, msg -> {
            AppMethodBeat.i(88096);

            int nodeId = (int) msg[0];
            float z = (float) msg[1];

            SceneNode node = findChildById(nodeId);
            if (node != null) {
                node.setTranslateZ(z);
                node.getConfig().translateZ = z;
            }

            AppMethodBeat.o(88096);
        });

        EventBus.register(1006, msg -> {
            AppMethodBeat.i(88088);

            int nodeId = (int) msg[0];
            float radians = (float) msg[1];

            SceneNode node = findChildById(nodeId);
            if (node != null) {
                node.setRotation(radians);
                node.getConfig().rotation = radians;
            }

            AppMethodBeat.o(88088);
        });

        EventBus.register(1007, msg -> {
            AppMethodBeat.i(88081);

            int nodeId = (int) msg[0];
            float sx = (float) msg[1];

            SceneNode node = findChildById(nodeId);
            if (node != null) {
                node.setScaleX(sx);
                node.getConfig().scaleX = sx;
            }

            AppMethodBeat.o(88081);
        });

        EventBus.register(1008, msg -> {
            AppMethodBeat.i(88071);

            int nodeId = (int) msg[0];
            float sy = (float) msg[1];

            SceneNode node = findChildById(nodeId);
            if (node != null) {
                node.setScaleY(sy);
                node.getConfig().scaleY = sy;
            }

            AppMethodBeat.o(88071);
        });

        EventBus.register(1010, msg -> {
            AppMethodBeat.i(88063);

            int nodeId = (int) msg[0];
            SceneNode node = findChildById(nodeId);
            // Position edits apply only to RenderNode2 and take effect by applying the whole
            // config again.
            if (node instanceof RenderNode2) {
                RenderNode2 n = (RenderNode2) node;
                TreeNode cfg = n.getConfig();
                cfg.positionX = (float) msg[1];
                n.applyConfig(cfg);
            }

            AppMethodBeat.o(88063);
        });

        EventBus.register(1011, msg -> {
            AppMethodBeat.i(88055);

            int nodeId = (int) msg[0];
            SceneNode node = findChildById(nodeId);
            if (node instanceof RenderNode2) {
                RenderNode2 n = (RenderNode2) node;
                TreeNode cfg = n.getConfig();
                cfg.positionY = (float) msg[1];
                n.applyConfig(cfg);
            }

            AppMethodBeat.o(88055);
        });

        EventBus.register(1012, msg -> {
            AppMethodBeat.i(88049);

            int nodeId = (int) msg[0];

            SceneNode node = findChildById(nodeId);
            if (node != null) {
                String key = (String) msg[1];
                String type = (String) msg[2];

                // The live node receives the raw arguments first. The remaining steps only record
                // the value in the config and do not call applyConfig.
                node.onMessage(key, (Object[]) msg[3]);

                // save into config
                Object[] args = (Object[]) msg[3];
                Object newValue = null;

                // Converts by declared type: float stores one Float and vecN stores an array of
                // its first N args. For example, vec3 with args 1, 0.5, 0 stores {1, 0.5, 0}. Any
                // other type stores null.
                if ("float".equals(type)) {
                    newValue = (float) args[0];
                } else if ("vec2".equals(type)) {
                    newValue = new float[]{(float) args[0], (float) args[1]};
                } else if ("vec3".equals(type)) {
                    newValue = new float[]{(float) args[0], (float) args[1], (float) args[2]};
                } else if ("vec4".equals(type)) {
                    newValue = new float[]{(float) args[0], (float) args[1], (float) args[2], (float) args[3]};
                } else if ("floatv".equals(type) || "vec2v".equals(type) || "vec3v".equals(type) || "vec4v".equals(type)) {
                    // The v variants take every argument, so the array length equals args.length
                    // whatever the vector width; each entry must be a Float.
                    float[] floatsv = new float[args.length];
                    for (int i = 0; i < floatsv.length; ++i) {
                        floatsv[i] = (float) args[i];
                    }
                    newValue = floatsv;
                }

                TreeNode cfg = node.getConfig();
                boolean overwrite = false;

                // Keys are matched exactly, and only the first attribute with the key is replaced.
                for (TreeNode.Attribute2 attr : cfg.attributes) {
                    if (attr.key.equals(key)) {
                        attr.data = newValue;
                        overwrite = true;
                        break;
                    }
                }

                if (!overwrite) { // a new attribute
                    // Arrays have a fixed length, so a new attribute is appended by copying into
                    // an array one longer. For example, 2 attributes become 3, with the new one
                    // last.
                    cfg.attributes = Arrays.copyOf(cfg.attributes, cfg.attributes.length + 1);
                    cfg.attributes[cfg.attributes.length - 1] =
                            new TreeNode.Attribute2(key, type, newValue);
                }
            }

            AppMethodBeat.o(88049);
        });

        EventBus.register(2006, msg -> {
            AppMethodBeat.i(88020);

            int nodeId = (int) msg[0];

            SceneNode node = findChildById(nodeId);
            if (node instanceof RenderNode2) {
                RenderNode2 n = (RenderNode2) node;
                // Replies with the path taken from the node's target source.
                String prop = n.getTarget().getSource().getPath();
                EventBus.dispatch(2007, nodeId, prop);
            }

            AppMethodBeat.o(88020);
        });

        EventBus.register(2008, msg -> {
            AppMethodBeat.i(88018);

            int nodeId = (int) msg[0];

            SceneNode node = findChildById(nodeId);
            if (node instanceof RenderNode2) {
                RenderNode2 n = (RenderNode2) node;
                TreeNode cfg = n.getConfig();
                // The description change takes effect through applyConfig.
                cfg.description = (String) msg[1];
                n.applyConfig(cfg);
            }

            AppMethodBeat.o(88018);
        });

        EventBus.register(2009, msg -> {
            AppMethodBeat.i(88014);

            int nodeId = (int) msg[0];

            SceneNode node = findChildById(nodeId);
            if (node instanceof RenderNode2) {
                String key = (String) msg[1];
                String path = (String) msg[2];

                RenderNode2 n = (RenderNode2) node;
                TreeNode cfg = n.getConfig();

                boolean overwrite = false;

                for (TreeNode.Attribute2 attr : cfg.attributes) {

                    if (attr.key.equals(key)) {
                        // Textures are bound as a sampler2D HostInfo with the same null and 1
                        // arguments as the default mainTex; existing attributes keep their
                        // declared type.
                        attr.data = new HostInfo(null, 1, path);
                        overwrite = true;
                        break;
                    }
                }

                if (!overwrite) {
                    cfg.attributes = Arrays.copyOf(cfg.attributes, cfg.attributes.length + 1);
                    cfg.attributes[cfg.attributes.length - 1] =
                            new TreeNode.Attribute2(key, "sampler2D",
                                    new HostInfo(null, 1, path));
                }

                // Unlike the uniform handler, this one applies the config again so the change
                // reaches the render node.
                n.applyConfig(cfg);
            }

            AppMethodBeat.o(88014);
        });

        AppMethodBeat.o(88001);
    }

    public void releaseAll() {
        AppMethodBeat.i(87994);

        release();
        // release runs before clear so that every child still gets released.
        children.clear();

        AppMethodBeat.o(87994);
    }
}
