/*
 * Keeps a name-keyed table of typed uniform entries for one shader program and uploads their
 * values when applied. The constructor fills the table from the float, vec2 and vec3 uniforms the
 * source declares, each with components of 1.0. The setters change an entry's value and mark it
 * dirty. For a name not yet in the table, a setter looks up its location and adds an entry only
 * when the program reports one. useAndApply binds the program and asks every entry to upload. Most
 * entries send only values that changed, while texture entries bind on every call. release frees
 * the source and every texture the entries hold.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Caches the uniform locations and values of a shader program and uploads changed values when applied.
 */
public class UniformBlock {
    /**
     * Keyed by uniform name. Entries are added and updated but never removed here. The iteration
     * order of values() is unspecified, so upload order is not fixed.
     */
    public ConcurrentHashMap<String, Uniform> uniforms = new ConcurrentHashMap<>();
    /**
     * Supplies the program id for every location lookup and the declared uniform names and types
     * for buildUniforms.
     */
    public ShaderSource source;
    /**
     * Each new texture entry takes the current value and then increments it, so the first texture
     * gets unit 0 and the second gets unit 1. Nothing shown lowers or resets it.
     */
    public int nextTextureUnit = 0;

    public UniformBlock(ShaderSource source) {
        AppMethodBeat.i(89171);
        this.source = source;
        // Runs after source is assigned, since buildUniforms reads the program and declarations
        // from it.
        buildUniforms();
        AppMethodBeat.o(89171);
    }

    public ShaderSource getSource() {
        return source;
    }

    public ArrayList<Uniform> getUniformList() {
        AppMethodBeat.i(89209);
        // A new list holding the entries at this moment. Adding to or removing from it does not
        // change the table, though the entries are the same objects.
        ArrayList<Uniform> vlist = new ArrayList<>(uniforms.values());
        AppMethodBeat.o(89209);
        return vlist;
    }

    public void buildUniforms() {
        AppMethodBeat.i(89208);
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> types = new ArrayList<>();
        // Fills two parallel lists, so names.get(i) is declared with types.get(i).
        source.collectUniforms(names, types);
        for (int i = 0; i < names.size(); i++) {
            String name = names.get(i);
            String type = types.get(i);
            // A name already in the table keeps its entry and current value, so running this again
            // only adds new names.
            if (uniforms.containsKey(name)) {
                continue;
            }
            Uniform u = null;
            // Only these three types are created up front, with every component 1.0. Other types
            // (int, vec4, arrays, samplers, matrices) are added later by their setters. Unlike the
            // setters, these entries are stored without checking the location for -1.
            if ("float".equals(type)) {
                u = new FloatUniform(name, GlWrapper.getUniformLocation(source.getProgram(), name), 1.0f);
            } else if ("vec2".equals(type)) {
                u = new Vec2Uniform(name, GlWrapper.getUniformLocation(source.getProgram(), name), 1.0f, 1.0f);
            } else if ("vec3".equals(type)) {
                u = new Vec3Uniform(name, GlWrapper.getUniformLocation(source.getProgram(), name), 1.0f, 1.0f, 1.0f);
            }
            if (u != null) {
                uniforms.put(name, u);
            }
        }
        AppMethodBeat.o(89208);
    }
    public void release() {
        AppMethodBeat.i(89212);
        // The source is released first, then each texture held by a texture entry. The entries
        // stay in the table.
        source.release();
        for (Uniform u : uniforms.values()) {
            if(u instanceof TextureUniform) {
                ((TextureUniform) u).texture.release();
            }
        }
        AppMethodBeat.o(89212);
    }

    public void useAndApply() {
        AppMethodBeat.i(89204);
        // Binds the program before any upload, since glUniform calls act on the program currently
        // in use.
        GlWrapper.useProgram(source.getProgram());
        for (Uniform u : uniforms.values()) {
            // Calls apply on every entry. Dirty checks inside each apply skip values that have not
            // changed since their last upload.
            u.apply();
        }
        AppMethodBeat.o(89204);
    }

