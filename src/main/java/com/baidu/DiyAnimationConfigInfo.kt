/*
 * Holds an animation config's id and group id, plus a zip path that defaults to empty.
 */
package com.baidu

data class DiyAnimationConfigInfo(val id: String, val groupId: String, val zipPath: String = "")
