/*
 * Runs a translation-language picker shown in a popup. On construction it inflates the skinned
 * layout, restores the saved pair list from preferences or seeds a default one, themes the views
 * and starts loading the selectable languages off the main thread. The first tab lists saved
 * pairs: picking one marks it selected, stores the list as JSON and posts it on the event bus. The
 * second tab holds a two-page pager where a source and then a target language are chosen, and the
 * add button turns them into a new pair. Pick state lives in currentTab, currentPage,
 * firstSelected and secondSelected, and resetSelection clears the picks whenever the first tab is
 * shown.
 */
package com.baidu

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.baidu.input.acgfont.ImeTextView
import com.baidu.input.ime.scene.translate.getTranslateHost
import com.baidu.input.ime.scene.ui.SortBean
import com.baidu.input.ime.scene.ui.TranslationLanguageSelectVPAdapter
import com.torviria.widget.button.VButton
import com.baidu.stats.impl.StreamStats
import com.baidu.util.GraphicsLibrary

import java.util.Collections
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers

class TranslateDelegate {

    private var pagerAdapter: TranslationLanguageSelectVPAdapter? = null
    private var translateBeans: ArrayList<TranslateBean>? = null
    private var languageListAdapter: TranslateLanguageAdapter? = null
    private var gson: Gson? = null
    private val tag = "TranslateDeleagte"
    private val title = "语言选择"
    private val firstTab = 1
    private val secondTab = 2

    /**
     * Holds firstTab or secondTab and decides which view group updateTabVisibility shows.
     */
    private var currentTab = firstTab
    /**
     * These are indices into the pager's first and second language lists, and -1 means nothing is
     * picked. The add button is enabled only when both are non-negative.
     */
    private var firstSelected = -1
    private var secondSelected = -1

    private var popupWindow: CloudPopup? = null
    private var languageRecycler: RecyclerView? = null
    private var firstTitle: ImeTextView? = null
    private var secondTitleLayout: View? = null
    private var exchangeIcon: ImageView? = null
    private var addLanguageLayout: View? = null
    private var closeIcon: ImageView? = null
    private var viewPager: ViewPager2? = null
    private var firstTitleText: ImeTextView? = null
    private var secondTitleText: ImeTextView? = null
    private var addButton: VButton? = null

    /**
     * This is 1 for the source page and 2 for the target page. refreshTabColors writes it, and the
     * select listener reads it to choose which title to fill.
     */
    private var currentPage: Int

    private var disposables: CompositeDisposable? = null

    /**
     * Inflated once with no parent. The findViewById calls in init and applyTheme rely on this
     * layout containing every id they use.
     */
    private var container: View? = AppConfig3.getApplication().run {
        LayoutInflater.from(this).inflate(TranslateSkinManager.getInstance().getLayoutId(), null, false)
    }

    init {
        container?.run {
            languageRecycler = findViewById(R.id.rv_language)
            firstTitle = findViewById(R.id.ll_first_title)
            secondTitleLayout = findViewById(R.id.ll_second_title)
            exchangeIcon = findViewById(R.id.iv_exchange_language)
            addLanguageLayout = findViewById(R.id.rl_add_language)
            closeIcon = findViewById(R.id.iv_close)
            viewPager = findViewById(R.id.vp2_language_select)
            firstTitleText = findViewById(R.id.tv_first)
            secondTitleText = findViewById(R.id.tv_second)
            addButton = findViewById(R.id.tv_add_use)
            addButton!!.setFollowColor(false)
        }

        // The order matters here. translateBeans must exist before setupTranslateList builds its
        // adapter, and the views looked up above must be set before applyTheme and
        // setupTranslateList dereference them with !!.
        initTranslateBeans()
        currentPage = 1
        disposables = CompositeDisposable()
        applyTheme()
        setupTranslateList()
        // pagerAdapter stays null until the async load delivers. Until then, the tab titles, close
        // icon and add button have no click listeners.
        loadLanguageData()
    }

