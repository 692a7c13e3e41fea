package com.baidu.input.shopbase.repository.model

/** How a shop resource's picture is shown: a still picture, an animated one, or a video. */
enum class ResourceShowType {
    PNG,
    GIF,
    MP4
}
