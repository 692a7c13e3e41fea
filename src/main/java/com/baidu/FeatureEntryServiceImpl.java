package com.baidu;

import android.content.Context;

import com.baidu.input.feedback.customizer.impl.FeedbackActivity;

/** Opens the help and feedback page, from the settings' 帮助与反馈 item. */
public class FeatureEntryServiceImpl implements FeatureEntryService {
    @Override
    public void open(Context context, String source) {
        FeedbackActivity.open(context, source);
    }
}
