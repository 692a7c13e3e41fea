/*
 * Reads integer progress and total counts from the data's extra map, shows them as a whole-number
 * percentage on the bound progress bar and its label, and returns the binding's root view.
 */
package com.baidu

import android.view.View
import com.baidu.flywheel.trace.core.AppMethodBeat

class ActionButtonViewFactory : ViewFactory {

    override fun createView(
        binding: ActionButtonBinding,
        data: ActionButtonData?,
        downloadClickListener: View.OnClickListener?,
        closeClickListener: View.OnClickListener?
    ): View {
        AppMethodBeat.i(129892)
        val extraMap = data!!.extra as Map<*, *>
        val total = extraMap["total"] as Int
        val progress = extraMap["progress"] as Int
        // Integer math truncates, so progress 1 of total 3 gives 100 / 3 = 33, shown as "33 %".
        // Both values must be Int, and total must be non-zero.
        val percent = progress * 100 / total
        binding.progressBar.progress = percent
        binding.progressText.text = String.format("%d %%", percent)
        val root = binding.root
        AppMethodBeat.o(129892)
        return root
    }
}
