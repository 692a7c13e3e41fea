/*
 * Holds the shared state of a skin layout item (path, z-order, position, size, visible and enabled
 * flags) behind plain getters and setters, and gives fixed LayoutSpec answers for getCount and
 * getDuration. The static fromPath factory chooses the concrete subclass from the lower-cased
 * suffix of the path.
 */
package com.baidu;

import com.baidu.input.ime.params.facade.model.data.Position;
import com.baidu.input.ime.params.facade.model.data.Size;

/**
 * Abstract base class for layout items
 */
public abstract class AbstractLayoutItem implements LayoutSpec {
  public int zOrder;
  public String path;
  public Position position;
  public boolean visible = true;
  public boolean enabled = true;
  /**
   * Every item starts at width 1080 and height 835 until setSize replaces it; the Size is built
   * once for each instance.
   */
  public Size size = Size.newBuilder()
                        .setWidth(1080)
                        .setHeight(835)
                        .build();

  public AbstractLayoutItem() {}

  public AbstractLayoutItem(String path) {
    this.path = path;
  }

  public Position getPosition() {
    return position;
  }

  public Size getSize() {
    return size;
  }

  public int getZOrder() {
    return zOrder;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public boolean isVisible() {
    return visible;
  }

  @Override
  public int getCount() {
    // These fixed values apply to any item that does not override them.
    return 2;
  }

  @Override
  public int getDuration() {
    return 0;
  }

  public String[] getPaths() {
    // Returns a one-element array holding the path, or null rather than an empty array when no
    // path is set, so callers must check for null.
    if (path != null) {
      return new String[]{path};
    }
    return null;
  }

  public void setPosition(Position position) {
    this.position = position;
  }

  public void setZOrder(int zOrder) {
    this.zOrder = zOrder;
  }

  @Override
  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void setSize(Size size) {
    this.size = size;
  }

  public static AbstractLayoutItem fromPath(String path) {
    // Null input yields null instead of an item.
    if (path == null) {
      return null;
    }

    // Only the path is lower-cased, so the entry at index 22 of SkinResourcePaths.extensions
    // matches only if it is itself lower case. Any other suffix, an empty path included, produces
    // AnimatedFrames.
    if (path.toLowerCase().endsWith(SkinResourcePaths.extensions[22])) {
      return new BorderLayer(path);
    } else {
      return new AnimatedFrames(path);
    }
  }
}
