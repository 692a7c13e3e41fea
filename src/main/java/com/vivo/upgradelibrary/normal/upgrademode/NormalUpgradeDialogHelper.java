/*
 * Builds the data for the normal-upgrade prompt dialogs and handles two related actions: exiting
 * the app and opening the app store's detail page for this app. buildDialogBean fills a
 * ResultCache with display entries and wraps the confirm, dismiss and close handlers in
 * ProxyReportOnClickListener, so each handler carries its own report code. showInstallDialog
 * starts from that bean, swaps in install-specific handlers and an optional ignore-version
 * checkbox, stores the bean in BridgeRegistry.holder.updateInfo and then calls showDialog().
 */
package com.vivo.upgradelibrary.normal.upgrademode;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.bean.ResultCache;
import com.vivo.upgradelibrary.common.interfaces.OnExitApplicationCallback;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.BridgeRegistry;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.upgrademode.IgnoreVersionCheckedListener;
import com.vivo.upgradelibrary.common.upgrademode.ProxyReportOnClickListener;
import com.vivo.upgradelibrary.common.upgrademode.UpgradeDialogHelper;
import com.vivo.upgradelibrary.common.upgrademode.UpgradeModeController;
import com.vivo.upgradelibrary.common.utils.BuildFlags;
import com.vivo.upgradelibrary.common.utils.ExtendUtils;
import com.vivo.upgradelibrary.common.utils.IgnoreVersionUtils;

import java.util.HashMap;

/**
 * 普通升级提示框辅助类
 */
public final class NormalUpgradeDialogHelper extends UpgradeDialogHelper {

  public NormalUpgradeDialogHelper(Context context, UpgradeModeController controller) {
    super(context, controller);
  }

  /**
   * 构建对话框数据
   *
   * @param canUseBackKey 可否响应back键
   * @return ResultCache 对话框数据
   */
  @Override
  public final ResultCache buildDialogBean(boolean canUseBackKey) {
    AppMethodBeat.i(111299);
    ResultCache bean = new ResultCache();
    bean.put(1, 3);
    bean.put(2, 2);
    bean.put(21, 21);
    bean.put(4, 2);

    // 设置可否用back键
    bean.loaded = canUseBackKey;
    Logger2.log("UpgradeDialogHelper", "canUseBackKey:" + canUseBackKey);

    // TextUtils.isEmpty treats a null patch and an empty one alike, so either leaves key 22 out of
    // the bean.
    if (this.upgradeModel != null
        && this.upgradeModel.getAppupdateInfo() != null) {
      int modeFlag = this.upgradeModel.getAppupdateInfo().modeFlag;

      // patch非空, 支持增量更新
      if (!TextUtils.isEmpty(upgradeModel.getAppupdateInfo().patch)) {
        bean.put(22, 22);
      }
    }

    // Listeners are added only when both upgradeModel and its update info exist; otherwise the
    // bean carries only the display entries and the back-key flag.
    if (this.upgradeModel != null
        && this.upgradeModel.getAppupdateInfo() != null) {
      bean.put(5, 5);

      // 指定控件点击事件
      ProxyReportOnClickListener confirmListener = new ProxyReportOnClickListener(
          new UpdateConfirmClickListener(this),
          this.upgradeModel, 0, bean.cache);
      bean.cache.put(11, confirmListener);

      ProxyReportOnClickListener dismissListener = new ProxyReportOnClickListener(
          new DialogDismissClickListener(this),
          this.upgradeModel, 4, bean.cache);
      bean.cache.put(12, dismissListener);

      ProxyReportOnClickListener closeListener = new ProxyReportOnClickListener(
          new DialogCloseClickListener(this),
          this.upgradeModel, 5, bean.cache);
      bean.cache.put(13, closeListener);
    }

    AppMethodBeat.o(111299);
    return bean;
  }

  /**
   * 退出软件选择按钮点击事件监听的操作，上报点击后退出应用
   */
  public static void showExitConfirm(NormalUpgradeDialogHelper helper, View view,
      OnExitApplicationCallback callback) {
    AppMethodBeat.i(111274);
    // The click is reported before ExtendUtils.exitApp is called, so the report goes out before
    // the exit sequence starts.
    UpgradeDialogHelper.reportClick(view, 72);
    // 退出应用程序
    ExtendUtils.exitApp(false, callback);
    AppMethodBeat.o(111274);
  }

