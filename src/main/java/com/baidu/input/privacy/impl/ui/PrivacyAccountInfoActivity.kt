/*
 * Shows a privacy list for the current account, with a date-range picker opened from a toolbar
 * menu item. onCreate binds the views and builds the range sheet, then subscribes to the view
 * model's state and date-range LiveData, and only then starts a load. Each state decides whether
 * the list, the error container or the loading dialog is visible. A range picked in the sheet goes
 * to the view model, and the toolbar text changes only when the view model's range LiveData emits.
 * onResume finishes the screen whenever the account API reports no login.
 */
package com.baidu.input.privacy.impl.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.baidu.AccountApi
import com.baidu.AccountInfoState
import com.baidu.ActivityListener
import com.baidu.FailureResult
import com.baidu.LayoutIds12
import com.baidu.DefaultInstanceProvider3
import com.baidu.ModuleManager2
import com.baidu.StringResourceIds4
import com.baidu.ValueHolder3
import com.baidu.ViewIdResources
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.privacy.impl.ui.base.BaseActivity
import com.baidu.input.privacy.impl.widget.DateRange
import com.baidu.input.privacy.impl.widget.DateRangeBottomSheet
import com.baidu.input.privacy.impl.widget.ErrorView
import com.baidu.input.privacy.impl.widget.LoadingDialog
import com.baidu.input.privacy.impl.widget.PrivacyListWidget
import com.torviria.widget.toolbar.VToolbar
import java.net.UnknownHostException

/**
 * 个人信息
 */
class PrivacyAccountInfoActivity : BaseActivity() {

    /**
     * Obtained through viewModels, so the instance is scoped to this activity and outlives
     * configuration changes.
     */
    private val viewModel by viewModels<PrivacyAccountInfoViewModel>()
    private lateinit var vToolbar: VToolbar
    private lateinit var privacyListWidget: PrivacyListWidget
    /**
     * Assigned in initDateRangeSheet; the toolbar menu listener reads it only when clicked, which
     * is after onCreate has set it.
     */
    private lateinit var dateRangePickerDialog: DateRangeBottomSheet
    private lateinit var contentLayout: View
    private lateinit var errorContainer: View
    private lateinit var errorView: ErrorView
    private lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        AppMethodBeat.i(79132)
        super.onCreate(savedInstanceState)
        ModuleManager2.get(ActivityListener::class.java).onActivityEvent(7, this)
        setContentView(LayoutIds12.activity_privacy_account_info)
        // Created before the observers are registered, because a state delivered on subscription
        // may call show or dismiss right away.
        loadingDialog = LoadingDialog(this).apply { initProgressDialog(this) }

        vToolbar = requireViewById<VToolbar>(ViewIdResources.toolbar).apply {
            setUseVToolbarOSBackground(true)
            setVToolbarFitSystemBarHeight(true)
            bringToFront()
            title = getString(StringResourceIds4.privacy_account_info_activity_title)
            setNavigationIcon(3859)
            setNavigationOnClickListener { finish() }
            // The id 1 is the same id onDateRangeChanged uses to rewrite this item, so the two
            // must match; the last-7-days text stays until the range LiveData emits.
            addMenuTextItem(getString(StringResourceIds4.last_7_days), 1)
            setMenuItemClickListener {
                dateRangePickerDialog.show()
                false
            }
        }

        contentLayout = requireViewById(ViewIdResources.content)
        errorContainer = requireViewById(ViewIdResources.error_container)
        errorView = requireViewById<ErrorView>(ViewIdResources.error_view).apply {
            setOnBtnClickListener {
                // Retrying just repeats the full load; the resulting state then hides or shows the
                // error container again.
                viewModel.load(context)
            }
        }
        privacyListWidget = requireViewById(ViewIdResources.privacy_list_widget)

        // The sheet and observers are set up before load, so every lateinit field the callbacks
        // touch is already assigned.
        initDateRangeSheet()
        observeViewModel()
        viewModel.load(this)
        AppMethodBeat.o(79132)
    }

    private fun initDateRangeSheet() {
        AppMethodBeat.i(79150)
        dateRangePickerDialog = DateRangeBottomSheet(this@PrivacyAccountInfoActivity)
        dateRangePickerDialog.setOnDismissListener { dialog -> onSheetDismiss(dialog) }
        dateRangePickerDialog.setOnItemClickListener(
            object : DateRangeBottomSheet.DateRangeSelectListener {
                override fun onDateRangeSelected(dateRange: DateRange) {
                    AppMethodBeat.i(79264)
                    // The activity keeps no range of its own; the view model holds it and reports
                    // changes back through getDateRange.
                    viewModel.updateDateRange(this@PrivacyAccountInfoActivity, dateRange)
                    AppMethodBeat.o(79264)
                }
            })
        AppMethodBeat.o(79150)
    }

    private fun onSheetDismiss(dialog: DialogInterface) {
    }

    private fun observeViewModel() {
        AppMethodBeat.i(79135)
        // Both observers are tied to this activity's lifecycle, so updates stop once it is
        // destroyed.
        viewModel.state.observe(this) { state -> onViewStateChanged(state) }
        viewModel.getDateRange()
            .observe(this) { range -> onDateRangeChanged(range) }
        AppMethodBeat.o(79135)
    }

    private fun onViewStateChanged(state: AccountInfoState<*>) {
        AppMethodBeat.i(79197)
        // A DefaultInstanceProvider3 state only shows the dialog and leaves content and error
        // visibility as they were; any unlisted state just dismisses it.
        when (state) {
            is ValueHolder3 -> {
                privacyListWidget.setData(state.getValue())
                contentLayout.visibility = View.VISIBLE
                errorContainer.visibility = View.GONE
                loadingDialog.dismiss()
            }

            is FailureResult<*> -> {
                // Only an UnknownHostException gets the network message; every other error gets
                // the generic one.
                if (state.error is UnknownHostException) {
                    errorView.setMessage(getString(StringResourceIds4.msg_error_network))
                } else {
                    errorView.setMessage(getString(StringResourceIds4.msg_unknown_error))
                }
                contentLayout.visibility = View.GONE
                errorContainer.visibility = View.VISIBLE
                loadingDialog.dismiss()
            }

            is DefaultInstanceProvider3 -> {
                loadingDialog.show()
            }

            else -> {
                loadingDialog.dismiss()
            }
        }
        AppMethodBeat.o(79197)
    }

    private fun onDateRangeChanged(dateRangeENum: DateRange) {
        AppMethodBeat.i(79204)
        // Targets menu item 1, the one added in onCreate, using the text getRangeStr gives for the
        // range.
        vToolbar.updateMenuItemText(getRangeStr(dateRangeENum), 1)
        AppMethodBeat.o(79204)
    }

    override fun onResume() {
        AppMethodBeat.i(79139)
        super.onResume()
        // Checked on every resume, so returning to this screen after logging out elsewhere closes
        // it.
        val isLogin = ModuleManager2.get(AccountApi::class.java).isLogin()
        if (!isLogin) {
            finish()
        }
        AppMethodBeat.o(79139)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }

    companion object Launcher {

        /**
         * Builds an explicit intent with no extras, so the screen always opens with whatever range
         * the view model starts with.
         */
        fun createIntent(context: Context): Intent {
            AppMethodBeat.i(81760)
            val intent = Intent(context, PrivacyAccountInfoActivity::class.java)
            AppMethodBeat.o(81760)
            return intent
        }

    }
}
