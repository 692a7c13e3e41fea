/*
 * Base adapter for a paging view. Subclasses supply the page count, match views to page objects,
 * and create and remove pages. Observers registered here hear of data changes through one shared
 * DataSetObservable. Each ViewGroup method casts to View and calls the View version, so a subclass
 * may override either form. instantiateItem and destroyItem throw unless overridden, and the other
 * hooks do nothing by default.
 */
package com.baidu;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewPagerAdapter {
    public DataSetObservable observable = new DataSetObservable();

    public abstract boolean isViewFromObject(View view, Object object);

    public abstract int getCount();

    public int getItemPosition(Object object) {
        return -1;
    }

    public Object instantiateItem(View view, int position) {
        throw new UnsupportedOperationException(
                "Required method instantiateItem was not overridden");
    }

    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    public void finishUpdate(View view) {
    }

    public void setPrimaryItem(View view, int position, Object object) {
    }

    public float getPageWidth(int position) {
        return 1.0f;
    }

    public void notifyDataSetChanged() {
        this.observable.notifyChanged();
    }

    public void destroyItem(View view, int position, Object object) {
        throw new UnsupportedOperationException(
                "Required method destroyItem was not overridden");
    }

    public void startUpdate(View view) {
    }

    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
        this.observable.registerObserver(dataSetObserver);
    }

    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        this.observable.unregisterObserver(dataSetObserver);
    }

    /**
     * The call dispatches virtually, so a subclass's View override receives it.
     */
    public void startUpdate(ViewGroup viewGroup) {
        startUpdate((View) viewGroup);
    }

    public Object instantiateItem(ViewGroup viewGroup, int position) {
        return instantiateItem((View) viewGroup, position);
    }

    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        destroyItem((View) viewGroup, position, object);
    }

    public void finishUpdate(ViewGroup viewGroup) {
        finishUpdate((View) viewGroup);
    }

    public void setPrimaryItem(ViewGroup viewGroup, int position, Object object) {
        setPrimaryItem((View) viewGroup, position, object);
    }
}
