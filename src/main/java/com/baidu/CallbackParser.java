package com.baidu;

import android.content.Context;

/**
 * Takes the calls that a web page makes to the app (a promise: URL-encoded JSON naming a method and
 * its arguments) and says which JavaScript callback, with which argument, should answer it.
 */
public interface CallbackParser {
    /** Handles one call from the page; true when it was understood. */
    boolean parse(String promise, Context context);

    /** Whether the page should be answered through its callback. */
    boolean needCallback();

    /** Name of the page's callback function. */
    String getCallbackName();

    /** Argument for the page's callback. */
    String getCallbackParam();

    /** Forgets the last call's callback. */
    void reset();

    /** Stops what the calls started; later calls start nothing. */
    void cancel();
}
