package com.baidu

/** The extras of the update page (/settings2/update): the kind of update it runs. */
class UpdateKeys : ConfigKeys() {
    val nameKey = Key2<Byte>("type")

    companion object {
        @JvmField
        val instance = UpdateKeys()
    }
}
