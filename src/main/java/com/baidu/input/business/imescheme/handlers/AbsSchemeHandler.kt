/*
 * Base handler for scheme URIs that reads optional query parameters from the uri and, in handle(),
 * takes one of two paths depending on ImeGlobal.isSkinNotDefault(). On the first path it shows a
 * toast and finishes when the IME service is missing or storage is not ready. Otherwise it
 * navigates through ActivityRouter2 and leaves finishing to a confirm or cancel callback or to a
 * dialog dismiss listener. On the other path it logs the uri, sends the user to the update page
 * when supportVersion requires it, and otherwise calls the subclass's handleDefault and finishes.
 */
package com.baidu.input.business.imescheme.handlers

import android.app.Activity
import android.content.DialogInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import android.widget.Toast
import com.baidu.ActivityRouter2
import com.baidu.AppConfig3
import com.baidu.BehaviorLogger
import com.baidu.DirectBootHandler
import com.baidu.ImeGlobal
import com.baidu.Logger2
import com.baidu.SchemeHandler
import com.baidu.ServiceHolder3
import com.baidu.ToastUtil
import com.baidu.UriHelper
import com.baidu.VersionUtil
import com.baidu.input.ImeUserExperienceActivity
import com.baidu.input_vivo.R

abstract class AbsSchemeHandler(val uri: Uri) : SchemeHandler {
    companion object {
        private val TAG = AbsSchemeHandler::class.java.simpleName
        /**
         * Finishes the activity whatever dialog was dismissed; it serves as the dismiss listener
         * for AppConfig3.currentDialog.
         */
        fun finishOnDismiss(
            activity: Activity,
            di: DialogInterface?,
        ) {
            activity.finish()
        }
    }

    /**
     * A null or empty value turns off the version check in handle().
     */
    private val supportVersion = UriHelper.getParam(uri, "supportVersion")

    val globalId = UriHelper.getParam(uri, "inner_global_id")
    /**
     * True only when the showad parameter is exactly "1"; it is read on first access.
     */
    val isShowAd by lazy {
        UriHelper.getParam(uri, "showad") == "1"
    }

    override fun isAvailable(): Boolean = true
    open override fun handle(activity: Activity?) {
        // With no activity, nothing runs, handleDefault included.
        if (activity == null) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            activity.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
        if (ImeGlobal.isSkinNotDefault()) {
            // Both failure cases finish and return without calling handleDefault; the first toast
            // fills the app name into the ime_not_ready string.
            if (ImeGlobal.imeService == null) {
                ToastUtil.showText(
                    activity,
                    String.format(
                        activity.getString(R.string.ime_not_ready),
                        activity.getString(R.string.app_name),
                    ),
                    Toast.LENGTH_SHORT,
                )
                activity.finish()
                return
            } else if (!DirectBootHandler.getStorageReady()) {
                ToastUtil.showText(
                    activity,
                    activity.getString(R.string.evaluate_input_shown_hint),
                    Toast.LENGTH_SHORT,
                )
                activity.finish()
                return
            }

            ActivityRouter2.navigate(
                activity,
                37.toByte(),
                "42",
            )

            // The activity is not finished on this path; one of these callbacks or the dismiss
            // listener below finishes it later.
            val activityListener =
                object : ImeUserExperienceActivity.ExperienceCallback {
                    override fun onCancel(type: Byte) {
                        activity.finish()
                    }

                    // Only confirmation runs handleDefault; cancelling just finishes.
                    override fun onConfirm(type: Byte) {
                        handleDefault(activity)
                        activity.finish()
                    }
                }

            ImeUserExperienceActivity.callback = activityListener

            // The listener is attached only if a dialog exists at this moment; dismissing it
            // finishes the activity.
            AppConfig3.currentDialog?.setOnDismissListener { di ->
                finishOnDismiss(
                    activity,
                    di,
                )
            }
        } else {
            // The behavior count is recorded only when logging is enabled; Logger2 logs the uri
            // regardless.
            if (ServiceHolder3.getInstance().getEditService().isLogEnabled()
            ) {
                BehaviorLogger.getInstance().addCount(
                    50262,
                    uri.toString(),
                )
            }

            Logger2.log(
                TAG,
                uri.toString(),
            )

            if (!TextUtils.isEmpty(supportVersion)) {
                val result =
                    VersionUtil.compareVersion(
                        supportVersion!!,
                        VersionUtil.VERSION_NAME,
                    )
                // In this case handleDefault is skipped.
                if (result > 0) {
                    // 当前版本低于supportVersion版本，跳转到软件升级页
                    openUpdate(activity)
                    activity.finish()
                    return
                }
            }

            handleDefault(activity)
            activity.finish()
        }
    }

    /**
     * Opens the shop page with need_update set to true.
     */
    fun openUpdate(activity: Activity) {
        val bundle = Bundle()
        bundle.putBoolean("need_update", true)
        ActivityRouter2.openShopPage(activity, 0, bundle, null)
    }

    /**
     * Subclasses perform the actual scheme action here; callers in this class finish the activity
     * right after it returns.
     */
    abstract fun handleDefault(activity: Activity?)
}
