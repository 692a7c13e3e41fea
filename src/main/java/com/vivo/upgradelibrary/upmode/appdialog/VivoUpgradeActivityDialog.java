/*
 * Hosts the upgrade dialog inside an Activity and ties the dialog's life to the activity's
 * lifecycle. onCreate first calls realStartActivity to decide whether this instance may show
 * anything. If it may, onCreate records itself in sActivitySelf, picks one UpgradeDialogUi style
 * from the ROM and device checks, then initializes, shows and updates that dialog. Later lifecycle
 * callbacks forward to the chosen dialog. The statics sActivitySelf, sActivityIsOk and
 * sPermissionResultListener are shared by all instances and are cleared only through releaseSelf
 * by the instance that owns them. attachBaseContext is routed through AppColdStartAspect with a
 * closure, which calls back into attachBaseContextBody.
 */
package com.vivo.upgradelibrary.upmode.appdialog;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;

import com.baidu.AppColdStartAspect;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.JoinPointFactory;
import com.torviria.core.utils.VThemeIconUtils;
import com.vivo.upgradelibrary.ExceptionLogger;
import com.vivo.upgradelibrary.UpgradeModleBuilder;
import com.vivo.upgradelibrary.common.bean.ResultCache;
import com.vivo.upgradelibrary.common.interfaces.OnActivityMultiWindowChangedCallback;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.BridgeRegistry;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.modulebridge.StateRegistry;
import com.vivo.upgradelibrary.common.modulebridge.bridge.INotification;
import com.vivo.upgradelibrary.common.modulebridge.bridge.PermissionResultListener;
import com.vivo.upgradelibrary.common.upgrademode.download.DownloadHolder;
import com.vivo.upgradelibrary.common.utils.BuildFlags;
import com.vivo.upgradelibrary.common.utils.DisplayUtils;
import com.vivo.upgradelibrary.common.utils.ExtendUtils;
import com.vivo.upgradelibrary.common.utils.RomVersionUtils;
import com.vivo.upgradelibrary.common.utils.SystemUtils;
import com.vivo.upgradelibrary.moduleui.dialog.UpgradeDialogUi;
import com.vivo.upgradelibrary.moduleui.dialog.common.CommonOverSeaVDialog;
import com.vivo.upgradelibrary.moduleui.dialog.common.CommonVDialog;
import com.vivo.upgradelibrary.moduleui.dialog.common.DialogManager;
import com.vivo.upgradelibrary.moduleui.dialog.common.DialogViewUtils;
import com.vivo.upgradelibrary.moduleui.dialog.inner.NativeAlertDialog;
import com.vivo.upgradelibrary.moduleui.dialog.inner.StyledUpgradeDialog;
import com.vivo.upgradelibrary.moduleui.dialog.inner.NormalPadDialogStyle;
import com.vivo.upgradelibrary.moduleui.dialog.inner.OverSeaPhoneDialogStyle;
import com.vivo.upgradelibrary.moduleui.dialog.inner.VosDialog;
import com.vivo.upgradelibrary.moduleui.dialog.inner.PhoneDialog;
import com.vivo.upgradelibrary.moduleui.notification.NotifyManager;
import com.vivo.upgradelibrary.normal.upgrademode.UiBaseUpgradeCallback;
import com.vivo.upgradelibrary.vivostyledialog.common.VStyleDialogUtils;
import com.vivo.upgradelibrary.vivostyledialog.widget.StyleTarget;

