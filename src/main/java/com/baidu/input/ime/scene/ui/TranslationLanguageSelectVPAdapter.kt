package com.baidu.input.ime.scene.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.TranslateLanguageAdapter2

/**
 * The two pages of the translation language picker in a ViewPager2: page 1 lists the source
 * languages, page 2 the target languages. Pages are numbered 1 and 2 in every method, as the
 * picker numbers them; each page's rows are [TranslateLanguageAdapter2]'s (the language's name and
 * its selected mark); a tap on a language marks it selected on its page and is reported to the
 * [OnLanguageSelectListener].
 */
class TranslationLanguageSelectVPAdapter(
    private val firstSortBeans: MutableList<SortBean>,
    private val secondSortBeans: MutableList<SortBean>
) : RecyclerView.Adapter<TranslationLanguageSelectVPAdapter.PageHolder>() {

    /** Told of each language tapped on either page. */
    interface OnLanguageSelectListener {
        /**
         * @param position the page the language is on (1 or 2)
         * @param type the index of the language in that page's list
         * @param bean the language
         */
        fun onLanguageSelected(position: Int, type: Int, bean: SortBean)
    }

    private var listener: OnLanguageSelectListener? = null
    private val pages = arrayOfNulls<RecyclerView>(2)

    fun setOnLanguageSelectListener(listener: OnLanguageSelectListener?) {
        this.listener = listener
    }

    /** The languages of page 1 or 2, or null for another page number. */
    fun getSortBeans(pagePosition: Int): List<SortBean>? = when (pagePosition) {
        1 -> firstSortBeans
        2 -> secondSortBeans
        else -> null
    }

    /** Clears the selection on both pages, so the picker opens with nothing chosen. */
    fun refreshPages() {
        firstSortBeans.forEach { it.isSelect = false }
        secondSortBeans.forEach { it.isSelect = false }
    }

    /** Marks only the language at selectionIndex selected on the page (none for -1). */
    fun updateSelection(pagePosition: Int, selectionIndex: Int) {
        val beans = getSortBeans(pagePosition) ?: return
        beans.forEachIndexed { i, bean -> bean.isSelect = i == selectionIndex }
        pages[pagePosition - 1]?.adapter?.notifyDataSetChanged()
    }

    /** Scrolls the page's list to the language at selectionIndex, if there is one. */
    fun setSelection(pagePosition: Int, selectionIndex: Int) {
        val beans = getSortBeans(pagePosition) ?: return
        if (selectionIndex in beans.indices) {
            pages[pagePosition - 1]?.scrollToPosition(selectionIndex)
        }
    }

    override fun getItemCount(): Int = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val list = RecyclerView(parent.context)
        list.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        list.layoutManager = LinearLayoutManager(parent.context)
        return PageHolder(list)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val page = position + 1
        pages[position] = holder.list
        val beans = getSortBeans(page)!!
        val adapter = TranslateLanguageAdapter2(beans)
        // A tap marks the tapped language selected on its page and reports it.
        adapter.setListener { _, index ->
            if (index in beans.indices) {
                updateSelection(page, index)
                listener?.onLanguageSelected(page, index, beans[index])
            }
        }
        holder.list.adapter = adapter
    }

    /** One page: a list of languages. */
    class PageHolder(val list: RecyclerView) : RecyclerView.ViewHolder(list)

}
