/*
 * Thin static pass-through to Android's GLES10, GLES20 and GLES30 bindings, where each method
 * brackets its GL work between AppMethodBeat.i and AppMethodBeat.o calls that share one id on
 * every return path. No state is kept here. Everything lives in the GL context current on the
 * calling thread, so calls belong on that thread and follow raw GL ordering: create, source,
 * compile and check a shader before attaching and linking it, and bind a texture, buffer or
 * framebuffer before uploading to it or attaching through its target. loadTexture does the most,
 * decoding a bitmap from a HostInfo stream and uploading it.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES10;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.GLUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.InputStream;
import java.nio.Buffer;

/**
 * 对 OpenGL ES 的api做了一层简单的封装
 */
public class GlWrapper {
    /**
     * Only sets the colour used by later clear calls that include GL_COLOR_BUFFER_BIT; nothing is
     * drawn here.
     */
    public static void clearColor(float red, float green, float blue, float alpha) {
        AppMethodBeat.i(87039);
        GLES10.glClearColor(red, green, blue, alpha);
        AppMethodBeat.o(87039);
    }

    /**
     * value is a bitmask such as GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT, applied to the
     * framebuffer currently bound.
     */
    public static void clear(int value) {
        AppMethodBeat.i(87041);
        GLES10.glClear(value);
        AppMethodBeat.o(87041);
    }

    public static void enable(int value) {
        AppMethodBeat.i(87044);
        GLES10.glEnable(value);
        AppMethodBeat.o(87044);
    }

    public static void disable(int value) {
        AppMethodBeat.i(87046);
        GLES10.glDisable(value);
        AppMethodBeat.o(87046);
    }

    /**
     * The factors take effect only while GL_BLEND is turned on through enable; GL_SRC_ALPHA with
     * GL_ONE_MINUS_SRC_ALPHA gives ordinary alpha blending.
     */
    public static void blendFunc(int sfactor, int dfactor) {
        AppMethodBeat.i(87049);
        GLES10.glBlendFunc(sfactor, dfactor);
        AppMethodBeat.o(87049);
    }

    public static int createProgram() {
        AppMethodBeat.i(87053);
        // A return of 0 means GL created no program.
        int program = GLES20.glCreateProgram();
        AppMethodBeat.o(87053);
        return program;
    }

    public static void attachShader(int program, int shader) {
        AppMethodBeat.i(87055);
        GLES20.glAttachShader(program, shader);
        AppMethodBeat.o(87055);
    }

    public static void linkProgram(int program) {
        AppMethodBeat.i(87057);
        GLES20.glLinkProgram(program);
        AppMethodBeat.o(87057);
    }

    public static int createShader(int type) {
        AppMethodBeat.i(87059);
        // type is GL_VERTEX_SHADER or GL_FRAGMENT_SHADER; 0 comes back on failure.
        int shader = GLES20.glCreateShader(type);
        AppMethodBeat.o(87059);
        return shader;
    }

    public static void deleteShader(int shader) {
        AppMethodBeat.i(87062);
        // A shader still attached to a program is only flagged and is freed once detached, so
        // deleting it right after linkProgram is allowed.
        GLES20.glDeleteShader(shader);
        AppMethodBeat.o(87062);
    }

    // 设置着色器脚本源
    public static void shaderSource(int shader, String sourceCode) {
        AppMethodBeat.i(87063);
        GLES20.glShaderSource(shader, sourceCode);
        AppMethodBeat.o(87063);
    }

    public static void compileShader(int shader) {
        AppMethodBeat.i(87065);
        // Compile errors are not thrown; they are found through getShaderiv with GL_COMPILE_STATUS
        // and through getShaderInfoLog.
        GLES20.glCompileShader(shader);
        AppMethodBeat.o(87065);
    }

    public static void getShaderiv(int shader, int pName,
                                   int[] params, int offset) {
        AppMethodBeat.i(87066);
        // Writes the result into params[offset], so the array needs at least offset + 1 slots.
        GLES20.glGetShaderiv(shader, pName, params, offset);
        AppMethodBeat.o(87066);
    }

