package com.baidu;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.foldscreen.adjust.delegate.SplitScreenSizeAdjust;

public class SplitScreenAdjustFactory extends BaseAdjustFactory implements SizeAdjustFactory {
    @Override
    public SizeAdjust bindView(View view2, AdjustContext<AdjustParams> adjustContext) {
        AppMethodBeat.i(47763);
        ScreenAdjustState.setProvider(adjustContext);
        AdjustDataStore.getInstance().update(adjustContext.getData());
        if (adjustContext.isSplitScreen()) {
            SplitScreenSizeAdjust splitScreenSizeAdjust = new SplitScreenSizeAdjust(view2);
            AppMethodBeat.o(47763);
            return splitScreenSizeAdjust;
        } else if (ScreenAdjustState.deviceState.isAvailable() && !ScreenAdjustState.deviceState.isDisabled()) {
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
