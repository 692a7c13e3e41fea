package com.baidu;

import android.opengl.GLES20;
import android.util.Log;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A GL program made from a vertex and a fragment shader source. The program is compiled and
 * linked when this is made, so it must be made on the GL thread; the sources are kept so that the
 * uniforms they declare can be listed.
 */
public class ShaderSource {
    public static final String TAG = "ShaderSource";

    /** "uniform [precision] type name[, name...];" with optional array sizes. */
    private static final Pattern UNIFORM = Pattern.compile(
            "\\buniform\\s+(?:(?:lowp|mediump|highp)\\s+)?(\\w+)\\s+([^;]+);");

    public final String vertexSource;
    public final String fragmentSource;
    public int program;

    public ShaderSource(String vertexSource, String fragmentSource) {
        this.vertexSource = vertexSource;
        this.fragmentSource = fragmentSource;
        this.program = buildProgram(vertexSource, fragmentSource);
    }

    /** The linked program, or 0 when compiling or linking failed (or after release). */
    public int getProgram() {
        return program;
    }

    /**
     * Adds the name and type of each uniform declared in the two sources, in order, to the two
     * lists (index i of one belongs to index i of the other); array sizes are left off the names.
     */
    public void collectUniforms(List<String> names, List<String> types) {
        collectUniforms(vertexSource, names, types);
        collectUniforms(fragmentSource, names, types);
    }

    /** Deletes the program; getProgram() gives 0 afterwards. */
    public void release() {
        if (program != 0) {
            GlWrapper.deleteProgram(program);
            program = 0;
        }
    }

    private static void collectUniforms(String source, List<String> names, List<String> types) {
        if (source == null) {
            return;
        }
        Matcher matcher = UNIFORM.matcher(source);
        while (matcher.find()) {
            String type = matcher.group(1);
            for (String declarator : matcher.group(2).split(",")) {
                String name = declarator.trim();
                int bracket = name.indexOf('[');
                if (bracket >= 0) {
                    name = name.substring(0, bracket).trim();
                }
                if (!name.isEmpty()) {
                    names.add(name);
                    types.add(type);
                }
            }
        }
    }

    private static int buildProgram(String vertexSource, String fragmentSource) {
        int vertexShader = compile(GLES20.GL_VERTEX_SHADER, vertexSource);
        if (vertexShader == 0) {
            return 0;
        }
        int fragmentShader = compile(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (fragmentShader == 0) {
            GlWrapper.deleteShader(vertexShader);
            return 0;
        }
        int program = GlWrapper.createProgram();
        GlWrapper.attachShader(program, vertexShader);
        GlWrapper.attachShader(program, fragmentShader);
        GlWrapper.linkProgram(program);
        // Attached shaders are freed together with the program.
        GlWrapper.deleteShader(vertexShader);
        GlWrapper.deleteShader(fragmentShader);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] == 0) {
            Log.e(TAG, "link failed: " + GLES20.glGetProgramInfoLog(program));
            GlWrapper.deleteProgram(program);
            return 0;
        }
        return program;
    }

    private static int compile(int type, String source) {
        int shader = GlWrapper.createShader(type);
        GlWrapper.shaderSource(shader, source);
        GlWrapper.compileShader(shader);
        int[] status = new int[1];
        GlWrapper.getShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            Log.e(TAG, "compile failed: " + GlWrapper.getShaderInfoLog(shader));
            GlWrapper.deleteShader(shader);
            return 0;
        }
        return shader;
    }
}
