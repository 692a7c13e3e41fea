/*
 * Loads a dynamic page in steps. fetchLayout pulls the layout from the repository and drops
 * modules of unknown type. It then makes one DynamicModuleGroup per brief module and hands each
 * detail to the group with its mark. The shared modules list and currentModule drive paging:
 * fetchNext gathers fetch parameters from the first group that can load more, fetches the details,
 * distributes them and returns those newly to show, moving currentModule forward.
 * moduleSelfLoadMore fetches for one named group and leaves currentModule alone. Before
 * fetchLayout, modules is empty and fetchNext returns an empty list.
 */
package com.baidu.input.shopbase.dynamic

import com.baidu.DynamicModuleGroup
import com.baidu.Logger5
import com.baidu.input.shopbase.Injection
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType
import com.baidu.input.shopbase.repository.dynamic.DynamicPageRepository
import com.baidu.input.shopbase.repository.dynamic.FetchModuleParam
import com.baidu.input.shopbase.repository.model.DynamicBriefModuleModel
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel
import com.baidu.input.shopbase.repository.model.DynamicLayoutModel

/**
 * 动态模块数据加载器
 */
class ModuleDataLoader {

    companion object {
        private const val TAG = "ModuleDataLoader"
    }

    private val repository: DynamicPageRepository = Injection.model()

    /**
     * Groups in layout order; fetchLayout appends without clearing, so a mark seen twice resolves
     * to the group added last.
     */
    val modules: MutableList<DynamicModuleGroup> = mutableListOf()

    /**
     * Group that paging continues from; null until fetchLayout finds a supported detail, and
     * fetchLayout never replaces it once set.
     */
    var currentModule: DynamicModuleGroup? = null

    private val layoutPageSize: Int = 16
    /**
     * Cap on the fetch parameters one fetchNext sends.
     */
    private val moduleLoadCount: Int = 10

    /**
     * 加载动态布局，并进行默认的模块解读分组
     *
     * 1. 剔除非支持的模块
     * 2. 按简要模块分组，分配细节数据，并选出当前模块
     */
    suspend fun fetchLayout(pageMark: String, pageSize: Int = layoutPageSize): DynamicLayoutModel {
        val layoutModel = repository.fetchLayout(pageMark, pageSize)
        filterSupportedModules(layoutModel)

        layoutModel.briefModules.forEach {
            modules.add(DynamicModuleGroup(layoutModel.pageMark, it))
        }
        layoutModel.detailModules.forEach {
            val module = findModuleByMark(it.moduleMark)
            module.addDetailModule(it)
            // The first group that still wants more data after taking its initial details becomes
            // currentModule; later details still go to their own groups.
            if (module.shouldFetchMore() && currentModule == null) {
                currentModule = findModuleByMark(it.moduleMark)
            }
        }

        if (currentModule == null) {
            // Every detail of the layout is shown at once, so the walk of later fetches starts
            // after the last of them. With no supported detail, currentModule stays null.
            layoutModel.detailModules.lastOrNull()?.let { currentModule = findModuleByMark(it.moduleMark) }
        }

        return layoutModel
    }

    private fun distributeDetailModules(modules: List<DynamicDetailModuleModel>) {
        modules.forEach { model ->
            findModuleByMark(model.moduleMark).addDetailModule(model)
        }
    }

    /**
     * Keeps only brief and detail models whose type is not UNKNOWN and replaces both lists on the
     * layout model; dropped briefs are logged, dropped details are not.
     */
    private fun filterSupportedModules(layoutModel: DynamicLayoutModel) {
        val briefModules = mutableListOf<DynamicBriefModuleModel>()
        layoutModel.briefModules.forEach { brief ->
            if (brief.moduleType != DynamicModuleType.UNKNOWN) {
                briefModules.add(brief)
            } else {
                Logger5.log(TAG, "Do not support module: [${brief.moduleName}]")
            }
        }
        layoutModel.briefModules = briefModules

        val detailModules = mutableListOf<DynamicDetailModuleModel>()
        layoutModel.detailModules.forEach { detail ->
            if (detail.moduleType != DynamicModuleType.UNKNOWN) {
                detailModules.add(detail)
            }
        }
        layoutModel.detailModules = detailModules
    }

