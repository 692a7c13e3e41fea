/*
 * Describes one key to add or delete during keyboard building and reports it to an optional
 * listener when intercept runs. For Add it passes the key XML id; for Del it passes the key spec.
 */
package com.baidu.simeji.keyboard.builder.number;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class KeyBuilderInterceptor implements Interceptor {

    public String mKeySpec;
    public int mKeyXmlId;
    public KeyboardBuilderNumberInterceptor.Operation mOperation;

    public KeyboardBuilderInterceptListener mListener;

    public KeyBuilderInterceptor(String keySpec, int keyXmlId, KeyboardBuilderNumberInterceptor.Operation operation) {
        mKeySpec = keySpec;
        mKeyXmlId = keyXmlId;
        mOperation = operation;
    }

    public String getKeySpec() {
        return mKeySpec;
    }

    @Override
    public boolean intercept() {
        AppMethodBeat.i(22423);
        // Any operation other than Add falls through to the delete branch, and only that branch
        // returns true. For example, getSwitchLangKey returns true after calling
        // onDelKey("!code/key_language_switch").
        switch (mOperation) {
            case Add:
                if (mListener != null) {
                    mListener.onAddKey(mKeyXmlId);
                }
                AppMethodBeat.o(22423);
                return false;
            case Del:
            default:
                if (mListener != null) {
                    mListener.onDelKey(mKeySpec);
                }
                AppMethodBeat.o(22423);
                return true;
        }
    }

    public void setListener(KeyboardBuilderInterceptListener listener) {
        mListener = listener;
    }

    /**
     * The key is deleted by its spec, so the XML id 0 is never read on the delete path.
     */
    public static KeyBuilderInterceptor getSwitchLangKey() {
        AppMethodBeat.i(22434);
        KeyBuilderInterceptor keyInterceptor = new KeyBuilderInterceptor(
                "!code/key_language_switch" /* keySpec */, 0,
                KeyboardBuilderNumberInterceptor.Operation.Del /* operation */);

        AppMethodBeat.o(22434);
        return keyInterceptor;
    }
}
