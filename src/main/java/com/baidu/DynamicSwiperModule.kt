/*
 * Declares a swiper-type dynamic module. It maps data with a DynamicModuleChunker, and when asked
 * for a view holder it inflates the swiper layout and wraps the binding in an
 * ItemBindingViewHolder.
 */
package com.baidu

import android.view.LayoutInflater
import android.view.ViewGroup
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType

class DynamicSwiperModule(
) : BaseDynamicModule() {
    override val moduleType = DynamicModuleType.SWIPER
    override val moduleFactory: DynamicModuleMapperContract = DynamicModuleChunker()

    override fun createViewHolder(parent: ViewGroup): DynamicViewHolder {
        AppMethodBeat.i(97828)
        // Passing parent with attachToParent false sizes the root's layout params for parent
        // without adding the view, so the caller can attach it later.
        val binding = DynamicModuleSwiperBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = ItemBindingViewHolder(binding)
        AppMethodBeat.o(97828)
        return viewHolder
    }

    companion object {
        /**
         * Both init blocks hold only the paired trace calls.
         */
        init {
            AppMethodBeat.i(97840)
            AppMethodBeat.o(97840)
        }
    }

    init {
        AppMethodBeat.i(97819)
        AppMethodBeat.o(97819)
    }
}