    private fun initTranslateBeans() {
        gson = Gson()
        // This is null when no JSON has been stored yet, which triggers the seeding below.
        translateBeans = loadTranslateBeans()
        //首次使用，添加自动
        if (translateBeans == null) {
            translateBeans = arrayListOf()
            val languageNames = container!!.resources.getStringArray(R.array.translate_lang)
            val shortLanguageNames = container!!.resources.getStringArray(R.array.translate_lang_short)
            // The seed list puts an auto-to-auto entry at index 0, selected, followed by one
            // Chinese-source entry per translate_lang name. Each name is paired with the same
            // index in translate_lang_short, so that array needs at least as many items.
            TranslateBean(
                "自动",
                "自动",
                "auto",
                "auto",
                0
            ).apply {
                isSelected = true
                translateBeans?.add(this)
            }
            languageNames.indices.forEach { i: Int ->
                TranslateBean(
                    "中文",
                    languageNames[i],
                    "zh",
                    shortLanguageNames[i], 1
                ).apply {
                    translateBeans?.add(this)
                }
            }
        }
    }

    /**
     * This runs every time the first tab is shown, so a half-made pick does not carry over to the
     * next visit to the second tab.
     */
    private fun resetSelection() {
        addButton?.isEnabled = false
        firstTitleText?.text = title
        secondTitleText?.text = title
        firstSelected = -1
        secondSelected = -1
    }

    /**
     * The popup is placed at x 0 and spans the full screen width. It starts extraHeight above the
     * panel top and is panel height plus extraHeight tall, so it covers the panel and the strip
     * above it. Each call creates a new popup and replaces the stored reference.
     */
    fun showPopup() {
        popupWindow = getTranslateHost().getPopupFactory().createPopup(
            container,
            0,
            getTranslateHost().getPanelMetrics().getPanelTop() - getTranslateHost().getPanelMetrics().getExtraHeight(),
            AppConfig3.screenWidth,
            getTranslateHost().getPanelMetrics().getPanelHeight() + getTranslateHost().getPanelMetrics().getExtraHeight(),
            false
        )
    }

