package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * One layer of the keyboard scene (in front of or behind the keyboard), drawn by the scene's
 * container view: it draws its scene animation, then its own overlay items.
 */
public class LayerRender extends AnimationOverlay {
    public SceneAnim anim;

    public void setAnim(SceneAnim anim) {
        this.anim = anim;
        if (anim != null) {
            anim.setAnchorView(anchorView);
        }
        invalidateAnchor();
    }

    public SceneAnim getAnim() {
        return anim;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        SceneAnim current = anim;
        if (current != null) {
            current.draw(canvas, paint);
        }
        super.draw(canvas, paint);
    }
}
