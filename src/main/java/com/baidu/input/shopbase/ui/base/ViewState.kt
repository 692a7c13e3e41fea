package com.baidu.input.shopbase.ui.base

/**
 * The state of a screen's load, as its view model posts it: loading, loaded (with what to show),
 * or failed (with the cause, when known).
 */
sealed class State

/** The load is running. */
object Loading : State()

/** The load is done; [data] says what to show. */
class Success<out T>(val data: T) : State()

/** The load failed; the screen offers a retry. */
class Error(val cause: Throwable? = null) : State()
