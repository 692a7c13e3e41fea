/*
 * Builds the editor for the candidate bar's tool icons. It has a top grid of chosen items, which
 * the tap handler caps at four, and a lower grid of the remaining menu items that can be added.
 * The full menu list is copied from the icon manager and split by the global candidate-bar count
 * into two lists that the two adapters share by reference; taps and drags move items between or
 * within them, and each change re-dims the lower grid and re-checks the reset button. Reset
 * re-sorts and re-splits without saving, cancel only closes the floating window, and finish writes
 * the order and count to the toolbar index and preferences, then refreshes the candidate bar. A
 * companion function applies the default order and count without building this view.
 */
package com.baidu.input.ime.editor.popupdelegate.logomenu.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.baidu.AccountManager2
import com.baidu.CandIconManager
import com.baidu.CandidateIcon
import com.baidu.AppConfig3
import com.baidu.AppPrefs
import com.baidu.DragSwipeCallback
import com.baidu.ColorResolver2
import com.baidu.ImeGlobal
import com.baidu.LogoMenuAdapter
import com.baidu.MenuFunctionUtilsKt
import com.baidu.PaddingHelper
import com.baidu.LogoMenuItem2
import com.baidu.LogoMenuModel
import com.baidu.SettingsManager
import com.baidu.SingleIconToolAdapter
import com.baidu.ToastUtil
import com.baidu.ToolbarIndexManager
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.ime.cand.business.CandSwitchRepository
import com.baidu.input.ime.reconstruction.MenuIconList
import com.baidu.input.oem.VIVOUtils
import com.baidu.input_vivo.R
import com.baidu.util.font.bindInputFont
import com.torviria.core.utils.VThemeIconUtils
import com.torviria.widget.button.VButton
import java.util.Collections

class CustomToolsView(context: Context) : RelativeLayout(context), View.OnClickListener {
    /**
     * Area the menu occupies, filled once in initViews; afterwards only its width is used, to size
     * items and the content panel.
     */
    private val bounds: Rect
    private lateinit var logoMenuCustomAdapter: LogoMenuAdapter
    /**
     * Items in the top grid, in candidate-bar order. iconCustomAdapter holds this same list, so
     * any change here must be followed by a notify on that adapter.
     */
    private var selectedItems: MutableList<LogoMenuItem2>
    /**
     * Items in the lower grid, held by logoMenuCustomAdapter; after each split it shares no entry
     * with selectedItems.
     */
    private var availableItems: MutableList<LogoMenuItem2>
    private lateinit var recycleView: RecyclerView
    private lateinit var iconRecyclerView: RecyclerView
    private lateinit var iconCustomAdapter: SingleIconToolAdapter
    private lateinit var logoMenuModel: LogoMenuModel
    // The menu's icons and its free area come from the icon manager, as in the logo menu popup.
    private val renderer: CandIconManager = CandIconManager.getInstance()
    /**
     * A view over the leading slice of a fresh copy of menuItems, replaced on every split.
     */
    private lateinit var tempCandData: MutableList<LogoMenuItem2>
    /**
     * Full menu order that the split reads from; saveMenuConfig rebuilds it from the two edited
     * lists.
     */
    private lateinit var menuItems: MenuIconList<LogoMenuItem2>
    private lateinit var resetView: VButton
    private lateinit var cancelView: VButton
    private lateinit var finishView: VButton
    /**
     * Multiplier for view sizes, margins and button text, fixed once in init before any view is
     * built.
     */
    private var scale = 0f
    
