package com.baidu.input;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.UserExperienceTask;
import com.baidu.input_vivo.R;

/**
 * Asks the user, over the screen that opened it, to agree to the user experience plan before a
 * feature that needs it runs (the keyboard and the settings open it through the router with a
 * "key" extra that names the feature). The answer goes to the listener that the opener left in
 * {@link #callback}: {@code onConfirm(key)} when the user agrees, {@code onCancel(key)} when the
 * user declines or backs out. The listener is used once, then cleared.
 */
public class ImeUserExperienceActivity extends Activity {

    /** Told of the user's answer; set by whoever opens this screen, cleared once answered. */
    public static ExperienceCallback callback;
    /** The agreement asked without this screen (router action 37); made on first use. */
    public static UserExperienceTask experienceTask;

    /** The answer to the question, with the feature's key. */
    public interface ExperienceCallback {
        void onConfirm(byte type);

        void onCancel(byte type);
    }

    /** The feature that the question is asked for (the "key" extra). */
    public byte type;
    public boolean answered;
    public AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        type = (byte) (intent != null ? intent.getIntExtra("key", 0) : 0);
        dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.user_experience_title)
                .setMessage(R.string.user_experience_message)
                .setPositiveButton(R.string.bt_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        answer(true);
                    }
                })
                .setNegativeButton(R.string.bt_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        answer(false);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        answer(false);
                    }
                })
                .create();
        dialog.show();
    }

    /** Passes the answer on once and closes the screen. */
    public void answer(boolean agreed) {
        if (answered) {
            return;
        }
        answered = true;
        ExperienceCallback listener = callback;
        callback = null;
        if (listener != null) {
            if (agreed) {
                listener.onConfirm(type);
            } else {
                listener.onCancel(type);
            }
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Leaving without an answer counts as declining, so the opener is not left waiting.
        answer(false);
        super.onDestroy();
    }
}
