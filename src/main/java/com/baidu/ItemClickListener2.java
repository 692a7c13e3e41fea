package com.baidu;

import android.view.View;

/**
 * What a click on a shop resource does; subclasses open the resource's page, a link or an ad. It
 * carries the resource's ad id (when it is an ad) and an extra string for the action.
 */
public abstract class ItemClickListener2 implements View.OnClickListener {
    public String globalAdId;
    /** The resource's global id and ids, which its click reports with. */
    public String globalId;
    public com.baidu.input.shopbase.repository.model.DynamicItemModel.ArrGlobalId arrGlobalId;
    /** Where the resource stands: its item id, its page and its module. */
    public String itemId;
    public String pageName;
    public String moduleName;
    public String extra;

    public String getGlobalAdId() {
        return globalAdId;
    }

    public void setGlobalAdId(String globalAdId) {
        this.globalAdId = globalAdId;
    }

    public String getGlobalId() {
        return globalId;
    }

    public void setGlobalId(String globalId) {
        this.globalId = globalId;
    }

    public com.baidu.input.shopbase.repository.model.DynamicItemModel.ArrGlobalId getArrGlobalId() {
        return arrGlobalId;
    }

    public void setArrGlobalId(com.baidu.input.shopbase.repository.model.DynamicItemModel.ArrGlobalId arrGlobalId) {
        this.arrGlobalId = arrGlobalId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /** Called when the resource's view is shown; nothing by default. */
    public void onViewAttached(View view) {
    }

    /** Reports the click on an ad resource by its ad id; subclasses then do their action. */
    @Override
    public void onClick(View view) {
        if (globalAdId != null && !globalAdId.isEmpty()) {
            com.baidu.input.shopbase.dynamic.DynamicResourcesStats.reportGlobalAdId(globalAdId);
        }
    }

    /** A long press on the resource; nothing happens unless a subclass handles it (false). */
    public boolean onLongClick(View view) {
        return false;
    }
}
