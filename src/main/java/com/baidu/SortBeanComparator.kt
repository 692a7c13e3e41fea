package com.baidu

import com.baidu.input.ime.scene.ui.SortBean
import java.text.Collator
import java.util.Locale

/** Orders the languages of the translation picker by name, as a Chinese reader sorts them. */
class SortBeanComparator : Comparator<SortBean> {
    private val collator = Collator.getInstance(Locale.CHINA)

    override fun compare(first: SortBean, second: SortBean): Int = collator.compare(first.name, second.name)
}
