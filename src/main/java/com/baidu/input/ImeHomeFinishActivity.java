package com.baidu.input;

import com.baidu.input.style.style.activity.ImmersiveBaseActivity;

/**
 * Base of the app's screens that close once the user leaves them with HOME (the account login,
 * the operation skin and emoji pages, the image crop): an {@link ImmersiveBaseActivity} that asks
 * to finish on HOME.
 */
public class ImeHomeFinishActivity extends ImmersiveBaseActivity {

    @Override
    public boolean shouldFinishWhenHome() {
        return true;
    }
}
