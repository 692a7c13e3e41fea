/*
 * Shows the user's downloaded fonts in a tabbed pager, lets them select fonts to delete, and
 * switches back to the default font. All UI setup runs inside the trailing lambda of the
 * network-flow check, launched in a coroutine, and the other lambda passed to that check finishes
 * the activity. The binding is created only there, so every handler that touches views depends on
 * that callback having run. The view model's live data drives the screen: the mode sets the bottom
 * bar and app-bar actions, the selection sets the delete count, the font list sets the
 * current-font tip, and operation results drive a loading dialog, a toast or navigation to the
 * trial screen.
 */
package com.baidu.input.shop.font.ui.mine

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.FontOperationResult
import com.baidu.FontMineBinding
import com.baidu.FontMineTab
import com.baidu.FontOperationFailure
import com.baidu.IntHolder
import com.baidu.ItemExtraKeys
import com.baidu.ModuleHolderManager
import com.baidu.R
import com.baidu.input.shop.api.model.TrialMode
import com.baidu.TabFragmentStateAdapter
import com.baidu.ToastUtil
import com.baidu.TypedResult
import com.baidu.ShopFontChecks
import com.baidu.SystemModeUtil
import com.baidu.input.shop.ui.skin.mine.ShowMode
import com.google.android.material.tabs.TabLayoutMediator
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.input.api.font.model.ShopFontLocalInfo
import com.baidu.input.shop.customizer.api.IDialog
import com.baidu.input.shopbase.extensions.dpToPx
import com.baidu.input.shopbase.ui.base.ImeShopBaseActivity
import com.baidu.input.shopbase.utils.CtaUtil
import com.baidu.input.shopbase.widget.ImeShopLoadingDialog
import com.baidu.input.shopbase.widget.ImeShopToast
import kotlinx.coroutines.launch

@Route(path = "/shop_font/mine")
class FontMineActivity : ImeShopBaseActivity() {

    private val viewModel: FontMineViewModel by viewModels()
    private val loadingDialog by lazy { ImeShopLoadingDialog(this) }
    /**
     * There is a single tab; the tab mediator reads titles from this list by pager position, so
     * its order must match the adapter's pages.
     */
    private val tabData by lazy {
        arrayListOf(
            FontMineTab(
                getString(R.string.font_mine_download),
                FontMineDownloadFragment()
            ),
        )
    }

