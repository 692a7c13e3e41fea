/*
 * Flattens a map of option categories into one grid list of header rows and option rows, handing
 * option rows to a SkinDiyAdapter. A row with a non-empty categoryName is a header of view type 1,
 * and createSpanSizeLookup makes headers fill a whole grid row. optionIndexMap maps each option id
 * to its list position, so refreshItems can redraw single rows by id. insertItem rebuilds that map
 * after each insert.
 */
package com.baidu

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shop.repository.skin.model.SkinDiyOptionModel

class SkinDiyOptionAdapter(
    val optionHandler: SkinDiyAdapter,
    options: Map<String, List<SkinDiyOptionModel>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: MutableList<OptionItem2>
    /**
     * Written only by rebuildIndex, which only adds or overwrites entries, so with duplicate ids
     * the later position wins.
     */
    @JvmField
    val optionIndexMap = mutableMapOf<String, Int>()

    init {
        AppMethodBeat.i(52346)
        // Order follows the map's iteration order: a header, then rows from the handler for that
        // category, then each config converted by toItem. For example, {"Color": [a, b]} with no
        // handler rows gives header, a, b at positions 0 to 2.
        items = buildList {
            for ((categoryName, configs) in options) {
                // An empty category name adds no header, so its options run on from the previous
                // category.
                if (categoryName.isNotEmpty()) {
                    add(OptionItem2(categoryName = categoryName))
                }
                val bindedItems = optionHandler.getItems(categoryName)
                if (bindedItems.isNotEmpty()) {
                    addAll(bindedItems)
                }
                addAll(configs.map { optionHandler.toItem(it) })
            }
        }.toMutableList()
        rebuildIndex()
        AppMethodBeat.o(52346)
    }

    /**
     * Headers take all spanCount columns and options take one; with spanCount 4 that puts four
     * options under each full-width header.
     */
    fun createSpanSizeLookup(spanCount: Int): GridLayoutManager.SpanSizeLookup {
        AppMethodBeat.i(52409)
        return object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                AppMethodBeat.i(42621)
                val spanSize =
                    if (getItemViewType(position) == 1) {
                        spanCount
                    } else {
                        1
                    }
                AppMethodBeat.o(42621)
                return spanSize
            }
        }.also {
            AppMethodBeat.o(52409)
        }
    }

    override fun getItemCount(): Int {
        AppMethodBeat.i(52402)
        return items.size.also {
            AppMethodBeat.o(52402)
        }
    }

    /**
     * The view type depends only on whether categoryName is empty.
     */
    override fun getItemViewType(position: Int): Int {
        AppMethodBeat.i(52398)
        return (if (items[position].categoryName.isNotEmpty()) {
            1
        } else {
            0
        }).also {
            AppMethodBeat.o(52398)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        AppMethodBeat.i(52390)
        val itemViewType = getItemViewType(position)
        val item = items[position]
        if (itemViewType == 1) {
            (holder as SkinDiyHeaderViewHolder).binding.title.setText(item.categoryName)
        } else {
            optionHandler.bindItem(holder, item, position)
        }
        AppMethodBeat.o(52390)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        AppMethodBeat.i(52374)
        return if (viewType == 1) {
            SkinDiyHeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).run {
                SkinDiyHeaderViewHolder(this)
            }
        } else {
            optionHandler.createViewHolder(parent)
        }.also {
            AppMethodBeat.o(52374)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        AppMethodBeat.i(52380)
        super.onViewRecycled(holder)
        // adapterPosition can be -1 for a holder whose item is no longer in the adapter.
        optionHandler.bindViewHolder(holder, holder.adapterPosition)
        AppMethodBeat.o(52380)
    }

    /**
     * The handler gets this adapter so it can change rows through the methods below.
     */
    fun applyConfig(config: SkinDiyConfig) {
        AppMethodBeat.i(52413)
        optionHandler.bindCategory(config, this)
        AppMethodBeat.o(52413)
    }

    fun applyOptionState(optionState: SkinDiyOptionItem) {
        AppMethodBeat.i(52417)
        optionHandler.bindHeader(optionState, this)
        AppMethodBeat.o(52417)
    }

    /**
     * Returns -1 for an id with no option row.
     */
    fun indexOfId(id: String) : Int {
        AppMethodBeat.i(52441)
        return (optionIndexMap.get(id) ?: -1).also { AppMethodBeat.o(52441) }
    }

    fun insertItem(item: OptionItem2, index: Int) {
        AppMethodBeat.i(52447)
        items.add(index, item)
        // An insert moves every later row down one, so the positions are rebuilt.
        rebuildIndex()
        AppMethodBeat.o(52447)
    }

    fun refreshItems(vararg ids: String) {
        AppMethodBeat.i(52432)
        for (id in ids) {
            if (optionIndexMap.containsKey(id)) {
                // The non-null payload asks for a partial rebind, and ids missing from the map are
                // skipped.
                notifyItemChanged(optionIndexMap.get(id)!!, "")
            }
        }
        AppMethodBeat.o(52432)
    }

    private fun rebuildIndex() {
        AppMethodBeat.i(52367)
        // Only rows carrying an option are indexed, so headers have no entry.
        for ((index, item) in items.withIndex()) {
            val option = item.option
            if (option != null) {
                optionIndexMap.put(option.id, index)
            }
        }
        AppMethodBeat.o(52367)
    }

    companion object {
        init {
            AppMethodBeat.i(52457)
            AppMethodBeat.o(52457)
        }
    }
}
