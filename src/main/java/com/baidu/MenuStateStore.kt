/*
 * Keeps two comma-joined id lists in AppPrefs.defaultLog: menus the user has closed, and ids whose
 * red dot has been marked. For each list, a getter splits the stored string into an array and an
 * appender concatenates new ids onto it without removing duplicates.
 */
package com.baidu

import com.baidu.flywheel.trace.core.AppMethodBeat

fun getUserClosedMenuIds(): Array<String> {
    AppMethodBeat.i(122579)
    val ids = AppPrefs.defaultLog.getString("pref_key_user_close_menu_activity_id_s", "")
    // An empty stored value gives an empty array instead of the [""] that split would return.
    val result = ids?.takeIf {
        it.isNotEmpty()
    }?.split(",")?.toTypedArray() ?: arrayOf()
    AppMethodBeat.o(122579)
    return result
}

fun addUserClosedMenuId(id: String) {
    AppMethodBeat.i(122569)
    val oldIds = AppPrefs.defaultLog.getString("pref_key_user_close_menu_activity_id_s", null)
    // A null value means nothing is stored yet, so "a" followed by adding "b" stores "a,b".
    val newIds = if (null != oldIds) {
        "$oldIds,$id"
    } else id
    AppPrefs.defaultLog.putString("pref_key_user_close_menu_activity_id_s", newIds)
    AppMethodBeat.o(122569)
}

fun getRedDotMarkedIds(): Array<String> {
    AppMethodBeat.i(122562)
    val alreadyIds = AppPrefs.defaultLog.getString("pref_key_red_dot_data_marked_id_s", "")
    val result = if (alreadyIds != null && alreadyIds.isNotEmpty()) {
        alreadyIds.split(",").toTypedArray()
    } else {
        arrayOf()
    }
    AppMethodBeat.o(122562)
    return result
}

fun markRedDotIds(ids: List<String>) {
    AppMethodBeat.i(122551)
    // An empty list returns early; otherwise an existing "a" would be rewritten as "a," with a
    // stray separator.
    if (ids.isEmpty()) {
        AppMethodBeat.o(122551)
        return
    }
    val alreadyIds = AppPrefs.defaultLog.getString("pref_key_red_dot_data_marked_id_s", null)
    val newIdBuilder = StringBuilder()
    // Adds a comma between ids but not after the last, so [x, y] becomes "x,y".
    for ((index, showGuideId) in ids.withIndex()) {
        newIdBuilder.append(showGuideId)
        if (index < ids.size - 1) {
            newIdBuilder.append(",")
        }
    }

    val newMarkedIds = if (alreadyIds != null) {
        "$alreadyIds,$newIdBuilder"
    } else {
        newIdBuilder.toString()
    }
    AppPrefs.defaultLog.putString("pref_key_red_dot_data_marked_id_s", newMarkedIds)
    AppMethodBeat.o(122551)
}
