package com.baidu.input.common.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.ShareCallback2;
import com.baidu.ShareHelper;

/**
 * The invisible screen that a share runs from: ShareHelper starts it with the share's parameters
 * ("share_param") after handing it the listener, so that share SDKs that need an Activity get
 * one. It starts the share at once and closes when the user comes back from the target app (or at
 * once when nothing was started).
 */
public class ShareTransitActivity extends Activity {
    /** The listener of the next share; taken (and cleared) by the screen that runs it. */
    private static ShareCallback2 pendingListener;

    private boolean shareStarted;

    /** Hands the listener of the share that is about to start. */
    public static void setShareListener(ShareCallback2 listener) {
        pendingListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareCallback2 listener = pendingListener;
        pendingListener = null;
        Intent intent = getIntent();
        Object param = intent == null ? null : intent.getSerializableExtra("share_param");
        shareStarted = new ShareHelper(this).shareWithType(param instanceof ShareParam ? (ShareParam) param : null, listener);
        if (!shareStarted) {
            finish();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the target app: the share is over for this screen.
        finish();
    }
}
