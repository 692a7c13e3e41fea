/*
 * Shows the user's installed skins in two pager tabs, downloaded and DIY, and lets the user select
 * and delete them in a select mode. onCreate first asks CtaUtil whether network use is allowed. A
 * negative answer finishes the activity. Only a positive answer inflates the layout, sets up the
 * bottom bar and tabs, and observes four LiveData streams of the view model. List and mode changes
 * all lead to initTrashIcon, which rebuilds the right side of the app bar, and selection changes
 * refresh the bottom bar. The view model holds the shared state: keyword, tab index, show mode and
 * selection.
 */
package com.baidu.input.shop.ui.skin.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.R
import com.baidu.LayoutIds
import com.baidu.ModuleHolderManager
import com.baidu.SharedPrefsStore
import com.baidu.SkinMineBinding
import com.baidu.SkinMinePagerAdapter
import com.baidu.SharedPrefsProvider
import com.baidu.input.shop.customizer.api.IDialog
import com.baidu.input.shop.repository.skin.model.SkinLocalInfo
import com.baidu.input.shopbase.extensions.dp
import com.baidu.input.shopbase.ui.base.ImeShopBaseActivity
import com.baidu.input.shopbase.utils.CtaUtil
import com.baidu.input.shopbase.widget.ImeShopToast
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch

@Route(path = "/shop_skin/skin-mine")
class SkinMineActivity : ImeShopBaseActivity() {

    lateinit var binding: SkinMineBinding
    lateinit var adapter: SkinMinePagerAdapter

    private val viewModel by viewModels<SkinMineViewModel>()

