/*
 * Each property is stored in the backing map under its own name, so toVarargs returns exactly the
 * entries set so far.
 */
package com.baidu

open class MapRecord(val map: MutableMap<String, Any>) {

    /**
     * Reading a property whose key was never put into the map throws NoSuchElementException.
     */
    var main: String by map

    var count: Int by map

    var hash: Int by map

    var extend: String by map

    var time: Long by map

    open fun toVarargs(): Array<Pair<String, Any>> {
        return map.toList().toTypedArray()
    }

    constructor(main: String) : this(HashMap()) {
        this.main = main
        time = System.currentTimeMillis()
        count = 1
        hash = 0
        extend = ""
    }
}
