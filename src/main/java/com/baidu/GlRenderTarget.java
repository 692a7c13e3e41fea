/*
 * Manages up to two offscreen render targets on an OpenGL ES 1.x context. Each target is a texture
 * attached as the color buffer of an OES framebuffer object. resize builds the first target
 * together with the quad geometry used to draw it, and resizeSecond builds the second target,
 * skipping the work when its size has not changed. Callers bind a target, render into it, unbind,
 * and then call drawTexture to draw the first texture as an aspect-preserving quad, either upright
 * or vertically flipped. The framebuffer calls cast the GL10 handle to GL11ExtensionPack, so the
 * handle must implement that interface.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11ExtensionPack;

/**
 * OpenGL渲染目标
 * 
 */
public class GlRenderTarget {
  
  // 纹理坐标、顶点坐标和顶点索引
  public FloatBuffer texCoords;
  /**
   * Quad corners in the order left-bottom, right-bottom, left-top, right-top. x spans −1 to 1 and
   * y spans ±height/width, so the quad keeps the target's aspect ratio relative to its x extent.
   */
  public FloatBuffer quadVertices;
  public ShortBuffer quadIndices;
  // 翻转后的顶点坐标和顶点索引
  public FloatBuffer flippedQuadVertices;
  /**
   * Geometry drawn when drawTexture is called with orientation 1; initBuffers rebuilds all five
   * buffers on every resize.
   */
  public ShortBuffer flippedQuadIndices;
  
  /**
   * Handle supplied at construction; every GL call in this class goes through it.
   */
  public GL10 gl;
  /**
   * −1 marks a texture that has not been created; resize and hasSecondTexture treat only positive
   * names as live.
   */
  public int texture = -1;
  public int secondTexture = -1;
  /**
   * Framebuffer and size of the second target, meaningful only while hasSecondTexture returns
   * true.
   */
  public int secondFramebuffer;
  /**
   * OES framebuffer whose color attachment is texture; resize recreates the two together.
   */
  public int framebuffer;
  /**
   * Viewport size used by bindFramebuffer and unbindFramebuffer; it also sets the quad's vertical
   * extent in initBuffers.
   */
  public int width;
  public int height;
  public int secondWidth;
  public int secondHeight;
  public GlRenderTarget(GL10 gl) {
    this.gl = gl;
  }
  
  public boolean hasSecondTexture() {
    return secondTexture > 0;
  }
  
  /**
   * 绑定第一帧
   */
  public void bindFramebuffer() {
    AppMethodBeat.i(100030);
    GL11ExtensionPack gl11ep = (GL11ExtensionPack) gl;
    gl11ep.glBindFramebufferOES(GL11ExtensionPack.GL_FRAMEBUFFER_OES, framebuffer);
    // The viewport is global GL state rather than stored per framebuffer, so it is reset on every
    // bind so that drawing covers the full width×height of this target.
    gl.glViewport(0, 0, width, height);
    AppMethodBeat.o(100030);
  }
  
  /**
   *  解绑第一帧
   */
  public void unbindFramebuffer() {
    AppMethodBeat.i(100026);
    GL11ExtensionPack gl11ep = (GL11ExtensionPack) gl;
    // Binding 0 restores the default framebuffer, but the viewport still uses the first target's
    // size.
    gl11ep.glBindFramebufferOES(GL11ExtensionPack.GL_FRAMEBUFFER_OES, 0);
    gl.glViewport(0, 0, width, height);
    AppMethodBeat.o(100026);
  }
  
  /**
   * 绑定第二帧
   */
  public void bindSecondFramebuffer() {
    AppMethodBeat.i(100031);
    GL11ExtensionPack gl11ep = (GL11ExtensionPack) gl;
    gl11ep.glBindFramebufferOES(GL11ExtensionPack.GL_FRAMEBUFFER_OES, secondFramebuffer);
    // The viewport follows the second target's own size, which may differ from the first target's
    // size.
    gl.glViewport(0, 0, secondWidth, secondHeight);
    AppMethodBeat.o(100031);
  }
  