    /**
     * Sets a batch of typed uniform entries.
     * @param uadts entries holding name, type and data
     */
    public void setUniforms(TreeNode.Attribute2[] uadts) {
        AppMethodBeat.i(89181);
        // A null array is ignored. For each entry, value names the type, key names the uniform and
        // data holds the payload.
        if(uadts != null) {
            for(TreeNode.Attribute2 a : uadts) {
                switch (a.value) {
                    case "float":
                        // data must be a boxed Float, or the cast throws ClassCastException.
                        setFloat(a.key, (float)a.data);
                        break;
                    case "vec2":
                        // Vector cases read the first 2, 3 or 4 elements of a float[]. Any further
                        // elements are ignored.
                        setVec2(a.key, ((float[])a.data)[0], ((float[])a.data)[1]);
                        break;
                    case "vec3":
                        setVec3(a.key, ((float[])a.data)[0], ((float[])a.data)[1], ((float[])a.data)[2]);
                        break;
                    case "vec4":
                        setVec4(a.key, ((float[])a.data)[0], ((float[])a.data)[1], ((float[])a.data)[2], ((float[])a.data)[3]);
                        break;
                    case "floatv":
                    case "vec2v":
                    case "vec3v":
                    case "vec4v":
                        // Array types pass the whole float[] and its type name on. setArray
                        // divides the length by the component count.
                        setArray(a.key, a.value, (float[])a.data);
                        break;
                    case "int":
                        setInt(a.key, (int)a.data);
                        break;
                    case "sampler2D":
                        // A new texture is built from the HostInfo payload. If the existing entry
                        // already held a different texture, setTexture releases that one.
                        GlTexture t = new GlTexture((HostInfo) a.data);
                        setTexture(a.key, t);
                        // If the program has no such uniform, setTexture stored nothing, so this
                        // texture belongs to no one and is released at once.
                        if (!uniforms.containsKey(a.key)) {
                            t.release();
                        }
                        break;
                    case "fbo":
                        // An fbo payload is already a GlTexture and is handed over as is, without
                        // the release check used for sampler2D.
                        GlTexture ffbot = (GlTexture) a.data;
                        setTexture(a.key, ffbot);
                        break;
                    default:
                        // Unknown type names are skipped without error.
                        break;
                }
            }
        }
        AppMethodBeat.o(89181);
    }

