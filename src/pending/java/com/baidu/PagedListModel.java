/*
 * Loads one page of materials for the current user and hands them to the inherited callback as
 * ContentItem2 wrappers. page starts at 1 and is read when start runs, so setPage must come before
 * start. On success the shared items list is replaced and passed on; on failure only the code is
 * passed on. Either way onFinish is called first.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class PagedListModel extends BaseTask3 {
    public int page;
    public List<ContentItem2> items;

    public PagedListModel() {
        AppMethodBeat.i(132358);
        page = 1;
        items = new ArrayList<>();
        AppMethodBeat.o(132358);
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override // com.baidu.BaseTask3
    public void start() {
        AppMethodBeat.i(132359);
        // Requests 96 entries of the given page for the signed-in user name.
        MaterialRepository.getInstance(AppContext.getContext()).requestList(AccountUtils2.getUserName(), this.page, 96, new RequestCallback() {
            public void handleList(List<SearchItem> list) {
                AppMethodBeat.i(136581);
                // With no callback set, the result is dropped and items stay as they were.
                if (PagedListModel.this.callback == null) {
                    AppMethodBeat.o(136581);
                    return;
                }
                PagedListModel.this.callback.onFinish();
                PagedListModel model = PagedListModel.this;
                if (model.items == null) {
                    model.items = new ArrayList<>(list.size());
                }
                // The same items list is cleared and refilled on each success, so a receiver that
                // keeps it sees it change on the next load.
                PagedListModel.this.items.clear();
                for (SearchItem item : list) {
                    PagedListModel.this.items.add(new ContentItem2(item));
                }
                PagedListModel.this.callback.onSuccess(PagedListModel.this.items);
                AppMethodBeat.o(136581);
            }

            @Override // com.baidu.RequestCallback
            public void onFail(int code, String message) {
                AppMethodBeat.i(136580);
                if (PagedListModel.this.callback == null) {
                    AppMethodBeat.o(136580);
                    return;
                }
                PagedListModel.this.callback.onFinish();
                // Only the code reaches the callback; the message text is dropped.
                PagedListModel.this.callback.onFail(code);
                AppMethodBeat.o(136580);
            }

            @Override // com.baidu.RequestCallback
            public void onSuc(Object obj) {
                AppMethodBeat.i(136582);
                // The cast assumes the payload is a List of SearchItem; any other element type
                // fails in the loop.
                handleList((List) obj);
                AppMethodBeat.o(136582);
            }
        });
        AppMethodBeat.o(132359);
    }
}
