/*
 * Abstract base view for a screen that lists skins and themes and carries each through detail,
 * download and install. A detail request goes out through fetchSkinDetail, its reply comes back
 * through toUI and parseSkinResponse, and it is posted to handler, which opens the detail popup in
 * a transparent SkinDetailDialog. Selecting a skin in that popup runs downloadTheme, whose success
 * path calls installSkin and then opens the try activity. The lifecycle methods toggle resumed and
 * the adapter's loading flag and cancel the pending download. The static installing and
 * detailShowing flags are shared by every instance, and subclasses supply initContent, refreshList
 * and isSelectedTab.
 */
package com.baidu.input.theme;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.baidu.SkinActionHandler;
import com.baidu.FileIo;
import com.baidu.SkinTaskManager;
import com.baidu.PrefEditor;
import com.baidu.ToastUtil;
import com.baidu.ShareHelper;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.DialogTagManager;
import com.baidu.SkinManager;
import com.baidu.RequestCallback;
import com.baidu.SkinAdapter;
import com.baidu.ResourceStrings;
import com.baidu.input.style.style.activity.ImmersiveBaseActivity;
import com.baidu.input.ImeCustomSkinActivity;
import com.baidu.input.ImeSkinTryActivity;
import com.baidu.input.layout.widget.LoadingView;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input.style.dialog.BaseProgerssDialogForView;
import com.baidu.stats.impl.TraceStats;
import com.baidu.input_vivo.R;
import com.baidu.ActivePopupHolder;
import com.baidu.AdInfo;
import com.baidu.FilePathManager;
import com.baidu.SkinSelectionTracker;
import com.baidu.AppContext;
import com.baidu.StatManager;
import com.baidu.ServiceLocator5;
import com.baidu.AppConfig;
import com.baidu.CustomSkinPermission;
import com.baidu.UiCallback;
import com.baidu.AppConfig3;
import com.baidu.SkinDownloadTracker;
import com.baidu.ThemeFileUtils;
import com.baidu.SkinRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Future;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbsSkinView<T extends SkinAdapter> extends RelativeLayout implements UiCallback,
        DialogInterface.OnDismissListener, ShareHelper.SkinShareListener, SkinDetailPopupView.SkinDetailHost {
    /**
     * Cast to Activity in the constructor, in onShareStart and in openCustomSkinEditor, so it must
     * be an Activity; showProgressDialog and isVisibleInActivity also need an
     * ImmersiveBaseActivity.
     */
    public Context context;
    /**
     * Created in the constructor without a Looper, so it delivers on the constructing thread's
     * looper; what 6 carries a parsed ThemeInfo and what 3 carries a share result array.
     */
    public Handler handler;
    /**
     * Set by subclasses; the scroll listener and the update branch of downloadTheme call it
     * without a null check, so it must be set before those run.
     */
    public T adapter;
    /**
     * Cancelled when the share progress dialog is dismissed and in release, which also nulls it,
     * so executeSkinAction does nothing after release.
     */
    public SkinActionHandler actionHandler;
    /**
     * Holds only the download future; the install task's future is not kept, so cancelDownload
     * stops downloads but not installs.
     */
    public Future<?> downloadTask;
    /**
     * Stays null unless showProgressDialog built one; dismissProgressDialog nulls it only after
     * dismissing a dialog that was showing.
     */
    public BaseProgerssDialogForView progressDialog;
    public SkinManager skinManager;
    /**
     * Rebuilt on each showSkinDetail and nulled by dismissDetailPopup whether or not it was
     * showing.
     */
    public SkinDetailPopupView detailPopup;
    /**
     * True from onStart or onRestart until onPause or onStop; isVisibleInActivity requires it.
     */
    public boolean resumed;
    public boolean restored;
    /**
     * Static, so an install running in any instance makes canShowSkinDetail refuse a popup in all
     * of them.
     */
    public static boolean installing;
    /**
     * Cleared only after a successful install with a theme.
     */
    public boolean installPending;
    public ThemeFileUtils themeParser;
    /**
     * Comes from the three-argument constructor or setContentUrl and is cleared in release.
     */
    public String contentUrl;

    /**
     * Passed to SkinDetailPopupView.show so the popup knows which list opened it.
     */
    public int skinType;

    /**
     * Last orientation seen, compared in onConfigurationChanged; the two-argument constructor
     * seeds it from the current configuration.
     */
    public int orientation;

    /**
     * Both label fields are refreshed from preferences after an endorsed or type-3 install
     * succeeds.
     */
    public String labelName;
    public String labelDesc;

    /**
     * Built lazily by showLoadingView and dropped in release; isNetErrorShowing reads its state.
     */
    public LoadingView loadingView;

    /**
     * Re-requests the detail saved as skin_id, skin_type and skin_token so the popup returns after
     * the activity is recreated. A null bundle does nothing. Missing keys read as 0 and null, so
     * an empty bundle asks for key "s0" (type 0 is not 1, and the null token falls back to id 0).
     */
    public void restoreSkinDetail(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            int skinId = savedInstanceState.getInt("skin_id");
            int skinType = savedInstanceState.getInt("skin_type");
            String skinToken = savedInstanceState.getString("skin_token");
            fetchSkinDetail(skinType, skinId, skinToken);
        }
    }

    /**
     * Stops work before clearing fields: download future, then action handler, then progress
     * dialog. Resetting the static installing flag here affects every instance.
     */
    public void release() {
        cancelDownload(false);

        if (actionHandler != null) {
            actionHandler.cancel();
            actionHandler = null;
        }

        dismissProgressDialog();

        downloadTask = null;
        labelName = null;
        installing = false;
        restored = false;
        contentUrl = null;

        loadingView = null;
    }

    /**
     * Kept in step by onAttachedToWindow and onDetachedFromWindow; canShowSkinDetail returns it as
     * its final test.
     */
    public boolean attached;
    /**
     * Static, set when a popup opens and cleared by dismissDetailPopup.
     */
    public static boolean detailShowing;

    /**
     * Delegates first, so initContent has already run with orientation still 0 before this line
     * records the real orientation.
     */
    public AbsSkinView(Context context, int skinType) {
        this(context, skinType, null);
        orientation = context.getResources().getConfiguration().orientation;
    }

    /**
     * Builds the handler and the collaborators, then calls initContent last so that hook sees
     * context, skinType, contentUrl and the managers set.
     */
    public AbsSkinView(Context context, int skinType, String url) {
        super(context);
        downloadTask = null;
        resumed = false;
        restored = false;
        themeParser = null;
        handler = new Handler() {
            public final void handleMessage(Message msg) {
                AppMethodBeat.i(79220);
                // Message 6 comes from parseSkinResponse and opens the popup; a null theme is
                // ignored.
                if (6 == msg.what) {
                    if (msg.obj != null) {
                        showSkinDetail((ThemeInfo) msg.obj);
                    }
                } else if (3 == msg.what) {
                    String[] content = (String[]) msg.obj;
                    dismissProgressDialog();
                    if (content == null || content.length == 0) {
                        ToastUtil.showText(getContext(), ResourceStrings.infos[40], Toast.LENGTH_SHORT);
                    } else if (!content[0].equals("success")) {
                        ToastUtil.showText(getContext(), ResourceStrings.infos[73], Toast.LENGTH_SHORT);
                    } else {
                        if (AppContext.eventSender != null) {
                            AppContext.eventSender.send((short) 672);
                        }
                    }
                }

                // Defers to Handler for anything else, since only what 6 and 3 are consumed here.
                super.handleMessage(msg);
                AppMethodBeat.o(79220);
            }
        };
        this.context = context;
        this.skinType = skinType;
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.contentUrl = url;
        this.actionHandler = new SkinActionHandler();
        this.skinManager = SkinManager.getInstance();
        this.themeParser = new ThemeFileUtils();
        // Runs inside this constructor, before any subclass field initializer or constructor body,
        // so the override must not depend on them.
        initContent();
    }

    public abstract void initContent();

    /**
     * Two columns in portrait and three otherwise, landscape included: 2 + 0 or 2 + 1.
     */
    public int getColumnNum() {
        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        return 2 + (isPortrait ? 0 : 1);
    }

    /**
     * Gives the loading view's ad info only while the net error state is on screen, else null.
     */
    public AdInfo getLoadingAdInfo(){
        if(isNetErrorShowing()){
            return loadingView.getAdInfo();
        }
        return null;
    }

    public LoadingView getNetErrorView() {
        return loadingView;
    }

    /**
     * All four must hold: the view exists, its state is 0, it is visible, and it has not finished.
     */
    public boolean isNetErrorShowing() {
        return loadingView != null && loadingView.getState() == 0 && loadingView.getVisibility() == View.VISIBLE && !loadingView.isFinished();
    }

    /**
     * Default claims no theme; subclasses may override.
     */
    public boolean isSkinHandled(ThemeInfo theme) {
        return false;
    }

    public void onStart() {
        resumed = true;
        refreshAfterDelay();
    }

    public void onStop() {
        resumed = false;
        stopAdapterLoading();
    }

    /**
     * Cancels the download and pauses a visible popup so nothing updates while the activity is
     * hidden.
     */
    public void onPause() {
        resumed = false;
        cancelDownload(false);
        if (detailPopup != null && detailPopup.isShowing()) {
            detailPopup.pause();
        }
        stopAdapterLoading();
    }

    /**
     * Resets a popup still on screen, then restarts adapter loading after the 200 ms delay.
     */
    public void onRestart() {
        resumed = true;
        if (detailPopup != null && detailPopup.isShowing()) {
            detailPopup.reset();
        }
        refreshAfterDelay();
    }

    /**
     * Closes the detail popup before the progress dialog.
     */
    public void dismissAllPopups() {
        dismissDetailPopup();

        dismissProgressDialog();
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    /**
     * Acts only on a real orientation change. The shared SkinAdapter.screenWidth is updated before
     * the subclass hook and the redraw so items are laid out with the new width.
     */
    public void onConfigurationChanged(Configuration conf) {
        super.onConfigurationChanged(conf);

        if (conf.orientation != orientation) {
            Log.i("bdvivoime", orientation + "  orienttation change " + conf);
            orientation = conf.orientation;
            SkinAdapter.screenWidth = getResources().getDisplayMetrics().widthPixels;
            onOrientationChanged();

            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    public void onOrientationChanged() {
    }

    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    /**
     * This view is the dismiss listener of the share progress dialog, so closing that dialog
     * cancels the action handler's work.
     */
    public void onDismiss(DialogInterface dialog) {
        if (actionHandler != null)
            actionHandler.cancel();
    }

    /**
     * Back is consumed only when a detail popup was actually showing and got closed; otherwise
     * normal handling goes on.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && dismissDetailPopup()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * No dialog is shown once the activity is finishing.
     */
    public void onShareStart() {
        if (!((Activity) context).isFinishing()) {
            showProgressDialog((byte) 72, true, this);
        }
    }

    /**
     * Routes the result through handler so the dialog dismissal and toast run on its looper,
     * whatever thread the share callback uses.
     */
    public void onShareComplete(String[] contents) {
        handler.obtainMessage(3, 0, 0, contents).sendToTarget();
    }

    /**
     * Starts the try activity only while this view counts as visible, so an install finishing in
     * the background opens nothing.
     */
    public final void startSkinTryActivity() {
        if (isVisibleInActivity(context)) {
            Intent intent = new Intent();
            intent.setClass(context, ImeSkinTryActivity.class);
            intent.putExtra("key_uid", 48424);
            context.startActivity(intent);
        }
    }

    /**
     * The new Handler uses the calling thread's looper. After 200 ms it turns loading on and
     * redraws only if loading was off, so repeated calls redraw once.
     */
    public void refreshAfterDelay() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(91259);
                if (adapter != null && !adapter.isLoading()) {
                    adapter.setLoading(true);
                    adapter.notifyDataSetChanged();
                }
                AppMethodBeat.o(91259);
            }
        }, 200);
    }

    /**
     * Mirror of refreshAfterDelay, but immediate: redraws only when loading was on.
     */
    public void stopAdapterLoading() {
        if (adapter != null && adapter.isLoading()) {
            adapter.setLoading(false);
            adapter.notifyDataSetChanged();
        }
    }

    public void setContentUrl(String url) {
        contentUrl = url;
    }

    /**
     * AbsListView scroll states: 0 idle turns loading and item animations back on, 1 touch scroll
     * turns both off, and 2 fling turns loading off and leaves animations alone.
     */
    public void setScrollListener(final AbsListView listView) {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                AppMethodBeat.i(104997);
                switch (scrollState) {
                    case 2:
                        adapter.setLoading(false);
                        break;
                    case 0:
                        adapter.setLoading(true);
                        AbsSkinView.updateItemAnimations(AbsSkinView.this, view, true);
                        break;
                    case 1:
                        adapter.setLoading(false);
                        AbsSkinView.updateItemAnimations(AbsSkinView.this, view, false);
                        break;
                }
                AppMethodBeat.o(104997);
            }

            public void onScroll(AbsListView view, int i, int j, int k) {
            }
        });
    }

    /**
     * Static pass-through used from the anonymous scroll listener.
     */
    public static void updateItemAnimations(AbsSkinView<?> skinView, AbsListView skinView1, boolean b) {
        skinView.animateVisibleItems(skinView1, b);
    }

    /**
     * No label by default; subclasses may override.
     */
    public String getLabel() {
        return null;
    }

    public abstract void refreshList();

    public abstract boolean isSelectedTab();

    /**
     * Both outcomes of fetchSkinDetail arrive as action 93. A failure sends {"false", code};
     * "false" is not a JSON object, so parseSkinResponse returns false and no popup opens. An
     * empty array is ignored.
     */
    public void toUI(int action, String[] content) {
        if (93 == action && content != null && content.length != 0) {
            parseSkinResponse(content[0]);
        }
    }

    /**
     * Null themes are dropped here so installSkin never sets installing for nothing.
     */
    public final void tryInstallSkin(ThemeInfo theme) {
        if (theme == null) {
            return;
        }

        installSkin(theme);
    }

    /**
     * The cast is guarded by instanceof, so any other context gives false.
     */
    public final boolean isVisibleInActivity(Context context) {
        // True only between start/restart and pause/stop, and only while the ImmersiveBaseActivity
        // reports it is showing.
        if (resumed) {
            if (context != null && context instanceof ImmersiveBaseActivity) {
                ImmersiveBaseActivity activity = (ImmersiveBaseActivity) context;
                if (activity != null && activity.isShowing()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Submits a download and keeps its future so onPause, release and cancelDownload can stop it.
     * Each early return in the listener calls AppMethodBeat.o first, so every .i number is matched
     * by its .o.
     */
    public final void downloadTheme(ThemeInfo theme) {
        downloadTask = SkinTaskManager.submit(new SkinTaskManager.SkinInstallRequest(theme, true, false), new SkinTaskManager.SkinTaskListener() {
            @Override
            public void onComplete(SkinTaskManager.SkinTaskResult result) {
                AppMethodBeat.i(99726);
                // Every outcome is tracked before being handled, cancelled ones aside, which go to
                // onCancel.
                SkinDownloadTracker.track((SkinTaskManager.SkinDownloadResult) result);
                switch (result.resultCode) {
                    case SkinTaskManager.SkinTaskResult.NO_STORAGE:
                    case SkinTaskManager.SkinTaskResult.FAILED: {
                        if (result.resultCode == SkinTaskManager.SkinTaskResult.NO_STORAGE) {
                            ToastUtil.showTextRes(getContext(), R.string.sdcard_removed, Toast.LENGTH_SHORT);
                        } else {
                            ToastUtil.showText(getContext(), ResourceStrings.infos[40], Toast.LENGTH_SHORT);
                        }
                    }
                    break;

                    case SkinTaskManager.SkinTaskResult.DOWNLOAD_FAILED:
                        ToastUtil.showText(getContext(), ResourceStrings.infos[40], Toast.LENGTH_SHORT);
                        break;

                    // A bad file also drops the manager's record, so the skin is downloaded afresh
                    // next time.
                    case SkinTaskManager.SkinTaskResult.BAD_FILE:
                        skinManager.removeSkin(result.themeInfo, true);
                        ToastUtil.showText(getContext(), ResourceStrings.infos[40], Toast.LENGTH_SHORT);
                        break;

                    // A null theme just closes the popup. A theme in state 4 is handled as an
                    // update; any other is added to the manager and installed.
                    case SkinTaskManager.SkinTaskResult.OK: {
                        ThemeInfo theme = result.themeInfo;
                        if (theme == null) {
                            dismissDetailPopup();
                            AppMethodBeat.o(99726);
                            return;
                        }

                        // Example: state 4, theme not selected, tab not selected: toast, mark
                        // state 3, redraw, close the popup, no install.
                        boolean forUpdate = theme.state == 4;
                        final ThemeInfo selectedTheme = SkinManager.getInstance().getSelected();
                        // Themes are matched by id; a null id on either side never matches.
                        final boolean selected = theme.id != null && selectedTheme != null && theme.id.equals(selectedTheme.id);
                        if (forUpdate) {
                            ToastUtil.showTextRes(context, R.string.skin_update_finish, Toast.LENGTH_SHORT);
                            if (selected || isSelectedTab()) {
                                tryInstallSkin(theme);
                            }
                            theme.state = 3;
                            // The manager's entry, keyed by id plus suffix, is also marked 3 so
                            // the list and the manager agree.
                            final ThemeInfo downloaded = skinManager.findTheme(theme.id + theme.getSuffix());
                            if (downloaded != null)
                                downloaded.state = 3;

                            adapter.notifyDataSetChanged();
                            // Without an install there is nothing left to wait for, so the popup
                            // is closed here.
                            if (!selected && !isSelectedTab()) {
                                if (detailPopup != null) {
                                    detailPopup.dismiss();
                                }
                                AppMethodBeat.o(99726);
                                return;
                            }
                        } else {

                            skinManager.addSkin(theme);
                            tryInstallSkin(theme);
                        }
                    }
                    break;

                    case SkinTaskManager.SkinTaskResult.NETWORK_FAILED:
                    case SkinTaskManager.SkinTaskResult.BAD_RESPONSE: {
                        ToastUtil.showText(context, context.getString(R.string.net_error), Toast.LENGTH_SHORT);
                    }
                    break;

                    default:
                        break;
                }
                AppMethodBeat.o(99726);
            }

            @Override
            public void onProgress(SkinTaskManager.SkinTaskResult result) {
                AppMethodBeat.i(99725);
                // Progress reaches the popup only while it is showing; updates arriving after it
                // closes are dropped.
                if (detailPopup != null && detailPopup.isShowing()) {
                    detailPopup.update(((SkinTaskManager.SkinDownloadResult) result).progress);
                }
                AppMethodBeat.o(99725);
            }

            @Override
            public void onCancel(SkinTaskManager.SkinTaskResult result) {

            }
        });
    }

    /**
     * Sets the shared installing flag and puts the popup button in state 5 before submitting, so
     * no second popup opens while the task runs. Every completion path clears installing and
     * resets the button to 0.
     */
    public final void installSkin(final ThemeInfo theme) {
        installing = true;

        if (detailPopup != null) {
            detailPopup.setButtonState(5);
        }

        SkinTaskManager.submit(new SkinTaskManager.SkinInstallTask(theme), new SkinTaskManager.SkinTaskListener() {
            @Override
            public void onComplete(SkinTaskManager.SkinTaskResult result) {
                AppMethodBeat.i(92098);
                switch (result.resultCode) {
                    // Success with a theme returns early after its own cleanup; success with a
                    // null theme falls through to the shared tail below.
                    case SkinTaskManager.SkinTaskResult.OK: {
                        ThemeInfo theme = result.themeInfo;
                        if (theme != null) {
                            boolean isEndorse = theme.isEndorsed();
                            // Endorsed or type-3 themes also send a stats string built as token
                            // file content, "|", current millis, "|", version name.
                            if (isEndorse || theme.type == 3) {
                                PrefEditor prefsEditor = AppConfig.prefsEditor;
                                labelName = prefsEditor.getString(PreferenceKeys.getInstance().getKey(141), getContext().getString(R.string.label_def));
                                labelDesc = prefsEditor.getString(PreferenceKeys.getInstance().getKey(143), getContext().getString(R.string.label_def));

                                StringBuilder strBuffer = new StringBuilder();
                                // A missing token file leaves an empty prefix, giving
                                // "|millis|version".
                                byte[] buf = FileIo.readBytes(FilePathManager.getInstance().filesPath("skin.token"), false);
                                if (buf != null)
                                    strBuffer.append(new String(buf));
                                else
                                    strBuffer.append("");

                                strBuffer.append("|").append(System.currentTimeMillis()).append("|");
                                strBuffer.append(AppConfig3.versionName);
                                ServiceLocator5.getService(TraceStats.class).sendString((byte) 24, (byte) 16, strBuffer.toString());
                            }

                            // Ad type 1 records an ad stat with the theme's ad source, plan and
                            // position.
                            if (theme.adType == 1) {
                                StatManager.getInstance().record(5, theme.adSource, theme.adPlan, theme.adPosition, theme.id);
                            }

                            if (detailPopup != null) {
                                detailPopup.setButtonState(0);
                                detailPopup.dismiss();
                            }

                            // Opens the try activity, which only starts if this view is visible,
                            // then lets the subclass reload the list.
                            launchTryActivity(AbsSkinView.this);
                            refreshList();
                            installPending = false;
                            installing = false;
                            AppMethodBeat.o(92098);
                            return;
                        }
                    }
                    break;
                    case SkinTaskManager.SkinTaskResult.NO_STORAGE:
                        ToastUtil.showTextRes(getContext(), R.string.sdcard_removed, Toast.LENGTH_SHORT);
                        break;
                    // A failed install also removes the theme from the manager and refreshes the
                    // list so it no longer shows as installed.
                    case SkinTaskManager.SkinTaskResult.INSTALL_FAILED:
                        ToastUtil.showText(context, context.getString(R.string.skin_install_failed), Toast.LENGTH_SHORT);
                        skinManager.removeSkin(result.themeInfo, true);
                        refreshList();
                        break;
                    default:
                        break;
                }

                if (detailPopup != null) {
                    detailPopup.setButtonState(0);
                    detailPopup.dismiss();
                }
                installing = false;
                AppMethodBeat.o(92098);
            }

            @Override
            public void onProgress(SkinTaskManager.SkinTaskResult result) {

            }

            @Override
            public void onCancel(SkinTaskManager.SkinTaskResult result) {

            }
        });
    }

    /**
     * Only children tagged with a SkinViewHolder whose flags have bit 1 set are touched. Other
     * tags throw ClassCastException and are skipped, and null tags give a null holder.
     */
    public final void animateVisibleItems(AbsListView listView, boolean animate) {
        int count = listView.getChildCount();
        for (int idx = 0; idx < count; ++idx) {
            SkinAdapter.SkinViewHolder holder = null;
            try {
                holder = (SkinAdapter.SkinViewHolder) listView.getChildAt(idx)
                        .getTag();
            } catch (ClassCastException ex) {
                holder = null;
            }

            if (holder == null || (holder.flags & 1) != 1) {
                continue;
            }

            // Animation starts only when the caller asks for it and the adapter allows it;
            // otherwise any running animation is cleared.
            if (animate && adapter.shouldAnimate()) {
                holder.itemView.startAnimation(holder.animation);
            } else {
                holder.itemView.clearAnimation();
            }
        }
    }

    /**
     * Always clears the shared flag and the field, and returns true only when a showing popup was
     * actually closed; onKeyDown relies on that return.
     */
    public boolean dismissDetailPopup() {
        detailShowing = false;
        if ((detailPopup != null) && detailPopup.isShowing()) {
            detailPopup.dismiss();
            detailPopup = null;
            return true;
        } else {
            detailPopup = null;
        }
        return false;
    }

    /**
     * A null theme just closes the popup; otherwise the download starts, which installs on
     * success.
     */
    public void onSkinSelected(ThemeInfo theme) {
        SkinSelectionTracker.setActive(true);

        if (theme == null) {
            dismissDetailPopup();
            return;
        }

        downloadTheme(theme);
    }

    /**
     * Refuses while an install runs, while the try activity exists, or while the activity is
     * finishing; otherwise requires this view to be attached.
     */
    public boolean canShowSkinDetail() {
        if (installing) {
            return false;
        }

        if (ImeSkinTryActivity.getInstance() != null) {
            return false;
        }

        if ((context instanceof Activity)
                && ((Activity) context).isFinishing()) {
            return false;
        }

        return attached;
    }

    /**
     * Idempotent: adds one centred loading view and reuses it after that.
     */
    public void showLoadingView() {
        if (loadingView == null) {
            loadingView = new LoadingView(context, (byte) 0);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            loadingView.setLayoutParams(params);
            addView(loadingView, params);
        }
    }

    /**
     * Request key is "t" for type 1 and "s" otherwise, followed by the token or, when it is empty,
     * the numeric id. Example: type 1, id 42, null token gives "t42"; type 2 with token "abc"
     * gives "sabc".
     */
    public void fetchSkinDetail(int type, int skinId, String token) {
        StringBuilder builder = new StringBuilder();
        if (type != 1) {
            builder.append("s");
        } else {
            builder.append("t");
        }

        String id = TextUtils.isEmpty(token) ? String.valueOf(skinId) : token;
        builder.append(id);

        SkinRequest.create(builder.toString())
                .setType((byte) 0)
                .execute(new RequestCallback() {

                    public void onFail(int errcode, String errmsg) {
                        AppMethodBeat.i(104589);
                        toUI(93, new String[]{"false", errcode + ""});
                        AppMethodBeat.o(104589);
                    }

                    public void onSuc(Object obj) {
                        AppMethodBeat.i(104591);
                        handleBody((ResponseBody) obj);
                        AppMethodBeat.o(104591);
                    }

                    // Reads the whole body as a string; an IOException drops the reply, so no
                    // popup opens and no error is reported.
                    public void handleBody(ResponseBody resBody) {
                        AppMethodBeat.i(104590);
                        try {
                            toUI(93, new String[]{resBody.string()});
                        } catch (IOException e) {
                        }
                        AppMethodBeat.o(104590);
                    }
                });
    }

    /**
     * Cancels with interruption if a download is running, and always clears the field so a later
     * download starts clean.
     */
    public void cancelDownload(boolean applagBuy) {
        if (downloadTask != null)
            downloadTask.cancel(true);
        downloadTask = null;
    }

    public void executeSkinAction(ThemeInfo theme, byte action) {
        if (actionHandler != null) {
            actionHandler.handle(context, this, theme, action);
        }
    }

    /**
     * Starts ImeCustomSkinActivity with request code 15 and passes the current theme's path when
     * there is one. When isGranted() is true the start goes through the onGranted callback of
     * request; otherwise it starts at once.
     */
    public void openCustomSkinEditor(final ThemeInfo currentTheme) {
        if (CustomSkinPermission.isGranted()) {
            CustomSkinPermission.request(getContext(), new CustomSkinPermission.PermissionCallback() {
                @Override
                public void onGranted() {
                    AppMethodBeat.i(98842);
                    Intent intent = new Intent();
                    intent.setClass(context, ImeCustomSkinActivity.class);
                    intent.putExtra("key", 48424);
                    intent.putExtra("custom_skin_type", 1);
                    if (skinManager != null && currentTheme != null) {
                        intent.putExtra("custom_skin_path", currentTheme.path);
                    }
                    ((Activity) context).startActivityForResult(intent, 15);
                    AppMethodBeat.o(98842);
                }

                @Override
                public void cancel() {

                }
            });
        } else {
            Intent intent = new Intent();
            intent.setClass(context, ImeCustomSkinActivity.class);
            intent.putExtra("key", 48424);
            intent.putExtra("custom_skin_type", 1);
            if (skinManager != null && currentTheme != null) {
                intent.putExtra("custom_skin_path", currentTheme.path);
            }
            ((Activity) context).startActivityForResult(intent, 15);
        }

    }

    /**
     * Closes any earlier popup and any dialog held in ActivePopupHolder so only this one is on
     * screen. Any exception while building it is printed and gives false.
     */
    public boolean showSkinDetail(ThemeInfo theme) {
        try {
            if (canShowSkinDetail() && theme != null) {
                dismissDetailPopup();

                detailShowing = true;

                if ((ActivePopupHolder.dialog != null) && ActivePopupHolder.dialog.isShowing()) {
                    ActivePopupHolder.dialog.dismiss();
                }

                detailPopup = new SkinDetailPopupView(context);
                SkinDetailDialog dialog = new SkinDetailDialog(context, R.style.Transparent);
                dialog.setContentView(detailPopup);
                // The popup is handed the dialog and calls back into it through DetailListener to
                // show and hide.
                detailPopup.show(theme, this, dialog, skinType);
                if ((theme != null) && (theme.id != null)) {
                    StatManager.getInstance().record(50012, theme.id);
                }

                return true;
            }

            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * No-op while a dialog is already showing. The text argument is an index into
     * ResourceStrings.infos; the built dialog is registered with DialogTagManager under a tag.
     */
    public final void showProgressDialog(byte text, boolean cancelable, DialogInterface.OnDismissListener dismissListener) {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                return;
            }

            // A dialog is created only for an ImmersiveBaseActivity that is showing with an active
            // window. In those other cases the field is cleared. A context that is not an
            // ImmersiveBaseActivity leaves the field untouched.
            if (context != null && context instanceof ImmersiveBaseActivity) {
                // The cast is guarded by the instanceof test just above.
                ImmersiveBaseActivity activity = (ImmersiveBaseActivity) context;
                if (activity != null && activity.isShowing()) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        if (window.isActive()) {
                            progressDialog = new BaseProgerssDialogForView(context);
                            progressDialog.setTitle(ResourceStrings.infos[42]);
                            // text is an index into ResourceStrings.infos.
                            progressDialog.setMessage(ResourceStrings.infos[text]);
                            progressDialog.setCancelable(cancelable);
                            progressDialog.setOnDismissListener(dismissListener);
                            progressDialog.showDialog();

                            DialogTagManager.getInstance().register(progressDialog, "typefacename");
                        } else {
                            progressDialog = null;
                        }
                    } else {
                        progressDialog = null;
                    }
                } else {
                    progressDialog = null;
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Exceptions from dismissing, such as a window already gone, are swallowed.
     */
    public void dismissProgressDialog() {
        try {
            if ((progressDialog != null) && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Needs a JSON object with a "data" object; the domain and imgpre strings are passed on for
     * building URLs. A missing data member or malformed JSON returns false; otherwise the parsed
     * theme is posted as message 6.
     */
    public final boolean parseSkinResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            String domain = json.optString("domain");
            String imgpre = json.optString("imgpre");
            JSONObject data = json.optJSONObject("data");
            if ((data == null) || (domain == null) || (imgpre == null))
                return false;
            ThemeInfo theme = parseThemeInfo(data, domain, imgpre, 0);
            handler.obtainMessage(6, theme).sendToTarget();
            return true;
        } catch (JSONException ex) {
        }
        return false;
    }

    public final ThemeInfo parseThemeInfo(JSONObject data, String domain, String imgpre, int type) {
        // The parser tells themes from skins by the entry's own is_skin value; type is not used.
        // A listed skin whose file is on the phone already is downloaded (3), else it is to be
        // downloaded (2), so that its detail's button downloads it before installing it.
        ThemeInfo theme = ThemeFileUtils.parseThemeInfo(data, domain, imgpre);
        theme.state = new java.io.File(theme.path).exists() ? 3 : 2;
        return theme;
    }

    /**
     * Non-object entries are skipped, so the list can be shorter than the array: [obj, 5, obj]
     * gives two themes.
     */
    public final ArrayList<ThemeInfo> parseThemeInfoList(JSONArray array, String domain, String imgpre, int type) {
        ArrayList<ThemeInfo> themes = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject data = array.optJSONObject(i);
            if (data != null) {
                themes.add(parseThemeInfo(data, domain, imgpre, type));
            }
        }
        return themes;
    }

    /**
     * Counts entries whose adType is not 2; a null list gives 0. Example: adTypes 0, 2, 1 give 2.
     */
    public final int countVisibleThemes(ArrayList<ThemeInfo> themes) {
        int num = 0;
        if (themes == null)
            return num;

        for (ThemeInfo themeInfo : themes) {
            if (themeInfo.adType != 2)
                ++num;
        }

        return num;
    }

    /**
     * Static pass-through used from installSkin's listener.
     */
    public static void launchTryActivity(final AbsSkinView<?> activeSkinView) {
        activeSkinView.startSkinTryActivity();
    }

    /**
     * Inner class, so its callbacks reach the enclosing view's loading methods; the popup shows
     * and hides it through DetailListener.
     */
    public class SkinDetailDialog extends Dialog implements SkinDetailPopupView.DetailListener {

        public SkinDetailDialog(Context context, int style) {
            super(context, style);
        }

        /**
         * Stretches the window to fill the screen both ways and sets its window type.
         */
        public void onCreate(Bundle savedInstanceState) {
            AppMethodBeat.i(100205);
            super.onCreate(savedInstanceState);
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            getWindow().setLayout(width, height);
            getWindow().setType(1000);
            AppMethodBeat.o(100205);
        }

        /**
         * Pauses adapter loading while the detail covers the list.
         */
        public void onDetailShow() {
            AppMethodBeat.i(100206);
            show();
            stopAdapterLoading();
            AppMethodBeat.o(100206);
        }

        /**
         * Loading resumes after the 200 ms delay in refreshAfterDelay.
         */
        public void onDetailDismiss() {
            AppMethodBeat.i(100208);
            dismiss();
            refreshAfterDelay();
            AppMethodBeat.o(100208);
        }

        public boolean isDetailShowing() {
            AppMethodBeat.i(100207);
            boolean yes = super.isShowing();
            AppMethodBeat.o(100207);
            return yes;
        }
    }
}
