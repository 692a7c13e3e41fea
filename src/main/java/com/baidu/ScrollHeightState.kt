package com.baidu

/**
 * Whether a panel list that grows while it is scrolled down ([ScrollHeightAnimator]) is in its
 * taller state, how much taller it gets, and how far one scroll step must go to grow it.
 */
object ScrollHeightState {
    private var expanded = false

    @JvmStatic
    fun isExpanded(): Boolean = expanded

    @JvmStatic
    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    /** How much taller the list gets: 60 dp. */
    @JvmStatic
    fun getHeightDelta(): Int = AppConfig3.dpToPx(60.0f)

    /** The least scroll of one step (dy) that grows the list ([DimenUtils.getScrollThreshold]). */
    @JvmStatic
    fun getScrollThreshold(): Int = DimenUtils.getScrollThreshold()
}
