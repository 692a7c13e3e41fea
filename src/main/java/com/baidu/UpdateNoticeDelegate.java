/*
 * Fills the shared floating window with an update prompt built from the state of the pending
 * update. The static block prepares removeViewsPart before any instance exists. The constructor
 * then calls setupUpdateView, which records a trace point, clears the holder and adds a fresh
 * UpdateView. Only when an update is pending does it also set the title, message, info text and
 * confirm action. Confirming installs the downloaded package, then closes the popup and the
 * keyboard.
 */
package com.baidu;


import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.editor.update.UpdateView;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input_vivo.R;

public class UpdateNoticeDelegate extends FloatPopupBase {
    /**
     * Set once in the static initializer; setupUpdateView uses it to build the join point recorded
     * before removeAllViews.
     */
    public static JoinPoint.StaticPart removeViewsPart;
    public UpdateView updateView;

    // Prepares the join point reported before the popup's views are cleared.
    public static void initJoinPoints() {
        AppMethodBeat.i(151703);
        Factory factory = new Factory("InstallSoftwardDelegate.java", UpdateNoticeDelegate.class);
        removeViewsPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "removeAllViews", "com.baidu.input.ime.editor.KeymapPopupView", "", "", "", "void"), 55);
        AppMethodBeat.o(151703);
    }

    static {
        AppMethodBeat.i(151702);
        initJoinPoints();
        AppMethodBeat.o(151702);
    }

    public UpdateNoticeDelegate(Announcement announcement) {
        super(announcement);
        AppMethodBeat.i(151700);
        setupUpdateView(announcement);
        AppMethodBeat.o(151700);
    }

    public final void setupUpdateView(Announcement announcement) {
        AppMethodBeat.i(151701);
        RelativeLayout relativeLayout = ImeGlobal.floatingWindowHolder;
        // The join point is recorded before removeAllViews, so the trace entry describes the clear
        // that follows.
        JoinPoint joinPoint = Factory.makeJP(removeViewsPart, this, relativeLayout);
        TraceDispatcher.getInstance().record(joinPoint);
        relativeLayout.removeAllViews();
        this.updateView = new UpdateView(ImeGlobal.imeService);
        // The view fills the holder; rule 13 is RelativeLayout.CENTER_IN_PARENT, which centres it.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        layoutParams.addRule(13);
        ImeGlobal.floatingWindowHolder.addView(this.updateView, layoutParams);
        // With no pending update, the view stays in the holder but is left unconfigured.
        if (!ImeUpdateHelper.hasPendingUpdate()) {
            AppMethodBeat.o(151701);
            return;
        }
        final Context context = ImeGlobal.imeService;
        boolean isExpired = ImeUpdateHelper.isExpired(context);
        String message = "";
        String info = message;
        // The current flow task, if there is one, is started here, and its session message becomes
        // the info text.
        TaskBase task = UpdateFlowTasks.instance().current();
        if (task != null) {
            task.start();
            if ((task instanceof TaskBase.SessionTask) && !TextUtils.isEmpty(((TaskBase.SessionTask) task).message)) {
                info = info + ((TaskBase.SessionTask) task).message;
                // Turns each literal backslash-n pair into a real line break, so the text a\nb
                // with a real backslash becomes two lines.
                if (info.contains("\\n")) {
                    info = info.replace("\\n", "\n");
                }
                // replace makes one pass, so a blank line collapses to one break, but three breaks
                // in a row still leave two.
                if (info.contains("\n\n")) {
                    info = info.replace("\n\n", "\n");
                }
            }
        }
        PreferenceStore prefs = ImeSettings.prefs;
        // When preference 185 equals 4, the message starts with a saving text built from
        // preference 184 divided by 1048576 (2^20); the first argument is 1 for a forced update
        // and 0 otherwise.
        if (prefs.getInt(PreferenceKeys.getInstance().getKey(185), 0) == 4) {
            if (ImeUpdateHelper.isForceUpdate()) {
                message = ImeUpdateHelper.formatSavingText(1, prefs.getInt(PreferenceKeys.getInstance().getKey(184), 0) / 1048576.0d, context);
            } else {
                message = ImeUpdateHelper.formatSavingText(0, prefs.getInt(PreferenceKeys.getInstance().getKey(184), 0) / 1048576.0d, context);
            }
        }
        // Default title; it is replaced only for a forced update that has expired.
        String title = context.getString(R.string.noti_title_forceupdate_not_expired);
        this.updateView.setCancelVisibility(View.GONE);
        // A forced update hides the check control and appends either the remaining-days reminder
        // or the expired notice. An optional update shows the check control and keeps the message
        // built above.
        if (ImeUpdateHelper.isForceUpdate()) {
            if (!isExpired) {
                message = message + context.getString(R.string.noti_remind_template, new Object[]{Integer.valueOf(ImeUpdateHelper.getRemainingDays())});
            } else {
                message = message + context.getString(R.string.noti_remind_expired);
                title = context.getString(R.string.noti_title_forceupdate_expired);
            }
            this.updateView.setCheckVisibility(View.GONE);
        } else {
            this.updateView.setCheckVisibility(View.VISIBLE);
        }
        this.updateView.setTitleText(title);
        this.updateView.setMessageText(message);
        // An empty message hides its line, e.g. for an optional update when preference 185 is not
        // 4.
        if (!TextUtils.isEmpty(message)) {
            this.updateView.setMessageVisibility(View.VISIBLE);
        } else {
            this.updateView.setMessageVisibility(View.GONE);
        }
        this.updateView.setInfoText(info);
        this.updateView.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppMethodBeat.i(149330);
                // Nothing happens unless the token check passes.
                if (!TokenVerifier.verifyApkToken()) {
                    AppMethodBeat.o(149330);
                    return;
                }
                // Installs ime.apk from the internal files path, then hides the popup if it is
                // still showing and calls hideSoft(true) on the service.
                ApkInstaller.install(context, FilePathManager.getInstance().getInternalFilesPath("ime.apk"));
                Announcement popupView = ImeGlobal.floatingWindowHolder;
                if (popupView != null && popupView.isWindowShowing()) {
                    ImeGlobal.floatingWindowHolder.hidePopup();
                }
                ImeGlobal.imeService.hideSoft(true);
                AppMethodBeat.o(149330);
            }
        });
        AppMethodBeat.o(151701);
    }

    @Override
    public void initViews() {
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void release() {
    }

    /**
     * Content height is 0 and drawContent paints nothing; what appears is the UpdateView added to
     * the holder.
     */
    @Override
    public int getContentHeight(int i) {
        return 0;
    }

    @Override
    public void onMove(int i, int i2) {
    }

    @Override
    public void onDown(int i, int i2) {
    }

    @Override
    public void onPointerDown(MotionEvent motionEvent) {
    }

    @Override
    public void onUp(int i, int i2) {
    }

    @Override
    public void onPointerUp(MotionEvent motionEvent) {
    }

    @Override
    public void drawContent(Canvas canvas) {
    }

    @Override
    public void onMultiTouchMove(MotionEvent motionEvent) {
    }

    @Override
    public void updateLayout() {
    }

    @Override
    public void initPaints() {
    }
}
