/*
 * Watches an edited text and, after each edit that leaves it longer than limit characters, shows a
 * toast built from R.string.skin_upload_skin_name_count_limit with limit and maxLetter as its
 * format arguments. The text itself is not shortened here, and the other two callbacks only run
 * their parameter checks.
 */
package com.baidu;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.widget.ImeShopToast;
import com.baidu.input_vivo.R;

public final class MaxLengthWatcher implements TextWatcher {
    public final Context context;
    public final int limit;
    public final int maxLetter;

    /**
     * i becomes limit, the length tested in afterTextChanged; i2 becomes maxLetter, which only
     * feeds the message.
     */
    public MaxLengthWatcher(Context context, int i, int i2) {
        Preconditions4.checkParameter(context, "context");
        AppMethodBeat.i(82734);
        this.context = context;
        this.limit = i;
        this.maxLetter = i2;
        AppMethodBeat.o(82734);
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        AppMethodBeat.i(82763);
        Preconditions4.checkParameter(charSequence, "s");
        charSequence.length();
        AppMethodBeat.o(82763);
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        AppMethodBeat.i(82756);
        Preconditions4.checkParameter(editable, "s");
        // Runs after every edit, so with limit 10 typing an 11th and then a 12th character shows
        // the toast twice.
        if (editable.length() > this.limit) {
            ImeShopToast imeShopToast = ImeShopToast.INSTANCE;
            Context context = this.context;
            String string = context.getString(R.string.skin_upload_skin_name_count_limit, Integer.valueOf(this.limit), Integer.valueOf(this.maxLetter));
            Preconditions4.checkExpressionValue(string, "context.getString(R.stri…neseCharacter, maxLetter)");
            imeShopToast.show(context, string, 0, 17, 0, 0);
        }
        AppMethodBeat.o(82756);
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        AppMethodBeat.i(82766);
        Preconditions4.checkParameter(charSequence, "s");
        AppMethodBeat.o(82766);
    }
}