  /**
   * 调整第一帧的大小
   */
  public void resize(int width, int height) {
    AppMethodBeat.i(100047);
    // Unlike resizeSecond, this always rebuilds the texture, the framebuffer and the geometry,
    // even when the size has not changed.
    this.width = width;
    this.height = height;
    
    // 如果对应纹理存在，则删除
    if (this.texture > 0) {
      // The old texture and its framebuffer are released before the new ones are made. The
      // framebuffer is deleted only in this branch, so it is expected to exist whenever texture is
      // positive.
      int[] delTexs = new int[] {this.texture};
      gl.glDeleteTextures(1, delTexs, 0);
      this.texture = -1;
      ((GL11ExtensionPack) gl).glDeleteFramebuffersOES(1, new int[] {this.framebuffer}, 0);
    }
    
    // 创建纹理和帧，初始化buffer
    this.texture = createTexture(width, height);
    // The texture must exist before createFramebuffer can attach it. initBuffers runs last because
    // the quad's y extent depends on the new height/width ratio.
    this.framebuffer = createFramebuffer(this.texture);
    initBuffers(width, height);
    AppMethodBeat.o(100047);
  }
  
  /**
   * 调整第二帧大小
   */
  public void resizeSecond(int width, int height) {
    AppMethodBeat.i(100043);
    // 存在且大小满足要求，则直接返回
    if (hasSecondTexture() && this.secondWidth == width && this.secondHeight == height) {
      // A live target of the same size is kept, so repeated calls with an unchanged size allocate
      // no GL objects.
      AppMethodBeat.o(100043);
      return;
    }
    
    // 删除资源
    if (hasSecondTexture()) {
      int[] delTexs = new int[] {this.secondTexture};
      gl.glDeleteTextures(1, delTexs, 0);
      GL11ExtensionPack gl11ep = (GL11ExtensionPack) gl;
      int[] delBuffer = new int[] {this.secondFramebuffer};
      gl11ep.glDeleteFramebuffersOES(1, delBuffer, 0);
    }
    
    // 替换新的资源
    this.secondWidth = width;
    this.secondHeight = height;
    this.secondTexture = createTexture(width, height);
    this.secondFramebuffer = createFramebuffer(this.secondTexture);
    AppMethodBeat.o(100043);
  }
  
  /**
   * 创建对应缓冲区的纹理
   */
  public final int createTexture(int width, int height) {
    AppMethodBeat.i(100050);
    int[] textures = new int[1];
    
    // 创建纹理
    gl.glGenTextures(1, textures, 0);
    gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
    // Storage is allocated by uploading an empty width×height ARGB_8888 bitmap. GLUtils copies the
    // pixels into the texture, so the bitmap can be recycled right after the upload.
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
    bitmap.recycle();
    
    // 设置纹理的缩小和放大过滤方式
    gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
    // Nearest filtering without mipmaps makes the texture complete with only level 0 defined. The
    // texture is left bound to GL_TEXTURE_2D when this method returns.
    gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
    AppMethodBeat.o(100050);
    return textures[0];
  }
  
  /**
   * 创建指定纹理的缓冲区
   */
  public final int createFramebuffer(int texture) {
    AppMethodBeat.i(100056);
    // 生成帧缓冲区
    int[] framebuffers = new int[1];
    GL11ExtensionPack gl11ep = (GL11ExtensionPack) this.gl;
    // Generates one framebuffer and binds it, then attaches level 0 of the given texture as its
    // only color attachment.
    gl11ep.glGenFramebuffersOES(1, framebuffers, 0);
    gl11ep.glBindFramebufferOES(GL11ExtensionPack.GL_FRAMEBUFFER_OES, framebuffers[0]);
    gl11ep.glFramebufferTexture2DOES(GL11ExtensionPack.GL_FRAMEBUFFER_OES, GL11ExtensionPack.GL_COLOR_ATTACHMENT0_OES,
            GL10.GL_TEXTURE_2D, texture, 0);
    int status = gl11ep.glCheckFramebufferStatusOES(GL11ExtensionPack.GL_FRAMEBUFFER_OES);
    // An incomplete framebuffer is reported as a RuntimeException that carries the status code in
    // hexadecimal.
    if (status != GL11ExtensionPack.GL_FRAMEBUFFER_COMPLETE_OES) {
      RuntimeException exception = new RuntimeException(
              "Framebuffer is not complete: " + Integer.toHexString(status));
      AppMethodBeat.o(100056);
      throw exception;
    }
    
    // Rebinding 0 leaves the default framebuffer current, so creating a target does not redirect
    // later drawing.
    gl11ep.glBindFramebufferOES(GL11ExtensionPack.GL_FRAMEBUFFER_OES, 0);
    AppMethodBeat.o(100056);
    return framebuffers[0];
  }
  
