/*
 * Keeps one shared skin force-update dialog in a companion field and shows it over the input
 * method. showForceUpdate builds the dialog only when none is cached. It wires the button to
 * startSkinUpdate and both cancel and dismiss to hiding the keyboard, then posts the actual show
 * to the main looper. When the context is the ImeService, the dialog window is bound to a keyboard
 * view's token. If that view is not attached, the new dialog is dropped instead of shown.
 */
package com.baidu

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.ImeService
import com.baidu.input_vivo.R

/**
 * 强制更新弹窗持有类
 */
class ForceUpdateDialogHolder {

    companion object {
        /**
         * Single cached dialog shared by every call; while it is non-null, showForceUpdate reuses
         * it instead of building a new one.
         */
        private var forceUpdateDialog: Dialog? = null

        /**
         * 获取弹窗
         *
         * @return 弹窗
         */
        fun getDialog(): Dialog? {
            AppMethodBeat.i(136725)
            val skinForceUpdateDialog = forceUpdateDialog
            AppMethodBeat.o(136725)
            return skinForceUpdateDialog
        }

        /**
         * 显示皮肤强制更新弹窗
         *
         * @param context 上下文
         */
        fun showForceUpdate(context: Context) {
            AppMethodBeat.i(136732)
            val builder: DialogBuilder
            // The build and token setup run only on the first call, or after the cache has been
            // cleared with setDialog(null).
            if (getDialog() == null) {
                builder = DialogBuilder(context, -1)
                builder.setTitleRes(R.string.skin_force_update_title)
                builder.setMessageRes(R.string.skin_force_update_content)
                // The update action sits in the negative-button slot, so tapping it runs
                // startSkinUpdate with the context given to this first build.
                builder.setNegativeButton(R.string.update,
                        DialogInterface.OnClickListener { dialog, which -> onUpdateConfirmed(context, dialog, which) })
                builder.setOnCancelListener(DialogInterface.OnCancelListener {
                    onCancelled(
                        it
                    )
                })
                builder.setOnDismissListener(DialogInterface.OnDismissListener {
                    onDismissed(
                        it
                    )
                })
                setDialog(builder.create())
                // Only an ImeService context gets a window token and attached-dialog type; other
                // contexts keep the builder's default window settings.
                if (context is ImeService) {
                    // 键盘视图未挂载到窗口时无法获取 token，直接返回
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                            && !ImeGlobal.imeService.keymapViewManager.keymapView.isAttachedToWindow) {
                        // The dialog created above is dropped, so a later call builds it again
                        // and sets the window token before showing.
                        setDialog(null)
                        AppMethodBeat.o(136732)
                        return
                    }
                    getDialog()?.window?.let {
                        val lp = it.attributes
                        // In skin mode the token comes from the input view; otherwise it comes
                        // from the keymap view, whose attachment was checked just above.
                        if (ImeGlobal.isInSkinMode()) {
                            lp.token = ImeGlobal.imeService.inputView.windowToken
                        } else {
                            lp.token = ImeGlobal.imeService.keymapViewManager.keymapView.windowToken
                        }
                        // The attached-dialog type makes the dialog a child of the window that
                        // owns the token set above.
                        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
                        it.attributes = lp
                    }
                }
            }
            // Showing is deferred by 100 ms on the main looper, so this method returns before the
            // dialog appears.
            if (!getDialog()?.isShowing!!) {
                Handler(Looper.getMainLooper()).postDelayed({
                    configureDialog()
                }, 100)
            }
            AppMethodBeat.o(136732)
        }

        /**
         * 设置弹窗
         *
         * @param dialog 弹窗
         */
        fun setDialog(dialog: Dialog?) {
            AppMethodBeat.i(136727)
            // Passing null clears the cache, so the next showForceUpdate call builds and
            // configures a fresh dialog.
            forceUpdateDialog = dialog
            AppMethodBeat.o(136727)
        }

        /**
         * 启动皮肤更新
         *
         * @param context context
         */
        fun startSkinUpdate(context: Context) {
            AppMethodBeat.i(136728)
            AppInitializer.initIfNeeded(context)
            // The shop page is opened only while the keyboard is visible; otherwise a toast with
            // the sdcard_removed string is shown.
            if (AppConfig3.keyboardVisible) {
                val token = InputContext.getInstance().currentInfo?.token
                val config = Bundle()
                // Skin type 0 and the current input token, which may be null, are passed to the
                // shop page in the bundle.
                config.putInt("skin_type", 0)
                config.putString("skin_token", token)
                ActivityRouter2.openShopPage(context, 0, config, null)
            } else {
                ToastUtil.showMessage(context.resources.getString(R.string.sdcard_removed), false)
            }
            AppMethodBeat.o(136728)
        }

        /**
         * 确认更新
         *
         * @param context 上下文
         * @param dialog  弹窗
         * @param which   选择
         */
        private fun onUpdateConfirmed(context: Context, dialog: DialogInterface, which: Int) {
            AppMethodBeat.i(136734)
            startSkinUpdate(context)
            AppMethodBeat.o(136734)
        }

        /**
         * 弹窗取消
         *
         * @param dialog 弹窗
         */
        private fun onCancelled(dialog: DialogInterface) {
            AppMethodBeat.i(136735)
            // Android's Dialog.cancel also dismisses, so a cancel reaches both this method and
            // onDismissed and calls hideSoft twice.
            ImeGlobal.imeService.hideSoft(true)
            AppMethodBeat.o(136735)
        }

        /**
         * 弹窗关闭
         *
         * @param dialog 弹窗
         */
        private fun onDismissed(dialog: DialogInterface) {
            AppMethodBeat.i(136736)
            ImeGlobal.imeService.hideSoft(true)
            AppMethodBeat.o(136736)
        }

        /**
         * 配置弹窗
         */
        private fun configureDialog() {
            AppMethodBeat.i(136737)
            DialogHelper.show(getDialog(), false)
            // Touches outside the dialog are turned off after the show request, so only the button
            // or a cancel closes it.
            getDialog()?.setCanceledOnTouchOutside(false)
            AppMethodBeat.o(136737)
        }
    }
}
