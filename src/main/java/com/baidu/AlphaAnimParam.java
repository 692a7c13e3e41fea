/*
 * Holds a start and end alpha for a layer animation and blends between them each frame. Both ends
 * default to 255. setKeys and setKeyFrames replace the start and the end. createValue packages the
 * two as boxed integers, and applyFrame writes the blended alpha into the layer state.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AlphaAnimParam extends AnimParam {

    public AnimNode startValue;
    public AnimNode endValue;

    public AlphaAnimParam(byte type) {
        super(type);
        AppMethodBeat.i(26331);
        startValue = new AnimNode(255);
        endValue = new AnimNode(255);
        // Only type 0 is accepted; the matching o call runs before the throw so the trace bracket
        // stays paired.
        if (type == 0) {
            flags = 1;
        } else {
            IllegalArgumentException e = new IllegalArgumentException("AlphaAnimParam must has type TYPE_ALPHA");
            AppMethodBeat.o(26331);
            throw e;
        }
        AppMethodBeat.o(26331);
    }

    @Override
    public void setKeys(AnimNode... keys) {
        // Any key count other than exactly one leaves the current start alpha unchanged.
        if (keys != null && keys.length == 1) {
            startValue = keys[0];
        }
    }

    @Override
    public void setKeyFrames(AnimNode... keyframes) {
        if (keyframes != null && keyframes.length == 1) {
            endValue = keyframes[0];
        }
    }

    @Override
    public AnimValues createValue() {
        AppMethodBeat.i(26370);
        AnimValues animValues = new AnimValues(Integer.valueOf(startValue.getValue()), Integer.valueOf(endValue.getValue()));
        applyCallback(animValues);
        AppMethodBeat.o(26370);
        return animValues;
    }

    @Override
    public void applyFrame(float process, AnimValues animValues, LayerState layerState) {
        AppMethodBeat.i(26352);
        int startAlpha = (Integer) animValues.startValue;
        int endAlpha = ((Integer) animValues.endValue).intValue();
        int diff = endAlpha - startAlpha;
        // Linear blend truncated to int: with start 255, end 0 and process 0.5 the result is 255 +
        // 0.5 * -255 = 127.5, stored as 127.
        layerState.alpha = (int) (startAlpha + process * diff);
        AppMethodBeat.o(26352);
    }

    @Override
    public void applyCallback(AnimValues animValues) {
        AppMethodBeat.i(26362);
        animValues.set(startValue.getValue(), endValue.getValue());
        AppMethodBeat.o(26362);
    }
}
