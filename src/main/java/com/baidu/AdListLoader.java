/*
 * Loads one page of items for the current user from the material repository and reports it through
 * the listener inherited from BaseTask3. Callers set pageNum and pageSize, through the constructor
 * or setters, and then call start. The asynchronous callback refills the shared ads list, and
 * getAds hands out copies of it.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class AdListLoader extends BaseTask3 {
    public int pageNum;
    public int pageSize;
    public List<ArBaseBean> ads;

    public AdListLoader(int pageNum, int pageSize) {
        AppMethodBeat.i(134648);
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.ads = new ArrayList();
        AppMethodBeat.o(134648);
    }

    @Override
    public void start() {
        AppMethodBeat.i(134649);
        // The page values are read when start runs, so the setters only affect the next call to
        // start and never reload by themselves.
        MaterialRepository.getInstance(AppContext.getContext()).requestList(AccountUtils2.getUserName(), pageNum, pageSize, list -> {
            AppMethodBeat.i(134652);
            if (listener == null) {
                AppMethodBeat.o(134652);
                return;
            }
            listener.onStart();
            // An empty page reports error code 1025 after onStart, and ads keeps whatever the
            // previous page left in it.
            if (list.isEmpty()) {
                listener.onError(1025);
                AppMethodBeat.o(134652);
                return;
            }
            // ads is public and may have been set to null from outside. Clearing it makes each
            // page replace the last one instead of appending to it.
            if (ads == null) {
                ads = new ArrayList(list.size());
            } else {
                ads.clear();
            }
            for (ResourceItem2 searchItem : list) {
                ads.add(new ContentItem2(searchItem));
            }
            // The listener receives the live ads list, not a copy, so it changes when a later page
            // arrives.
            listener.onSuccess(ads);
            AppMethodBeat.o(134652);
        });
        AppMethodBeat.o(134649);
    }

    public List<ArBaseBean> getAds() {
        AppMethodBeat.i(134651);
        // A copy, so callers can change the result without touching ads.
        List arrayList = new ArrayList(this.ads);
        AppMethodBeat.o(134651);
        return arrayList;
    }

    public void setPageNumAndSize(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