    private fun updateTabVisibility() {
        when (currentTab) {
            firstTab -> {
                firstTitle!!.visibility = View.VISIBLE
                languageRecycler!!.visibility = View.VISIBLE
                secondTitleLayout!!.visibility = View.GONE
                addLanguageLayout!!.visibility = View.GONE
                resetSelection()
            }

            secondTab -> {
                firstTitle!!.visibility = View.GONE
                languageRecycler!!.visibility = View.GONE
                secondTitleLayout!!.visibility = View.VISIBLE
                addLanguageLayout!!.visibility = View.VISIBLE
                pagerAdapter?.refreshPages()
                pagerAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun setupTranslateList() {
        languageListAdapter = TranslateLanguageAdapter(translateBeans)
        languageRecycler!!.layoutManager = LinearLayoutManager(AppConfig3.getApplication())
        languageRecycler?.adapter = languageListAdapter
        // With no cached item views, rows scrolled back into view are rebound through the adapter.
        languageRecycler?.setItemViewCacheSize(0)
        languageListAdapter?.apply {
            notifyDataSetChanged()
            // Inside apply, selectedIndex is read from the adapter, while setRecyclerPosition is
            // this class's method. That method scrolls only when the index falls within
            // translateBeans.
            setRecyclerPosition(selectedIndex)
        }
        languageListAdapter?.setListener(object : TranslateLanguageAdapter.OnLanguageActionListener {
            override fun onHeadClick() {
                // Index 0 is the head entry. In a freshly seeded list it is the auto pair, but a
                // restored or edited list may hold something else there.
                val selectedLanguage = translateBeans!![0]
                markSelected(0)
                persistTranslateBeans(translateBeans!!)
                EventBus3.getDefault().post(
                    EventWrapper(
                        selectedLanguage
                    )
                )
                // The dismissal is posted to the container's queue rather than run inline as in
                // onLanguageClick.
                container?.post { dismissPopup() }
            }

            override fun onAddClick() {
                currentTab = secondTab
                updateTabVisibility()
                refreshTabColors(currentPage)
            }

            override fun onLanguageClick(position: Int) {
                val selectedLanguage = translateBeans!![position]
                // The steps run select, then save, then announce, so the stored JSON already
                // carries the new selected flag when the event is posted.
                markSelected(position)
                persistTranslateBeans(translateBeans!!)

                EventBus3.getDefault()
                    .post(EventWrapper(selectedLanguage))

                dismissPopup()
                // Tracking runs after dismissal and uses the clicked position in the list.
                trackLanguageClick(position)
            }

            override fun onLanguageDeleted(deletedIndex: Int) {
                // 移除已删除的项
                translateBeans!!.removeAt(deletedIndex)
                // 更新持久化的数据
                persistTranslateBeans(translateBeans!!)
                languageListAdapter?.notifyDataSetChanged()
            }
        })
        // On startup this shows the first-tab group, which also clears the picks and disables the
        // add button.
        updateTabVisibility()
    }

    /**
     * Returns without scrolling when the list or adapter is missing, or the index is outside
     * translateBeans (for example -1). Otherwise the row is scrolled to the top with offset 0.
     */
    private fun setRecyclerPosition(targetIndex: Int) {
        if (languageRecycler == null || languageListAdapter == null) {
            return
        }
        val layoutManager = languageRecycler!!.layoutManager
        if (layoutManager is LinearLayoutManager) {
            if (isValidPosition(targetIndex)) {
                layoutManager.scrollToPositionWithOffset(targetIndex, 0)
            }
        }
    }

    private fun applyTheme() {
        container?.run {
            val colors = TranslateSkinManager.getInstance().getSkinColors()
            val dividerColor = colors.getDividerColor()
            // 标题区域背景
            findViewById<View>(R.id.fl_title)!!.setBackgroundColor(colors.getBackgroundColor())
            // 底部按钮区域背景
            findViewById<View>(R.id.rl_add_buttons)!!.setBackgroundColor(colors.getBackgroundColor())
            // 分隔线
            findViewById<View>(R.id.split_line)!!.setBackgroundColor(
                dividerColor
            )
            findViewById<View>(R.id.v_bottom_line)!!.setBackgroundColor(
                dividerColor
            )
            // 语言列表区域背景
            findViewById<View>(R.id.rl_translate_content)!!.setBackgroundColor(colors.getBackgroundColor())

            // Both states of the close icon use the same resource. It is tinted with the theme
            // text color in one state and the highlight color in the other.
            closeIcon!!.setImageDrawable(
                DrawableLoader3.createStateDrawable(
                    context,
                    colors.getCloseIconRes(),
                    colors.getCloseIconRes(),
                    getThemeColor(),
                    colors.getHighlightColor()
                )
            )

            exchangeIcon!!.setImageDrawable(
                DrawableLoader3.tintDrawable(
                    context,
                    DrawableRes6.translate_ex_change_t,
                    colors.getIconColor()
                )
            )
            firstTitle!!.setTextColor(getThemeColor())
            firstTitleText!!.setTextColor(getThemeColor())
            secondTitleText!!.setTextColor(getThemeColor())

            addButton?.setTextColor(colors.getHighlightColor())
        }
    }

    /**
     * Setting flags are checked in order: black text, light text, then paint config enabled, with
     * the resolver's text color as the fallback. The first match wins, and in night mode the
     * result passes through changeToNightMode.
     */
    private fun getThemeColor(): Int {
        val secondaryTextColor = when {
            ServiceLocator2.get(PluginUiContract::class.java).getSettings().useBlackText() ->
                -0x1000000
            ServiceLocator2.get(PluginUiContract::class.java).getSettings().useLightText() -> -0xe0e0f
            ServiceLocator2.get(PluginUiContract::class.java)
                .getPaintConfigHolder().isEnabled() -> -0xe0e0f
            else -> ColorResolver2.getTextColor()
        }
        return if (SettingsManager2.getInstance().isNightMode()) {
            GraphicsLibrary.changeToNightMode(secondaryTextColor)
        } else {
            secondaryTextColor
        }
    }

    private fun loadLanguageData() {

        // 异步加载语言列表
        val loadTask = Single.create<Any> { emitter ->
            loadLanguages(emitter)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    onLanguagesLoaded(result as Pair<List<SortBean>?, List<SortBean>?>)
                },
                { error -> onLoadError(error) }
            )
        disposables!!.add(loadTask)
    }


    private fun onLanguagesLoaded(result: Pair<List<SortBean>?, List<SortBean>?>?) {
        if (result == null) return
        // These casts expect mutable lists, and loadLanguages supplies ArrayLists.
        val firstSortBeans = result.first as MutableList<SortBean>
        val secondSortBeans = result.second as MutableList<SortBean>

        pagerAdapter = TranslationLanguageSelectVPAdapter(
            firstSortBeans,
            secondSortBeans
        )
        // With swiping off, the page changes only from code: the select listener and the tab-title
        // clicks.
        viewPager!!.isUserInputEnabled = false
        pagerAdapter?.setOnLanguageSelectListener(object : TranslationLanguageSelectVPAdapter.OnLanguageSelectListener {
            override fun onLanguageSelected(position: Int, type: Int, bean: SortBean) {
                val name = bean.name
                // On page 1, a pick stores the source index, moves to page 2 and recolors the
                // tabs, which sets currentPage to 2. On page 2 it only stores the target. The
                // stored type later indexes getLanguageList. For example, picking 3 then 5 gives
                // firstSelected 3 and secondSelected 5, and the button is enabled.
                if (currentPage == 1) {
                    firstTitleText!!.text = name
                    firstSelected = type
                    viewPager?.currentItem = 1
                    refreshTabColors(2)
                } else if (currentPage == 2) {
                    secondTitleText!!.text = name
                    secondSelected = type
                }
                addButton!!.isEnabled = (firstSelected != -1 && secondSelected != -1)

            }
        })

        viewPager?.adapter = pagerAdapter

        // 设置监听器
        firstTitleText!!.setOnClickListener { onFirstTabClick(it) }
        refreshTabColors(currentPage)
        secondTitleText!!.setOnClickListener { onSecondTabClick(it) }
        closeIcon!!.isClickable = true
        closeIcon?.setOnClickListener { onCloseClick(it) }
        addButton!!.setOnClickListener { onAddUseClick(it) }
    }

    private fun onLoadError(error: Throwable) {
        // Errors without a message are dropped without logging.
        if (error.message != null) {
            Logger5.error(tag, error.message)
        }
    }

    /**
     * Returns to page 1 and pushes the stored source index back to the adapter through both the
     * update and set calls. When nothing is picked, -1 is passed.
     */
    private fun onFirstTabClick(view: View) {
        viewPager?.currentItem = 0
        refreshTabColors(1)
        updateAdapterSelection(1, firstSelected)
        setAdapterSelection(1, firstSelected)
    }

    private fun onSecondTabClick(view: View) {
        refreshTabColors(2)
        viewPager?.currentItem = 1
        updateAdapterSelection(2, secondSelected)
        setAdapterSelection(2, secondSelected)
    }

    /**
     * Close behaves as back. On the first tab it dismisses the popup. On the second tab it returns
     * to page 1 and the first tab, and showing that tab clears the picks.
     */
    private fun onCloseClick(view: View) {
        if (currentTab == firstTab) {
            dismissPopup()
        } else if (currentTab == secondTab) {
            currentPage = 1
            viewPager?.currentItem = 0
            currentTab = firstTab
            updateTabVisibility()
        }
    }

    private fun onAddUseClick(view: View) {
        // The click is ignored unless both picks are made and both page lists are loaded.
        if (firstSelected < 0 || secondSelected < 0 || getLanguageList(1) == null || getLanguageList(
                2
            ) == null
        ) {
            return
        }

        val sourceLang = getLanguageList(1)!![firstSelected]
        val targetLang = getLanguageList(2)!![secondSelected]

        // The source comes from the page-1 list and the target from the page-2 list, both at the
        // picked indices. The last argument is 2 here, versus 0 for the auto seed and 1 for the
        // default entries.
        val selectedLanguage = TranslateBean(
                sourceLang.name,
                targetLang.name,
                sourceLang.shortHand,
                targetLang.shortHand,
                2
            )

        // This either reselects an equal existing entry or appends the new one as selected, then
        // the whole list is stored.
        addLanguageItem(selectedLanguage)
        persistTranslateBeans(translateBeans!!)

        EventBus3.getDefault().post(EventWrapper(selectedLanguage))

        dismissPopup()
    }

    private fun updateAdapterSelection(pagePosition: Int, selectionIndex: Int) {
        pagerAdapter?.updateSelection(pagePosition, selectionIndex)
    }

    private fun setAdapterSelection(pagePosition: Int, selectionIndex: Int) {
        pagerAdapter?.setSelection(pagePosition, selectionIndex)
    }

    /**
     * Besides coloring, this is the only writer of currentPage. A value other than 1 or 2 sets
     * currentPage but leaves the colors unchanged.
     */
    private fun refreshTabColors(pagerIndex: Int) {
        currentPage = pagerIndex
        val themeHolder = TranslateSkinManager.getInstance().getSkinColors()

        when (pagerIndex) {
            1 -> {
                firstTitleText!!.setTextColor(themeHolder.getHighlightColor())
                secondTitleText!!.setTextColor(getThemeColor())
            }

            2 -> {
                firstTitleText!!.setTextColor(getThemeColor())
                secondTitleText!!.setTextColor(themeHolder.getHighlightColor())
            }
        }
    }

    /**
     * Runs on the io thread. Both lists receive every WheelLngDefault name with its same-index
     * shorthand, but only the source list also gets the auto entry. Both are then sorted by
     * SortBeanComparator, so the picked indices refer to sorted order.
     */
    private fun loadLanguages(emitter: SingleEmitter<Any>) {

        val firstSortBeans: MutableList<SortBean> =
            ArrayList()
        val secondSortBeans: MutableList<SortBean> =
            ArrayList()
        val languageNames =
            container!!.resources.getStringArray(R.array.WheelLngDefault)
        val shortLanguageNames =
            container!!.resources.getStringArray(R.array.WheelLngShorthand)
        // 初始化语言列表
        for (i in languageNames.indices) {
            firstSortBeans.add(SortBean(languageNames[i], shortLanguageNames[i]))
            secondSortBeans.add(SortBean(languageNames[i], shortLanguageNames[i]))
        }
        firstSortBeans.add(
            SortBean(
                container!!.resources.getString(StringResourceIds3.auto),
                container!!.resources.getString(StringResourceIds3.auto_label)
            )
        )

        Collections.sort(firstSortBeans, SortBeanComparator())
        Collections.sort(secondSortBeans, SortBeanComparator())

        // Emits only if the subscriber has not been disposed, for example if it was cleared before
        // loading finished.
        emitter.let { emitterComp ->
            if (!emitterComp.isDisposed) {
                emitterComp.onSuccess(Pair(firstSortBeans, secondSortBeans))
            }
        }
    }


    private fun loadTranslateBeans(): ArrayList<TranslateBean>? {
        val jsonData = AppPrefs.prefs
            .getString("pref_key_translate_data", null)
        // Gson returns null for a null string, so a missing key yields null. TranslateBeanListType
        // makes the elements parse as TranslateBean.
        return gson?.fromJson<ArrayList<TranslateBean>>(
            jsonData ,TranslateBeanListType().type
        )

    }

    private fun trackLanguageClick(position: Int) {
        val params: MutableMap<String, Any?> = HashMap()
        params["BISParamCustomLanguagePair"] =
            if (position > 12) 0 else 1
        ServiceLocator5.get(StreamStats::class.java).logWithMap(
            "BIEPageQuickTranslation",
            "BISEventClick",
            "BIEElementSelectLanguageView",
            params
        )
    }

    /**
     * Clears every flag and then sets one, so exactly one entry ends up selected. An out-of-range
     * index throws after the flags are already cleared.
     */
    private fun markSelected(selectedIndex: Int) {
        for (i in translateBeans!!.indices) {
            translateBeans!![i].isSelected = false
        }
        translateBeans!![selectedIndex].isSelected = true
    }

    private fun getLanguageList(pagerIndex: Int): List<SortBean>? {
        return pagerAdapter?.getSortBeans(pagerIndex)
    }

    /**
     * Matching uses TranslateBean equality. The loop clears flags up to the match, selects the
     * match and stops, so entries after it keep their flags; the check below unselects the
     * adapter's selectedIndex entry if it differs. With no match, every flag is cleared and the
     * item is appended as selected at the end.
     */
    private fun addLanguageItem(item: TranslateBean?) {
        if (item == null) return
        var hasExists = false

        for (i in translateBeans!!.indices) {
            val currentItem = translateBeans!![i]
            if (currentItem == item) {
                hasExists = true
                currentItem.isSelected = true
                break
            } else {
                currentItem.isSelected = false
            }
        }

        if (hasExists) {
            when {
                isValidPosition(languageListAdapter!!.selectedIndex)
                        && translateBeans!![languageListAdapter!!.selectedIndex] != item -> {
                    translateBeans!![languageListAdapter!!.selectedIndex].isSelected = false
                }
            }
        } else {
            item.isSelected = true
            translateBeans!!.add(item)
        }
    }

    /**
     * The whole list is written as JSON under the same key that loadTranslateBeans reads.
     */
    private fun persistTranslateBeans(beans: List<TranslateBean>) {
        AppPrefs.prefs.putString(
            "pref_key_translate_data",
            gson!!.toJson(beans)
        ).apply()
    }

    fun dismissPopup() {
        // Only a showing popup is dismissed. container is kept for the next show.
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow!!.dismiss()
        }
    }

    /**
     * Returns true only for an index inside translateBeans while the adapter exists, so -1 yields
     * false.
     */
    private fun isValidPosition(position: Int): Boolean {
        return translateBeans != null && languageListAdapter != null
                && position >= 0 && position < translateBeans!!.size
    }
}
