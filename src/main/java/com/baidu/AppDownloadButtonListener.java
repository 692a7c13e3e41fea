/*
 * Click listener whose constructor and handlers only null-check their arguments through
 * Preconditions4. onClick then passes the view to ItemClickListener2.onClick, while onViewAttached
 * does nothing past its check.
 */
package com.baidu;

import com.baidu.Preconditions4;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class AppDownloadButtonListener extends ItemClickListener2 {
    public AppDownloadButtonListener(String appName, String packageName, String downloadUrl, String downloadText) {
        Preconditions4.checkParameterNotNull(appName, "appName");
        Preconditions4.checkParameterNotNull(packageName, "packageName");
        Preconditions4.checkParameterNotNull(downloadUrl, "downloadUrl");
        Preconditions4.checkParameterNotNull(downloadText, "downloadText");
        AppMethodBeat.i(89761);
        AppMethodBeat.o(89761);
    }

    @Override // com.baidu.ItemClickListener2
    public void onClick(View view) {
        AppMethodBeat.i(89770);
        // Checked before super.onClick, so a null view fails here and never reaches the base
        // handler.
        Preconditions4.checkParameterNotNull(view, "view");
        super.onClick(view);
        AppMethodBeat.o(89770);
    }

    @Override // com.baidu.ItemClickListener2
    public void onViewAttached(View view) {
        AppMethodBeat.i(89772);
        Preconditions4.checkParameterNotNull(view, "view");
        AppMethodBeat.o(89772);
    }
}
