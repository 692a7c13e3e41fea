package com.baidu.input.business.imescheme.handlers

/** How a scheme's text goes into the editor: pasted (WordPaste) or committed (WordClickAction). */
enum class CommitType {
    Paste,
    Submit,
}
