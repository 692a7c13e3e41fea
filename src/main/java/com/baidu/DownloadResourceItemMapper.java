/*
 * Turns a DynamicItemData into a DynamicDataItem whose click action starts an app download.
 * createModel builds the item and parses its data as a DownloadResourceModel. It stores that model
 * as the binder's current value, then reads the download URL, package name, app name and icon URL
 * back from it. These four strings are passed to AppDownloadButtonListener, which is attached as
 * the item's click action.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.base.resource.parser.DownloadResourceModel;
import com.baidu.input.shopbase.repository.model.DynamicItemModel;

public final class DownloadResourceItemMapper extends DynamicItemBinderBase<DownloadResourceModel> {
    public DownloadResourceItemMapper() {
    }

    @Override
    public DynamicDataItem createModel(DynamicItemModel.DynamicItemData data) {
        AppMethodBeat.i(89897);
        Preconditions4.checkParameterNotNull(data, "data");
        DynamicDataItem item = this.buildItemModel(data);
        DownloadResourceModel model = item.parseData(DownloadResourceModel.class);
        // Each later field read fetches the value again and passes it through
        // Preconditions4.checkNotNull, so a null parse result is caught at the first of those
        // checks.
        this.setValue(model);
        Object urlSource = this.getValue();
        Preconditions4.checkNotNull(urlSource);
        String downloadUrl = ((DownloadResourceModel) urlSource).getDownloadUrl();
        Object packageSource = this.getValue();
        Preconditions4.checkNotNull(packageSource);
        String packageName = ((DownloadResourceModel) packageSource).getPackageName();
        Object nameSource = this.getValue();
        Preconditions4.checkNotNull(nameSource);
        String appName = ((DownloadResourceModel) nameSource).getAppName();
        Object iconSource = this.getValue();
        Preconditions4.checkNotNull(iconSource);
        String iconUrl = ((DownloadResourceModel) iconSource).getIconUrl();
        item.setClickAction(new AppDownloadButtonListener(downloadUrl, packageName, appName, iconUrl));
        AppMethodBeat.o(89897);
        return item;
    }
}
