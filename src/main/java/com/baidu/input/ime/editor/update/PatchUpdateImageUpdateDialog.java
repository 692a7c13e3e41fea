/*
 * Shows an update prompt as a web page inside a dialog and acts on the actions that page sends
 * back. getDialog builds it: it calls hideSoft on the global IME service, stores the ready and
 * checkbox flags and the URL, wraps an UpdateWebView in a scroll view and sizes the window to its
 * content. The page calls parse with URL-encoded JSON whose action selects load, click or close.
 * load builds the JSON state returned through getCallbackName and getCallbackParam. click installs
 * the ready APK or hands over to the PatchUpdateInstaller. Close, cancel and the back key also
 * finish a hosting ImeUpdateActivity through finishToken.
 */
package com.baidu.input.ime.editor.update;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;

import com.baidu.ApkInstaller;
import com.baidu.CallbackParser;
import com.baidu.input.ImeService;
import com.baidu.input.ImeUpdateActivity;
import com.baidu.input_vivo.R;
import com.baidu.FilePathManager;
import com.baidu.ImeGlobal;
import com.baidu.PatchUpdateInstaller;
import com.baidu.CurrentUpdateTask;
import com.baidu.TaskBase;
import com.baidu.TokenVerifier;
import com.baidu.UpdateWebView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class PatchUpdateImageUpdateDialog extends Dialog implements CallbackParser {

    /**
     * Internal-files location of ime.apk, handed to ApkInstaller by install.
     */
    public static final String PATH = FilePathManager.getInstance().getInternalFilesPath("ime.apk");
    public static final boolean DEBUG = true;
    public static final boolean IMAGEUPDATE = true;
    public static final String METHOD_LOAD = "load";
    public static final String METHOD_CLICK = "click";
    public static final String METHOD_CLOSE = "close";
    private static final String FILE_PROTOCOL = "file://";
    public Context mContext = null;
    public UpdateWebView mWebview = null;
    public String mUrl = null;
    public PatchUpdateInstaller mInstaller = null;
    public int mInstallerTag;
    public boolean mIsApkReady = false;
    public boolean mIsShowCheckbox;
    public boolean mCheckBoxChecked = false;

    public String mCallbackParam = null;
    public String mCallbackName = null;

    public PatchUpdateImageUpdateDialog(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Counts as an image update when the current task has a non-empty iconUrl; the context is not
     * read.
     */
    public static boolean checkIsImageUpdate(Context context) {
        TaskBase item = CurrentUpdateTask.getInstance().getCurrentTask();
        if (item != null
                && !TextUtils.isEmpty(item.iconUrl)) {
            return true;
        }
        return false;
    }

    /**
     * 从本地安装的Installer的SP中读取升级相关提示信息的url是否准备完毕
     *
     * @return 如果本地有准备好的数据则返回true，否则返回false.
     */
    public static boolean checkResReady(Context context) {

        boolean bStatus = false;

        String url = getUrlFromNoti(context, false);
        if (!TextUtils.isEmpty(url) && (url.endsWith(".html") || url.endsWith(".htm"))) {
            File updateFile = new File(url);

            if (updateFile.exists() && updateFile.isFile()) {
                File parentDir = updateFile.getParentFile();
                String[] sublist = parentDir == null ? null : parentDir.list();
                int count = sublist == null ? 0 : sublist.length;
                // The HTML file is itself one entry of its directory, so at least one more entry
                // is needed. For example, index.html plus an images folder gives 2 and returns
                // true, while index.html alone gives 1 and returns false.
                bStatus = count > 1;
            }
        }

        return bStatus;
    }

    public static PatchUpdateImageUpdateDialog getDialog(
            Context context, String url, boolean morever, boolean ifCheck,
            boolean checked) {
        // Returns null when context is null.
        PatchUpdateImageUpdateDialog dialog = null;

        if (context != null) {
            dialog = new PatchUpdateImageUpdateDialog(context);
            ImeService ime = ImeGlobal.imeService;
            if (ime != null) {
                ime.hideSoft(true);
            }
            dialog.setApkReady(morever);
            // Runs after setApkReady, so ifCheck decides mIsShowCheckbox here even when morever is
            // true.
            dialog.setShowCheckbox(ifCheck);
            dialog.setCheckBoxChecked(checked);
            dialog.setUrl(url);
            // Needs mUrl, so setUrl must come first; without a URL no web view or content view is
            // created.
            dialog.setupView(context);
            dialog.setSizeAndPos();
            dialog.setOnDismissListener(new OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Runs for every dismissal, including those from click and close, and calls
                    // release on the web view.
                    PatchUpdateImageUpdateDialog imageDialog = (PatchUpdateImageUpdateDialog) dialog;
                    if (imageDialog.mWebview != null) {

                        imageDialog.mWebview.release();
                    }
                    imageDialog.dismissDialog(false);
                }
            });
        }
        return dialog;
    }

    public static String getUrlFromNoti(Context context, boolean fromSp) {

        String url = null;

        if (context != null) {
            TaskBase item = CurrentUpdateTask.getInstance().getCurrentTask();
            if (item != null
                    && !TextUtils.isEmpty(item.name)) {
                if (TextUtils.isEmpty(item.iconUrl)) {
                    return null;
                }
                if (fromSp) {
                    url = FILE_PROTOCOL + item.name;
                } else {
                    url = item.name;
                }
            }
        }

        return url;
    }

    private final void initWebview(Context context) {

        // With a null mUrl, mWebview stays null and setupView adds nothing to the window.
        if (mUrl != null) {
            mWebview = new UpdateWebView(context);
            // The page's calls come back to parse().
            mWebview.setCallbackParser(this);
            mWebview.loadPage(mUrl);
        }
    }

    private final void install() {
        // The APK is installed only when verifyApkToken returns true.
        if (!TokenVerifier.verifyApkToken()) {
            return;
        }
        ApkInstaller.install(getContext(), PATH);
    }

    /**
     * Wraps the dialog window around its content.
     */
    private final void setSizeAndPos() {
        WindowManager.LayoutParams p = getWindow().getAttributes();

        // Both dimensions wrap the content, so the web page's size decides the window size.
        p.width = WindowManager.LayoutParams.WRAP_CONTENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;

        getWindow().setAttributes(p);
    }

    private final void setupView(Context context) {
        initWebview(context);
        if (mWebview != null) {
            // Android requires requestWindowFeature before setContentView, so these two lines must
            // stay in this order.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.upware_image_dialog_view);
            ScrollView scrollView =
                    (ScrollView) findViewById(R.id.image_update_dialog_view_id_container);
            scrollView.addView(mWebview);
        }
    }

    @Override
    public void cancel() {
        // Cancelling from the back key goes through close(false), so a hosting update activity is
        // finished as well.
        close(false);
    }

    /**
     * cb is the page's checkbox state. The dialog is dismissed first, then either the ready APK is
     * installed or control passes to the installer.
     */
    public final void click(boolean cb) {
        dismissDialog(cb);
        if (mIsApkReady) {
            finishToken();
            install();
        } else {
            download(cb);
        }
    }

    public final void close(boolean cb) {
        dismissDialog(cb);
        finishToken();
    }

    public final void dismissDialog(boolean cb) {
        dismiss();
        handleNotRemind(cb);
    }

    private final void handleNotRemind(boolean cb) {

    }

    private final void download(boolean cb) {

        // Does nothing unless setInstaller supplied an installer.
        if (mInstaller != null) {
            mInstaller.setConfirmed(cb);
            // Tag 1 retries the install; tag 2 handles the result and finishes. Any other tag only
            // sets the confirmed flag.
            switch (mInstallerTag) {
                case 1:
                    mInstaller.retryInstall();
                    break;
                case 2:
                    mInstaller.handleResult();
                    finishToken();
                    break;
            }
        }
    }

    public final void finishToken() {
        // The isShowing check allows this to run after the dialog is already dismissed.
        if (isShowing()) {
            dismiss();
        }

        if (mContext != null && mContext instanceof ImeUpdateActivity) {
            ((ImeUpdateActivity) mContext).finish();
        }
    }

    @Override
    public String getCallbackName() {
        return mCallbackName;
    }

    @Override
    public String getCallbackParam() {
        return mCallbackParam;
    }

    public final void load() {
        // Values are quoted strings, not JSON booleans. For example, ready true with both checkbox
        // flags false gives
        // {"download":"true","showcheckbox":"false","checkboxchecked":"false","canusepatchupdate":"false"}.
        mCallbackParam = "{\"download\":\"" + mIsApkReady + "\","
                + "\"showcheckbox\":\"" + mIsShowCheckbox + "\","
                + "\"checkboxchecked\":\"" + mCheckBoxChecked + "\","
                + "\"canusepatchupdate\":\"" + mIsShowCheckbox + "\"}";
    }

    @Override
    public boolean needCallback() {
        // True only after parse has stored a non-empty callback name; reset clears the name again.
        return (!TextUtils.isEmpty(mCallbackName));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back dismisses the dialog and finishes the host, and the default key handling still runs
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissDialog(false);
            finishToken();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean parse(String promise, Context context) {
        String promiseString = null;

        try {
            // The page sends URL-encoded text, so it is decoded before being parsed as JSON.
            promiseString = URLDecoder.decode(promise, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return false;
        }

        if (promiseString != null) {
            try {
                JSONObject json = new JSONObject(promiseString);
                String method = json.optString("action");
                // optString returns an empty string for a missing key, so a missing action matches
                // none of the branches. The callback name is stored before dispatch, so load's
                // reply can find it.
                mCallbackName = json.optString("callback");
                boolean cb = json.optBoolean("checked");
                if (method != null) {
                    if (method.equals(METHOD_LOAD)) {
                        load();
                    } else if (method.equals(METHOD_CLICK)) {
                        click(cb);
                    } else if (method.equals(METHOD_CLOSE)) {
                        close(cb);
                    }
                }
            } catch (JSONException e) {
            }
            // Returns true even for malformed JSON; false only when decoding fails.
            return true;
        }

        return false;
    }

    @Override
    public void reset() {
        mCallbackName = null;
        mCallbackParam = null;
    }

    public final void setApkReady(boolean download) {
        mIsApkReady = download;

        // A ready APK hides the checkbox, unless setShowCheckbox is called afterwards.
        if (mIsApkReady) {
            mIsShowCheckbox = false;
        }
    }

    public final void setCheckBoxChecked(boolean checked) {
        mCheckBoxChecked = checked;
    }

    public final void setInstaller(PatchUpdateInstaller installer, int tag) {
        mInstaller = installer;
        mInstallerTag = tag;
    }

    public final void setShowCheckbox(boolean showCheckbox) {
        mIsShowCheckbox = showCheckbox;
    }

    public final void setUrl(String url) {
        // An empty or null URL is ignored, and any earlier URL is kept.
        if (!TextUtils.isEmpty(url)) {
            mUrl = url;
        }
    }
}
