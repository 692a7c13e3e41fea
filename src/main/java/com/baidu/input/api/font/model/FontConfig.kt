package com.baidu.input.api.font.model

/** The shop's view of the keyboard's fonts: the tokens that stand for the default (system) font. */
class FontConfig(val defaultFontTokens: Set<String>)
