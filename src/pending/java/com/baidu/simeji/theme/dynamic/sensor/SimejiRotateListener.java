/*
 * Maps the X tilt angle to a frame of an AbstractDrawable and moves the shown frame toward that
 * target one step per event. Nothing moves when paused, when the tilt is within ±5 degrees, when
 * the frame count is zero, or when the target is fewer than three frames away.
 */
package com.baidu.simeji.theme.dynamic.sensor;

import android.graphics.drawable.Drawable;

import com.baidu.simeji.theme.dynamic.AbstractDrawable;

public class SimejiRotateListener implements RotateManager.OnRotateListener{

    public final int leastDegree = 5;
    public AbstractDrawable dynamicDrawable;
    public int countOfFrame;
    public int currentFrame;
    public boolean isPause;

    public SimejiRotateListener(Drawable drawable, int countOfFrame) {
        dynamicDrawable = (AbstractDrawable)drawable;
        this.countOfFrame = countOfFrame;
    }

    @Override
    public void onRotate(float degreeX, float degreeY) {
        if (isPause ) {
            return;
        }
        if (degreeX > -leastDegree && degreeX < leastDegree) {
            return;
        }

        int newFrame;
        if (countOfFrame != 0) {
            //frame of middle is the original frame
            int middleFrame = countOfFrame / 2;
            // Worked example with 30 frames: the middle frame is 15. At degreeX -30 the offset is
            // (-30/-90)*30 = 10, giving a target of 25. At degreeX 45 the offset is -15, giving 0,
            // which the clamp below raises to 2.
            newFrame = middleFrame + (int)((degreeX / - 90) * middleFrame * 2);

            //make sure it can not arrive top or least frame,
            newFrame = Math.min(countOfFrame - 1, Math.max(2, newFrame));
        } else {
            return;
        }

        if (newFrame == currentFrame) {
            return;
        }

        // Targets one or two frames away are ignored. For example, with current 24 and target 25
        // nothing happens, which keeps small jitters from flickering the frame.
        if (Math.abs(newFrame - currentFrame) < 3) {
            return;
        }

        // The frame moves by a single step per sensor event, so reaching a distant target takes
        // several events.
        if (newFrame > currentFrame) {
            currentFrame += 1;
        } else {
            currentFrame -= 1;
        }

        dynamicDrawable.seekToFrame(currentFrame);
    }

    public void setCurrentFrame(int frame) {
        currentFrame = frame;
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }

}