    /**
     * Sets the values of an already known uniform from boxed floats.
     * @param keyname uniform name
     * @param values boxed float values
     */
    public void setValues(String keyname, Object[] values) {
        AppMethodBeat.i(89183);
        // Only names already in the table are updated. An unknown name is ignored, and no entry is
        // created here.
        Uniform u = uniforms.get(keyname);
        if (u != null) {
            // The branch follows the entry's runtime class. Int, texture and matrix entries match
            // no branch and are left unchanged. Every element must be a boxed Float for its cast
            // to succeed.
            if (u instanceof FloatUniform) {
                ((FloatUniform) u).setValue((float) values[0]);
            } else if (u instanceof Vec2Uniform) {
                ((Vec2Uniform) u).setValue((float) values[0], (float) values[1]);
            } else if (u instanceof Vec3Uniform) {
                ((Vec3Uniform) u).setValue((float) values[0], (float) values[1], (float) values[2]);
            } else if (u instanceof Vec4Uniform) {
                ((Vec4Uniform) u).setValue((float) values[0],
                        (float) values[1],
                        (float) values[2],
                        (float) values[3]);
            } else if (u instanceof FloatArrayUniform) {
                // For a plain float array, count is the number of values.
                int count = values.length;
                float[] vvs = new float[values.length];
                for (int i = 0; i < values.length; i++) {
                    vvs[i] = (float) values[i];
                }
                ((FloatArrayUniform) u).setValues(count, vvs, 0);
            } else if (u instanceof Vec2ArrayUniform) {
                // count is the number of whole vec2 values. For example, 5 values give count 2,
                // while all 5 floats are copied.
                int count = values.length / 2;
                float[] vvs = new float[values.length];
                for (int i = 0; i < values.length; i++) {
                    vvs[i] = (float) values[i];
                }
                ((Vec2ArrayUniform) u).setValues(count, vvs, 0);
            } else if (u instanceof Vec3ArrayUniform) {
                // count is the number of whole vec3 values. For example, 9 values give count 3.
                int count = values.length / 3;
                float[] vvs = new float[values.length];
                for (int i = 0; i < values.length; i++) {
                    vvs[i] = (float) values[i];
                }
                ((Vec3ArrayUniform) u).setValues(count, vvs, 0);
            } else if (u instanceof Vec4ArrayUniform) {
                // count is the number of whole vec4 values. For example, 8 values give count 2.
                int count = values.length / 4;
                float[] vvs = new float[values.length];
                for (int i = 0; i < values.length; i++) {
                    vvs[i] = (float) values[i];
                }
                ((Vec4ArrayUniform) u).setValues(count, vvs, 0);
            }
        }
        AppMethodBeat.o(89183);
    }
    public void setTexture(String keyname, GlTexture data) {
        AppMethodBeat.i(89185);
        // An existing entry under this name must be a TextureUniform, or the cast throws
        // ClassCastException.
        Uniform u = uniforms.get(keyname);
        if (u != null) {
            ((TextureUniform) u).setTexture(data);
        } else {
            //如果用时又没找到uniform，现在采用的方案是现去找一下，找到后套撞到map里
            int loc = GlWrapper.getUniformLocation(source.getProgram(), keyname);
            // -1 means the program has no active uniform with this name. Nothing is stored, no
            // unit is used up, and the caller still owns data.
            if(loc != -1) {
                // The new entry takes the next free texture unit.
                uniforms.put(keyname, new TextureUniform(keyname, loc, nextTextureUnit++, data));
            }
        }
        AppMethodBeat.o(89185);
    }
    public void setInt(String keyname, int data) {
        AppMethodBeat.i(89187);
        // Same lazy pattern as the other setters: update an existing entry, else add one only when
        // the name has a location. An existing entry must be an IntUniform.
        Uniform u = uniforms.get(keyname);
        if (u != null) {
            ((IntUniform) u).setValue(data);
        } else {
            int loc = GlWrapper.getUniformLocation(source.getProgram(), keyname);
            if(loc != -1) {
                uniforms.put(keyname, new IntUniform(keyname, loc, data));
            }
        }
        AppMethodBeat.o(89187);
    }
    public void setFloat(String keyname, float data) {
        AppMethodBeat.i(89188);
        // An existing entry must be a FloatUniform. buildUniforms may already have created it with
        // the value 1.0.
        Uniform u = uniforms.get(keyname);
        if (u != null) {
            ((FloatUniform) u).setValue(data);
        } else {
            int loc = GlWrapper.getUniformLocation(source.getProgram(), keyname);
            if(loc != -1) {
                uniforms.put(keyname, new FloatUniform(keyname, loc, data));
            }
        }
        AppMethodBeat.o(89188);
    }
    public void setVec2(String keyname, float data1, float data2) {
        AppMethodBeat.i(89190);
        // An existing entry must be a Vec2Uniform, or the cast throws ClassCastException.
        Uniform u = uniforms.get(keyname);
        if (u != null) {
            ((Vec2Uniform) u).setValue(data1, data2);
        } else {
            int loc = GlWrapper.getUniformLocation(source.getProgram(), keyname);
            if(loc != -1) {
                uniforms.put(keyname, new Vec2Uniform(keyname, loc, data1, data2));
            }
        }
        AppMethodBeat.o(89190);
    }
    public void setVec3(String keyname, float data1, float data2, float data3) {
        AppMethodBeat.i(89191);
        // An existing entry must be a Vec3Uniform, or the cast throws ClassCastException.
        Uniform u = uniforms.get(keyname);
        if (u != null) {
            ((Vec3Uniform) u).setValue(data1, data2, data3);
        } else {
            int loc = GlWrapper.getUniformLocation(source.getProgram(), keyname);
            if(loc != -1) {
                uniforms.put(keyname, new Vec3Uniform(keyname, loc, data1, data2, data3));
            }
        }
        AppMethodBeat.o(89191);
    }
    public void setVec4(String keyname, float data1, float data2, float data3, float data4) {
        AppMethodBeat.i(89192);
        // vec4 entries are never made up front, so the first call for a name goes through the
        // location lookup.
        Uniform u = uniforms.get(keyname);
        if (u != null) {
            ((Vec4Uniform) u).setValue(data1, data2, data3, data4);
        } else {
            int loc = GlWrapper.getUniformLocation(source.getProgram(), keyname);
            if(loc != -1) {
                uniforms.put(keyname, new Vec4Uniform(keyname, loc, data1, data2, data3, data4));
            }
        }
        AppMethodBeat.o(89192);
    }
    public void setArray(String dotkey, String atype, float[] data) {
        AppMethodBeat.i(89196);
        // The entry is looked up before the type is known. An existing entry must match the array
        // kind chosen below.
        Uniform u = uniforms.get(dotkey);
        int type = -1;
        // Maps the type name to a component size of 1 to 4. Any other name leaves type at -1, and
        // the second switch then does nothing.
        switch (atype) {
            case "floatv":
                type = 0;
                break;
            case "vec2v":
                type = 1;
                break;
            case "vec3v":
                type = 2;
                break;
            case "vec4v":
                type = 3;
                break;
        }
        switch (type) {
            case 0:
                // count is declared once for the whole switch body. Cases 1 to 3 assign it without
                // declaring it again.
                int count = data.length;
                if (u != null) {
                    ((FloatArrayUniform) u).setValues(count, data, 0);
                } else {
                    int loc = GlWrapper.getUniformLocation(source.getProgram(), dotkey);
                    if(loc != -1) {
                        // The entry keeps a reference to data, not a copy. Changes a caller later
                        // makes to that array are uploaded only after this entry is set dirty
                        // again.
                        uniforms.put(dotkey, new FloatArrayUniform(dotkey, loc, count, data, 0));
                    }
                }
                break;
            case 1:
                // Number of whole vec2 values. For example, 6 floats give count 3.
                count = data.length / 2;
                if (u != null) {
                    ((Vec2ArrayUniform) u).setValues(count, data, 0);
                } else {
                    int loc = GlWrapper.getUniformLocation(source.getProgram(), dotkey);
                    if(loc != -1) {
                        uniforms.put(dotkey, new Vec2ArrayUniform(dotkey, loc, count, data, 0));
                    }
                }
                break;
            case 2:
                // Number of whole vec3 values. For example, 7 floats give count 2.
                count = data.length / 3;
                if (u != null) {
                    ((Vec3ArrayUniform) u).setValues(count, data, 0);
                } else {
                    int loc = GlWrapper.getUniformLocation(source.getProgram(), dotkey);
                    if(loc != -1) {
                        uniforms.put(dotkey, new Vec3ArrayUniform(dotkey, loc, count, data, 0));
                    }
                }
                break;
            case 3:
                // Number of whole vec4 values. For example, 16 floats give count 4.
                count = data.length / 4;
                if (u != null) {
                    ((Vec4ArrayUniform) u).setValues(count, data, 0);
                } else {
                    int loc = GlWrapper.getUniformLocation(source.getProgram(), dotkey);
                    if(loc != -1) {
                        uniforms.put(dotkey, new Vec4ArrayUniform(dotkey, loc, count, data, 0));
                    }
                }
                break;
        }
        AppMethodBeat.o(89196);
    }

