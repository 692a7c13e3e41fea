/*
 * Builds and drives an emoji panel: one RelativeLayout container holds a horizontal tab strip and
 * a store button along the bottom, a vertical main list above them, a header layout pinned at the
 * top and a centred progress spinner. The init block runs initTabs, then initMainList, then
 * initLoadingView, and that order matters because the main list's layout rule points at the tab
 * strip's id. The presenter is given this view and drives it through the MyEmotionView2 overrides.
 * Those overrides switch between the loading, empty and content states, forward item changes and
 * scroll the tabs. Scroll events from the main list refresh the adapter's header and are passed on
 * to the presenter.
 */
package com.baidu

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RotateDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.RelativeLayout.ABOVE
import android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM
import android.widget.RelativeLayout.ALIGN_PARENT_LEFT
import android.widget.RelativeLayout.ALIGN_PARENT_RIGHT
import android.widget.RelativeLayout.ALIGN_PARENT_TOP
import android.widget.RelativeLayout.CENTER_IN_PARENT
import android.widget.RelativeLayout.LEFT_OF
import android.widget.RelativeLayout.LayoutParams

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baidu.input.emotion.widget.SmoothScrollLayoutManager
import com.baidu.input.emotion.widget.recyclerview.SwitchScrollLinearLayoutManager

/**
 * 表情主界面的 UI 实现区域。
 */
