package com.baidu

/** An operation (deleting, applying) is done. */
object FontOperationSuccess : FontOperationResult
