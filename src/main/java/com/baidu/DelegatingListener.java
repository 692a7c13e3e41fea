/*
 * Forwards word and app selection callbacks to a TextListener delegate that can be replaced. While
 * no delegate is set, callbacks are dropped silently.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DelegatingListener implements TextListener {
    public TextListener delegate;

    /**
     * Passing null detaches the current delegate, and later callbacks then do nothing.
     */
    public void setDelegate(TextListener textListener) {
        this.delegate = textListener;
    }

    @Override
    public void onWordSelected(String str) {
        AppMethodBeat.i(41670);
        // Reading the field once into a local means the null check and the call both use the same
        // delegate.
        TextListener textListener = this.delegate;
        if (textListener != null) {
            textListener.onWordSelected(str);
        }
        AppMethodBeat.o(41670);
    }

    @Override
    public void onAppSelected(String str) {
        AppMethodBeat.i(41676);
        TextListener textListener = this.delegate;
        if (textListener != null) {
            textListener.onAppSelected(str);
        }
        AppMethodBeat.o(41676);
    }
}