class MyEmotionView(
        val context: Context
) : BottomDividerView(), MyEmotionView2 {

    /**
     * Header pinned at the top of the container, built in initMainList; the title-click and change
     * callbacks update its text, toggle and click binding with the position they receive.
     */
    lateinit var titleLayout: RelativeLayout

    val container = RelativeLayout(context)//根布局，下面包裹了不同的区域

    val tabRecycler = RecyclerView(context)//表情类型Recycle，对应 EmotionTabAdapter3
    lateinit var tabAdapter: EmotionTabAdapter3//Tab显示适配器

    val mainRecycler = RecyclerView(context)//表情主题Recycle，对应 MainAdapter
    lateinit var mainAdapter: MainAdapter//主界面显示适配器

    lateinit var loadingView: View//正在加载的Progress

    var loadingFrame: View? = null//空界面的显示View

    /**
     * Built in a field initializer and handed this before the init block runs, so at that moment
     * tabAdapter, mainAdapter, titleLayout and loadingView are still unset lateinit fields.
     */
    val presenter = MyEmotionTabPresenter(context, this)//所有View的操作界面，MVP模式，P负责控件的逻辑

    /**
     * Attached in initMainList to the container and mainRecycler.
     */
    val recyclerBinder = ScrollHeightAnimator()

    /**
     * Children are drawn in the order they are added, so the spinner added last by initLoadingView
     * draws on top of both lists.
     */
    init {//构造方法
        initTabs()//初始化tabs
        initMainList()//初始化mainRecycler列表
        initLoadingView()//初始化加载页面
    }

    //region [***    Tab Area   ***]

    fun initTabs() {//初始化tab页面
        // The tab height is used both as the strip height and as the store button height, so the
        // two line up along the bottom edge.
        val tabHeight = ScreenConfig.getTabHeight()
        // Holds the store button width from getStoreButtonWidth; it sets the button's width and
        // its horizontal padding.
        val screenWidth = ScreenConfig.getStoreButtonWidth()
        tabAdapter = EmotionTabAdapter3(context, presenter)

        tabRecycler.id = ViewIds6.emotion_tab
        tabRecycler.layoutManager = SmoothScrollLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        tabRecycler.adapter = tabAdapter

        (tabRecycler.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

        // Hiding the overscroll glow depends on the OverScrollHelper switch; when it is off, the
        // tab strip keeps its default overscroll.
        if (OverScrollHelper.isEnabled()) OverScrollHelper.hideOverScroll(tabRecycler)

        val tabParam = LayoutParams(MATCH_PARENT, tabHeight)
        tabParam.addRule(ALIGN_PARENT_BOTTOM)
        tabParam.addRule(ALIGN_PARENT_LEFT)
        // The tabs stretch from the left edge to the store button's left edge; RelativeLayout
        // resolves this id rule at layout time, so adding the button afterwards still works.
        tabParam.addRule(LEFT_OF, ViewIds6.emotion_store_id)
        container.addView(tabRecycler, tabParam)

        val storeBtn = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            isSoundEffectsEnabled = false
            id = ViewIds6.emotion_store_id
            val paintConfig = ModuleManager2[PluginUiContract::class.java].paintConfigHolder
            // In night mode the skin text colour is passed through adjustColor before it tints the
            // store icon.
            val color = if (paintConfig.isNightMode()) SkinColors.adjustColor(SkinColors.getTextColor()) else SkinColors.getTextColor()
            val drawable = DrawableUtils5.getTintedDrawable(context, DrawableResources2.emotion_emoji_store, color)
            setImageDrawable(drawable)
            val size = ScreenConfig.getStoreIconSize()
            // The padding centres the icon in its cell: a width of 120, a height of 100 and an
            // icon size of 60 give padH 30 and padV 20. Integer division drops the odd pixel.
            val padH = (screenWidth - size) / 2
            val padV = (tabHeight - size) / 2
            setPadding(padH, padV, padH, padV)
            setOnClickListener { presenter.openStore() }
        }
        val storeParam = LayoutParams(screenWidth, tabHeight)
        storeParam.addRule(ALIGN_PARENT_BOTTOM)
        storeParam.addRule(ALIGN_PARENT_RIGHT)
        container.addView(storeBtn, storeParam)
    }

    //endregion

    //region [***    Main List Area   ***]
    fun initMainList() {
        mainAdapter = MainAdapter(context, presenter)
        // Holders of view type 0 are never kept in the recycled pool, so new ones are created
        // instead of reused when type 0 rows scroll back in.
        mainRecycler.recycledViewPool.setMaxRecycledViews(0, 0)
        val layoutManager = SwitchScrollLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        layoutManager.setScrollSwitch(object : SwitchScrollLinearLayoutManager.ScrollSwitch {
            override fun isScrollEnabled(): Boolean {
                // The list refuses to scroll while the SinglePopupView instance is showing or
                // while the presenter reports that a preview is open.
                return !SinglePopupView.getInstance().isShowing && !presenter.isPreviewShowing()
            }
        })
        mainRecycler.layoutManager = layoutManager
        mainRecycler.adapter = mainAdapter
        val sidePadding = ScreenConfig.getListSidePadding()
        mainRecycler.setPadding(sidePadding, 0, sidePadding, 0)
        mainRecycler.addOnScrollListener(ScrollOffsetListener(object : ScrollOffsetListener.ScrollCallback {
            // Along with the per-event deltas, the callback gets cumulative offsets; only totalDy
            // is passed to the presenter, together with the layout manager.
            override fun onScrolled2(recyclerView: RecyclerView, dx: Int, dy: Int, totalDx: Int, totalDy: Int) {
                mainAdapter.notifyVisibleHeaderChanged()
                presenter.onListScrolled(totalDy, layoutManager)
            }

            override fun onStateChanged(recyclerView: RecyclerView, newState: Int) {
                // While the list is idle the adapter gets setHidden(false); when dragging or
                // settling starts, onComplete is called first and then setHidden(true).
                if (newState != RecyclerView.SCROLL_STATE_DRAGGING && newState != RecyclerView.SCROLL_STATE_SETTLING) {
                    mainAdapter.setHidden(false)
                } else {
                    mainAdapter.onComplete()
                    mainAdapter.setHidden(true)
                }
            }
        }))
        if (OverScrollHelper.isEnabled()) mainRecycler.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerBinder.attachScrollListener(container, mainRecycler)

        val mainParam = LayoutParams(MATCH_PARENT, MATCH_PARENT)
        // The list fills the space above the tab strip; this rule needs the emotion_tab id that
        // initTabs has already set.
        mainParam.addRule(ABOVE, ViewIds6.emotion_tab)
        container.addView(mainRecycler, mainParam)
        // Added after mainRecycler, so the header draws over the top of the list.
        titleLayout = MainAdapter.createHeaderLayout(context)
        val color = SkinColors.getBackgroundColor()
        titleLayout.setBackgroundColor(color)
        // With a transparent skin background, the whole header is made invisible through alpha 0
        // rather than only losing its background.
        if (color == Color.TRANSPARENT) titleLayout.alpha = 0f
        val titleParam = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        titleParam.addRule(ALIGN_PARENT_TOP)
        val sidePadding1 = ScreenConfig.getListSidePadding()
        titleLayout.setPadding(sidePadding1, 0, sidePadding1, 0)
        container.addView(titleLayout, titleParam)
        mainAdapter.setClickListener(object : EmotionTitleListener {
            override fun onTitleClick(title: String, position: Int) {
                // A title click rewrites the pinned header's text, toggle state and click target
                // for the clicked position.
                mainAdapter.setHeaderText(titleLayout, title)
                mainAdapter.updateHeaderToggle(titleLayout, position)
                mainAdapter.bindHeaderClick(titleLayout, position)
            }
        })

        mainAdapter.setChangeListener(object : ResultCallback10 {
            override fun onResult(text: String, position: Int) {
                // Change notifications from the adapter set both the header text and its
                // visibility for the given position.
                mainAdapter.setHeaderTextAndVisibility(titleLayout, text, position)
            }
        })
    }

    /**
     * Forwards a single-row removal so RecyclerView can animate it instead of rebinding
     * everything.
     */
    override fun onItemRemoved(position: Int) {
        mainAdapter.notifyItemRemoved(position)
    }

    override fun onItemInserted(position: Int) {
        mainAdapter.notifyItemInserted(position)
    }
    //endregion

    //region [***    Loading Area   ***]

    fun initLoadingView() {
        val pb = ProgressBar(context)
        val d = ColorResolver.getDrawable(context, DrawableResources2.progress_bar_rotate_circle)
        // Tinting only happens when the drawable is a RotateDrawable that wraps a
        // GradientDrawable; the gradient then runs from the theme colour to transparent. Any other
        // drawable is used untinted.
        if (d is RotateDrawable) {
            val drawable = d.drawable
            if (drawable is GradientDrawable) drawable.setColors(intArrayOf(SkinColors.getThemeColor(), Color.TRANSPARENT))
        }
        pb.indeterminateDrawable = d//设置progress的旋转图
        loadingView = pb//保存为加载视图
        val params = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        params.addRule(CENTER_IN_PARENT)
        container.addView(loadingView, params)
    }

    //下面是创建一个空的占位用于显示Loading
    fun createLoadingFrame(context: Context): View {
        val loading = ProgressBar(context)
        val drawable = ColorResolver.getDrawable(context, DrawableResources2.emotion_doutu_loading)
        loading.indeterminateDrawable = drawable
        //创建一个空的frame layout，用于对齐tabs的高度
        val frame = FrameLayout(context)
        val tabHeight = ScreenConfig.getTabHeight()
        // The bottom padding equals the tab height, so the centred spinner sits higher by half a
        // tab: with a tab height of 100 it is raised by 50.
        frame.setPadding(0, 0, 0, tabHeight)
        val param = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        param.gravity = Gravity.CENTER
        frame.addView(loading, param)
        return frame
    }

    override fun showLoadingAnimation() = loadingView.run {
        visibility = View.VISIBLE
        val animation = AlphaAnimation(0f, 1f)
        animation.duration = 200
        // The spinner becomes visible at once, but its fade-in only starts after 500 ms and
        // reaches full opacity at 700 ms.
        animation.startOffset = 500//动画的差值为0-1，在500-700ms内渐显
        startAnimation(animation)
    }

    override fun hideLoadingView() = loadingView.run {
        // Clearing the animation first stops a pending fade-in, so a later showLoadingAnimation
        // starts from the beginning.
        clearAnimation()
        visibility = View.GONE
    }

    //endregion

    /*
    ***********************************************
    *                                             *
    *            Override Area                    *
    *                                             *
    ***********************************************
    */
    override fun refreshTabs() {
        tabAdapter.notifyDataSetChanged()
    }

    override fun getView(): View = container

    override fun removeEmptyView() {
        val frame = loadingFrame
        // The cached loadingFrame reference is kept, so a later showEmptyView puts the same frame
        // back.
        if (frame != null) {
            container.removeView(frame)
        }
    }

    override fun refreshMainList(position: Int, notifyDataChanged: Boolean, isScrollToTargetPosition: Boolean) {
        // Any call brings the content back and stops the spinner; a position is only applied when
        // isScrollToTargetPosition is true, and it is placed at the top with offset 0.
        showContent()
        if (notifyDataChanged) mainAdapter.notifyDataSetChanged()
        if (isScrollToTargetPosition) (mainRecycler.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
    }

    override fun showLoading() {
        // The spinner is shown before the tabs and the list are set to GONE.
        showLoadingAnimation()
        hideContent()
    }

    override fun showEmptyView() {
        // The frame is created once and cached; added with MATCH_PARENT after the lists, it covers
        // the whole container.
        val frame = loadingFrame ?: createLoadingFrame(context).apply { loadingFrame = this }
        val param = LayoutParams(MATCH_PARENT, MATCH_PARENT)
        container.addView(frame, param)
    }

    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        // A null bundle or a missing or empty uid leaves the stored last-pack uid unchanged;
        // presenter.startLoading still runs in every case.
        val packUid = bundle?.getString("uid")
        if (!packUid.isNullOrEmpty()) {
            AppPrefs.prefs.putString("pref_key_my_emotion_last_pack_uid", packUid).apply()
        }
        presenter.startLoading()
    }

    override fun scrollTabTo(position: Int, offset: Int, notifyDataChanged: Boolean) {
        showContent()
        // showContent runs first, so the tab strip is visible before it is scrolled.
        tabAdapter.scrollToTab(tabRecycler, position, offset, notifyDataChanged)
    }

    /* 更新表情控件的高度 */
    override fun updateHeight() {
        val layoutParams = container.layoutParams
        // Before the container has a parent its layoutParams are null, and no height is set.
        layoutParams?.height = ScreenConfig.getPanelHeight()
    }

    /**
     * 把tab和mainRecycler都显示出来
     */
    fun showContent() {
        // The spinner is hidden first; each list's visibility is written only when it differs from
        // the target value.
        hideLoadingView()
        if (mainRecycler.visibility != View.VISIBLE) mainRecycler.visibility = View.VISIBLE
        if (tabRecycler.visibility != View.VISIBLE) tabRecycler.visibility = View.VISIBLE
    }

    /**
     * 把tab和mainRecycler都隐藏
     */
    fun hideContent() {
        if (mainRecycler.visibility != View.GONE) mainRecycler.visibility = View.GONE
        if (tabRecycler.visibility != View.GONE) tabRecycler.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // The selected position is reset through the MainAdapter class, not this view's adapter
        // instance, so the reset applies beyond this view.
        MainAdapter.setSelectedPosition(0)
        presenter.dismissExistingPreview()
    }
}