    public void setMvp(float[] mvp) {
        AppMethodBeat.i(89200);
        // Works only if the shader names its uniform exactly "MVP". Otherwise the location lookup
        // returns -1 and nothing is stored.
        setMatrix("MVP", mvp);
        AppMethodBeat.o(89200);
    }
    public void setMatrix(String keyname, float[] data) {
        AppMethodBeat.i(89201);
        Uniform u = uniforms.get(keyname);
        // An existing entry must be a Mat4Uniform. The matrix array is kept by reference, as with
        // the array setters.
        if (u != null) {
            ((Mat4Uniform) u).setMatrix(data);
        } else {
            int loc = GlWrapper.getUniformLocation(source.getProgram(), keyname);
            if(loc != -1) {
                uniforms.put(keyname, new Mat4Uniform(keyname, loc, data));
            }
        }
        AppMethodBeat.o(89201);
    }

    public static class Uniform {
        /**
         * Starts true, so the first apply uploads even a default value that was never set.
         */
        public boolean dirty = true;
        public int location;
        /**
         * The uniform name is not kept on the entry. It lives only as the table key.
         */
        public Uniform(int loc) {
            location = loc;
        }
        /**
         * The base entry uploads nothing.
         */
        public void apply() {
        }
    }

    public static class FloatUniform extends Uniform {
        public float value;
        public FloatUniform(String key, int loc, float defaultValue) {
            super(loc);
            value = defaultValue;
        }

