package com.baidu.input.shop.repository.skin.model

/** The state of a store item as the keyboard shows it: on sale (Normal) or taken down (Offline). */
enum class StatusLocal {
    Normal,
    Offline
}
