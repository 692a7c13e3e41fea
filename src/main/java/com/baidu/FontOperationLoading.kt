package com.baidu

/** An operation (deleting, applying) is running; its screen shows the loading dialog. */
object FontOperationLoading : FontOperationResult