    init {
        AppMethodBeat.i(152409)
        bounds = Rect()
        selectedItems = ArrayList()
        availableItems = ArrayList()
        // Split screen takes the settings' factor; otherwise it is current over base text size,
        // e.g. 48 over 40 gives 1.2.
        scale = if (SettingsManager.getInstance().isSplitScreenMode) {
            SettingsManager.getInstance().getScaleFactor()
        } else {
            AppConfig3.getTextSize() / AppConfig3.baseSize.toFloat()
        }
        // Large-font mode enlarges further, so 1.2 becomes 1.596.
        scale = if (AccountManager2.getInstance().isLargeFontMode()) {
            scale * 1.33f
        } else {
            scale
        }
        // initViews reads scale, so the factor must be settled before the views are built.
        initViews()
        AppMethodBeat.o(152409)
    }
    
    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View) {
        AppMethodBeat.i(152412)
        // Clicks on rl_root match no branch here, so they do nothing beyond reaching this
        // listener.
        when (v.id) {
            R.id.reset -> {
                // Sorts the working list into default order by function code; sortWith is stable,
                // so equal codes keep their current order.
                if (menuItems.size > 1) {
                    menuItems.sortWith(object : Comparator<LogoMenuItem2> {
                        override fun compare(o1: LogoMenuItem2, o2: LogoMenuItem2): Int {
                            AppMethodBeat.i(152153)
                            val a = compareValues(MenuFunctionUtilsKt.getMenuFunctionCode(o1.function), MenuFunctionUtilsKt.getMenuFunctionCode(o2.function))
                            AppMethodBeat.o(152153)
                            return a
                        }
                    })
                }
                // The split reads the global count, so it is forced to 3 to get the default layout
                // and then put back; the stored count changes only on finish.
                val previousCount = CandIconManager.getCandSwitchCount()
                CandIconManager.candSwitchCount = 3
                splitMenuItems()
                CandIconManager.candSwitchCount = previousCount
                // Both grids hold the split lists by reference, so full refreshes are enough to
                // show the new split.
                logoMenuCustomAdapter.setDimmed(selectedItems.size >= 4)
                logoMenuCustomAdapter.notifyDataSetChanged()
                iconCustomAdapter.notifyDataSetChanged()
                updateResetButton()
            }
            R.id.cancel -> ImeGlobal.floatingWindowHolder.dismiss()
            R.id.finish -> {
                saveMenuConfig()
                ImeGlobal.floatingWindowHolder.dismiss()
            }
        }
        AppMethodBeat.o(152412)
    }
    
    private fun scaleView(view: View) {
        AppMethodBeat.i(152415)
        val layoutParams = view.layoutParams
        // Values are truncated toward zero, e.g. 45 px at 1.33 gives 59.
        layoutParams.height = (layoutParams.height.toFloat() * scale).toInt()
        layoutParams.width = (layoutParams.width.toFloat() * scale).toInt()
        AppMethodBeat.o(152415)
    }
    
    private fun saveMenuConfig() {
        AppMethodBeat.i(152414)
        // The saved order is top-grid items, then lower-grid items; an excluded code that was not
        // selected is not in either list and so is not written back.
        menuItems.clear()
        menuItems.addAll(selectedItems)
        menuItems.addAll(availableItems)
        val codes = ArrayList<Short>()
        // Set when any item in either list has code 7997 or above.
        var isOperatingIconNewTimeInfoInit = false
        for (logoMenuItem2 in menuItems) {
            codes.add(logoMenuItem2.getCode())
            if (logoMenuItem2.getCode() >= 7997) isOperatingIconNewTimeInfoInit = true
        }
        // The codes are given in the same order as the items just added.
        menuItems.setCodes(codes)
        // The edited list becomes the menu's icon list.
        renderer.setMenuIcons(menuItems)
        // The active toolbar index list is replaced in place with the new codes.
        ToolbarIndexManager.getInstance().getActiveList().let {
            it.clear()
            it.addAll(codes)
        }
        // The new order is written to storage once the active list holds it (as resetMenuConfig
        // does).
        ToolbarIndexManager.getInstance().saveAll()
        // These two flags record which list holds such a code.
        var selectedPreTime = false
        for (logoMenuItem2 in selectedItems) {
            if (logoMenuItem2.getCode() >= 7997) {
                selectedPreTime = true
            }
        }
        var availablePreTime = false
        for (logoMenuItem2 in availableItems) {
            if (logoMenuItem2.getCode() >= 7997) {
                availablePreTime = true
            }
        }
        // Remember whether the operating icon sits outside the candidate bar
        if (isOperatingIconNewTimeInfoInit) {
            // The lower list is checked first, so it wins when both lists hold such codes; if
            // neither does, the preference keeps its earlier value.
            if (availablePreTime) {
                AppPrefs.defaultLog.putBoolean("pref_key_operating_icon_down", true)
            } else if (selectedPreTime) {
                AppPrefs.defaultLog.putBoolean("pref_key_operating_icon_down", false)
            }
        }
        // The saved count is simply the top grid's size. It is persisted, and the repository is
        // flagged for both count and order before listeners are told.
        CandIconManager.candSwitchCount = selectedItems.size
        AppPrefs.defaultLog.putInt("pref_key_cand_switch_count", CandIconManager.candSwitchCount).apply()
        CandSwitchRepository.setSwitchCountChanged(true)
        CandSwitchRepository.setOrderChanged(true)
        CandSwitchRepository.notifyConfigChanged()
        // The toolbar may be absent, in which case only the refresh runs.
        ImeGlobal.imeService.getCandViewWrapper().getToolbar()?.reloadIcons()
        ImeGlobal.imeService.getCandViewWrapper().refresh()
        AppMethodBeat.o(152414)
    }
    
    // The leading items belong to the candidate bar, the rest (minus excluded codes) can be added
    private fun splitMenuItems() {
        AppMethodBeat.i(152411)
        val defaultData = ArrayList<LogoMenuItem2>()
        defaultData.addAll(menuItems)
        // The count must lie between 0 and the list size, or subList throws; the cast works
        // because an ArrayList slice is mutable.
        tempCandData = (defaultData as List<LogoMenuItem2>).subList(0, CandIconManager.getCandSwitchCount()) as MutableList<LogoMenuItem2>
        selectedItems.clear()
        selectedItems.addAll(tempCandData)
        val tmp = ArrayList<LogoMenuItem2>()
        for (logoMenuItem2 in menuItems) {
            // Codes in the excluded array never reach the lower grid, though they may still be in
            // the leading slice.
            if (!MenuFunctionUtilsKt.emptyShortArray().contains(logoMenuItem2.getCode())) {
                tmp.add(logoMenuItem2)
            }
        }
        availableItems.clear()
        val removeList = ArrayList<LogoMenuItem2>()
        for (logoMenuItem2 in tmp) {
            // Membership uses equals. For example, with 6 items, count 3 and no exclusions, the
            // lower grid gets items 4 to 6 in order.
            if (!selectedItems.contains(logoMenuItem2)) {
                removeList.add(logoMenuItem2)
            }
        }
        availableItems.addAll(removeList)
        AppMethodBeat.o(152411)
    }
    
    private fun initViews() {
        AppMethodBeat.i(152410)
        View.inflate(getContext(), R.layout.custom_tools, this)
        setBackgroundColor(ColorResolver2.getLazyFloatColor())
        // Extra edge spacing applies only outside skin mode and split screen, where the platform
        // check asks for it.
        if (VIVOUtils.needsMarginAdjust() && !ImeGlobal.isInSkinMode() && !SettingsManager.getInstance().isSplitScreenMode) {
            // Landscape gets 10 dp more on each side than portrait.
            val paddingLeft = if (AppConfig3.isPortrait) AppConfig3.dpToPx(8.67f).toInt() else AppConfig3.dpToPx(18.67f).toInt()
            val paddingRight = if (AppConfig3.isPortrait) AppConfig3.dpToPx(5.33f).toInt() else AppConfig3.dpToPx(15.33f).toInt()
            requireViewById<View>(R.id.rl_root).setPadding(paddingLeft, getPaddingTop(), paddingRight, getPaddingBottom())
            val fl = requireViewById<VButton>(R.id.finish).getLayoutParams() as RelativeLayout.LayoutParams
            fl.rightMargin -= AppConfig3.dpToPx(8f).toInt()
            val rl = requireViewById<VButton>(R.id.reset).getLayoutParams() as RelativeLayout.LayoutParams
            rl.leftMargin -= AppConfig3.dpToPx(3.33f).toInt()
        }
        logoMenuModel = LogoMenuModel()
        // Left edge at candidateWidthLandscape, top at the manager's free space, bottom at its
        // fallback bar height.
        bounds.left = ImeGlobal.candidateWidthLandscape.toInt()
        bounds.top = renderer.getFreeSpace()
        // The width works out to keyboardPaddingBottom minus candidateWidthLandscape. A
        // quarter of it goes to each item to match the 4-column grids, e.g. 1000 px gives 250 px.
        bounds.right = (bounds.left + ImeGlobal.keyboardPaddingBottom - ImeGlobal.candidateWidthLandscape)
        bounds.bottom = renderer.getFallbackBarHeight()
        logoMenuModel.setItemWidth(bounds.width() / 4)
        scaleView(requireViewById<View>(R.id.logo))
        scaleView(requireViewById<View>(R.id.hide))
        PaddingHelper.addHorizontalPadding(requireViewById<View>(R.id.lv_header))
        val headerLayoutParams = requireViewById<View>(R.id.lv_header).getLayoutParams()
        headerLayoutParams.height = (headerLayoutParams.height.toFloat() * scale).toInt()
        val footerLayoutParams = requireViewById<View>(R.id.lv_footer).getLayoutParams()
        footerLayoutParams.height = (footerLayoutParams.height.toFloat() * scale).toInt()
        scaleButtonText(requireViewById<VButton>(R.id.reset))
        scaleButtonText(requireViewById<VButton>(R.id.finish))
        scaleButtonText(requireViewById<VButton>(R.id.cancel))
        // The list is filled and split before the adapters are made, since each adapter takes one
        // of the split lists.
        menuItems = MenuIconList()
        menuItems.addAll(menuItemsOf(renderer))
        splitMenuItems()
        // The content panel is pinned to the menu width only when the mini-map mode is not
        // positive.
        if (ImeGlobal.miniMapMode <= 0) {
            requireViewById<ViewGroup>(R.id.lv_content).getLayoutParams().width = bounds.width()
        }
        recycleView = requireViewById(R.id.recycle_view)
        PaddingHelper.addHorizontalPadding(recycleView)
        recycleView.setLayoutManager(GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false))
        val spacingLeft = AppConfig3.dpToPx(7f).toInt()
        val spacingRight = AppConfig3.dpToPx(7f).toInt()
        // 7 dp on each side of every cell gives 14 dp between neighbouring columns.
        recycleView.addItemDecoration(SpacingDecoration(spacingLeft, 0, spacingRight, 0))
        logoMenuCustomAdapter = LogoMenuAdapter(availableItems)
        recycleView.setAdapter(logoMenuCustomAdapter)
        logoMenuCustomAdapter.setOnItemClickListener(object : LogoMenuAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                AppMethodBeat.i(72919)
                // Ignores positions beyond the list, such as a tap landing after the list shrank.
                if (availableItems != null && position < availableItems.size) {
                    // Items that fail isNonPadIcon cannot go to the candidate bar; a toast
                    // explains and nothing moves.
                    if (!MenuFunctionUtilsKt.isNonPadIcon(availableItems.get(position))) {
                        ToastUtil.show(this@CustomToolsView.getContext(), R.string.function_disable_in_diy_toolbox)
                        AppMethodBeat.o(72919)
                        return
                    }
                    // With four already chosen, the add is refused with a toast.
                    if (selectedItems.size >= 4) {
                        ToastUtil.show(this@CustomToolsView.getContext(), R.string.diy_toolbox_cand_full_tips)
                        AppMethodBeat.o(72919)
                        return
                    }
                    val item = availableItems.get(position)
                    // The lower grid changes through its adapter; the top list is appended here,
                    // and only its new last slot is redrawn.
                    logoMenuCustomAdapter.removeItem(recycleView, item)
                    selectedItems.add(item)
                    updateResetButton()
                    iconCustomAdapter.notifyItemChanged(selectedItems.size - 1)
                    // Dimming tracks whether the top grid is full.
                    logoMenuCustomAdapter.setDimmed(selectedItems.size >= 4)
                    AppMethodBeat.o(72919)
                    return
                }
                AppMethodBeat.o(72919)
            }
        })
        logoMenuCustomAdapter.setDimmed(selectedItems.size >= 4)
        iconRecyclerView = requireViewById(R.id.menu_icons)
        // The top grid never scrolls; four columns fit the most that taps allow in one row.
        iconRecyclerView.setLayoutManager(object : GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        })
        iconCustomAdapter = SingleIconToolAdapter(selectedItems)
        iconRecyclerView.setAdapter(iconCustomAdapter)
        iconCustomAdapter.setListener(object : SingleIconToolAdapter.OnToolActionListener {
            override fun onItemClick(position: Int) {
                AppMethodBeat.i(128383)
                val item = selectedItems.removeAt(position)
                // Redraws from the removed slot to the old last slot, e.g. 4 items, remove at 1:
                // size 3, count 3, covering positions 1 to 3.
                iconCustomAdapter.notifyItemRangeChanged(position, selectedItems.size - position + 1)
                if (ImeGlobal.currentInputState.isTouchExploration()) {
                    // Under touch exploration, the title is spoken followed by a removal notice.
                    ImeGlobal.currentInputState.speak(item.getTitle() + "，已移除")
                }
                logoMenuCustomAdapter.addItem(recycleView, item)
                updateResetButton()
                logoMenuCustomAdapter.setDimmed(selectedItems.size >= 4)
                AppMethodBeat.o(128383)
            }
            
            override fun onItemMove(from: Int, to: Int) {
                AppMethodBeat.i(128386)
                // Drags delivered by the touch helper below swap the two positions in the list and
                // in the adapter.
                Collections.swap(selectedItems, from, to)
                iconCustomAdapter.notifyItemMoved(from, to)
                updateResetButton()
                AppMethodBeat.o(128386)
            }
        })
        // Dragging in the top grid is wired through DragSwipeCallback around iconCustomAdapter.
        val iCallback = DragSwipeCallback(iconCustomAdapter)
        val iTouchHelper = ItemTouchHelper(iCallback)
        iTouchHelper.attachToRecyclerView(iconRecyclerView)
        resetView = requireViewById(R.id.reset)
        cancelView = requireViewById(R.id.cancel)
        finishView = requireViewById(R.id.finish)
        requireViewById<View>(R.id.lv_footer).bindInputFont(true)
        // Must run after the three button fields are assigned, since it reads their params and
        // padding.
        adjustButtonMargins()
        cancelView.setFollowColor(false)
        // Reset and finish drop theme colour following only when the theme check is false; cancel
        // always does.
        if (!VThemeIconUtils.d()) {
            resetView.setFollowColor(false)
            finishView.setFollowColor(false)
        }
        cancelView.setTextColor(ColorResolver2.getKeyColor())
        resetView.setTextColor(ColorResolver2.getCandidateBackColor())
        finishView.setTextColor(ColorResolver2.getCandidateBackColor())
        resetView.setOnClickListener(this)
        cancelView.setOnClickListener(this)
        finishView.setOnClickListener(this)
        requireViewById<View>(R.id.rl_root).setOnClickListener(this)
        // Sets the initial enabled state from the split just made.
        updateResetButton()
        AppMethodBeat.o(152410)
    }
    
    private fun updateResetButton() {
        AppMethodBeat.i(152413)
        // Reset is enabled only when the top grid differs from the default candidates.
        resetView.setEnabled(!MenuFunctionUtilsKt.isDefaultCandidates(selectedItems as List<CandidateIcon>))
        AppMethodBeat.o(152413)
    }
    
    private fun scaleButtonText(button: VButton) {
        AppMethodBeat.i(152416)
        // getTextSize is in pixels and setTextSize(float) takes sp, so the scaled size is
        // converted back, e.g. 36 px at 1.2 becomes 43.2 px before conversion.
        button.getButtonTextView().setTextSize(AppConfig3.pxToSp(button.getButtonTextView().getTextSize() * scale).toFloat())
        AppMethodBeat.o(152416)
    }
    
    private fun adjustButtonMargins() {
        AppMethodBeat.i(152417)
        val layoutParams1 = resetView.layoutParams as RelativeLayout.LayoutParams
        // Subtracts the button's padding so the visible gap is scaled, e.g. margin 40, padding 10,
        // scale 1.2 gives 36.
        layoutParams1.leftMargin = ((layoutParams1.leftMargin - resetView.getPaddingLeft()) * scale).toInt()
        val layoutParams2 = cancelView.layoutParams as RelativeLayout.LayoutParams
        // The gap between cancel and finish loses both facing paddings and is clamped at 0 before
        // scaling.
        layoutParams2.rightMargin = (maxOf(0, layoutParams2.rightMargin - finishView.getPaddingLeft() - cancelView.getPaddingRight()) * scale).toInt()
        val layoutParams3 = finishView.layoutParams as RelativeLayout.LayoutParams
        // Finish's right margin loses its own right padding, then is scaled.
        layoutParams3.rightMargin = ((layoutParams3.rightMargin - finishView.getPaddingRight()) * scale).toInt()
        AppMethodBeat.o(152417)
    }
    
    class SpacingDecoration(private val left: Int, private val top: Int, private val right: Int, private val bottom: Int) : RecyclerView.ItemDecoration() {
        /**
         * Every item gets the same fixed offsets, whatever its position.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            AppMethodBeat.i(136164)
            outRect.left = left
            outRect.right = right
            outRect.top = top
            outRect.bottom = bottom
            AppMethodBeat.o(136164)
        }
    }
    
    companion object {
        /** A copy of the manager's menu icons that are menu items, in display order. */
        private fun menuItemsOf(manager: CandIconManager): MutableList<LogoMenuItem2> {
            val items = ArrayList<LogoMenuItem2>()
            // A missing icon list yields an empty list; non-menu entries are skipped.
            val icons = manager.menuIcons ?: return items
            for (icon in icons) {
                if (icon is LogoMenuItem2) {
                    items.add(icon)
                }
            }
            return items
        }

        /**
         * Restores the default toolbar order and a candidate count of 3, writing both to storage
         * without any view.
         */
        fun resetMenuConfig() {
            AppMethodBeat.i(143349)
            // Runs only when neither custom font nor large-font mode is on; otherwise nothing is
            // changed.
            if (!ImeGlobal.isCustomFontEnabled() && !AccountManager2.getInstance().isLargeFontMode()) {
                val defaultCount = 3
                CandIconManager.candSwitchCount = defaultCount
                AppPrefs.defaultLog.putInt("pref_key_cand_switch_count", CandIconManager.getCandSwitchCount()).apply()
                // Works on a fresh copy; unlike the finish path, it does not hand the sorted list
                // back to the icon manager.
                val menuItems = menuItemsOf(CandIconManager.getInstance())
                if (menuItems.size > 1) {
                    menuItems.sortWith(object : Comparator<LogoMenuItem2> {
                        override fun compare(o1: LogoMenuItem2, o2: LogoMenuItem2): Int {
                            AppMethodBeat.i(147818)
                            val a = compareValues(MenuFunctionUtilsKt.getMenuFunctionCode(o1.function), MenuFunctionUtilsKt.getMenuFunctionCode(o2.function))
                            AppMethodBeat.o(147818)
                            return a
                        }
                    })
                }
                val codesList = ArrayList<Short>()
                for (logoMenuItem2 in menuItems) {
                    codesList.add(logoMenuItem2.getCode())
                }
                ToolbarIndexManager.getInstance().getActiveList().let {
                    it.clear()
                    it.addAll(codesList)
                }
                // Stores the rewritten active list.
                ToolbarIndexManager.getInstance().saveAll()
            }
            AppMethodBeat.o(143349)
        }
    }
}
