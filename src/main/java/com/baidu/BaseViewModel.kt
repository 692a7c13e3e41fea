package com.baidu

import androidx.lifecycle.ViewModel

/** The shop pages' view models; their work runs in the view model's scope. */
open class BaseViewModel : ViewModel()