import org.aspectj.lang.JoinPoint;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class VivoUpgradeActivityDialog extends Activity {

    public static final String TAG = "VivoUpgradeActivityDialog";
    public static final int DIALOG_START = 0;
    public static final int DIALOG_DISMISS = 1;
    public static final int DIALOG_DESTROY = 2;
    public static final int ACTIVITY_RECOVERY = 3;
    public static final int DIALOG_UPDATE_PROGRESS = 4;
    public static final int DIALOG_SHOW = 5;
    public static final int DIALOG_UPDATE = 6;
    public static final int DIALOG_RESET_BUTTON = 10;
    /**
     * Built once in the static initializer; attachBaseContext hands it to makeJP on every attach,
     * so it must exist before any instance is attached.
     */
    public static JoinPoint.StaticPart attachBaseContextStaticPart;
    public static VivoUpgradeActivityDialog sActivitySelf;
    public boolean mIsForeground;
    public UpgradeDialogUi iDialogUI;

    /**
     * True from a successful realStartActivity until the owning instance calls releaseSelf; read
     * through isActive.
     */
    public static final AtomicBoolean sActivityIsOk;

    /**
     * 设置该flag时，结束之前的activity，不走initialized逻辑
     */
    public static final String INTENT_START_ACTIVITY_BACK_FLAG = "intent_start_activity_show_back_flag";
    /**
     * Holds at most one pending listener: requestStoragePermission stores it, and
     * onRequestPermissionsResult or releaseSelf clears it. It is volatile because it is written
     * and read from static methods that different callers reach.
     */
    public static volatile PermissionResultListener sPermissionResultListener;

    static {
        AppMethodBeat.i(103658);
        // initJoinPoints runs before the flag is created, so the static part is ready before any
        // instance can be constructed; the ok flag starts false.
        initJoinPoints();
        sActivityIsOk = new AtomicBoolean(false);
        AppMethodBeat.o(103658);
    }

    // 创建 attachBaseContext 的切点信息
    public static void initJoinPoints() {
        AppMethodBeat.i(103808);
        JoinPointFactory factory = new JoinPointFactory("SourceFile", VivoUpgradeActivityDialog.class);
        attachBaseContextStaticPart = factory.makeStaticPart("method-execution",
                factory.makeMethodSignature("4", "attachBaseContext",
                        "com.vivo.upgradelibrary.upmode.appdialog.VivoUpgradeActivityDialog",
                        "android.content.Context", "arg0", "", "void"), 0);
        AppMethodBeat.o(103808);
    }

    // attachBaseContext 被切面包裹后实际执行的逻辑
    public static final void attachBaseContextBody(VivoUpgradeActivityDialog dialog, Context context, JoinPoint joinPoint) {
        AppMethodBeat.i(103806);
        dialog.superAttachBaseContext(context);
        if (!UpgradeModleBuilder.isSupportDisplaySize()) {
            DisplayUtils.applyDisplayAdjust(dialog);
        }
        AppMethodBeat.o(103806);
    }

    @Override
    public void attachBaseContext(Context base) {
        try {
            AppMethodBeat.i(103687);
            // The state array order {this, base, joinPoint} must match the casts in
            // AttachBaseContextClosure.run. recordRuntime drives the closure, and the closure
            // performs the actual attach.
            JoinPoint joinPoint = JoinPointFactory.makeJP(attachBaseContextStaticPart, this, this, base);
            AppColdStartAspect aspect = AppColdStartAspect.aspectOf();
            Object[] state = {this, base, joinPoint};
            aspect.recordRuntime(new AttachBaseContextClosure(state).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(103687);
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the aspect leave unchanged without declaring it on
            // the overridden method.
            throw rethrow(throwable);
        }
    }

    public static VivoUpgradeActivityDialog getActivity() {
        AppMethodBeat.i(103634);
        // Returns null both when no instance is recorded and when the recorded one is already
        // finishing, so callers get only an instance that was not closing at the time of the call.
        if (sActivitySelf == null || sActivitySelf.isFinishing()) {
            AppMethodBeat.o(103634);
            return null;
        }
        AppMethodBeat.o(103634);
        return sActivitySelf;
    }

    public static boolean isActive() {
        AppMethodBeat.i(103632);
        // Reads only the flag and does not look at sActivitySelf, so it is already true between
        // realStartActivity and the assignment later in onCreate.
        if(sActivityIsOk.get()){
            AppMethodBeat.o(103632);
            return true;
        }
        AppMethodBeat.o(103632);
        return false;
    }
    
	/**
	 * Returns true when this instance may show the dialog, and marks the activity ok on each true
	 * path. It returns false when there is no update info. With the back flag set, it finishes any
	 * earlier instance and returns true. Without the flag, a set initialized flag is consumed and
	 * blocks this start. Example: initialized is true, so it is reset to false and false is
	 * returned, and onCreate finishes; the next plain start then sees false and shows the dialog.
	 */
	private boolean realStartActivity() {
        AppMethodBeat.i(103626);
        if (BridgeRegistry.holder.updateInfo == null) {
            Logger2.debug(TAG, "onCreate sVivoUpgradeDialogInfo is null");
            AppMethodBeat.o(103626);
            return false;
        }
        boolean backFlag = false;
        if (getIntent() != null) {
            // Any exception while reading the extra is logged and leaves backFlag false, so the
            // start falls through to the initialized check.
            try {
                backFlag = getIntent().getBooleanExtra(INTENT_START_ACTIVITY_BACK_FLAG, false);
            }catch (Exception e){
            	ExceptionLogger.logException("Exception:", e, TAG, e);
            }
        }
        // The back flag replaces an earlier instance and skips the initialized check. finish()
        // runs before releaseSelf. releaseSelf then clears the statics of that instance, and
        // sActivitySelf is set again later in onCreate.
        if (backFlag) {
            if (sActivitySelf != null) {
                sActivitySelf.finish();
                releaseSelf(sActivitySelf);
                Logger2.debug(TAG, "former activity is finished");
            }
            setsActivityIsOk(true);
            AppMethodBeat.o(103626);
            return true;
        }
        if(StateRegistry.initialized.get()){
            Logger2.debug(TAG, "StopQueryOncreate");
            StateRegistry.initialized.set(false);
            AppMethodBeat.o(103626);
            return false;
        } else {
        	setsActivityIsOk(true);
        	AppMethodBeat.o(103626);
        	return true;
        }
	}

    /**
     * An earlier instance's onDestroy after a back-flag replacement passes itself while
     * sActivitySelf is already the new instance, so it takes the "not self" branch and the new
     * instance keeps its statics.
     */
    private void releaseSelf(Activity actSelf) {
        AppMethodBeat.i(103629);
        // The ok flag is cleared only when no instance is current or the one passed in is current.
        Activity activeActivity = sActivitySelf;
        if (activeActivity == null) {
            setsActivityIsOk(false);
            Logger2.debug(TAG, "releaseSelf activity is null");
            AppMethodBeat.o(103629);
            return;
        }
        if (activeActivity != actSelf) {
            Logger2.debug(TAG, "not self, canceled release");
            AppMethodBeat.o(103629);
            return;
        }
        Logger2.debug(TAG, "release self");
        // Only the owning instance clears the current pointer and drops the pending permission
        // listener.
        setsActivityIsOk(false);
        sActivitySelf = null;
        sPermissionResultListener = null;
        AppMethodBeat.o(103629);
    }

    /**
     * Null arguments return without calling anything. Below API 23, where runtime permissions do
     * not exist, or with no usable activity, the listener is answered at once with true. Otherwise
     * it is stored and the current activity requests the permissions with request code 0, and
     * onRequestPermissionsResult gives the answer. The listener is cast to UiBaseUpgradeCallback
     * before its callback is called.
     */
    public static void requestStoragePermission(String[] permi, PermissionResultListener permissionResultListener) {
        AppMethodBeat.i(103650);
        if(permissionResultListener ==null || permi ==null){
            Logger2.debug(TAG, "permissionResultListener is null !! or permissions is null");
            AppMethodBeat.o(103650);
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || getActivity()==null || getActivity().isFinishing()) {
            ((UiBaseUpgradeCallback) permissionResultListener).onCallback(true);
            Logger2.debug(TAG, "sdk below 23, or activity not exist, abort permission request.");
            AppMethodBeat.o(103650);
            return;
        }
        Logger2.debug(TAG, "requestStoragePermission.");
        // Only one listener is held, so a later call replaces the earlier one before the request
        // goes out.
        sPermissionResultListener = permissionResultListener;
        getActivity().requestPermissions(permi, 0);
        AppMethodBeat.o(103650);
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		AppMethodBeat.i(103675);
		super.onCreate(savedInstanceState);

		// DynamicColors is reached by reflection, so the Material library need not be on the
		// classpath; a missing class or method only logs a warning.
		if (ExtendUtils.isDynamicColorsAvailable()) {
			try {
				Class.forName("com.google.android.material.color.DynamicColors")
						.getMethod("applyIfAvailable", Activity.class).invoke(null, this);
			} catch (ReflectiveOperationException e) {
				Logger2.warn(TAG, "DynamicColors " + e);
			}
		}
		Logger2.debug(TAG, "onCreate");

		// A rejected start finishes at once without touching sActivitySelf, so the instance that
		// is already recorded stays current and iDialogUI stays null here.
		if (!realStartActivity()){
			finish();
			AppMethodBeat.o(103675);
			return;
		}
		// Zero for both resources turns off the enter transition.
		overridePendingTransition(0, 0);
		sActivitySelf = this;
		setTitle("");
		DialogManager dialogManager = (DialogManager) BridgeRegistry.holder.getUiBridge();
		boolean isTablet = "tablet".equalsIgnoreCase(SystemUtils.getDeviceType());
		UpgradeDialogUi dialogUi;
		// 根据设备类型和系统版本选择弹窗样式
		if (RomVersionUtils.isInnerVDialogStyle()) {
			// The checks are tried in order and the first match wins. For example, a tablet whose
			// ROM uses the inner VDialog style gets CommonVDialog, not the pad style.
			Logger2.debug("UpgradeDialogManager", "CommonInnerVDialog");
			VThemeIconUtils.a(!UpgradeModleBuilder.isUseThemeMapping());
			dialogUi = new CommonVDialog();
		} else if (isTablet) {
			Logger2.debug("UpgradeDialogManager", "NormalPadDialog");
			dialogUi = new NormalPadDialogStyle();
		} else if (RomVersionUtils.isPhoneStyle()) {
			Logger2.debug("UpgradeDialogManager", "PhoneDialog");
			dialogUi = new PhoneDialog();
		} else if (RomVersionUtils.isOverSea() && RomVersionUtils.getRomVersion() >= 6.0F) {
			Logger2.debug("UpgradeDialogManager", "CommonOverSeaVDialog  RomVersionUtils.isAboveVos60()");
			dialogUi = new CommonOverSeaVDialog();
		} else if (RomVersionUtils.isOverSeaVigour()) {
			Logger2.debug("UpgradeDialogManager", "OverSeaVigourPhoneDialog");
			dialogUi = new VosDialog();
		} else if (RomVersionUtils.isOverSea()) {
			Logger2.debug("UpgradeDialogManager", "OverSeaPhoneDialog");
			dialogUi = new OverSeaPhoneDialogStyle();
		} else if (!BuildFlags.useFosDialog && SystemUtils.isNativeDialogSupported()
				&& (!SystemUtils.isNativeDialogSupported() || !(VStyleDialogUtils.getStyleVersion() < 0.0F))) {
			// Chosen when the Fos build flag is off, native dialogs are supported and the style
			// version is 0.0 or higher. The repeated support check is already true at that point.
			// Example: a style version of -1 falls through to StyledUpgradeDialog.
			Logger2.debug("UpgradeDialogManager", "NativeAlertDialog");
			dialogUi = new NativeAlertDialog();
		} else {
			Logger2.debug("UpgradeDialogManager", "NormalFosDialog");
			dialogUi = new StyledUpgradeDialog();
		}
		// The field is set before the dialog is shown, so lifecycle callbacks that check iDialogUI
		// reach this dialog. The style is cast to DialogViewUtils, so every chosen style must
		// extend it, and initDialog runs before showDialog.
		this.iDialogUI = dialogUi;
		((DialogViewUtils) dialogUi).initDialog();
		dialogUi.showDialog();

		// A final update after showing loads the current content into the dialog.
		this.iDialogUI.updateDialog();
		AppMethodBeat.o(103675);
	}

    @Override
    public void onSaveInstanceState(Bundle outState) {
        AppMethodBeat.i(103745);
        Logger2.debug(TAG, "onSaveInstanceState");
        super.onSaveInstanceState(outState);
        // The dialog's state is saved after the framework's, and only when a dialog was created.
        if(this.iDialogUI != null) {
            ((DialogViewUtils)this.iDialogUI).saveDialogState();
        }
        AppMethodBeat.o(103745);
    }


    @Override
    public void onStart() {
        AppMethodBeat.i(103750);
        super.onStart();
        // mIsForeground is true between onStart and onStop.
        mIsForeground = true;
        AppMethodBeat.o(103750);
    }

    @Override
    public void onStop() {
        AppMethodBeat.i(103753);
        super.onStop();
        mIsForeground = false;
        AppMethodBeat.o(103753);
    }



    @Override
    public void onUserLeaveHint() {
        AppMethodBeat.i(103738);
        super.onUserLeaveHint();
        Logger2.debug(TAG, "onUserLeaveHint");
        if (this.iDialogUI != null) {
            DialogViewUtils baseDialog = (DialogViewUtils) this.iDialogUI;
            Logger2.debug("BaseDialog", "clickHome");
            if ("foldable".equals(SystemUtils.getDeviceType())) {
                Logger2.debug("BaseDialog", "DEVICE_FOLDABLE , abort");
            } else if ("tablet".equalsIgnoreCase(SystemUtils.getDeviceType())) {
                Logger2.debug("BaseDialog", "isVivoPad , abort");
            } else {
                INotification notification = BridgeRegistry.holder.upgradeBridge;
                if (notification == null) {
                    Logger2.debug("BaseDialog", "iNotification==null");
                } else {
                    Context context = ModuleBridge.instance.getContext();
                    NotifyManager notifyManager = (NotifyManager) notification;
                    boolean notificationsEnabled = notifyManager.areNotificationsEnabled(context);
                    boolean hasDownloadingTask = DownloadHolder.checker.hasDownloadingTask();
                    boolean notificationShowing = notifyManager.notificationShown;
                    // Example: a running task with the notification hidden and notifications
                    // allowed goes on to the button check; if any one of the three fails, only a
                    // log line is written.
                    if (hasDownloadingTask && !notificationShowing && notificationsEnabled) {
                        ResultCache dialogInfo = baseDialog.resultCache;
                        if (dialogInfo != null) {
                            HashMap textMap = dialogInfo.intMap;
                            if (textMap != null) {
                                // 左侧按钮不是“后台下载”时不处理
                                Integer leftTextId = (Integer) textMap.get(11);
                                // A missing id also aborts. Without cached info or a text map, no
                                // check is made and the click goes ahead.
                                if (leftTextId == null || !ExtendUtils.getResString(leftTextId.intValue()).equals(ExtendUtils.getResString(18))) {
                                    Logger2.debug("BaseDialog", "leftBtnText is not back download ：" + leftTextId);
                                    AppMethodBeat.o(103738);
                                    return;
                                }
                            }
                        }
                        StyleTarget leftButton = baseDialog.leftButton;
                        // The click is skipped when the button or its view does not exist, so this
                        // path may end with no action.
                        if (leftButton != null && leftButton.getView() != null) {
                            baseDialog.leftButton.getView().performClick();
                        }
                    } else {
                        Logger2.debug("BaseDialog", "hasDownloadingTask is " + hasDownloadingTask
                                + "  isNotificationShowing " + notificationShowing
                                + " areNotificationsEnabled is " + notificationsEnabled);
                    }
                }
            }
        }
        AppMethodBeat.o(103738);
    }

    public void updateDialog() {
        AppMethodBeat.i(103760);
        // Does nothing until onCreate has chosen a dialog.
        if(this.iDialogUI != null) {
            this.iDialogUI.updateDialog();
        }
        AppMethodBeat.o(103760);
    }

    public void innerFinishActivity() {
        AppMethodBeat.i(103763);
        // releaseSelf runs before finish, so isActive turns false at once rather than waiting for
        // onDestroy.
        releaseSelf(this);
        finish();
        AppMethodBeat.o(103763);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        AppMethodBeat.i(103802);
        super.onConfigurationChanged(newConfig);
        Logger2.info(TAG, "onConfigurationChanged");
        // A configuration change does not recreate the dialog; the current dialog is told and
        // adjusts itself.
        if(this.iDialogUI != null) {
            this.iDialogUI.onConfigurationChanged();
        }
        AppMethodBeat.o(103802);
    }

    public UpgradeDialogUi getiDialogUI() {
        return this.iDialogUI;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        AppMethodBeat.i(103798);
        // Any ACTION_UP finishes the activity, including a tap on a dialog button. The event is
        // still passed to super afterward, so the view under the touch handles it as well.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            Logger2.debug(TAG, "click VivoUpgradeActivityDialog");
            innerFinishActivity();
        }
        boolean handled = super.dispatchTouchEvent(ev);
        AppMethodBeat.o(103798);
        return handled;
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(103795);
        // The dialog is dismissed before the framework destroy. Then this instance's statics are
        // released. Last, the dialog is told the current initialized value, after releaseSelf has
        // run.
        if(this.iDialogUI != null) {
            this.iDialogUI.dismissDialog();
        }
        super.onDestroy();
        releaseSelf(this);
        if(this.iDialogUI != null) {
            this.iDialogUI.onActivityDestroyed(StateRegistry.initialized.get());
        }
        AppMethodBeat.o(103795);
    }

	@Override
	public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
		AppMethodBeat.i(103708);
		super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
		// Forwards to the multi-window callback only when one is registered; without one, the
		// change is only logged.
		OnActivityMultiWindowChangedCallback listener =  BridgeRegistry.holder.multiWindowCallback;
		if (listener != null) {
		    Logger2.info(TAG, "callback from upgrade:onActivityMultiWindowChanged");
		    listener.onActivityMultiWindowChanged(this, isInMultiWindowMode);
        }
		Logger2.debug(TAG, "onMultiWindowModeChanged sdk:" + Build.VERSION.SDK_INT);
		AppMethodBeat.o(103708);
	}

 	@Override
 	public Resources getResources() {
 		AppMethodBeat.i(103697);
 		// When big fonts are not supported, font scale is capped at 1. Example: a system scale of
 		// 1.3 is set to 1 and written back through updateConfiguration, so later calls see 1 and
 		// skip the update. Any exception only logs a warning, and the resources are returned as
 		// they are.
 		Resources resources = super.getResources();

		try {
			if (!UpgradeModleBuilder.isSupportBigFont() &&
					resources != null &&
					resources.getConfiguration() != null &&
					resources.getConfiguration().fontScale > 1) {
				resources.getConfiguration().fontScale = 1;
 				resources.updateConfiguration(resources.getConfiguration(), null);
 				Logger2.info(TAG, "not SupportBigFont ");
 			}
 		} catch (Exception e) {
 			Logger2.warn(TAG, "resource error");
 		}
 		AppMethodBeat.o(103697);
 		return resources;
 	}

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AppMethodBeat.i(103777);
        // Results are reported only through the stored listener; with a null permissions array
        // nothing is reported.
        if(permissions == null){
            AppMethodBeat.o(103777);
            return;
        }
        // One denial makes the result false. Example: results GRANTED and DENIED give false, and
        // an empty array gives true.
        boolean isAllGranted = true;
        for(int i= 0; i< permissions.length; i++){
            String permission = permissions[i];
            boolean isGranted = grantResults[i] ==PackageManager.PERMISSION_GRANTED;
            Logger2.debug(TAG, "permission"+permission+(isGranted?"granted":"denied"));
            if(!isGranted){
                isAllGranted =false;
            }
        }
        // The listener is answered once and then cleared, so a repeated result finds nothing to
        // report.
        if(sPermissionResultListener !=null){
            ((UiBaseUpgradeCallback) sPermissionResultListener).onCallback(isAllGranted);
            sPermissionResultListener = null;
        }
        AppMethodBeat.o(103777);
    }

    /**
     * Every write of sActivityIsOk after class setup goes through here and is logged.
     */
    public static void setsActivityIsOk(boolean needSetActive) {
        AppMethodBeat.i(103656);
        Logger2.info(TAG,"setsActivityIsOk :"+needSetActive);
        sActivityIsOk.set(needSetActive);
        AppMethodBeat.o(103656);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(103790);
        Logger2.debug(TAG,"onResume sActivityIsOk："+ isActive());
        super.onResume();
        // Each resume with a dialog resends the notify manager's pendingProgress value; with no
        // notification bridge registered, only a log line is written.
        if(this.iDialogUI != null) {
            Logger2.debug("BaseDialog", "onResume");
            INotification notification = BridgeRegistry.holder.upgradeBridge;
            if (notification == null) {
                Logger2.debug("BaseDialog", "onResume iNotification==null");
            } else {
                Context context = ModuleBridge.instance.getContext();
                ((NotifyManager) notification).sendProgress(((NotifyManager) notification).pendingProgress);
            }
        }
        AppMethodBeat.o(103790);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static attachBaseContextBody a way to call Activity.attachBaseContext, which is
     * protected and reachable only through super from this subclass.
     */
    private void superAttachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
