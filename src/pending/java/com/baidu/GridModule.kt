package com.baidu

import android.view.LayoutInflater
import android.view.ViewGroup
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType

class GridModule : BaseDynamicModule() {
    /**
     * Three columns, matching the three emoticon views built for each holder.
     */
    private val type: DynamicModuleType = DynamicModuleType.V3_GRID2
    private val columns: Int = 3
    private val mapper: DynamicModuleMapperContract = GridItemDecoration()

    override fun spanCount(): Int = this.columns

    override fun mapperContract(): DynamicModuleMapperContract = this.mapper

    override fun moduleType(): DynamicModuleType = this.type

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemBinding.inflate(inflater, parent, false)
        // Each holder gets its own three views, all created with the parent's context.
        val emoticons = Array(size = 3, init = { EmoticonView(parent.context) })

        return GridViewHolder(binding, emoticons)
    }
}
