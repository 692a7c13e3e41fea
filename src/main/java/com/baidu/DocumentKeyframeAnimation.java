package com.baidu;

import com.airbnb.lottie.model.DocumentData;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class DocumentKeyframeAnimation extends KeyframeAnimator<DocumentData> {

    public DocumentKeyframeAnimation(List<Keyframe<DocumentData>> keyframes) {
        super(keyframes);
    }

    @Override
    public DocumentData getValue(Keyframe<DocumentData> keyframe, float keyframeProgress) {
        AppMethodBeat.i(48742);
        DocumentData documentData = getDocumentData(keyframe, keyframeProgress);
        AppMethodBeat.o(48742);
        return documentData;
    }

    /**
     * Progress is ignored, and the keyframe's start value is returned unchanged. Values switch at
     * keyframes rather than blending between them.
     */
    public DocumentData getDocumentData(Keyframe<DocumentData> keyframe, float keyframeProgress) {
        return keyframe.startValue;
    }
}