    /**
     * Assigned only inside the check callback in onCreate, so reading it before that callback runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FontMineBinding
    lateinit var adapter: TabFragmentStateAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // lifecycleScope cancels the pending check if the activity is destroyed first.
        lifecycleScope.launch {
            CtaUtil.checkNetworkFlowIsAllowed(
                this@FontMineActivity,
                { finish() }
            ) {
                binding = FontMineBinding.inflate(layoutInflater)
                setContentView(binding.root)
                binding.appBar.apply {
                    setTitle(getString(R.string.font_mine_title))
                    showBackIcon { finish() }
                }
                binding.selectAllLayout.setOnClickListener { onSelectAllClick(it) }
                binding.deleteBtn.setOnClickListener { onDeleteClick(it) }
                binding.restoreBtn.setOnClickListener { onManageClick(it) }
                // Sets the delete label to a count of zero before any selection arrives; it also
                // syncs the select-all image with isAllSelected.
                updateBottomBar(count = 0)

                initTabs()

                // Observers are registered only after the views exist, because every callback
                // writes to the binding.
                viewModel.modeLiveData.observe(this@FontMineActivity, ::updateSelectMode)
                viewModel.selectedLiveData.observe(this@FontMineActivity, ::updateBottomBarCount)
                viewModel.fontListLiveData.observe(
                    this@FontMineActivity,
                    ::updateDefaultFontName
                )
                viewModel.stateLiveData.observe(this@FontMineActivity, ::handleFontState)
            }
        }
    }

    private fun onSelectAllClick(view: View) {
        // Toggles the selection: if everything is already selected this clears it, otherwise it
        // selects all.
        viewModel.selectAll(!viewModel.isAllSelected())
    }

    private fun onDeleteClick(view: View) {
        // A null selection counts as zero, which shows a toast and skips the confirm dialog.
        val selectedCount = viewModel.selectedLiveData.value?.size ?: 0
        if (selectedCount == 0) {
            ImeShopToast.makeToast(this, getString(R.string.ime_shop_mine_delete_select_one_at_least))
            return
        }
        showDeleteAlertDialog(selectedCount)
    }

    private fun onManageClick(view: View) {
        viewModel.useDefaultFont()
    }

    private fun updateSelectMode(mode: ShowMode) {
        // In Select mode the bottom bar appears, and the restore button is tinted and made
        // unclickable, so the default font cannot be applied while fonts are being picked for
        // deletion.
        binding.bottomBar.visibility = if (mode == ShowMode.Select) View.VISIBLE else View.GONE
        binding.restoreBtn.apply {
            setTextColor(if (mode == ShowMode.Select) {
                Color.parseColor("#FFC4D5F8")
            } else {
                Color.parseColor("#FF007AFF")
            })
            isClickable = (mode != ShowMode.Select)
        }
        // The right-hand app-bar action depends on the mode, so it is rebuilt on every mode
        // change.
        initTrashIcon()
    }

    private fun updateDefaultFontName(list: List<ShopFontLocalInfo>?) {
        // Visibility comes from viewModel.currentFont, not from the emitted list: the tip is
        // hidden when that font is null or the default font; otherwise it shows the font's name,
        // or the default-font string when the name is null.
        viewModel.currentFont?.let {
            if (ShopFontChecks.isDefaultFont(it)) {  // 如果是默认字体
                binding.tipsFontRoot.visibility = View.GONE
            } else {
                binding.tipsFontRoot.visibility = View.VISIBLE
                binding.showCurFont.text = it.name ?: getString(R.string.font_mine_default_font)
            }
        } ?: binding.tipsFontRoot.apply {
            visibility = View.GONE
        }
        // Whether the trash icon is clickable depends on the font list, so it is refreshed on each
        // list emission.
        initTrashIcon()
    }
    private fun updateBottomBarCount(list: List<ShopFontLocalInfo>) {
        updateBottomBar(list.size)
    }

    private fun updateBottomBar(count: Int) {
        // The count fills the placeholder in the delete label, e.g. 3 selected fonts put 3 into
        // the button text.
        binding.deleteBtn.text = getString(R.string.font_mine_delete, count)
        binding.selectAllImage.isSelected = viewModel.isAllSelected()
    }

    private fun showDeleteAlertDialog(count: Int) {
        // The count is passed to the dialog and also fills the message string; only the confirm
        // action calls deleteFonts on the view model.
        ModuleHolderManager.getInstance().dialog.showDeleteDialog(
            this@FontMineActivity,
            IDialog.DeleteDialogType.Font,
            count,
            getString(R.string.font_mine_delete_confirm_dialog_title),
            getString(R.string.font_mine_delete_confirm_dialog_message, count),
            getString(R.string.font_mine_delete_confirm_dialog_confirm),
            { _, _ -> viewModel.deleteFonts() },
            getString(R.string.font_bt_cancel)
        )
    }

    /**
     * Only value, code or kind 1 is handled in each branch; any other value and a null state do
     * nothing. Each branch that ends an operation stops the loading dialog first.
     */
    private fun handleFontState(state: FontOperationResult?) {
        when (state) {
            is IntHolder -> {
                when (state.value) {
                    1 -> {  // 使用中
                        loadingDialog.startLoading(getString(R.string.font_mine_current_use_loading_tips))
                    }
                }
            }
            is FontOperationFailure -> {
                when (state.code) {
                    1 -> {
                        loadingDialog.stopLoading()
                        ToastUtil.showText(
                            this,
                            getString(R.string.font_mine_default_run_error),
                            0
                        )
                    }
                }
            }
            is TypedResult -> {
                when (state.kind) {
                    1 -> {
                        loadingDialog.stopLoading()
                        binding.root.requestLayout()
                        // Opens the trial screen with the type extra set to the font trial mode.
                        ARouter.getInstance()
                            .build("/shop/trial")
                            .withInt(
                                ItemExtraKeys.TYPE_KEY.key,
                                TrialMode.FONT.value
                            ).navigation(this)
                    }
                }
            }
            else -> {
            }
        }
    }

    private fun initTabs() {
        adapter = TabFragmentStateAdapter(this@FontMineActivity, tabData)
        binding.viewPager.adapter = adapter

        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Any page change is reported to the view model and leaves Select mode.
                viewModel.setPosition(position)
                if (viewModel.modeLiveData.value == ShowMode.Select) {
                    viewModel.setMode(ShowMode.Normal)
                }
            }
        })

        // Each tab uses the custom item layout before its text is set from tabData.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab, position ->
            tab.setCustomView(R.layout.widget_tab_layout_tab_item)
            tab.text = tabData[position].title
        }.attach()
    }

    private fun initTrashIcon() {
        val list = viewModel.fontListLiveData.value
        // True when no font passes isDeletableFont, null when the list is null. For an empty list
        // the count 0 equals size 0, so the result is also true. With 3 fonts of which 2 are
        // undeletable, 2 != 3 gives false.
        val isAllUndeletable = list?.let { fonts ->
            fonts.withIndex().count {
                !ShopFontChecks.isDeletableFont(it.value)
            } == fonts.size
        }

        binding.appBar.apply {
            // Cleared first so that repeated calls replace the right-hand action instead of
            // stacking icons.
            clearRightIcons()
            // Checked in order: Select mode shows a cancel text that returns to Normal. Next, if
            // every font is undeletable and the user has agreed, an unclickable trash icon is
            // shown. Otherwise, including a null list, the trash icon enters Select mode.
            if (viewModel.modeLiveData.value == ShowMode.Select) {
                val cancelText = getString(R.string.shop_cancel)
                addRightText(cancelText) { viewModel.setMode(ShowMode.Normal) }
            } else if (isAllUndeletable == true && SystemModeUtil.isUserAgreed()) {
                addRightUnClickableIcon(
                    R.drawable.ic_delete_trash,
                    6.dpToPx(),
                )
            } else {
                addRightIcon(
                    R.drawable.ic_delete_trash,
                    6.dpToPx()
                ) { viewModel.setMode(ShowMode.Select) }
            }
        }
    }
}