        @Override
        public void apply() {
            AppMethodBeat.i(85418);
            if(dirty) {
                // The flag is cleared before the upload, so each setValue leads to exactly one
                // upload on the next apply.
                dirty = false;
                GlWrapper.uniform1f(location, value);
            }
            AppMethodBeat.o(85418);
        }
        public void setValue(float data) {
            value = data;
            // Marking dirty defers the GL call until the next apply, so setting this several times
            // between draws costs one upload.
            dirty = true;
        }
    }
    public static class Vec2Uniform extends Uniform {
        public float valuex, valuey;
        public Vec2Uniform(String key, int loc, float x, float y) {
            super(loc);
            valuex = x;
            valuey = y;
        }
        @Override
        public void apply() {
            AppMethodBeat.i(89027);
            if(dirty) {
                dirty = false;
                // Sends both components in one call, and only when a setter changed them.
                GlWrapper.uniform2f(location, valuex, valuey);
            }
            AppMethodBeat.o(89027);
        }

        public void setValue(float data1, float data2) {
            valuex = data1;
            valuey = data2;
            dirty = true;
        }
    }
    public static class Vec3Uniform extends Uniform {
        public float valuex, valuey, valuez;
        public Vec3Uniform(String key, int loc, float x, float y, float z) {
            super(loc);
            valuex = x;
            valuey = y;
            valuez = z;
        }
        @Override
        public void apply() {
            AppMethodBeat.i(88223);
            if(dirty) {
                dirty = false;
                // Sends all three components in one call, and only when a setter changed them.
                GlWrapper.uniform3f(location, valuex, valuey, valuez);
            }
            AppMethodBeat.o(88223);
        }
        public void setValue(float data1, float data2, float data3) {
            valuex = data1;
            valuey = data2;
            valuez = data3;
            dirty = true;
        }

    }
    public static class Vec4Uniform extends Uniform {
        public float valuex, valuey, valuez, valuew;
        public Vec4Uniform(String key, int loc, float x, float y, float z, float w) {
            super(loc);
            valuex = x;
            valuey = y;
            valuez = z;
            valuew = w;
        }
        @Override
        public void apply() {
            AppMethodBeat.i(86677);
            if(dirty) {
                dirty = false;
                // Sends all four components in one call, and only when a setter changed them.
                GlWrapper.uniform4f(location, valuex, valuey, valuez, valuew);
            }
            AppMethodBeat.o(86677);
        }
        public void setValue(float data1, float data2, float data3, float data4) {
            valuex = data1;
            valuey = data2;
            valuez = data3;
            valuew = data4;
            dirty = true;
        }

    }
    public static class FloatArrayUniform extends Uniform {
        public float[] values;
        /**
         * count is the number of array elements to upload, and offset is the index in values where
         * they start.
         */
        public int count, offset;
        public FloatArrayUniform(String key, int loc, int count, float[] values, int offset) {
            super(loc);
            this.count = count;
            this.values = values;
            this.offset = offset;
        }
        @Override
        public void apply() {
            AppMethodBeat.i(87199);
            if(dirty) {
                dirty = false;
                // Uploads count floats starting at values[offset].
                GlWrapper.uniform1fv(location, count, values, offset);
            }
            AppMethodBeat.o(87199);
        }
        public void setValues(int count, float[] values, int offset) {
            this.count = count;
            this.values = values;
            this.offset = offset;
            dirty = true;
        }
    }
    public static class Vec2ArrayUniform extends Uniform {
        public float[] values;
        /**
         * count is the number of vec2 values, so 2 * count floats are read from values starting at
         * offset.
         */
        public int count, offset;
        public Vec2ArrayUniform(String key, int loc, int count, float[] values, int offset) {
            super(loc);
            this.count = count;
            this.values = values;
            this.offset = offset;
        }
        @Override
        public void apply() {
            AppMethodBeat.i(87218);
            if(dirty) {
                dirty = false;
                // Uploads count vec2 values in one call.
                GlWrapper.uniform2fv(location, count, values, offset);
            }
            AppMethodBeat.o(87218);
        }
        public void setValues(int count, float[] values, int offset) {
            this.count = count;
            this.values = values;
            this.offset = offset;
            dirty = true;
        }
    }
    public static class Vec3ArrayUniform extends Uniform {
        public float[] values;
        /**
         * count is the number of vec3 values, so 3 * count floats are read.
         */
        public int count, offset;
        public Vec3ArrayUniform(String key, int loc, int count, float[] values, int offset) {
            super(loc);
            this.count = count;
            this.values = values;
        }
        @Override
        public void apply() {
            AppMethodBeat.i(86289);
            if(dirty) {
                dirty = false;
                // Uploads count vec3 values in one call.
                GlWrapper.uniform3fv(location, count, values, offset);
            }
            AppMethodBeat.o(86289);
        }
        public void setValues(int count, float[] values, int offset) {
            this.count = count;
            this.values = values;
            this.offset = offset;
            dirty = true;
        }
    }
    public static class Vec4ArrayUniform extends Uniform {
        public float[] values;
        /**
         * count is the number of vec4 values, so 4 * count floats are read.
         */
        public int count, offset;
        public Vec4ArrayUniform(String key, int loc, int count, float[] values, int offset) {
            super(loc);
            this.count = count;
            this.values = values;
        }
        @Override
        public void apply() {
            AppMethodBeat.i(86405);
            if(dirty) {
                dirty = false;
                // Uploads count vec4 values in one call.
                GlWrapper.uniform4fv(location, count, values, offset);
            }
            AppMethodBeat.o(86405);
        }
        public void setValues(int count, float[] values, int offset) {
            this.count = count;
            this.values = values;
            this.offset = offset;
            dirty = true;
        }
    }
    public static class TextureUniform extends Uniform {
        public GlTexture texture;
        /**
         * Texture unit assigned once at creation from nextTextureUnit. The sampler uniform is set
         * to this unit's number.
         */
        public int unit;
        public TextureUniform(String key, int loc, int textureunit, GlTexture tex) {
            super(loc);
            texture = tex;
            unit = textureunit;
        }
        @Override
        public void apply() {
            AppMethodBeat.i(88990);
            // There is no dirty check here: while a texture is held, every apply binds it to its
            // unit and points the sampler at that unit. A null texture uploads nothing.
            if (texture != null) {
                texture.bindToUnit(unit);
                GlWrapper.uniform1i(location, unit);
            }
            AppMethodBeat.o(88990);
        }
        public void setTexture(GlTexture tex) {
            AppMethodBeat.i(88991);
            // The previous texture is released only when it is a different object, so passing the
            // same texture again keeps it alive.
            if (texture != null && texture != tex) {
                texture.release();
            }
            texture = tex;
            dirty = true;
            AppMethodBeat.o(88991);
        }
    }
    public static class IntUniform extends Uniform {
        public int value;
        public IntUniform(String key, int loc, int defaultValue) {
            super(loc);
            value = defaultValue;
        }
        @Override
        public void apply() {
            AppMethodBeat.i(89670);
            if (dirty) {
                dirty = false;
                // Uploads the integer only when a setter changed it.
                GlWrapper.uniform1i(location, value);
            }
            AppMethodBeat.o(89670);
        }

        public void setValue(int data) {
            value = data;
            dirty = true;
        }
    }
    public static class Mat4Uniform extends Uniform {
        public float[] matrix;
        public Mat4Uniform(String key, int loc, float[] data) {
            super(loc);
            matrix = data;
        }
        @Override
        public void apply() {
            AppMethodBeat.i(86532);
            if(dirty) {
                dirty = false;
                // Uploads one 4x4 matrix, not transposed, read from the start of the array.
                GlWrapper.uniformMatrix4fv(location, 1, false, matrix, 0);
            }
            AppMethodBeat.o(86532);
        }
        public void setMatrix(float[] data) {
            matrix = data;
            dirty = true;
        }
    }
}
