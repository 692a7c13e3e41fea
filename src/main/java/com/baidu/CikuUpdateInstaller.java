/*
 * Dialog installer that offers a word library update. The constructor inflates and fills a custom
 * content view and builds the dialog with confirm and cancel buttons. onClick routes each button
 * press, and on confirm it calls install, which sets a preference flag and starts a
 * FreshWordUpdater. The updater's callback loads the fetched file into the cache manager.
 */
package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.installer.AbsInstaller;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input_vivo.R;

public final class CikuUpdateInstaller extends AbsInstaller {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppMethodBeat.i(145848);
        // -2 is DialogInterface.BUTTON_NEGATIVE. Pressing it while the progress dialog is showing
        // stops the run and cancels, instead of releasing.
        if (this.progressDialog != null && this.progressDialog.isShowing() && i == -2) {
            this.running = false;
            cancel();
            AppMethodBeat.o(145848);
        } else if (this.state == 1) {
            release();
            AppMethodBeat.o(145848);
        } else {
            // -1 is BUTTON_POSITIVE. If install returns true the dialog is released; otherwise
            // setFinished(false) is called and the dialog is not released.
            if (i == -1) {
                if (install(i)) {
                    release();
                } else {
                    setFinished(false);
                }
            } else {
                release();
            }
            AppMethodBeat.o(145848);
        }
    }

    @Override
    public final boolean install(int i) {
        AppMethodBeat.i(145849);
        AppPrefs.legacyLog.putInt(PreferenceKeys.getInstance().getKey(148), 1).apply();
        new FreshWordUpdater(new UiCallback() {
            @Override
            public void toUI(int i2, String[] strArr) {
                AppMethodBeat.i(142861);
                // A null or empty result is ignored. Only a first element equal to "true" loads
                // the fsw cache file and counts AB test event 432.
                if (strArr == null || strArr.length == 0) {
                    AppMethodBeat.o(142861);
                    return;
                }
                if (strArr[0].equals("true")) {
                    String internalCachePath = FilePathManager.getInstance().getInternalCachePath("fsw");
                    ImeGlobal.getCacheManager().loadFile(internalCachePath);
                    if (ImeGlobal.abTestConfig != null) {
                        ImeGlobal.abTestConfig.count((short) 432);
                    }
                }
                AppMethodBeat.o(142861);
            }
        }).start();
        AppMethodBeat.o(145849);
        // Always reports true, since the update's outcome arrives later through the callback.
        return true;
    }

    public CikuUpdateInstaller(Context context) {
        super(context);
        AppMethodBeat.i(145847);
        View inflate = ((Activity) context).getLayoutInflater().inflate(R.layout.ciku_inform_dialog, null);
        ImeTextView imeTextView = (ImeTextView) inflate.findViewById(R.id.ciku_remind_info);
        imeTextView.setText(R.string.update_ciku_dialog_content);
        imeTextView.setTextSize(17.0f);
        TextView textView = (TextView) inflate.findViewById(R.id.ciku_checkbox_info);
        textView.setText(R.string.update_ciku_dialog_inform);
        // The checkbox text is set but hidden, so only the reminder text is shown.
        textView.setVisibility(View.GONE);
        initDialog(context.getString(R.string.update_ciku_dialog_title), null, inflate, R.string.bt_confirm,
                com.baidu.input.api.R.string.bt_cancel, 0);
        AppMethodBeat.o(145847);
    }
}
