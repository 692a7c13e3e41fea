/*
 * Declares one load method taking a context, a PanelState list and a CtaCallback.
 */
package com.baidu;

import android.content.Context;

import java.util.List;

public interface PanelLoader {
    void load(Context context, List<PanelState> list, CtaCallback ctaCallback);
}
