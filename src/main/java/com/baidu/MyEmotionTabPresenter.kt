/*
 * Builds and drives a tabbed list of collected emotion content: a sticker collection tab first,
 * then an emoticon tab, an AR-emoji tab (only while the network is connected) and one tab per
 * pack, with empty sources moved to the end. loadData pulls each source's list into cached fields,
 * buildTabs turns them into a flat rowData list of header and content rows, and tabPositions maps
 * each tab's position to its header row, plus one extra key for a trailing row. Collapsing a tab
 * moves its rows into hiddenRows and expanding moves them back, shifting later tab starts each
 * time. Selection goes through setState, which scrolls the tab strip, saves the choice for
 * restoreLastTab and logs stats; loads run on the IO scheduler and finish on the main thread.
 */
package com.baidu

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.SparseIntArray
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.emotion.cocomodule.IEmotion
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import com.baidu.stats.impl.StreamStats

/**
 * Presenter of the "my emotion" panel: builds the tabs and rows from collected stickers,
 * emoticons, AR emojis and packs, maps rows to tabs and tracks the selected tab.
 */
class MyEmotionTabPresenter(
    val context: Context,
    val view: MyEmotionView2,
) : FloatWindowController2 {
    /**
     * Tabs in display order; a tab's index here is also its key in tabPositions and the position
     * passed to setState and updateItem.
     */
    private val tabs = ArrayList<EmotionTab>()
    /**
     * Rows currently shown, in order: for each tab a type 0 header row followed by its content
     * rows, and one type 9 row at the very end.
     */
    private val rowData = ArrayList<EmotionRowInfo>()
    /**
     * Rows of collapsed tabs, taken out of rowData; setTabExpanded matches them back by row type,
     * and for some types by title, when the tab expands.
     */
    private val hiddenRows = ArrayList<EmotionRowInfo>()

    // tab key -> index of the tab's first row in rowData
    private val tabPositions = SparseIntArray()

    /**
     * Sources of the four cached lists; loadData and the reload subscriptions read from them into
     * the fields below.
     */
    private val stickerRepo: StickerListSource = ItemListProvider()
    private val emoticonRepo: ClipboardDataSource = ItemRepository(context)
    private val arRepo: ArEmojiSource = LikeArEmojiProvider(context)
    private val packRepo: EmotionPackService = EmotionPackManager2()

    /**
     * Loaded in loadData; a sticker is added to its recent list only after a send reports result
     * 1.
     */
    private val recentStickerSender: TietuRecentStore = TietuRecentStore(context)
    private val stickerSendHelper: StickerSendTask = StickerSendTask()

    /**
     * Cached between a load and buildTabs so a rebuild can reuse them; the build steps treat null
     * and empty alike.
     */
    private var stickerList: List<ImageItem>? = null
    private var emoticonList: List<ARCellItem>? = null
    private var arList: List<AREmojiInfo>? = null
    private var packList: List<EmoticonPack2<*>>? = null

    /**
     * Titles aligned by index with tabs, filled at the end of buildTabs.
     */
    var tabTitles: Array<String?>? = null
        private set
    private var loadDisposable: Disposable? = null
    private var backgroundDisposable: Disposable? = null
    private var previewDialog: EmoticonPreviewPresenter? = null
    /**
     * Exposed through setSelectable and isSelectable; startLoading resets it to false and only
     * setSelectable can set it to true.
     */
    private var loaded = false
    /**
     * Index into tabs; restoreLastTab sets it from the stored state and setState changes it.
     */
    var selectedTab: Int = 0
        private set

    val rowCount: Int
        get() {
            // The AppMethodBeat.i and o calls bracket most methods with a shared number; every
            // early return in this class calls o before leaving.
            AppMethodBeat.i(132143)
            val size = rowData.size
            AppMethodBeat.o(132143)
            return size
        }

    /**
     * Counts visible rows plus those hidden by collapsed tabs.
     */
    val totalRowCount: Int
        get() {
            AppMethodBeat.i(132142)
            val visibleCount: Int = rowData.size
            val hiddenCount: Int = hiddenRows.size
            val result = visibleCount + hiddenCount
            AppMethodBeat.o(132142)
            return result
        }

    /**
     * loadData must finish before rebuildTabs because buildTabs only reads the cached lists.
     * startLoading calls this on the IO scheduler.
     */
    fun loadAndRebuild() {
        AppMethodBeat.i(132130)
        loadData()
        rebuildTabs()
        AppMethodBeat.o(132130)
    }

    /**
     * Blocking reads of every source; inheritLegacyPacks always runs just before loadAllPacks on
     * each load.
     */
    fun loadData() {
        AppMethodBeat.i(132131)
        stickerList = stickerRepo.items
        emoticonList = emoticonRepo.loadItems()
        arList = arRepo.emojis
        packRepo.inheritLegacyPacks()
        packList = packRepo.loadAllPacks()
        recentStickerSender.loadAll()
        AppMethodBeat.o(132131)
    }

    /**
     * Clearing first is required: buildTabs only appends, so without it each rebuild would
     * duplicate tabs, rows and starts.
     */
    fun rebuildTabs() {
        AppMethodBeat.i(132132)
        clearData()
        buildTabs()
        AppMethodBeat.o(132132)
    }

    /**
     * Also clears hiddenRows, so collapsed state survives a rebuild only through the stored
     * preference that addTabRows reads.
     */
    fun clearData() {
        AppMethodBeat.i(132141)
        tabs.clear()
        rowData.clear()
        tabPositions.clear()
        hiddenRows.clear()
        AppMethodBeat.o(132141)
    }

    /**
     * Builds tabs, rows and starts from the cached lists. Example with 2 sticker rows, no
     * emoticons, 3 AR rows while online and one pack with 2 rows, all expanded: order sticker, AR,
     * pack, emoticon; starts by key 0→0, 1→3, 2→7, 3→10; the emoticon tab holds the plus tile and
     * two samples, one row at 11 when there are at least 3 columns, so sentinel key 4 starts at 12
     * with the type 9 row.
     */
    fun buildTabs() {
        AppMethodBeat.i(132137)
        // The sticker collection tab is always first, with key 0 and start row 0 after clearData.
        tabPositions.put(0, rowData.size)
        tabs.add(
            EmotionTab(0, DrawableResources2.my_emotion_tab_stick_t, DrawableResources2.my_emotion_tab_stick_pressed_t)
        )
        addTabRows(
            context.getString(StringResourceIds3.emotion_my_sticker_collection_name),
            buildStickerRows(stickerList)
        )
        // Sources with data come first and empty ones after, each group keeping the order
        // emoticon, AR, pack.
        val enabledSources = ArrayList<Int>()
        val disabledSources = ArrayList<Int>()
        if (emoticonList.isNullOrEmpty()) {
            disabledSources.add(SOURCE_EMOTICON)
        } else {
            enabledSources.add(SOURCE_EMOTICON)
        }
        // Without a connection the AR tab is left out entirely, not just moved to the end.
        if (NetworkUtil.isNetworkConnected(context)) {
            if (arList.isNullOrEmpty()) {
                disabledSources.add(SOURCE_AR)
            } else {
                enabledSources.add(SOURCE_AR)
            }
        }
        if (packList.isNullOrEmpty()) {
            disabledSources.add(SOURCE_PACK)
        } else {
            enabledSources.add(SOURCE_PACK)
        }
        // empty sources go after the filled ones
        enabledSources.addAll(disabledSources)
        // rowIndex carries the key of the last tab added; each add method returns the key it used,
        // so keys run 0, 1, 2 and on in tab order.
        var rowIndex = 0
        for (source in enabledSources) {
            when (source) {
                SOURCE_EMOTICON -> rowIndex = addEmoticonTab(rowIndex)
                SOURCE_AR -> rowIndex = addDiyTab(rowIndex)
                else -> rowIndex = addPackTabs(rowIndex)
            }
        }
        // A sentinel key one past the last tab points at the trailing type 9 row, giving the last
        // tab an end for getTabStart, nextTabOfRow and setTabExpanded.
        tabPositions.put(rowIndex + 1, rowData.size)
        rowData.add(EmotionRowInfo(9, null, null))
        // Titles must follow the same source order and per-pack loop as the tab loop above, or
        // titles and tabs would not line up by index.
        tabTitles = arrayOfNulls(tabs.size)
        tabTitles!![0] = context.getString(StringResourceIds3.emotion_my_sticker_collection_name)
        var titleIndex = 0
        for (source in enabledSources) {
            if (source == SOURCE_EMOTICON) {
                titleIndex++
                tabTitles!![titleIndex] = context.getString(StringResourceIds3.emotion_my_emoticon_collection_name)
            } else if (source == SOURCE_AR) {
                titleIndex++
                tabTitles!![titleIndex] = context.getString(StringResourceIds3.emotion_my_diy_collection_name)
            } else {
                // A null or empty pack list adds no titles, just as addPackTabs adds no tabs for
                // it.
                packList?.let { packs ->
                    for (pack in packs) {
                        titleIndex++
                        tabTitles!![titleIndex] = pack.title
                    }
                }
            }
        }
        AppMethodBeat.o(132137)
    }

    /**
     * Returns the key given to the new tab, one more than rowIndex; the stored start is the header
     * row that addTabRows appends next.
     */
    fun addEmoticonTab(rowIndex: Int): Int {
        AppMethodBeat.i(132139)
        val nextRowIndex = rowIndex + 1
        tabPositions.put(nextRowIndex, rowData.size)
        tabs.add(
            EmotionTab(1, DrawableResources2.my_emotion_tab_emoticon_t, DrawableResources2.my_emotion_tab_emoticon_pressed_t)
        )
        addTabRows(
            context.getString(StringResourceIds3.emotion_my_emoticon_collection_name),
            buildEmoticonRows(emoticonList)
        )
        AppMethodBeat.o(132139)
        return nextRowIndex
    }

    /**
     * Same scheme as addEmoticonTab, for the AR emoji list.
     */
    fun addDiyTab(rowIndex: Int): Int {
        AppMethodBeat.i(132138)
        val nextRowIndex = rowIndex + 1
        tabPositions.put(nextRowIndex, rowData.size)
        tabs.add(
            EmotionTab(2, DrawableResources2.my_emotion_tab_icon_diy_t, DrawableResources2.my_emotion_tab_icon_diy_press_t)
        )
        addTabRows(
            context.getString(StringResourceIds3.emotion_my_diy_collection_name),
            buildArRows(arList)
        )
        AppMethodBeat.o(132138)
        return nextRowIndex
    }

    /**
     * Adds one tab per pack, each with the next key, and returns rowIndex unchanged when there are
     * no packs. Tab type 3 is used for EmoticonPack instances and 4 for other pack classes, the
     * values saveSelectedTab and restoreLastTab match on.
     */
    fun addPackTabs(rowIndex: Int): Int {
        var nextRowIndex = rowIndex
        AppMethodBeat.i(132140)
        packList?.let { packs ->
            for (pack in packs) {
                nextRowIndex++
                tabPositions.put(nextRowIndex, rowData.size)
                val tabType = if (pack is EmoticonPack) 3 else 4
                tabs.add(EmotionTab(tabType, pack))
                addTabRows(pack.title, buildPackRows(pack))
            }
        }
        AppMethodBeat.o(132140)
        return nextRowIndex
    }

    /**
     * Takes a tab key, which is the tab's index in tabs, not a row type; an unknown key gives 0,
     * the first row.
     */
    fun getTabStart(tabType: Int): Int {
        AppMethodBeat.i(132152)
        val start = tabPositions.get(tabType, 0)
        AppMethodBeat.o(132152)
        return start
    }

    /**
     * Throws for an index outside rowData; getRow is the bounds-checked form.
     */
    fun getRowType(rowIndex: Int): Int {
        AppMethodBeat.i(132144)
        val type = rowData[rowIndex].type
        AppMethodBeat.o(132144)
        return type
    }

    fun getRow(rowIndex: Int): EmotionRowInfo? {
        AppMethodBeat.i(132145)
        val row = if (rowIndex in rowData.indices) {
            rowData[rowIndex]
        } else {
            null
        }
        AppMethodBeat.o(132145)
        return row
    }

    /**
     * True for each tab's header row and for the trailing type 9 row, since that row is a stored
     * start too; a linear scan over the stored starts.
     */
    fun isTabStartRow(rowIndex: Int): Boolean {
        AppMethodBeat.i(132146)
        val isStart = tabPositions.indexOfValue(rowIndex) != -1
        AppMethodBeat.o(132146)
        return isStart
    }

    /**
     * Appends a type 0 header row and the tab's content. The expanded state comes from a
     * preference keyed by the title and defaults to expanded; setTabExpanded writes the same key.
     * A null rows list adds nothing, not even a header. The header's last argument is true only
     * when there is more than one row.
     */
    fun addTabRows(title: String, rows: List<EmotionRowInfo>?) {
        AppMethodBeat.i(132134)
        if (rows == null) {
            AppMethodBeat.o(132134)
            return
        }
        val activated = AppPrefs.defaultLog.getBoolean("$PREF_TAB_ACTIVATED_PREFIX$title", true)
        rowData.add(EmotionRowInfo(0, title, null, activated, rows.size > 1))
        if (activated) {
            rowData.addAll(rows)
        } else {
            // a collapsed tab shows only its first row
            rowData.add(rows[0])
            // Hidden rows are stored last first: for rows A, B, C only A stays and hiddenRows gets
            // C then B, so setTabExpanded, reading from the end, restores B then C.
            var index = rows.size - 1
            while (index >= 1) {
                hiddenRows.add(rows[index])
                index--
            }
        }
        AppMethodBeat.o(132134)
    }

    /**
     * No stickers gives a single type 1 placeholder row. Otherwise each sticker's cateName is set
     * to the collection title and stickers fill type 2 rows of getColumnCount cells; 10 stickers
     * with 4 columns give rows of 4, 4 and 2.
     */
    fun buildStickerRows(stickers: List<ImageItem>?): List<EmotionRowInfo> {
        AppMethodBeat.i(132170)
        val rows = ArrayList<EmotionRowInfo>()
        if (stickers.isNullOrEmpty()) {
            rows.add(EmotionRowInfo(1, null, null))
            AppMethodBeat.o(132170)
            return rows
        }
        val packKey = context.getString(StringResourceIds3.emotion_my_sticker_collection_name)
        val wrappers = ArrayList<StickerItemWrapper>()
        for (sticker in stickers) {
            sticker.cateName = packKey
            wrappers.add(StickerItemWrapper(sticker))
        }
        var row = ArrayList<StickerItemWrapper>()
        for (wrapper in wrappers) {
            row.add(wrapper)
            if (row.size == DimenUtils.getColumnCount()) {
                rows.add(EmotionRowInfo(2, null, row))
                row = ArrayList()
            }
        }
        if (row.isNotEmpty()) {
            rows.add(EmotionRowInfo(2, null, row))
        }
        AppMethodBeat.o(132170)
        return rows
    }

    /**
     * The plus tile is always the first cell. With no collected items two fixed sample entries
     * follow and forceEditable gives the rows type 5; otherwise each item is tagged with the
     * collection title and the rows get type 4.
     */
    fun buildEmoticonRows(items: List<ARCellItem>?): List<EmotionRowInfo> {
        AppMethodBeat.i(132172)
        val addTile = ARCellItem(ClipEntry().apply {
            content = "+"
            collectStateValid = true
        })
        val all = ArrayList<ARCellItem>()
        all.add(0, addTile)
        val isEmpty = items.isNullOrEmpty()
        if (items.isNullOrEmpty()) {
            all.add(ARCellItem(ClipEntry("", "\u0295\u2022\u032b\u0361\u00b7\u0294 \u770b\u8fd9")))
            all.add(
                ARCellItem(
                    ClipEntry(
                        "",
                        "(\u0e50\u0954\u02c3\u0336\u15dc\u02c2\u0336\u0e50\u0953)\u989c\u6587\u5b57\u6536\u85cf\u2727\u2727"
                    )
                )
            )
        } else {
            for (item in items) {
                item.tag = context.getString(StringResourceIds3.emotion_my_emoticon_collection_name)
            }
            all.addAll(items)
        }
        val rows = splitEmoticonRows(all, true, isEmpty)
        AppMethodBeat.o(132172)
        return rows
    }

    /**
     * No AR emojis gives one type 7 placeholder row and no entry tile; otherwise the make-entry
     * cell comes first and all cells fill type 6 rows.
     */
    fun buildArRows(items: List<AREmojiInfo>?): List<EmotionRowInfo> {
        AppMethodBeat.i(132177)
        val rows = ArrayList<EmotionRowInfo>()
        if (items.isNullOrEmpty()) {
            rows.add(EmotionRowInfo(7, null, null))
            AppMethodBeat.o(132177)
            return rows
        }
        val all = ArrayList<ValueHolder7<*>>()
        all.add(ArEntryItem(DrawableResources2.emotion_my_ar_make_icon_t))
        for (item in items) {
            all.add(ArEmojiItem(item))
        }
        var row = ArrayList<ValueHolder7<*>>()
        for (cell in all) {
            row.add(cell)
            if (row.size == DimenUtils.getColumnCount()) {
                rows.add(EmotionRowInfo(6, null, row))
                row = ArrayList()
            }
        }
        if (row.isNotEmpty()) {
            rows.add(EmotionRowInfo(6, null, row))
        }
        AppMethodBeat.o(132177)
        return rows
    }

    /**
     * pack must not be null. Pack types 0 and 2 yield type 8 sticker rows and types 1 and 3 yield
     * type 3 emoticon rows; other pack types return null, so addTabRows adds no rows for them.
     * Data items of other classes are skipped. Items are tagged with PackKeys.buildKey(pack),
     * which setTabExpanded later checks for the tab title.
     */
    fun buildPackRows(pack: EmoticonPack2<*>?): List<EmotionRowInfo>? {
        AppMethodBeat.i(132178)
        if (pack!!.type == 0 || pack.type == 2) {
            val stickers = ArrayList<ImageItem>()
            pack.data?.forEach { item ->
                if (item is ImageItem) {
                    item.cateName = PackKeys.buildKey(pack)
                    stickers.add(item)
                }
            }
            val rows = buildStickerRowsOfType(8, stickers)
            AppMethodBeat.o(132178)
            return rows
        }
        if (pack.type == 1 || pack.type == 3) {
            val emoticons = ArrayList<ARCellItem>()
            pack.data?.forEach { item ->
                if (item is EmojiItem) {
                    val cellItem = ARCellItem(ClipEntry(item.id, item.content)).apply {
                        tag = PackKeys.buildKey(pack)
                    }
                    emoticons.add(cellItem)
                }
            }
            val rows = splitEmoticonRows(emoticons, false, false)
            AppMethodBeat.o(132178)
            return rows
        }
        AppMethodBeat.o(132178)
        return null
    }

    /**
     * Like buildStickerRows but with a caller-chosen row type and no placeholder: an empty list
     * gives no rows, and stickers must not be null.
     */
    fun buildStickerRowsOfType(rowType: Int, stickers: List<ImageItem>?): List<EmotionRowInfo> {
        AppMethodBeat.i(132176)
        val rows = ArrayList<EmotionRowInfo>()
        var row = ArrayList<StickerItemWrapper>()
        for (sticker in stickers!!) {
            row.add(StickerItemWrapper(sticker))
            if (row.size == DimenUtils.getColumnCount()) {
                rows.add(EmotionRowInfo(rowType, null, row))
                row = ArrayList()
            }
        }
        if (row.isNotEmpty()) {
            rows.add(EmotionRowInfo(rowType, null, row))
        }
        AppMethodBeat.o(132176)
        return rows
    }

    /**
     * Packs items into rows of getColumnCount cells with chunked, the last one possibly shorter; a
     * null source gives no rows. The row type is 3 without useActionType, otherwise 5 when
     * forceEditable and 4 when not.
     */
    fun splitEmoticonRows(
        source: List<ARCellItem>?,
        useActionType: Boolean,
        forceEditable: Boolean,
    ): List<EmotionRowInfo> {
        AppMethodBeat.i(132174)
        val chunks = (source ?: emptyList()).chunked(DimenUtils.getColumnCount())
        val rows = ArrayList<EmotionRowInfo>()
        for (chunk in chunks) {
            val wrappers = ArrayList<CellWrapper>()
            for (item in chunk) {
                wrappers.add(CellWrapper(item))
            }
            val rowType = if (useActionType) {
                if (forceEditable) 5 else 4
            } else {
                3
            }
            rows.add(EmotionRowInfo(rowType, null, wrappers))
        }
        AppMethodBeat.o(132174)
        return rows
    }

    /** Returns the key of the first tab whose start row lies after [rowIndex], or 0. */
    fun nextTabOfRow(rowIndex: Int): Int {
        AppMethodBeat.i(132180)
        // SparseIntArray keeps keys ascending and starts grow with keys, so the first start past
        // rowIndex belongs to the tab after the one holding the row. With starts 0, 3, 7, 10, 12,
        // row 5 gives key 2.
        for (i in 0 until tabPositions.size()) {
            val key = tabPositions.keyAt(i)
            if (rowIndex < tabPositions.valueAt(i)) {
                AppMethodBeat.o(132180)
                return key
            }
        }
        AppMethodBeat.o(132180)
        return 0
    }

    /** Expands or collapses the tab whose header is at [headerRow] and stores the state. */
    fun setTabExpanded(headerRow: Int, expanded: Boolean) {
        AppMethodBeat.i(132179)
        // nextTab bounds this tab: its start minus one is this tab's last row.
        val nextTab = nextTabOfRow(headerRow)
        if (!expanded) {
            // The header and first content row stay, matching the collapsed layout from
            // addTabRows. With the header at 3 and the next tab at 7, row 4 stays and rows 6 and 5
            // are removed.
            val firstRow = headerRow + 2
            val lastRow = tabPositions.get(nextTab) - 1
            // Nothing to hide, for example when the tab has at most one content row or is already
            // collapsed.
            if (firstRow < 0 || lastRow <= 0 || firstRow > lastRow) {
                AppMethodBeat.o(132179)
                return
            }
            // Removing bottom up keeps the indices of the rows still to remove valid, and each
            // removal is reported to the view at its own position.
            var row = lastRow
            while (true) {
                val info = rowData[row]
                hiddenRows.add(info)
                rowData.removeAt(row)
                view.onItemRemoved(row)
                if (row == firstRow) {
                    break
                }
                row--
            }
            // Every later tab, the sentinel included, moves up by the removed count: 2 in the
            // example, so start 7 becomes 5.
            for (i in 0 until tabPositions.size()) {
                val key = tabPositions.keyAt(i)
                if (key >= nextTab) {
                    tabPositions.put(key, tabPositions.get(key) - (lastRow - firstRow + 1))
                }
            }
        } else {
            // Restored rows go right after the first content row, whose type selects which hidden
            // rows belong to this tab.
            var insertAt = headerRow + 1
            val rowType = rowData[insertAt].type
            val title = rowData[headerRow].title
            val restored = ArrayList<EmotionRowInfo>()
            // Walking from the end returns the hidden rows in their original order, as stored by
            // addTabRows and by the collapse branch.
            for (index in hiddenRows.size - 1 downTo 0) {
                val info = hiddenRows[index]
                if (info.type == 8) {
                    // sticker rows of packs share a type, so match them by category
                    val cateName = (info.list?.get(0)?.value as ImageItem).cateName
                    if (!cateName.contains(title.toString())) {
                        continue
                    }
                }
                if (info.type == 3) {
                    // emoticon rows of packs share a type too, so match them by tag
                    val tag = (info.list?.get(0)?.value as ARCellItem).tag
                    if (tag == null || !tag.contains(title.toString())) {
                        continue
                    }
                }
                // insertAt grows before each insert, so each restored row lands below the one
                // before it.
                if (info.type == rowType) {
                    insertAt++
                    rowData.add(insertAt, info)
                    restored.add(info)
                    view.onItemInserted(insertAt)
                }
            }
            // Restored rows leave hiddenRows only after the loop so the index walk stays valid.
            hiddenRows.removeAll(restored)
            // Later tab starts move down by the restored count, undoing the shift made on
            // collapse.
            for (i in 0 until tabPositions.size()) {
                val key = tabPositions.keyAt(i)
                if (key >= nextTab) {
                    tabPositions.put(key, tabPositions.get(key) + restored.size)
                }
            }
        }
        // Stored under the same title key addTabRows reads, so the state is applied again on the
        // next rebuild.
        AppPrefs.defaultLog.putBoolean("$PREF_TAB_ACTIVATED_PREFIX${rowData[headerRow].title}", expanded)
        AppMethodBeat.o(132179)
    }

    /**
     * Keeps the selected tab in step with scrolling. A downward scroll past the threshold selects
     * the next tab once the last visible row is past that tab's start; an upward one selects the
     * previous tab once the first visible row is above the current start. fromUser false leaves
     * the list where it is, and force false lets setState log the stats event.
     */
    fun onListScrolled(dy: Int, layoutManager: LinearLayoutManager) {
        AppMethodBeat.i(132149)
        val start = getTabStart(selectedTab)
        val nextStart = getTabStart(selectedTab + 1)
        if (dy > DimenUtils.getScrollThreshold() && layoutManager.findLastVisibleItemPosition() > nextStart &&
            selectedTab < tabs.size
        ) {
            setState(selectedTab + 1, false, false)
        }
        if (dy < -DimenUtils.getScrollThreshold() && layoutManager.findFirstVisibleItemPosition() < start) {
            var current = selectedTab
            if (current > 0) {
                current--
                setState(current, false, false)
            }
        }
        AppMethodBeat.o(132149)
    }

    /** Opens the emotion store, where more packs are found. */
    fun openStore() {
        ActivityRouter2.navigate(context, 42.toByte(), "page_source=my_emotion")
    }

    fun closePanel() {
        AppMethodBeat.i(132153)
        ServiceLocator2.get(IEmotion::class.java).emotionManager.dismissDialog()
        AppMethodBeat.o(132153)
    }

    /**
     * Reports the tab count; updateItem expects positions below it.
     */
    override fun getState(): Int {
        AppMethodBeat.i(132147)
        val size = tabs.size
        AppMethodBeat.o(132147)
        return size
    }

    /**
     * Hands the tab and whether it is the selected one to the tab view; position must be a valid
     * index in tabs.
     */
    override fun updateItem(tabView: ActionCallback2, position: Int) {
        AppMethodBeat.i(132148)
        val tab = tabs[position]
        tabView.onResult(tab, selectedTab == position)
        AppMethodBeat.o(132148)
    }

    /**
     * Runs only when forced or the position changes, and a position at or past the tab count falls
     * back to 0. The main list moves to the tab's start row only for fromUser calls. The selection
     * is then saved, and a stats event with the tab's display name is logged unless forced, so the
     * forced call from selectLastTab logs nothing.
     */
    override fun setState(position: Int, fromUser: Boolean, force: Boolean) {
        AppMethodBeat.i(132150)
        if (force || position != selectedTab) {
            val nextPosition = if (position >= tabs.size) 0 else position
            view.scrollTabTo(nextPosition, 0, true)
            if (fromUser) {
                view.refreshMainList(getTabStart(nextPosition), force, true)
            }
            selectedTab = nextPosition
            saveSelectedTab(selectedTab)
            if (!force) {
                val params = hashMapOf<String, String?>(
                    "BISParamViewLocationValue" to tabs[position].getDisplayName(context)
                )
                ServiceLocator5.get(StreamStats::class.java)
                    .logWithMap("BIEPageEmotionMy", "BISEventClick", "BIEElementEmotionMySubTabItem", params)
            }
        }
        AppMethodBeat.o(132150)
    }

    /**
     * Acts only when the current emotion is an EmotionType6Provider: records a state value per tab
     * type (0→301, 1→300, 2→302, 3→304, 4→303) and, for pack tabs, the pack id. restoreLastTab
     * reads both back, so the two mappings must stay inverse. Pack tabs without packInfo record
     * nothing.
     */
    fun saveSelectedTab(position: Int) {
        AppMethodBeat.i(132151)
        val matStatus = ServiceLocator2.get(IEmotion::class.java).emotionManager.currentEmotion
        if (matStatus is EmotionType6Provider) {
            val tab = tabs[position]
            when (tab.type) {
                0 -> matStatus.setState(301)
                1 -> matStatus.setState(300)
                2 -> matStatus.setState(302)
                3 -> {
                    val pack = tab.packInfo
                    if (pack != null) {
                        matStatus.setState(304)
                        AppPrefs.prefs.putString(PREF_EMOTICON_LAST_PACK_UID, pack.id).apply()
                    }
                }
                4 -> {
                    val pack = tab.packInfo
                    if (pack != null) {
                        matStatus.setState(303)
                        AppPrefs.prefs.putString(PREF_EMOTICON_LAST_PACK_UID, pack.id).apply()
                    }
                }
            }
        }
        AppMethodBeat.o(132151)
    }

    override fun setSelectable(selectable: Boolean) {
        loaded = selectable
    }

    override fun isSelectable(): Boolean {
        return loaded
    }

    override fun isSelected(item: ARCellItem?): Boolean {
        AppMethodBeat.i(132157)
        val selected = emoticonRepo.isItemAvailable(item)
        AppMethodBeat.o(132157)
        return selected
    }

    /**
     * Ignores a null item, a null source or empty content. The stats event carries the item's tag,
     * set to the collection title or pack key when rows are built, and is skipped when skipStats
     * is true.
     */
    override fun setSelected(item: ARCellItem?, skipStats: Boolean) {
        AppMethodBeat.i(132155)
        if (item != null && item.source != null) {
            val content = item.source.content
            if (!content.isNullOrEmpty()) {
                if (!skipStats) {
                    val bisParams = hashMapOf<String, String?>(
                        "BISParamEmotionMyTabID" to (if (item.tag.isNullOrEmpty()) "" else item.tag),
                        "BISParamViewLocationValue" to item.source.content
                    )
                    ServiceLocator5.get(StreamStats::class.java)
                        .logWithMap("BIEPageEmotionMy", "BISEventClick", "BIEElementEmotionEmoticonItem", bisParams)
                }
                emoticonRepo.onItemSelected(item)
            }
        }
        AppMethodBeat.o(132155)
    }

    override fun select(view: ARCellItem?) {
        AppMethodBeat.i(132158)
        emoticonRepo.saveItem(view)
        ToastHelper.showToastResource(StringResourceIds3.emotion_sym_collection_cancel_succ_tip)
        AppMethodBeat.o(132158)
    }

    /**
     * Returns the repository's state for the item, showing the limit-reached toast for state 3 and
     * the add-success toast otherwise.
     */
    override fun indexOf(item: ARCellItem?): Int {
        AppMethodBeat.i(132159)
        val state = emoticonRepo.getItemState(item)
        if (state == 3) {
            ToastHelper.showToastResource(StringResourceIds3.emoticon_collection_count_reach_limit)
        } else {
            ToastHelper.showToastResource(StringResourceIds3.emotion_sym_collection_add_succ_tip)
        }
        AppMethodBeat.o(132159)
        return state
    }

    /**
     * Opens the emoticon preview. The dialog is made once and kept; a true listener result
     * resubscribes to emoticon changes through onEmoticonsChanged, and dismissExistingPreview
     * drops the dialog so the next call makes a new one.
     */
    override fun deselect(emoticon: ARCellItem) {
        AppMethodBeat.i(132165)
        if (previewDialog == null) {
            previewDialog = EmoticonPreviewPresenter()
            previewDialog!!.setListener {
                onEmoticonsChanged(this, it!!)
            }
        }
        previewDialog!!.show(context, emoticon, this, DimenUtils.getPanelHeight())
        AppMethodBeat.o(132165)
    }

    /**
     * Logs the tap with the sticker's cateName and, for displayMode 1, its title, otherwise its
     * id, using empty strings for null or empty values; then sends with the argument 2 and handles
     * the result in onStickerSendResult.
     */
    fun onStickerPreviewTap(sticker: ImageItem) {
        AppMethodBeat.i(132161)
        val bisParams = hashMapOf<String, String?>(
            "BISParamEmotionMyTabID" to (if (sticker.cateName.isNullOrEmpty()) "" else sticker.cateName),
            "BISParamViewLocationValue" to (if (sticker.displayMode == 1) {
                if (sticker.title.isNullOrEmpty()) "" else sticker.title
            } else if (sticker.id.isNullOrEmpty()) "" else sticker.id)
        )
        ServiceLocator5.get(StreamStats::class.java)
            .logWithMap("BIEPageEmotionMy", "BISEventClick", "BIEElementEmotionStickerItem", bisParams)
        stickerSendHelper.send(sticker, 2) { result ->
            onStickerSendResult(this, sticker, result)
        }
        AppMethodBeat.o(132161)
    }

    /**
     * Logs the long press, then shows the single popup across the panel's width and height. The
     * popup's dismiss callback reloads the sticker tabs when it reports collect or collect_cancel;
     * other values and int results are ignored. Always returns true.
     */
    fun onStickerLongPress(tietuBean: ImageItem): Boolean {
        AppMethodBeat.i(132163)
        val params = hashMapOf<String, String?>(
            "BISParamEmotionMyTabID" to (if (tietuBean.cateName.isNullOrEmpty()) "" else tietuBean.cateName),
            "BISParamEmotionStickerID" to (if (tietuBean.displayMode == 1) {
                if (tietuBean.title.isNullOrEmpty()) "" else tietuBean.title
            } else if (tietuBean.id.isNullOrEmpty()) "" else tietuBean.id)
        )
        ServiceLocator5.get(StreamStats::class.java)
            .logWithMap("BIEPageEmotionMy", "BISEventLongPress", "BIEElementEmotionStickerItem", params)
        SinglePopupView.getInstance().setDismissCallback(object : ThemeResourceSource.ResourceCallback {
            override fun onStringResult(value: String?) {
                AppMethodBeat.i(138469)
                if ("collect" == value || "collect_cancel" == value) {
                    onStickerCollectChanged(this@MyEmotionTabPresenter)
                }
                AppMethodBeat.o(138469)
            }

            override fun onIntResult(value: Int) {
            }
        })
        SinglePopupView.getInstance().show(
            context,
            Rect(ImeGlobal.panelLeft, 0, ImeGlobal.panelRight, DimenUtils.getPanelHeight()),
            tietuBean
        )
        AppMethodBeat.o(132163)
        return true
    }

    fun subscribeEmoticonChanges() {
        AppMethodBeat.i(132168)
        // Disposing first leaves at most one pending load writing loadDisposable. Only the
        // emoticon list is reloaded; rebuildTabs reuses the other cached lists.
        disposeSubscriptions()
        // The emoticons are loaded on the IO scheduler, and the tabs are rebuilt and the view is
        // refreshed on the main thread afterwards.
        loadDisposable = Observable.just(true)
            .map { b -> loadEmoticonList(this, b) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { refreshTabsOnCollect(this, it) }
        AppMethodBeat.o(132168)
    }

    /**
     * Same flow as subscribeEmoticonChanges, but only the sticker list is reloaded before the
     * rebuild.
     */
    fun reloadStickerTabs() {
        AppMethodBeat.i(132166)
        disposeSubscriptions()
        loadDisposable = Observable.just(true)
            .map { b -> loadEmoticonsSync(this, b) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { refreshTabsOnCancel(this, it) }
        AppMethodBeat.o(132166)
    }

    private fun onStickerCollectChanged(presenter: MyEmotionTabPresenter) {
        AppMethodBeat.i(132197)
        presenter.reloadStickerTabs()
        AppMethodBeat.o(132197)
    }

    /**
     * Result 0 shows the loading animation; 1 adds the sticker to the recent list and hides the
     * loading view; any other value commits the send-failure text through ImeHost and hides the
     * loading view.
     */
    private fun onStickerSendResult(presenter: MyEmotionTabPresenter, sticker: ImageItem, result: Int) {
        AppMethodBeat.i(132189)
        if (result == 0) {
            presenter.view.showLoadingAnimation()
        } else if (result != 1) {
            val message = presenter.context.resources.getString(StringResourceIds3.emotion_tietu_send_fail)
            ModuleManager2.get(ImeHost::class.java).commitText(message, false)
            presenter.view.hideLoadingView()
        } else {
            presenter.recentStickerSender.addRecent(sticker)
            presenter.view.hideLoadingView()
        }
        AppMethodBeat.o(132189)
    }

    companion object {
        /**
         * Used only to order the sources in buildTabs; they are not tab types or tab keys.
         */
        private const val SOURCE_EMOTICON = 1
        private const val SOURCE_AR = 2
        private const val SOURCE_PACK = 3

        /**
         * Holds the id of the last selected pack tab, written by saveSelectedTab and read by
         * restoreLastTab.
         */
        private const val PREF_EMOTICON_LAST_PACK_UID = "pref_key_my_emotion_last_pack_uid"
        /**
         * A tab title is appended to form the per-tab expanded-state key.
         */
        private const val PREF_TAB_ACTIVATED_PREFIX = "pref_key_my_emotion_activated_prefix_"

        @JvmStatic
        private fun onEmoticonsChanged(presenter: MyEmotionTabPresenter, collectChanged: Boolean) {
            AppMethodBeat.i(132190)
            if (collectChanged) {
                presenter.subscribeEmoticonChanges()
            }
            AppMethodBeat.o(132190)
        }

        @JvmStatic
        private fun loadEmoticonList(presenter: MyEmotionTabPresenter, trigger: Boolean?): Boolean {
            AppMethodBeat.i(132195)
            presenter.emoticonList = presenter.emoticonRepo.loadItems()
            AppMethodBeat.o(132195)
            return true
        }

        @JvmStatic
        private fun refreshTabsOnCollect(presenter: MyEmotionTabPresenter, ignored: Boolean?) {
            AppMethodBeat.i(132196)
            presenter.rebuildTabs()
            presenter.view.refreshTabs()
            presenter.view.refreshMainList(presenter.selectedTab, true, false)
            AppMethodBeat.o(132196)
        }

        /**
         * Same steps as refreshTabsOnCollect, used after sticker reloads.
         */
        @JvmStatic
        private fun refreshTabsOnCancel(presenter: MyEmotionTabPresenter, ignored: Boolean?) {
            AppMethodBeat.i(132194)
            presenter.rebuildTabs()
            presenter.view.refreshTabs()
            presenter.view.refreshMainList(presenter.selectedTab, true, false)
            AppMethodBeat.o(132194)
        }

        @JvmStatic
        private fun loadEmoticonsSync(presenter: MyEmotionTabPresenter, ignored: Boolean?): Boolean {
            AppMethodBeat.i(132192)
            presenter.stickerList = presenter.stickerRepo.items
            AppMethodBeat.o(132192)
            return true
        }
    }

    /**
     * Shows the loading view and clears the loaded flag, then runs the full load and rebuild on
     * the IO scheduler; back on the main thread it restores and selects the last tab and posts
     * onTabsReady after that.
     */
    fun startLoading() {
        AppMethodBeat.i(132122)
        view.showLoading()
        loaded = false
        loadDisposable = Observable.just(true)
            .map { b -> loadStickersSync(this, b) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onStickersLoaded(this, it) }
        AppMethodBeat.o(132122)
    }

    /**
     * False when no preview was ever made or after dismissExistingPreview.
     */
    fun isPreviewShowing(): Boolean {
        AppMethodBeat.i(132125)
        val dialog = previewDialog
        val showing = dialog != null && dialog.isShowing()
        AppMethodBeat.o(132125)
        return showing
    }

    /**
     * Also disposes pending loads. The dialog is dropped even when not showing, so the next
     * deselect builds and wires a new one.
     */
    fun dismissExistingPreview() {
        AppMethodBeat.i(132126)
        disposeSubscriptions()
        val dialog = previewDialog
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismissExisting()
            }
            previewDialog = null
        }
        AppMethodBeat.o(132126)
    }

    /**
     * Disposes and clears the pending load; backgroundDisposable is disposed if still live, but
     * the field itself stays set.
     */
    fun disposeSubscriptions() {
        AppMethodBeat.i(132127)
        loadDisposable?.let { subscription ->
            subscription.dispose()
            loadDisposable = null
        }
        var backgroundSubscription = backgroundDisposable
        if (backgroundSubscription != null) {
            if (backgroundSubscription.isDisposed) {
                backgroundSubscription = null
            }
            if (backgroundSubscription != null) {
                backgroundSubscription.dispose()
            }
        }
        AppMethodBeat.o(132127)
    }

    /**
     * Runs loadAndRebuild on the IO scheduler for startLoading.
     */
    private fun loadStickersSync(presenter: MyEmotionTabPresenter, ignored: Boolean?): Boolean {
        AppMethodBeat.i(132181)
        presenter.loadAndRebuild()
        AppMethodBeat.o(132181)
        return true
    }

    /**
     * Posting notifyLoadFinished to the main looper runs onTabsReady after the current main-thread
     * work, once the selection is applied.
     */
    private fun onStickersLoaded(presenter: MyEmotionTabPresenter, ignored: Boolean?) {
        AppMethodBeat.i(132184)
        presenter.selectLastTab()
        Handler(Looper.getMainLooper())
            .post { notifyLoadFinished(presenter) }
        AppMethodBeat.o(132184)
    }

    private fun notifyLoadFinished(presenter: MyEmotionTabPresenter) {
        AppMethodBeat.i(132183)
        presenter.onTabsReady()
        AppMethodBeat.o(132183)
    }

    /** Runs on the main thread after the first load; does nothing here. */
    fun onTabsReady() {
    }

    /**
     * The forced call runs setState even when the restored index equals the current one, moves the
     * list to that tab's start and skips the stats log.
     */
    fun selectLastTab() {
        AppMethodBeat.i(132128)
        restoreLastTab()
        setState(selectedTab, true, true)
        AppMethodBeat.o(132128)
    }

    /**
     * Starts from tab 0 and keeps it unless the current emotion is an EmotionType6Provider whose
     * state is one of 300 to 304. That state maps back to a tab type, the inverse of
     * saveSelectedTab, and the first tab of that type is chosen; for pack types 3 and 4 the tab's
     * pack id must also equal the stored one, so a stored id with no matching tab leaves tab 0
     * selected.
     */
    fun restoreLastTab() {
        AppMethodBeat.i(132129)
        selectedTab = 0
        val matStatus = ServiceLocator2.get(IEmotion::class.java).emotionManager.currentEmotion
        if (matStatus is EmotionType6Provider) {
            var targetTabType = 0
            val copyTabType = matStatus.getState()
            var matched = false
            // An empty or missing stored id never matches a pack tab.
            val lastPackUid = AppPrefs.prefs.getString(PREF_EMOTICON_LAST_PACK_UID, "")
            when (copyTabType) {
                300 -> {
                    targetTabType = 1
                    matched = true
                }
                301 -> {
                    matched = true
                }
                302 -> {
                    targetTabType = 2
                    matched = true
                }
                303 -> {
                    targetTabType = 4
                    matched = true
                }
                304 -> {
                    targetTabType = 3
                    matched = true
                }
            }
            if (!matched) {
                AppMethodBeat.o(132129)
                return
            }
            for (tabIndex in tabs.indices) {
                val tab = tabs[tabIndex]
                if (tab.type == targetTabType) {
                    // pack tabs are matched by the last stored pack uid
                    if (targetTabType != 3 && targetTabType != 4) {
                        selectedTab = tabIndex
                        break
                    }
                    val pack = tab.packInfo
                    if (!lastPackUid.isNullOrEmpty() && pack != null && lastPackUid == pack.id) {
                        selectedTab = tabIndex
                        break
                    }
                }
            }
        }
        AppMethodBeat.o(132129)
    }
}
