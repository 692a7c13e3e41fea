/*
 * Supplies the Path for one Lottie shape, rebuilding it from the shape's keyframe animation only
 * when something has changed. The animation, and any simultaneous trim paths linked in
 * linkChildren, call onUpdate, which clears dirty and asks the drawable to redraw. The next
 * getPath rebuilds the path and sets dirty again, so dirty being true means the cached path is
 * current.
 */
package com.baidu;

import com.airbnb.lottie.LottieDrawable;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class PathContent implements PathShape, BaseKeyframeAnimation.UpdateListener {
  /**
   * Reused for every rebuild; callers receive this same instance, so its contents change on the
   * next rebuild.
   */
  public final Path path = new Path();
  public final boolean hidden;
  public final LottieDrawable drawable;
  public final BaseKeyframeAnimation<?, Path> pathAnimation;

  public ShapeList mergeHelper = new ShapeList();

  public boolean dirty;

  public PathContent(LottieDrawable drawable, AnimationLayerBase layer, ShapePath shapePath) {
      AppMethodBeat.i(50046);
      shapePath.getName();
      hidden = shapePath.isHidden();
      this.drawable = drawable;
      pathAnimation = shapePath.getContent().createAnimation();
      layer.addAnimation(pathAnimation);
      pathAnimation.addUpdateListener(this);
      AppMethodBeat.o(50046);
  }

  @Override
  public Path getPath() {
      AppMethodBeat.i(50081);
    if (dirty) {Path path2 = path;
      AppMethodBeat.o(50081);
      return path2;
    }
    path.reset();
    // A hidden shape yields the just-reset empty path, which is cached like any other result.
    if (hidden) {
      dirty = true;
        Path path2 = path;
        AppMethodBeat.o(50081);
      return path2;
    }
    path.set(pathAnimation.getValue());
    path.setFillType(Path.FillType.EVEN_ODD);
    // mergeHelper, filled by linkChildren with simultaneous trim paths, is given the path after
    // the fill type is set.
    mergeHelper.drawAll(path);
    dirty = true;
    Path path2 = path;
      AppMethodBeat.o(50081);
    return path2;
  }

  @Override
  public void onUpdate() {
      AppMethodBeat.i(50047);
    invalidate();
      AppMethodBeat.o(50047);
  }

  public final void invalidate() {
      AppMethodBeat.i(50054);
    dirty = false;
    drawable.invalidateSelf();
      AppMethodBeat.o(50054);
  }

  @Override
  public void linkChildren(List<ItemNode> internalNode, List<ItemNode> outgoingNodes) {
      AppMethodBeat.i(50069);
    for (int j = 0; j < internalNode.size(); j++) {
      ItemNode node = internalNode.get(j);
      if (node instanceof TrimPathContent) {
        TrimPathContent inner = (TrimPathContent) node;
        // Trim paths of other types are skipped and not listened to.
        if (inner.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
          mergeHelper.addSegment(inner);
          inner.addListener(this);
        }
      }
    }
      AppMethodBeat.o(50069);
  }
}
