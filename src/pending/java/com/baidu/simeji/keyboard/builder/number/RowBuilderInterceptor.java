/*
 * Describes one row to add or delete at a row index and reports it to an optional listener when
 * intercept runs. Add reports the index together with the row XML id and returns false. Every
 * other operation reports only the index and returns true. The static factories build Add requests
 * for row index 0, using two different number-row layouts.
 */
package com.baidu.simeji.keyboard.builder.number;

import com.baidu.facemoji.keyboard.R;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class RowBuilderInterceptor implements Interceptor {

    public int mRowIndex;
    public KeyboardBuilderNumberInterceptor.Operation mOpertaion;
    public int mRowXmlId;

    public KeyboardBuilderInterceptListener mListener;

    public RowBuilderInterceptor(int rowIndex, int rowXmlId, KeyboardBuilderNumberInterceptor.Operation operation) {
        mRowIndex = rowIndex;
        mRowXmlId = rowXmlId;
        mOpertaion = operation;
    }

    @Override
    public boolean intercept() {
        AppMethodBeat.i(8414);
        // A null listener still gets the same return value, so the result does not depend on a
        // listener being set.
        switch (mOpertaion) {
            case Add:
                if (mListener != null) {
                    mListener.onAddRow(mRowIndex, mRowXmlId);
                }
                AppMethodBeat.o(8414);
                return false;
            case Del:
            default:
                if (mListener != null) {
                    mListener.onDelRow(mRowIndex);
                }
                AppMethodBeat.o(8414);
                return true;
        }
    }

    public KeyboardBuilderNumberInterceptor.Operation getOperation() {
        return mOpertaion;
    }

    public int getRowIndex() {
        return mRowIndex;
    }

    public int getRowXmlId() {
        return mRowXmlId;
    }

    public void setListener(KeyboardBuilderInterceptListener listener) {
        mListener = listener;
    }

    public static RowBuilderInterceptor getNumRow() {
        AppMethodBeat.i(8425);
        RowBuilderInterceptor rowInterceptor = new RowBuilderInterceptor(0, R.xml.rowkeys_num_row,
                KeyboardBuilderNumberInterceptor.Operation.Add);
        AppMethodBeat.o(8425);
        return rowInterceptor;
    }

    /**
     * Same as getNumRow, but with the rowkeys_num_row_without_emoji layout resource.
     */
    public static RowBuilderInterceptor getNumRowWithoutEmoji() {
        AppMethodBeat.i(8429);
        RowBuilderInterceptor rowInterceptor = new RowBuilderInterceptor(0, R.xml.rowkeys_num_row_without_emoji,
                KeyboardBuilderNumberInterceptor.Operation.Add);
        AppMethodBeat.o(8429);
        return rowInterceptor;
    }
}