    public static String getShaderInfoLog(int shader) {
        AppMethodBeat.i(87069);
        String shaderInfoLog = GLES20.glGetShaderInfoLog(shader);
        AppMethodBeat.o(87069);
        return shaderInfoLog;
    }

    // 取得 program的名为name的变量所在位置
    // location, 可以进行 glUniform4f 等操作,更新 name 的值
    public static int getUniformLocation(int program, String name) {
        AppMethodBeat.i(87072);
        // GL returns -1 when name is not an active uniform, for example one the compiler dropped
        // as unused, and uniform calls given -1 are silently ignored.
        int uniformLocation = GLES20.glGetUniformLocation(program, name);
        AppMethodBeat.o(87072);
        return uniformLocation;
    }

    public static void genVertexArrays(int n, int[] arrays, int offset) {
        AppMethodBeat.i(87074);
        // This method, bindVertexArray, isVertexArray and deleteVertexArrays use GLES30 and need
        // an OpenGL ES 3.0 context.
        GLES30.glGenVertexArrays(n, arrays, offset);
        AppMethodBeat.o(87074);
    }

    public static void bindVertexArray(int array) {
        AppMethodBeat.i(87076);
        // While an array is bound, later element-buffer binds and vertexAttribPointer settings are
        // recorded into it; 0 unbinds.
        GLES30.glBindVertexArray(array);
        AppMethodBeat.o(87076);
    }

    // 获取新的buffer id (顶点缓冲对象 VBOs)
    public static void genBuffers(int n, int[] buffers, int offset) {
        AppMethodBeat.i(87077);
        GLES20.glGenBuffers(n, buffers, offset);
        AppMethodBeat.o(87077);
    }

    // 绑定并使用 buffer id
    public static void bindBuffer(int target, int buffer) {
        AppMethodBeat.i(87079);
        GLES20.glBindBuffer(target, buffer);
        AppMethodBeat.o(87079);
    }

    // 绑定数据到当前绑定的 VBO
    public static void bufferData(int target, int size, Buffer data, int usage) {
        AppMethodBeat.i(87081);
        // size is in bytes, not elements: six floats need 24.
        GLES20.glBufferData(target, size, data, usage);
        AppMethodBeat.o(87081);
    }

    // 设置 attribute 数据指针
    public static void vertexAttribPointer(int index, int size, int type,
                                           boolean normalized, int stride, int offset) {
        AppMethodBeat.i(87083);
        // This overload reads from the buffer bound to GL_ARRAY_BUFFER, and offset is a byte
        // offset into it; stride 0 means tightly packed.
        GLES20.glVertexAttribPointer(index, size, type, normalized, stride, offset);
        AppMethodBeat.o(87083);
    }

    public static void vertexAttribPointer(int index, int size, int type,
                                           boolean normalized, int stride, Buffer buffer) {
        AppMethodBeat.i(87084);
        // This overload reads from a client-side Buffer, for use when no array buffer is bound.
        GLES20.glVertexAttribPointer(index, size, type, normalized, stride, buffer);
        AppMethodBeat.o(87084);
    }

    // 启用 attribute 数组
    public static void enableVertexAttribArray(int index) {
        AppMethodBeat.i(87087);
        // Without this, draws ignore the pointer set by vertexAttribPointer and use the
        // attribute's constant value.
        GLES20.glEnableVertexAttribArray(index);
        AppMethodBeat.o(87087);
    }

    // 调用 glUseProgram 以使用Program
    public static void useProgram(int program) {
        AppMethodBeat.i(87089);
        GLES20.glUseProgram(program);
        AppMethodBeat.o(87089);
    }

    public static void uniformMatrix4fv(int location, int count,
                                        boolean transpose, float[] value, int offset) {
        AppMethodBeat.i(87090);
        // Reads 16 × count floats from offset; OpenGL ES 2.0 requires transpose to be false.
        GLES20.glUniformMatrix4fv(location, count, transpose, value, offset);
        AppMethodBeat.o(87090);
    }

    public static void uniform1f(int location, float v0) {
        AppMethodBeat.i(87100);
        GLES20.glUniform1f(location, v0);
        AppMethodBeat.o(87100);
    }

