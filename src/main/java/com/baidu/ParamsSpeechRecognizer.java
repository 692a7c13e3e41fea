package com.baidu;

import android.content.Context;

/** A recognizer whose parameters come from a caller's provider (with its own product id and key). */
public class ParamsSpeechRecognizer extends BaiduSpeechRecognizer {
    public ParamsSpeechRecognizer(Context context, ParamsProvider paramsProvider) {
        super(context, paramsProvider);
    }
}
