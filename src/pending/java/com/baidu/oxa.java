/*
 * Single-method interface whose a builds an exa from a Context and a gxa.
 */
package com.baidu;

import android.content.Context;

public interface oxa {
    exa a(Context context, gxa layout);
}
