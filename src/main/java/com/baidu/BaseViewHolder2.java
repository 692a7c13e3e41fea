/*
 * Keeps one item View and finds child views in it by id, cast to whatever type the caller assigns;
 * bind does nothing unless overridden.
 */
package com.baidu;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class BaseViewHolder2<D> {
    public View view;

    public BaseViewHolder2(View view) {
        this.view = view;
    }

    public void bind(D d) {
    }

    public <T extends View> T findView(int id) {
        AppMethodBeat.i(86341);
        View view = this.view.findViewById(id);
        AppMethodBeat.o(86341);
        return (T) view;
    }
}
