/*
 * Exposes duration and the ANR flag as properties stored under their names in the inherited record
 * map.
 */
package com.baidu

internal class AnrTraceInfo : MapRecord {
  private val stringValues = map
  private val boolValues = map

  var duration: String by stringValues
  var isAnr: Boolean by boolValues

  constructor(main: String) : super(main) {
    duration = ""
    isAnr = false
  }
  constructor(map: MutableMap<String, Any>) : super(map)
}
