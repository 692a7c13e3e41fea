package com.baidu.input.privacy.impl.ui.base

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the privacy centre's pages.
 */
open class BaseActivity : AppCompatActivity()