  /**
   *  初始化纹理和顶点的buffer
   */
  public final void initBuffers(int width, int height) {
    AppMethodBeat.i(100086);
    // 纹理坐标
    this.texCoords = GlBufferUtils.allocateFloatBuffer(8);
    texCoords.put(0.0f).put(0.0f);
    texCoords.put(1.0f).put(0.0f);
    texCoords.put(0.0f).put(1.0f);
    texCoords.put(1.0f).put(1.0f);
    ((Buffer) texCoords).position(0);
    
    // 顶点坐标
    this.quadVertices = GlBufferUtils.allocateFloatBuffer(4 * 2);
    // The y extent is height/width; for example, a 1080×1920 target gives y = ±1.778 while x stays
    // at ±1.
    this.quadVertices.put(-1).put(-height / (float) width);//left bottom
    this.quadVertices.put(+1).put(-height / (float) width);//right bottom
    this.quadVertices.put(-1).put(+height / (float) width);//left top
    this.quadVertices.put(+1).put(+height / (float) width);//right top
    ((Buffer) this.quadVertices).position(0);
    
    // 顶点索引
    this.quadIndices = ShortBuffer.allocate(6);
    quadIndices.put((short) 3);//right top
    quadIndices.put((short) 1);//right bottom
    quadIndices.put((short) 0);//left bottom
    quadIndices.put((short) 0);//left bottom
    quadIndices.put((short) 2);//left top
    quadIndices.put((short) 3);//right top
    ((Buffer) quadIndices).position(0);
    
    // 翻转的顶点坐标
    this.flippedQuadVertices = GlBufferUtils.allocateFloatBuffer(4 * 2);
    // These are the same corners with top and bottom swapped, so texture coordinate (0,0) lands at
    // the top-left and the image is drawn vertically mirrored compared with quadVertices.
    this.flippedQuadVertices.put(-1).put(+height / (float) width);//left top
    this.flippedQuadVertices.put(+1).put(+height / (float) width);//right top
    this.flippedQuadVertices.put(-1).put(-height / (float) width);//left bottom
    this.flippedQuadVertices.put(+1).put(-height / (float) width);//right bottom
    ((Buffer) this.flippedQuadVertices).position(0);
    
    // 翻转的顶点坐标索引
    this.flippedQuadIndices = ShortBuffer.allocate(6);
    // The triangles (0,1,2) and (2,1,3) share the diagonal between vertices 1 and 2.
    flippedQuadIndices.put((short) 0);//left top
    flippedQuadIndices.put((short) 1);//right top
    flippedQuadIndices.put((short) 2);//left bottom
    flippedQuadIndices.put((short) 2);//left bottom
    flippedQuadIndices.put((short) 1);//right top
    flippedQuadIndices.put((short) 3);//right bottom
    ((Buffer) flippedQuadIndices).position(0);
    AppMethodBeat.o(100086);
  }
  
  /**
   * 纹理渲染
   */
  public void drawTexture(int orientation) {
    AppMethodBeat.i(100105);
    // The ONE, ONE_MINUS_SRC_ALPHA blend composites premultiplied-alpha colour over whatever the
    // bound framebuffer already holds. The opaque white colour set next leaves the texels unscaled
    // under a modulating texture environment.
    gl.glEnable(GL10.GL_TEXTURE_2D);
    gl.glEnable(GL10.GL_BLEND);
    gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
    
    // 设置纹理颜色
    gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
    
    // 激活纹理
    gl.glActiveTexture(GL10.GL_TEXTURE0);
    gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);
    
    // 设置顶点和坐标的指针
    gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
    gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
    // Both orientations share the texture coordinates; only the vertex and index buffers differ
    // between them.
    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
    
    // 默认正向顶点索引和顶点坐标
    if (orientation == 0) {
      // Orientation 0 draws the quad upright and 1 draws it flipped. Any other value sets up the
      // state but draws nothing, and the states enabled here stay enabled after the call.
      gl.glVertexPointer(2, GL10.GL_FLOAT, 0, quadVertices);
      gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, quadIndices);
      // 翻转的顶点索引和顶点坐标
    } else if (orientation == 1) {
      gl.glVertexPointer(2, GL10.GL_FLOAT, 0, flippedQuadVertices);
      gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, flippedQuadIndices);
    }
    AppMethodBeat.o(100105);
  }
  
}