    public static void uniform1i(int location, int v0) {
        AppMethodBeat.i(87097);
        // For a sampler uniform, v0 is a texture unit index, such as 1 for GL_TEXTURE1.
        GLES20.glUniform1i(location, v0);
        AppMethodBeat.o(87097);
    }

    public static void uniform1fv(int location, int count, float[] value, int offset) {
        AppMethodBeat.i(87105);
        // Reads count floats from offset; the 2fv, 3fv and 4fv variants read 2, 3 or 4 per
        // element, so count 2 in uniform4fv reads 8.
        GLES20.glUniform1fv(location, count, value, offset);
        AppMethodBeat.o(87105);
    }

    public static void uniform2f(int location, float v0, float v1) {
        AppMethodBeat.i(87107);
        GLES20.glUniform2f(location, v0, v1);
        AppMethodBeat.o(87107);
    }

    public static void uniform2fv(int location, int count, float[] value, int offset) {
        AppMethodBeat.i(87110);
        GLES20.glUniform2fv(location, count, value, offset);
        AppMethodBeat.o(87110);
    }

    public static void uniform3f(int location, float v0, float v1, float v2) {
        AppMethodBeat.i(87111);
        GLES20.glUniform3f(location, v0, v1, v2);
        AppMethodBeat.o(87111);
    }

    public static void uniform3fv(int location, int count, float[] value, int offset) {
        AppMethodBeat.i(87114);
        GLES20.glUniform3fv(location, count, value, offset);
        AppMethodBeat.o(87114);
    }

    public static void uniform4f(int location, float v0, float v1, float v2, float v3) {
        AppMethodBeat.i(87117);
        GLES20.glUniform4f(location, v0, v1, v2, v3);
        AppMethodBeat.o(87117);
    }

    public static void uniform4fv(int location, int count, float[] value, int offset) {
        AppMethodBeat.i(87119);
        GLES20.glUniform4fv(location, count, value, offset);
        AppMethodBeat.o(87119);
    }

    // 调用 glDrawElements / glDrawArrays 进行绘制
    public static void drawElements(int mode, int count, int type, int offset) {
        AppMethodBeat.i(87122);
        // offset is a byte offset into the bound element buffer: 12 skips six GL_UNSIGNED_SHORT
        // indices.
        GLES20.glDrawElements(mode, count, type, offset);
        AppMethodBeat.o(87122);
    }

    public static void drawArrays(int mode, int first, int count) {
        AppMethodBeat.i(87123);
        GLES20.glDrawArrays(mode, first, count);
        AppMethodBeat.o(87123);
    }

    public static boolean isProgram(int program) {
        AppMethodBeat.i(87125);
        boolean isTrue = GLES20.glIsProgram(program);
        AppMethodBeat.o(87125);
        return isTrue;
    }

    public static void deleteProgram(int program) {
        AppMethodBeat.i(87129);
        // If the program is in use, GL defers the deletion until it stops being used.
        GLES20.glDeleteProgram(program);
        AppMethodBeat.o(87129);
    }

    public static boolean isBuffer(int buffer) {
        AppMethodBeat.i(87132);
        boolean isTrue = GLES20.glIsBuffer(buffer);
        AppMethodBeat.o(87132);
        return isTrue;
    }

    public static boolean isVertexArray(int array) {
        AppMethodBeat.i(87136);
        boolean isTrue = GLES30.glIsVertexArray(array);
        AppMethodBeat.o(87136);
        return isTrue;
    }

    // 删除缓冲对象
    public static void deleteBuffers(int n, int[] buffers, int offset) {
        AppMethodBeat.i(87134);
        GLES20.glDeleteBuffers(n, buffers, offset);
        AppMethodBeat.o(87134);
    }

    public static void deleteVertexArrays(int n, int[] array, int offset) {
        AppMethodBeat.i(87139);
        GLES30.glDeleteVertexArrays(n, array, offset);
        AppMethodBeat.o(87139);
    }

    public static void genTextures(int n, int[] textures, int offset) {
        AppMethodBeat.i(87141);
        GLES20.glGenTextures(n, textures, offset);
        AppMethodBeat.o(87141);
    }

    public static void activeTexture(int texture) {
        AppMethodBeat.i(87142);
        // texture is a unit enum such as GL_TEXTURE0 + 1, not a texture name; later bindTexture
        // calls bind into this unit.
        GLES20.glActiveTexture(texture);
        AppMethodBeat.o(87142);
    }

