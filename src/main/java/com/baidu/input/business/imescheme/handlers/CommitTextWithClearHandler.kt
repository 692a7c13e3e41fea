/*
 * Removes text around the cursor through the current input connection, clearing any selection
 * first, then submits the text as a paste or a click action. The action runs even when there is no
 * connection or no deletion is requested.
 */
package com.baidu.input.business.imescheme.handlers

import com.baidu.ImeHost
import com.baidu.ServiceLocator2
import com.baidu.WordClickAction
import com.baidu.WordPaste

object CommitTextWithClearHandler {

    fun commit(
        type: CommitType,
        text: String,
        beforeLength: Int,
        afterLength: Int,
        needReturn: Boolean,
    ) {
        replaceSelection(beforeLength, afterLength) {
            when (type ) {
                CommitType.Paste -> WordPaste(text, false, needReturn).isOpen()
                CommitType.Submit -> WordClickAction(text, false, needReturn).isOpen()
            }
        }
    }

    private fun replaceSelection(
        beforeLength: Int,
        afterLength: Int,
        onComplete: (() -> Unit)?,
    ) {
        val connection = ServiceLocator2.get(ImeHost::class.java).getCandidateSource()?.getInputConnection()
        // With no connection, or with both lengths at zero, nothing is deleted, but onComplete
        // still runs.
        if (null != connection && (0 != beforeLength || 0 != afterLength)) {
            // -1 stands for as much text as possible on that side
            val left = if (beforeLength == -1) 1.shl(29) - 1 else beforeLength
            // 1 shl 29 minus 1 is 536870911, which serves as the bound; other values, other
            // negatives included, pass through unchanged.
            val right = if (afterLength == -1) 1.shl(29) - 1 else afterLength
            // Exceptions from the connection are caught here, so the commit action still runs.
            Result.runCatching {
                val selectedText = connection.getSelectedText(0)
                if (null == selectedText || 0 == selectedText.length) {
                } else {
                    // Committing empty text replaces the selection, so the surrounding deletion
                    // counts from a collapsed cursor.
                    connection.commitText("", 1)
                }
                connection.deleteSurroundingText(left, right)
            }
        }

        if (null != onComplete) {
            onComplete.invoke()
        }
    }
}
