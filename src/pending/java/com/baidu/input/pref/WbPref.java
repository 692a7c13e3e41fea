/*
 * Two-choice mode preference. The stored value is read at construction and shown as the summary. A
 * click opens a single-choice dialog, and picking a different item saves it, updates
 * AppConfig.wbMode, and rebuilds the input engine.
 */
package com.baidu.input.pref;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.Preference;
import android.util.AttributeSet;

import com.baidu.AppConfig;
import com.baidu.AppRuntime;
import com.baidu.AppContextHolder;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input_vivo.R;

public class WbPref extends Preference {

    /**
     * Any nonzero stored value becomes 1, e.g. 5 gives 1, so this is always 0 or 1.
     */
    private int modeIndex;
    /**
     * The application context, kept for re-initializing the engine.
     */
    private Context appContext;

    /**
     * @param context      Context
     * @param attrs        AttributeSet
     * @param defStyle     int
     */
    public WbPref(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initData(context);
    }

    /**
     * @param context      Context
     * @param attrs        AttributeSet
     */
    public WbPref(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context);
    }

    /**
     * @param context      Context
     */
    public WbPref(Context context){
        super(context);
        initData(context);
    }

    /**
     * @param context      Context
     */
    private void initData(Context context) {
        appContext = context.getApplicationContext();
        modeIndex = (AppRuntime.prefs.getInt(PreferenceKeys.getInstance()
                .getKey(97), 0) == 0) ? 0 : 1;
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        super.onSetInitialValue(restoreValue, defaultValue);
        setSummary(((modeIndex == 0) ? R.string.WB_86 : R.string.WB_98));
    }

    @Override
    protected final void onClick() {
        // Any other globally tracked dialog is closed first, so only one is tracked at a time.
        if (AppContextHolder.currentDialog != null && AppContextHolder.currentDialog.isShowing()) {
            AppContextHolder.currentDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
        builder.setTitle(this.getTitle());
        builder.setSingleChoiceItems(R.array.ARRAY_WB_MODE,
                modeIndex, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The summary is set even if the choice did not change.
                        setWbMode(which);
                        setSummary(((which == 0) ? R.string.WB_86 : R.string.WB_98));
                    }
                });
        AppContextHolder.currentDialog = builder.create();
        AppContextHolder.currentDialog.show();
        AppContextHolder.currentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                AppContextHolder.currentDialog = null;
            }
        });
    }

    /**
     * 保存五笔模式
     *
     * @param mode 0-86版 1-98版
     */
    private void setWbMode(int mode) {
        // Choosing the current mode saves nothing and does not rebuild the engine.
        if (modeIndex == mode) {
            return;
        }
        int value;
        // Any value other than 1 is stored as 0.
        switch (mode) {
            case 1:
                value = 1;
                break;
            case 0:
            default:
                value = 0;
                break;
        }
        AppRuntime.prefs
                .putInt(PreferenceKeys.getInstance().getKey(97), value).apply();
        AppConfig.wbMode = value;
        if (AppContextHolder.engine != null) {
            // The release and re-init run while holding the current engine object's monitor.
            synchronized (AppContextHolder.engine) {
                AppContextHolder.releaseEngine();
                AppContextHolder.initEngine(appContext);
            }
        }
        // modeIndex changes only after the engine has been rebuilt.
        modeIndex = mode;

        if (null != AppContextHolder.statsStore) {
            AppContextHolder.statsStore.increase((short) 422);
        }
    }

}
