package com.baidu.input.shop.repository.skin.model

/** Where the ffmpeg library that makes video skins is downloaded from, and its md5. */
data class FFmpegModel(val url: String, val md5: String)
