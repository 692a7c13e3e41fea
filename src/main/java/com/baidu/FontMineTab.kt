package com.baidu

import androidx.fragment.app.Fragment

/** A tab of the user's fonts page: its title and its page. */
data class FontMineTab(val title: String, val fragment: Fragment)