    companion object {
        // Puts the token under the diySkinToken extra, the same key that onCreate and onNewIntent
        // read back, and passes the intent through SharedPrefsProvider.wrapIntent.
        fun buildRoute(context: Context, token: String?): SharedPrefsStore =
            SharedPrefsProvider.wrapIntent(
                Intent(context, SkinMineActivity::class.java).putExtra("diySkinToken", token)
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {

            CtaUtil.checkNetworkFlowIsAllowed(
                this@SkinMineActivity,
                onNegativeClick = { finish() },
                onPositiveClick = {
                    binding = SkinMineBinding.inflate(layoutInflater)
                    setContentView(binding.root)

                    viewModel.keyword = intent.getStringExtra("diySkinToken") ?: ""

                    binding.appBar.apply {
                        setTitle(getString(R.string.skin_mine_title))
                        showBackIcon { finish() }
                    }

                    // 底部栏
                    binding.selectAllLayout.setOnClickListener { onSelectAllClick(it) }
                    binding.deleteBtn.setOnClickListener { onDeleteClick(it) }
                    updateBottomBar(0)

                    initTabs()

                    viewModel.installedDiySkinsLiveData.observe(this@SkinMineActivity) { onDiyListChanged(it) }
                    viewModel.installedSkinsLiveData.observe(this@SkinMineActivity) { onDownloadListChanged(it) }
                    viewModel.showModeLiveData.observe(this@SkinMineActivity) { onShowModeChanged(it) }
                    viewModel.selectedSkinsLiveData.observe(this@SkinMineActivity) { onSelectionChanged(it) }
                }
            )
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only stores the new token; the starting tab is chosen once in initTabs, so this does not
        // move the pager.
        viewModel.keyword = intent?.getStringExtra("diySkinToken") ?: ""
    }

    private fun showDeleteAlertDialog(selectedNum: Int) {
        ModuleHolderManager.instance.dialog.showDeleteDialog(
            this,
            IDialog.DeleteDialogType.Skin,
            selectedNum,
            getString(R.string.skin_mine_delete_confirm_dialog_title),
            getString(R.string.skin_mine_delete_confirm_dialog_message, selectedNum),
            getString(R.string.skin_mine_delete_confirm_dialog_confirm),
            { _, _ -> viewModel.deleteSkins() },
            getString(R.string.font_bt_cancel)
        )
    }

    /**
     * 已选数量 或者 是否全选 变化时，更新delete 和 selectAll 按钮
     */
    private fun updateBottomBar(selectedNum: Int) {
        binding.deleteBtn.text = getString(R.string.skin_mine_delete, selectedNum)
        binding.selectAllImageView.isSelected = viewModel.isAllSelected()
    }

    private fun onSelectAllClick(view: View) {
        // Toggles: when everything is already selected this clears the selection, otherwise it
        // selects all.
        viewModel.selectAll(!viewModel.isAllSelected())
    }

    private fun onDeleteClick(view: View) {
        // A null selection counts as zero, which shows the toast instead of the dialog.
        val selectedNum = viewModel.selectedSkinsLiveData.value?.size ?: 0
        if (selectedNum == 0) {
            ImeShopToast.show(
                this,
                getString(R.string.ime_shop_mine_delete_select_one_at_least)
            )
        } else {
            showDeleteAlertDialog(selectedNum)
        }
    }

    private fun initTabs() {
        adapter = SkinMinePagerAdapter(this)
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // tabIndex is set before leaving select mode, so the trash icon rebuilt by the
                // show mode observer reads the new tab's list.
                viewModel.tabIndex = position
                if (viewModel.showModeLiveData.value == ShowMode.Select) {
                    viewModel.showMode = ShowMode.Normal
                }
            }
        })

        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            tab.setCustomView(LayoutIds.widget_tab_layout_tab_item)
            // Position 0 is the downloaded tab and position 1 the DIY tab; initTrashIcon relies on
            // the same order.
            tab.text = getString(
                if (position == 0) R.string.skin_mine_download
                else R.string.skin_mine_diy
            )
        }.attach()

        if (!viewModel.keyword.isBlank()) {
            // A non-blank token opens the DIY tab; a blank or empty one keeps the downloaded tab.
            binding.viewPager.currentItem = 1
        }
    }

    /**
     * 序列是否重新显示/隐藏垃圾筒
     */
    private fun initTrashIcon() {
        // Picks the list of the tab now shown; a null value leaves selectedAll null, which leads
        // to the clickable icon below.
        val currentList = if (viewModel.tabIndex == 0) {
            viewModel.installedSkinsLiveData.value
        } else {
            viewModel.installedDiySkinsLiveData.value
        }
        // 列表为空值时不判定为全选
        val selectedAll = currentList?.let { list ->
            list.withIndex()
                .count { it.value == viewModel.selectedSkin || it.value.isBuiltIn } == list.size
        }

        val appBar = binding.appBar
        // Clears first because this runs on every list and mode change, and adding icons without
        // clearing would stack them.
        appBar.clearRightIcons()
        if (viewModel.showModeLiveData.value == ShowMode.Select) {
            appBar.addRightText(getString(R.string.shop_cancel)) {
                viewModel.showMode = ShowMode.Normal
            }
        } else {
            // For example, with three skins where one equals the view model's selectedSkin and two
            // are built in, the count is 3 of 3, so when the customizer enables trash the icon is
            // shown but cannot be clicked.
            if (selectedAll == true && ModuleHolderManager.instance.getCustomizer().isTrashEnabled()) {
                appBar.addRightUnClickableIcon(R.drawable.ic_delete_trash, dp(6))
            } else {
                appBar.addRightIcon(R.drawable.ic_delete_trash, dp(6)) {
                    viewModel.showMode = ShowMode.Select
                }
            }
        }
    }

    /**
     * 已下载皮肤变动时，重新设置垃圾筒显示/隐藏
     */
    private fun onDownloadListChanged(list: List<SkinLocalInfo>?) {
        initTrashIcon()
    }

    /**
     * DIY皮肤变动时，重新设置垃圾筒显示/隐藏
     */
    private fun onDiyListChanged(list: List<SkinLocalInfo>?) {
        initTrashIcon()
    }

    /**
     * 切换选择模式，重新设置垃圾筒显示/隐藏
     */
    private fun onShowModeChanged(showMode: ShowMode?) {
        // The bottom bar with select-all and delete is visible only in select mode.
        binding.bottomBar.visibility = if (showMode == ShowMode.Select) View.VISIBLE else View.GONE

        initTrashIcon()
    }

    /**
     * 已选皮肤变动时，更新底部栏
     */
    private fun onSelectionChanged(list: List<SkinLocalInfo>) {
        updateBottomBar(list.size)
    }
}
