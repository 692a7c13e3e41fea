package com.baidu.input.privacy.impl.ui.base

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.baidu.input_vivo.R
import com.torviria.widget.toolbar.VToolbar

/**
 * Base of the privacy centre's pages.
 */
open class BaseActivity : AppCompatActivity() {

    /** Sets up the page's title bar: the system's background, the title and a back button. */
    protected fun initToolbar(@StringRes title: Int): VToolbar =
        requireViewById<VToolbar>(R.id.toolbar).apply {
            setUseVToolbarOSBackground(true)
            setVToolbarFitSystemBarHeight(true)
            bringToFront()
            this.title = getString(title)
            setNavigationIcon(3859)
            setNavigationOnClickListener { finish() }
        }
}
