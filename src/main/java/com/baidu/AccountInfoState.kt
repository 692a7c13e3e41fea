package com.baidu

/**
 * The state of an account-info request as a screen sees it: a loaded value, or a failure
 * ([FailureResult]). T is the type of the loaded value.
 */
interface AccountInfoState<out T>
