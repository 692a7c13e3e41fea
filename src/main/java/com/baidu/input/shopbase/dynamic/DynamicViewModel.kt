/*
 * Builds the dynamic page's module list. A layout is fetched through ModuleDataLoader and cut down
 * by sliceLoadedModules. toModuleItems turns it into DynamicModule objects, and appendModules
 * publishes them through dataLiveData. Two lists are shared: modules holds everything converted so
 * far, and pendingModules holds converted modules not yet published, so a short first screen waits
 * for fetchNext2 before anything is shown. When toModuleItems merges a new detail module into an
 * earlier unfilled one, fetchNext2 drops that earlier module from pendingModules so its items are
 * not published twice.
 */
package com.baidu.input.shopbase.dynamic

import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.baidu.AdShowCounter
import com.baidu.DefaultProvider
import com.baidu.DynamicDataItem
import com.baidu.DynamicModule
import com.baidu.Logger5
import com.baidu.ExceptionWrapper
import com.baidu.FontOperationFailure
import com.baidu.ModuleListListener
import com.baidu.MutableLiveValue
import com.baidu.ShopModuleGetter
import com.baidu.WrapperValue
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel
import com.baidu.input.shopbase.repository.model.DynamicItemDataType
import com.baidu.input.shopbase.repository.model.DynamicLayoutModel
import com.baidu.input.shopbase.ui.base.StateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 动态页 Model
 */
class DynamicViewModel : StateViewModel() {

    private val TAG = "DynamicViewModel"

    /**
     * Supplies the layout, the following pages and the per-module groups used by loadMoreModule.
     */
    val loader = ModuleDataLoader()
    private lateinit var layoutModel: DynamicLayoutModel

    // 所有动态模块、推荐模块数据总集合
    private val modules: MutableList<DynamicModule> = ArrayList()
    // 没有渲染进列表数据中的模块数据集合
    private val pendingModules: MutableList<DynamicModule> = ArrayList()

    /**
     * Receives batches, not always the whole list: appendModules publishes only the pending
     * modules and refresh publishes an empty list, while setDetailModules and applyImagePath
     * publish the complete modules list.
     */
    val dataLiveData: MutableLiveValue<List<DynamicModule>> =
        MutableLiveValue()

    var pageMark = ""

    /**
     * 下拉刷新，重新获取动态数据
     */
    fun refresh() {
        // Both lists are emptied before reloading, so no old module can merge with the new first
        // page in toModuleItems.
        modules.clear()
        pendingModules.clear()
        dataLiveData.setValue(pendingModules.toList())
        initFetch(pageMark)
    }

    /**
     * Loading
     */
    fun setLoadingState() {
        // Only replaces the state when it is not already a WrapperValue, so repeated calls from
        // appendModules and fetchNext2 don't push it again.
        if (loadingState.getValue() !is WrapperValue) {
            loadingState.setValue(WrapperValue())
        }
    }

    /**
     * 初始化首屏数据
     */
    fun initFetch(pageMark: String) {
        this.pageMark = pageMark
        viewModelScope.launch {
            loadingState.setValue(DefaultProvider.INSTANCE)
            try {
                layoutModel = loader.fetchLayout(pageMark)
                val slicedModules = sliceLoadedModules(layoutModel.detailModules)
                val itemModules = toModuleItems(slicedModules)
                // With fewer than CONTENT_PAGE_SIZE (8) modules, e.g. 5, they stay unpublished in
                // pendingModules and fetchNext2(true) publishes them with the next page; with 8 or
                // more they are published at once.
                if (itemModules.size < CONTENT_PAGE_SIZE) {
                    // 首次没有获取足够多的数据，追加第二次获取
                    appendModules(itemModules, false)
                    fetchNext2(true)
                } else {
                    // 首次加载就获取到足够多的数据，直接更新
                    appendModules(itemModules, true)
                    loadingState.setValue(WrapperValue())
                }
            } catch (e: Exception) {
                Log.e(TAG, "init fetch failed: $e")
                e.printStackTrace()
                // Any exception from fetching, slicing or converting the layout is reported
                // through loadingState instead of escaping the coroutine.
                loadingState.setValue(ExceptionWrapper(null, e))
            }
        }
    }

