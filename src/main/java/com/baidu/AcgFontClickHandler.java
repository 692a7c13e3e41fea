/*
 * Turns clicks on font buttons in an adapter-backed list into install, retry or cancel actions,
 * chosen by the button's state. onClick copies the clicked button's font key and URL into fontId
 * and fontUrl before dispatching, and the later steps read those fields rather than their own
 * arguments. Installing shows a non-cancelable progress dialog and loads the font on a new thread.
 * The load callback posts message 0 (success) or 1 (failure) to a main-looper handler, which
 * closes the dialog and either marks the font current and refreshes the list or shows an error
 * toast. A download starts only after the storage, privacy-mode and network checks pass, and it
 * runs through a runner registered with AcgFontManager under the font key.
 */
package com.baidu;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeAcgFontActivity;
import com.baidu.input.acgfont.AcgFontButton;
import com.baidu.input.acgfont.AcgFontDownInstallRunner;
import com.baidu.input.acgfont.AcgFontInfo;
import com.baidu.input_vivo.R;

public class AcgFontClickHandler
        implements View.OnClickListener
{
    public BaseAdapter adapter;
    public Context context;
    /**
     * Key of the most recently clicked font; the handler reads it when a success message arrives,
     * so it reflects the latest click.
     */
    public String fontId;
    /**
     * Read only by installFont, for tokens that are neither the ACG font nor a system font token.
     */
    public String fontUrl;
    /**
     * Built on the main looper so the background install thread can hand its result to code that
     * touches the dialog and the adapter.
     */
    public Handler handler;
    public ProgressDialog progressDialog;

    public AcgFontClickHandler(Context context, BaseAdapter adapter)
    {
        AppMethodBeat.i(147657);
        this.handler = new Handler(Looper.getMainLooper())
        {
            @Override
            public void handleMessage(Message message)
            {
                AppMethodBeat.i(143820);
                // Dismissing first closes the dialog on success, on failure and on any unknown
                // message code.
                AcgFontClickHandler.this.dismissProgressDialog();
                switch (message.what)
                {
                    case 0:
                        ((AcgFontAdapter)AcgFontClickHandler.this.adapter).setCurrentFontName(AcgFontClickHandler.this.fontId);
                        AcgFontClickHandler.this.adapter.notifyDataSetChanged();
                        break;
                    case 1:
                        ToastUtil.showTextRes(AcgFontClickHandler.this.context, R.string.acgfont_install_err, Toast.LENGTH_SHORT);
                        break;
                    default:
                        break;
                }
                AppMethodBeat.o(143820);
            }
        };
        this.context = context;
        this.adapter = adapter;
        AppMethodBeat.o(147657);
    }

    /**
     * Shows the cancel toast, stops the runner registered under the font's key and returns the
     * button to its idle look; views that are not AcgFontButton are ignored.
     */
    public void cancelDownload(AcgFontInfo fontInfo, View view)
    {
        AppMethodBeat.i(147659);
        if (!(view instanceof AcgFontButton))
        {
            AppMethodBeat.o(147659);
            return;
        }
        AcgFontButton button = (AcgFontButton)view;
        ToastUtil.showTextRes(this.context, R.string.plugin_download_cancle, Toast.LENGTH_SHORT);
        AcgFontManager.getInstance().cancelRunner(fontInfo.key);
        button.recoveryState();
        AppMethodBeat.o(147659);
    }

    public void dismissProgressDialog()
    {
        AppMethodBeat.i(147662);
        try
        {
            // Only a dialog that is showing is dismissed and cleared; exceptions from dismiss are
            // swallowed.
            if ((this.progressDialog != null) && (this.progressDialog.isShowing()))
            {
                this.progressDialog.dismiss();
                this.progressDialog = null;
            }
        }
        catch (Exception e)
        {
            // failures while dismissing are ignored
        }
        AppMethodBeat.o(147662);
    }

    /**
     * The view check only gates the action; the token, not the view, decides how the font is
     * loaded.
     */
    public void installFont(final String token, View view)
    {
        AppMethodBeat.i(147664);
        if (!(view instanceof AcgFontButton))
        {
            AppMethodBeat.o(147664);
            return;
        }
        // Shown before the thread starts, so the handler's later dismiss finds it, or finds null
        // when the activity could not show one.
        showProgressDialog();
        new Thread()
        {
            @Override
            public void run()
            {
                AppMethodBeat.i(147665);
                // May run off the main thread, so it only posts message 0 or 1 and leaves the
                // views to the handler.
                FontLoadListener<android.graphics.Typeface> callback = (index, font) -> {
                    AppMethodBeat.i(147666);
                    if (font != null)
                    {
                        // On success, the current offsets are applied and option 2811 is set to
                        // true in the config, which is created first if ImeGlobal has none.
                        DialogHelper.applyCurrentOffsets();
                        if (ImeGlobal.abTestConfig == null) {
                            ImeGlobal.abTestConfig = ImeConfig.getInstance();
                        }
                        ImeGlobal.abTestConfig.setBoolOption(2811, true);
                        AcgFontClickHandler.this.handler.sendEmptyMessage(0);
                    }
                    else
                    {
                        AcgFontClickHandler.this.handler.sendEmptyMessage(1);
                    }
                    AppMethodBeat.o(147666);
                };
                // The ACG font check comes first, then the system font token; any other token is
                // created from the token and fontUrl.
                if (DialogHelper.isAcgFont(token)) {
                    DialogHelper.loadAcgFont(AcgFontClickHandler.this.context, callback);
                } else if (DialogHelper.isSystemFontToken(token)) {
                    DialogHelper.setSystemFont(AcgFontClickHandler.this.context, callback);
                } else {
                    DialogHelper.createFont(AcgFontClickHandler.this.context, token, AcgFontClickHandler.this.fontUrl, callback);
                }
                AppMethodBeat.o(147665);
            }
        }.start();
        // Counted when the install starts, whatever its outcome; the event id depends on
        // ImeGlobal.isAbTestEnabled.
        if (ImeGlobal.isAbTestEnabled()) {
            StatisticsManager.getInstance().addEvent(414);
        } else {
            StatisticsManager.getInstance().addEvent(452);
        }
        AppMethodBeat.o(147664);
    }

    @Override
    public void onClick(View view)
    {
        AppMethodBeat.i(147658);
        if ((view instanceof AcgFontButton))
        {
            AcgFontButton button = (AcgFontButton)view;
            AcgFontInfo fontInfo = button.getFontInfo();
            if (fontInfo == null)
            {
                AppMethodBeat.o(147658);
                return;
            }
            this.fontId = fontInfo.key;
            this.fontUrl = fontInfo.url;
            // State 5 installs, 0 retries the download and 2 cancels it; any other state does
            // nothing beyond recording fontId and fontUrl.
            switch (button.getState())
            {
                case 5:
                    installFont(this.fontId, button);
                    break;
                case 0:
                    retryDownload(fontInfo, button);
                    break;
                case 2:
                    cancelDownload(fontInfo, button);
                    break;
                default:
                    break;
            }
        }
        AppMethodBeat.o(147658);
    }

    /**
     * Retry adds no logic of its own and repeats the full startDownload checks.
     */
    public void retryDownload(AcgFontInfo fontInfo, View view)
    {
        AppMethodBeat.i(147660);
        startDownload(fontInfo, view);
        AppMethodBeat.o(147660);
    }

    public void showProgressDialog()
    {
        AppMethodBeat.i(147663);
        // Requires the context to be an ImeAcgFontActivity; the dialog is created only when that
        // activity is showing and its window is active, otherwise progressDialog is null and
        // dismissal does nothing.
        ImeAcgFontActivity activity = (ImeAcgFontActivity)this.context;
        if ((activity == null) || (!activity.isShowing()))
        {
            this.progressDialog = null;
            AppMethodBeat.o(147663);
            return;
        }
        Window window = activity.getWindow();
        if ((window == null) || (!window.isActive()))
        {
            this.progressDialog = null;
        }
        else
        {
            this.progressDialog = new ProgressDialog(this.context);
            this.progressDialog.setTitle(ResourceStrings.infos[42]);
            this.progressDialog.setMessage(ResourceStrings.getSymbolLabel((byte)49));
            // Not cancelable, so it stays up until the handler dismisses it.
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }
        AppMethodBeat.o(147663);
    }

    public void startDownload(AcgFontInfo fontInfo, View view)
    {
        AppMethodBeat.i(147661);
        if (!(view instanceof AcgFontButton))
        {
            AppMethodBeat.o(147661);
            return;
        }
        AcgFontButton button = (AcgFontButton)view;
        // The checks run in the order storage, privacy mode, network, and each one stops with its
        // own toast; when isNotPrivacyLocked returns true the no-SD message is shown.
        AppInitializer.checkExternalStorage();
        if (SystemModeUtil.isNotPrivacyLocked())
        {
            Toast.makeText(this.context, R.string.mm_nosd, Toast.LENGTH_SHORT).show();
            AppMethodBeat.o(147661);
            return;
        }
        NetworkUtil.updateNetworkInfo(this.context);
        // AppConfig3.lockState at or below zero is handled as no network.
        if (AppConfig3.lockState <= 0)
        {
            ToastUtil.showTextRes(this.context, R.string.network_nonetwork, Toast.LENGTH_SHORT);
            AppMethodBeat.o(147661);
            return;
        }
        // A runner is created only when setCallback returns false; when it returns true, no new
        // runner is started.
        if (!AcgFontManager.getInstance().setCallback(fontInfo.key, button))
        {
            AcgFontDownInstallRunner runner = new AcgFontDownInstallRunner(fontInfo, button, button, this.context, this.adapter);
            AcgFontManager.getInstance().addRunner(fontInfo.key, runner);
            runner.start();
            // Progress 0 and state 2 make the next click on this button go to cancelDownload.
            button.setProgress(0);
            button.setState(2);
        }
        AppMethodBeat.o(147661);
    }
}
