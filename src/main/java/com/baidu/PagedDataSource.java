package com.baidu;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one page of the AR emoticons (the emperor list) and hands them to the inherited listener
 * as wrapped beans; {@link #getData()} is the list the emoticon adapter is built over, which the
 * pages handed on are added to.
 */
public class PagedDataSource extends BaseTask3 {
    public int pageNum;
    public int pageSize;
    public final List<ArBaseBean> data = new ArrayList<>();

    public PagedDataSource(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @Override
    public void start() {
        MaterialRepository.getInstance(AppContext.getContext()).requestEmperor(AccountUtils2.getUserName(), pageNum, pageSize, list -> {
            if (listener == null) {
                return;
            }
            listener.onStart();
            // An empty page reports error 1025 and leaves the items already loaded in place.
            if (list.isEmpty()) {
                listener.onError(1025);
                return;
            }
            List<ArBaseBean> page = new ArrayList<>(list.size());
            for (ResourceItem2 item : list) {
                page.add(new ContentItem2(item));
            }
            listener.onSuccess(page);
        });
    }

    public List<ArBaseBean> getData() {
        return data;
    }

    public void setPageNumAndSize(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
