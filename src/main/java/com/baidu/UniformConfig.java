package com.baidu;

/**
 * Uniform settings of a render node, as a UniformBlock takes them.
 */
public final class UniformConfig {

    private UniformConfig() {
    }

    /**
     * One uniform to set: its name (key), its GLSL type (value: "float", "vec2".."vec4", the
     * array forms "floatv".."vec4v", "int", "sampler2D" or "fbo") and its data (a Float, a
     * float[], an Integer, the image of a texture, or a texture).
     */
    public static class Attribute {
        public String key;
        public String value;
        public Object data;

        public Attribute(String key, String value, Object data) {
            this.key = key;
            this.value = value;
            this.data = data;
        }
    }
}
