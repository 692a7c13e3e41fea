/*
 * Chooses a size-adjust binding for a view. It returns SplitScreenSizeAdjust when the context is
 * enabled, else AlternateSizeAdjust when ShopSettingsProxy is ready and its selection state is not
 * focused, else DefaultSizeAdjust. Before choosing, it hands the context to ShopSettingsProxy and
 * the context's value to AdjustDataStore.
 */
package com.baidu;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.foldscreen.adjust.delegate.SplitScreenSizeAdjust;

public class SplitScreenAdjustFactory implements ViewBinder {
    @Override
    public BindResult bindView(View view2, ValueSource<SelectionPanel> adjustContext) {
        AppMethodBeat.i(47763);
        // Both updates run on every call, whichever branch returns.
        ShopSettingsProxy.setProvider(adjustContext);
        AdjustDataStore.getInstance().update(adjustContext.getValue());
        if (adjustContext.isEnabled()) {
            SplitScreenSizeAdjust splitScreenSizeAdjust = new SplitScreenSizeAdjust(view2);
            AppMethodBeat.o(47763);
            return splitScreenSizeAdjust;
        } else if (ShopSettingsProxy.isReady2() && !ShopSettingsProxy.selectionState.isFocused()) {
            AlternateSizeAdjust alternateSizeAdjust = new AlternateSizeAdjust(view2);
            AppMethodBeat.o(47763);
            return alternateSizeAdjust;
        } else {
            DefaultSizeAdjust defaultSizeAdjust = new DefaultSizeAdjust(view2);
            AppMethodBeat.o(47763);
            return defaultSizeAdjust;
        }
    }
}
