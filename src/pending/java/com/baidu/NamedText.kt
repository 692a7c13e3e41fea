/*
 * Renders a name, followed by a space and the suffix when one is set; withLabel returns a new
 * NamedText whose suffix has the label added.
 */
package com.baidu

import com.baidu.flywheel.trace.core.AppMethodBeat

/**
 * 名字+后缀
 */
open class NamedText(
        open val name: String,
        private val suffix: String? = null
) : Renderable {
    override fun render(): String {
        AppMethodBeat.i(72315)
        val text = if (suffix == null)
            name
        else
            "$name $suffix"
        AppMethodBeat.o(72315)
        return text
    }

    override fun withLabel(m: Labeled): Renderable {
        AppMethodBeat.i(72325)
        // With suffix "x", the new suffix is "x", a space, then m's string form. With no suffix,
        // it is just m.label.
        val itemText = NamedText(
            name, 
            suffix?.let {
                "$it $m"
            } ?: m.label
        )
        AppMethodBeat.o(72325)
        return itemText
    }

    init {
        AppMethodBeat.i(72334)
        AppMethodBeat.o(72334)
    }
}
