package com.baidu

/**
 * One choice of an option panel (the sticker feedback's reasons): the value sent for it and the
 * text shown.
 */
class PanelOption(val optionValue: String, val text: String)
