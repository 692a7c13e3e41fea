/*
 * Sets a sprite node's alpha from its alpha curve at a time, truncating to int; nodes without a
 * curve are unchanged.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class PlaybackPositionUpdater
  implements PositionUpdatable
{
  @Override
  public void updatePosition(SpriteNode node, long time)
  {
    AppMethodBeat.i(121614);
    Curve alphaCurve = node.alphaCurve;
    if (alphaCurve != null) {
      node.alpha = ((int)alphaCurve.evaluate(time));
    }
    AppMethodBeat.o(121614);
  }
}