    /**
     * 设置单图模块的图片文件路径
     */
    fun applyImagePath(
        context: Context,
        model: DynamicDetailModuleModel,
        filePath: String
    ): DynamicDataItem? {
        // Emptying modules first means the model cannot merge with earlier modules.
        modules.clear()
        appendModules(toModuleItems(listOf(model)), true)
        // Only single-image modules whose first item has a non-blank title qualify; the path goes
        // to the first item of the first match, and null is returned when none matches.
        val customPreviewModules = modules.filter {
            it.moduleType == DynamicModuleType.SINGLE_IMAGE &&
                    !it.items[0].title.isNullOrBlank()
        }
        var item: DynamicDataItem? = null
        if (customPreviewModules.isNotEmpty()) {
            item = customPreviewModules[0].items[0].apply {
                resourcePngOrGifFilePath = filePath
            }
            loadingState.setValue(WrapperValue())
            dataLiveData.setValue(modules.toList())
        }
        return item
    }

    /**
     * 裁剪列表
     */
    fun sliceLoadedModules(responseList: List<DynamicDetailModuleModel>): List<DynamicDetailModuleModel> {
        // Keeps the list up to and including the first model that is neither on its last page nor
        // a paged type; e.g. [paged, paged, plain-not-last, plain] gives the first three, and
        // without such a model the list is returned whole.
        var idx = -1
        run forEach@{
            responseList.forEachIndexed { index, detailModuleModel ->
                if (!detailModuleModel.isLastPage
                    && !detailModuleModel.moduleType.isPaged()
                ) {
                    idx = index
                    // Leaves the run block labelled forEach, ending the whole loop at the first
                    // match.
                    return@forEach
                }
            }
        }
        return if (idx > -1) responseList.subList(0, idx + 1) else responseList
    }

    /**
     * 模块自身加载更多数据
     */
    fun loadMoreModule(moduleMark: String) {
        viewModelScope.launch {
            // The group is flagged as loading before the request and cleared only after a
            // ModuleListListener has received the new modules.
            val loadingModule = loader.getGroup(moduleMark).apply {
                setLoading(true)
            }
            val logicModule = ShopModuleGetter.getModule(loadingModule.getBriefModule().moduleType)
            if (logicModule is ModuleListListener) {
                val newModules = loader.moduleSelfLoadMore(moduleMark)

                logicModule.onModulesLoaded(newModules)
                loadingModule.setLoading(false)
            }
        }
    }

    /**
     * 设置详情模块列表
     */
    fun setDetailModules(
        context: Context,
        list: List<DynamicDetailModuleModel>
    ) {
        // Rebuilds from an empty modules list, then publishes the full list after appendModules'
        // own publish of the pending batch.
        modules.clear()
        appendModules(toModuleItems(list), true)
        loadingState.setValue(WrapperValue())
        dataLiveData.setValue(modules.toList())
    }

    /**
     * 追加模块
     */
    fun appendModules(modules0: List<DynamicModule>, update: Boolean) {
        modules.addAll(modules0)
        pendingModules.addAll(modules0)
        // With update false the modules wait in pendingModules for a later publish.
        if (update) {
            dataLiveData.setValue(pendingModules.toList())
            setLoadingState()
            pendingModules.clear()
        }
    }