    suspend fun fetchNext(): List<DynamicDetailModuleModel> {
        val params = collectFetchParams()
        val modules = if (params.isEmpty()) {
            emptyList()
        } else {
            repository.fetchDetails(params)
        }
        return loadNextModules(modules)
    }

    /**
     * 分配细节模块数据，并返回需要新显示的细节模块
     *
     * 1. 当前模块非分页类型时，返回其新增的细节模块
     * 2. 当前模块仍需加载更多时，直接返回
     * 3. 否则依次取出后续模块已加载的细节模块，直到遇到可继续加载的模块
     */
    private fun loadNextModules(modules: List<DynamicDetailModuleModel>): List<DynamicDetailModuleModel> {
        if (currentModule == null) return emptyList()

        val load = mutableListOf<DynamicDetailModuleModel>()
        // Last shown index, taken before distribution: 3 details give 2, and if 2 more arrive, a
        // non-paged group returns takeLast(5 - 1 - 2), the 2 new ones. New details of paged groups
        // are not returned here.
        var lastShowIndex = currentModule!!.detailCount - 1
        var currentIndex = this.modules.indexOf(currentModule)

        distributeDetailModules(modules)
        if (!currentModule!!.briefModule.moduleType.isPaged() && lastShowIndex < currentModule!!.detailCount - 1) {
            load += currentModule!!.detailModules.takeLast(currentModule!!.detailCount - 1 - lastShowIndex)
        }
        // While the current group still needs fetching, later groups are not reached.
        if (currentModule!!.shouldFetchMore()) {
            return load
        }

        currentIndex++
        if (currentIndex >= this.modules.size) {
            return load
        }

        // Each following group's details are appended whole and that group becomes current; the
        // walk stops at the first group that can load more, or at the end with the last group
        // current.
        while (currentIndex < this.modules.size) {
            val module = this.modules[currentIndex++]
            load += module.detailModules
            currentModule = module
            if (module.canLoadMore()) break
        }
        return load
    }

    /**
     * An unknown mark returns an empty list without a request.
     */
    suspend fun moduleSelfLoadMore(moduleMark: String): List<DynamicDetailModuleModel> {
        val params = getFetchParams(moduleMark)
        if (params.isEmpty()) return emptyList()
        val data = repository.fetchDetails(params)
        distributeDetailModules(data)
        return data
    }

    private fun getFetchParams(moduleMark: String, expectCount: Int = moduleLoadCount): List<FetchModuleParam> {
        // Same lookup as findModuleByMark, but it returns no params instead of throwing.
        val module = modules.asReversed().firstOrNull { it.briefModule.moduleMark == moduleMark } ?: return emptyList()
        return module.buildFetchParams(true)
    }

    /**
     * 从第一个可继续加载的模块起收集加载参数，最多返回 expectCount 个
     */
    private fun collectFetchParams(expectCount: Int = moduleLoadCount): List<FetchModuleParam> {
        val params = mutableListOf<FetchModuleParam>()
        val firstModule = findFirstPendingModule() ?: return emptyList()

        var index = modules.indexOf(firstModule)
        while (index < modules.size) {
            val module = modules[index]
            // Groups that cannot load more add nothing; once params reach expectCount the list is
            // cut to exactly that many, so 8 + 4 params with a cap of 10 return the first 10.
            if (module.canLoadMore()) {
                params += module.buildFetchParams()
                if (params.size >= expectCount) {
                    return params.subList(0, expectCount)
                }
            }
            if (index++ >= modules.size) {
                break
            }
        }

        return params
    }

    /** The group of the module with the mark (the last added of that mark). */
    fun getGroup(moduleMark: String): DynamicModuleGroup = findModuleByMark(moduleMark)

    private fun findFirstPendingModule(): DynamicModuleGroup? {
        return modules.firstOrNull { it.canLoadMore() }
    }

    private fun findModuleByMark(moduleMark: String): DynamicModuleGroup {
        // Searches from the end so the latest group with a mark wins; the !! throws a
        // NullPointerException when no group has the mark.
        return modules.asReversed().firstOrNull { it.briefModule.moduleMark == moduleMark }!!
    }

}
