package com.baidu.input.shop.repository.skin.model

/** The answer of body recognition on a picture: the mask of the person, a Base64 PNG. */
data class BodyRecognizeModel(val foreground: String)