    /**
     * 将详情模块转换为列表模块，并与上一个未填满的同类模块合并
     */
    fun toModuleItems(remained: List<DynamicDetailModuleModel>): List<DynamicModule> {
        // Merges are checked first against the last module already collected in the field, which
        // the local modules below shadows, and once this call has produced a module, against its
        // newest one.
        var lastModules: MutableList<DynamicModule> = modules
        val newModules = ArrayList<DynamicModule>()
        remained.forEach { mModel ->
            val mLogicModule = ShopModuleGetter.getModule(mModel.moduleType)
            val dataList = mModel.items
            val safeItemData =
                dataList.filter { item ->
                    val itemData = item.data
                    // An item is an advert only with ADVERT type and a non-empty adId; such items
                    // are dropped when AdShowCounter filters them, all others are kept.
                    val isAdv =
                        itemData.type == DynamicItemDataType.ADVERT.getValue()
                                && !itemData.adId.isNullOrEmpty()
                    val notShow = if (isAdv)
                        AdShowCounter.getInstance().isFiltered(itemData.adId, itemData.advertInfo)
                    else false
                    !notShow
                }
            val modelList = safeItemData.map { it.data }
            var modules = mLogicModule.convertItems(modelList)
            if (newModules.isNotEmpty()) {
                // 已有本次转换出的模块时，与本次结果中的最后一个模块比较
                lastModules = newModules
            }

            // 上一次加载过的带有部分数据的同类型模块，需要把它的数据列表插入到本次数据列表的队头。
            val pendingModule = lastModules.lastOrNull()
            // 当前模块是间距模块，或者有数据
            val isSpacing = mLogicModule.moduleType == DynamicModuleType.SPACING
            // A detail module whose items are all filtered away is skipped, except a spacing
            // module, which is created even without items.
            val appendable1 = isSpacing || modules.isNotEmpty()
            if (appendable1) {
                // 如果拉取到刚好有上一次加载过一个模块的数据，则将该模块对应的数据列表提前拼接至队头。
                // 判断条件：上一个模块与当前模块标识相同，且数据未填满
                val canMerge = (pendingModule != null) &&
                        (pendingModule.model?.moduleMark == mModel.moduleMark) &&
                        (pendingModule.items.size < mLogicModule.fillLimit)
                // Example: fillLimit 6, the last module has mark A and 4 items, the new model A
                // brings 5; the old module is removed and the factory gets all 9 items, old ones
                // first.
                if (canMerge
                ) {
                    // When lastModules is still the field, this removes the module from modules
                    // but not from pendingModules.
                    lastModules.removeLast()
                    modules = pendingModule!!.items + modules
                }
                val tmp = mLogicModule.moduleFactory.createModules(
                    mLogicModule.moduleType,
                    modules,
                    mModel
                )
                newModules.addAll(tmp)
            }
        }
        return newModules.toList()
    }

    fun setLoading(s: Boolean) {
    }

    fun fetchNext2(
        // 首屏追加获取时为 true，无更多数据时展示已缓存的首屏模块
        initFetch: Boolean = false
    ) {
        // Only the request runs on IO; conversion, list changes and publishing switch to Main, the
        // thread initFetch's coroutine uses.
        viewModelScope.launch(Dispatchers.IO) {
            setLoading(true)
            try {
                val nextPageData = loader.fetchNext()
                if (nextPageData.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        // 最新一页动态与之前上一页的最后一个模块为同类型时，合并模块数据列表
                        val lastLoaded = modules.lastOrNull()
                        val nextModules = toModuleItems(nextPageData)
                        // A changed last element means toModuleItems merged the previous last
                        // module into this page, so that unfilled module is dropped from
                        // pendingModules to avoid publishing its items twice.
                        if (modules.lastOrNull() !== lastLoaded) {
                            trimIncompleteLastModule(pendingModules)
                        }
                        appendModules(nextModules, true)
                    }
                } else {
                    // No further page: the first-screen path finally publishes the waiting
                    // modules, otherwise an empty batch is published.
                    withContext(Dispatchers.Main) {
                        dataLiveData.setValue(
                            if (initFetch) {
                                pendingModules.toList()
                            } else {
                                emptyList()
                            }
                        )
                        pendingModules.clear()
                        setLoadingState()
                    }
                }
            } catch (e: Exception) {
                Logger5.error(TAG, "fetchNext() failed: $e")
                withContext(Dispatchers.Main) {
                    // The first-screen modules are still published on failure, and loadMoreState
                    // reports the failure in either case.
                    if (initFetch) {
                        dataLiveData.setValue(pendingModules.toList())
                        pendingModules.clear()
                        setLoadingState()
                    }
                    loadMoreState.setValue(FontOperationFailure(0))
                }
                e.printStackTrace()
            }
            setLoading(false)
        }
    }

    /**
     * 移除未填满的最后一个模块
     */
    fun trimIncompleteLastModule(pendingModules: MutableList<DynamicModule>) {
        // An empty list returns at once; otherwise the last module is removed if it holds fewer
        // items than its type's fillLimit, e.g. 4 with limit 6.
        val pendingLastIndex = pendingModules.size - 1
        if (pendingLastIndex < 0) return
        val tempLast = pendingModules[pendingLastIndex]
        val tempLogicModule = ShopModuleGetter.getModule(tempLast.moduleType)
        if (tempLast.items.size < tempLogicModule.fillLimit) {
            pendingModules.removeAt(pendingLastIndex)
        }
    }

    companion object {
        /**
         * Minimum module count for initFetch to publish the first screen without fetching the next
         * page.
         */
        private const val CONTENT_PAGE_SIZE = 8
    }
}