  /**
   * 前往应用商店去更新时，跳转至应用商店对应的应用详情界面
   */
  public static void jumpToAppStoreDetail(NormalUpgradeDialogHelper helper,
      String thirdParam) {
    AppMethodBeat.i(111270);
    Intent intent = new Intent();
    Uri uri = (new Uri.Builder()).scheme("market").authority("details")
        .appendQueryParameter("id", helper.context.getPackageName()).build();
    intent.setPackage("com.evmerel.appstore");
    intent.setData(uri);
    // The raw HashMap is added to the intent as a Serializable extra under "param"; th_version is
    // the bridge state as text (state 3 gives "3"), and third_param is passed through unchanged,
    // null included.
    HashMap params = new HashMap();
    params.put("is_auto_down", "true");
    params.put("th_version",
        Integer.toString(ModuleBridge.instance.state));
    params.put("third_param", thirdParam);
    params.put("th_name", "self_sdk");
    params.put("th_module", "self_sdk");
    intent.putExtra("param", params);
    intent.setFlags(335544320);
    BuildFlags.startActivity(helper.context, intent);
    AppMethodBeat.o(111270);
  }

  /**
   * Shows the install prompt for the apk at apkPath. isAutoUpgrade adds key 9, showCloseButton
   * adds a close handler and allows the ignore-version checkbox, and showInstallOnExit adds the
   * install-on-exit handler.
   */
  public final void showInstallDialog(String apkPath, boolean isAutoUpgrade, boolean showCloseButton,
      boolean showInstallOnExit) {
    AppMethodBeat.i(111330);
    Logger2.log("NormalUpgradeDialogHelper", "showInstallAndExistInstallDialog");
    ResultCache bean = buildDialogBean(true);
    // ignoreCheckState is reset to -1 on every call and set to 1 only when the checkbox is
    // offered, so one dialog's state never carries into the next.
    ignoreCheckState = -1;
    // The ignore-version logic needs all three conditions; SlientDownloadExitTask passes
    // showCloseButton=false, so it skips both the ignored-version abort and the checkbox.
    if (canShowUpgradeDialog(upgradeModel) && isAutoUpgrade && showCloseButton) {
      // An already ignored version ends the call with no dialog and no report event.
      if (IgnoreVersionUtils.isVersionIgnored(upgradeModel.getAppupdateInfo())) {
        Logger2.log("NormalUpgradeDialogHelper",
            "auto upgrade is stop because Ignore Version");
        AppMethodBeat.o(111330);
        return;
      }

      if (IgnoreVersionUtils.canIgnoreVersion(upgradeModel.getAppupdateInfo())) {
        ignoreCheckState = 1;
        bean.put(7, 58);
        IgnoreVersionCheckedListener checkedListener = new IgnoreVersionCheckedListener(
            this);
        // extraMap is created only when still null; the checkbox listener goes under key 7, the
        // same key that gets display value 58.
        if (bean.extraMap == null) {
          bean.extraMap = new HashMap<>();
        }
        bean.extraMap.put(7, checkedListener);
      }
    }

    // Key 1 gets 4 here, where buildDialogBean had put 3.
    bean.put(1, 4);
    if (isAutoUpgrade) {
      bean.put(9, 9);
    }

    bean.put(11, 14);
    // The positive button installs apkPath with report code 1 and takes cache slot 11, the slot
    // buildDialogBean used for its confirm handler.
    ProxyReportOnClickListener positiveListener = new ProxyReportOnClickListener(
        new InstallOrderClickListener(this, apkPath), upgradeModel, 1,
        bean.cache);
    bean.cache.put(11, positiveListener);
    ProxyReportOnClickListener listener;
    // When a flag is false, its slot keeps what buildDialogBean stored there (the dismiss handler
    // at 12, the close handler at 13), or nothing if the model had no update info.
    if (showInstallOnExit) {
      bean.put(12, 20);
      listener = new ProxyReportOnClickListener(
          new InstallOnDestroyClickListener(this, apkPath), upgradeModel, 6,
          bean.cache);
      bean.cache.put(12, listener);
    }

    if (showCloseButton) {
      bean.put(13, 55);
      listener = new ProxyReportOnClickListener(new DismissClickListener(this),
          upgradeModel, 5, bean.cache);
      bean.cache.put(13, listener);
    }

    BuildFlags.reportEvent("00006|165", upgradeModel, null);
    BridgeRegistry.holder.updateInfo = bean;
    showDialog();
    AppMethodBeat.o(111330);
  }
}
