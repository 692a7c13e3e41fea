package com.baidu.input.ime.scene.ui

/**
 * One language of the translation picker: its shown name, its short code for the translation
 * service, and whether the picker has it selected.
 */
class SortBean(val name: String, val shortHand: String) {
    var isSelect = false
}