    public static void bindTexture(int target, int texture) {
        AppMethodBeat.i(87146);
        GLES20.glBindTexture(target, texture);
        AppMethodBeat.o(87146);
    }

    public static void texParameterf(int target, int pName, float param) {
        AppMethodBeat.i(87147);
        GLES20.glTexParameterf(target, pName, param);
        AppMethodBeat.o(87147);
    }

    public static void texImage2D(int target, int level, int internalFormat,
                                  int width, int height, int border, int format, int type, Buffer pixels) {
        AppMethodBeat.i(87150);
        // Null pixels allocate storage without content, as for a render target attached through
        // framebufferTexture2D; border must be 0 in OpenGL ES.
        GLES20.glTexImage2D(target, level, internalFormat, width, height, border, format, type, pixels);
        AppMethodBeat.o(87150);
    }

    public static void loadTexture(int target, HostInfo hostInfo) {
        AppMethodBeat.i(87156);
        try {
            InputStream inputStream = FileUtils6.openStream(hostInfo);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Keeps the bitmap at its stored pixel size instead of scaling it for screen density.
            options.inScaled = false;
            // Leaves colour channels unmultiplied by alpha, so texels keep the file's values.
            options.inPremultiplied = false;
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            // Uploads to mip level 0 with border 0 of the texture currently bound to target, so
            // bindTexture must come first; GL copies the pixels, so the bitmap can be recycled
            // afterwards.
            GLUtils.texImage2D(target, 0, bitmap, 0);
            if (inputStream != null) {
                inputStream.close();
            }
            if (bitmap != null) {
                bitmap.recycle();
            }
        } catch (Exception e) {
            // Failures are only logged under the GLUtils tag; callers get no signal.
            Logger17.error("GLUtils", "error: " + e);
        }
        AppMethodBeat.o(87156);
    }

    public static void viewport(int x, int y, int width, int height) {
        AppMethodBeat.i(87157);
        GLES10.glViewport(x, y, width, height);
        AppMethodBeat.o(87157);
    }

    public static void getViewport(int[] viewport) {
        AppMethodBeat.i(87172);
        // Writes x, y, width and height into viewport[0..3], so the array needs four slots.
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewport, 0);
        AppMethodBeat.o(87172);
    }

    public static boolean isTexture(int texture) {
        AppMethodBeat.i(87159);
        boolean isTrue = GLES20.glIsTexture(texture);
        AppMethodBeat.o(87159);
        return isTrue;
    }

    // 删除纹理
    public static void deleteTextures(int n, int[] textures, int offset) {
        AppMethodBeat.i(87161);
        GLES20.glDeleteTextures(n, textures, offset);
        AppMethodBeat.o(87161);
    }

    // 生成frameBuffer
    public static void genFramebuffers(int n, int[] framebuffers, int offset) {
        AppMethodBeat.i(87162);
        GLES20.glGenFramebuffers(n, framebuffers, offset);
        AppMethodBeat.o(87162);
    }

    public static void bindFramebuffer(int target, int framebuffer) {
        AppMethodBeat.i(87164);
        GLES20.glBindFramebuffer(target, framebuffer);
        AppMethodBeat.o(87164);
    }

    // 将对应的texture附加到frameBuffer
    public static void framebufferTexture2D(int target,
                                            int attachment, int textarget, int texture, int level) {
        AppMethodBeat.i(87166);
        // Attaches to whichever framebuffer is bound on target, so bindFramebuffer must come
        // first; level must be 0 in OpenGL ES 2.0.
        GLES20.glFramebufferTexture2D(target, attachment, textarget, texture, level);
        AppMethodBeat.o(87166);
    }

    // 获取当前绑定的FrameBuffer
    public static int getFramebufferBinding() {
        AppMethodBeat.i(87169);
        int[] binding = new int[1];
        // Reading the current binding lets a caller save it before binding its own framebuffer and
        // restore it afterwards.
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, binding, 0);
        int framebuffer = binding[0];
        AppMethodBeat.o(87169);
        return framebuffer;
    }
}
