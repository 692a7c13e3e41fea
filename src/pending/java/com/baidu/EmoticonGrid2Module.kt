/*
 * Defines an emoticon grid module that places two emoticons per row, with a splitter that maps
 * module data into rows. Each view holder is inflated from the emoticon binding and drives its
 * left and right halves through separate view delegates.
 */
package com.baidu

import android.view.LayoutInflater
import android.view.ViewGroup
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shopbase.dynamic.base.delegate.EmoticonViewDelegate
import com.baidu.input.shopbase.dynamic.base.delegate.EmoticonViewModel
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType

class EmoticonGrid2Module : BaseDynamicModule() {
    override val spanCount: Int = 2
    override val differ: DynamicModuleMapperContract? = DynamicModuleRowSplitter()
    override val moduleType: DynamicModuleType = DynamicModuleType.V2_EMOTICON_GRID2

    init {
        AppMethodBeat.i(98431)
        AppMethodBeat.o(98431)
    }

    override fun createViewHolder(viewGroup: ViewGroup): DynamicViewHolder2 {
        AppMethodBeat.i(98458)
        val inflate = EmoticonBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        // With no store owner found above this parent, the view model is null and both delegates
        // are built without one.
        val storeOwner = StoreOwnerFinder.find(viewGroup)
        val emoticonViewModel =
            if (storeOwner == null) null else ModelProvider(storeOwner).get(
                EmoticonViewModel::class.java
            )
        // Both halves receive the same view model instance, so any state it holds is shared by the
        // pair.
        val emoticonViewDelegate = EmoticonViewDelegate(
            inflate.leftContainer,
            emoticonViewModel
        )
        val emoticonViewDelegate2 = EmoticonViewDelegate(
            inflate.rightContainer,
            emoticonViewModel
        )
        val emoticonViewHolder =
            EmoticonViewHolder(inflate, emoticonViewDelegate, emoticonViewDelegate2)
        AppMethodBeat.o(98458)
        return emoticonViewHolder
    }

    companion object {
        init {
            AppMethodBeat.i(98478)
            AppMethodBeat.o(98478)
        }
    }
}
