/*
 * A lazily created single instance that turns the beans from OperatingManager.getOperatingBeans(1)
 * into PageLogoItem objects. Every item is bound to the context the instance was first created
 * with.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.event.OperatingBean;

import java.util.ArrayList;
import java.util.List;

public class OperatingRepository {

    public final Context context;
    public static volatile OperatingRepository instance;
    public static final Object lock;

    static {
        AppMethodBeat.i(143043);
        lock = new Object();
        AppMethodBeat.o(143043);
    }

    public OperatingRepository(Context context) {
        this.context = context;
    }

    public static OperatingRepository getInstance(Context context) {
        AppMethodBeat.i(143041);
        // Double-checked locking: the volatile field lets the unsynchronised first check see a
        // fully built instance. The second check inside the lock stops two threads from each
        // creating one. Later calls ignore their context argument.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new OperatingRepository(context);
                }
            }
        }
        OperatingRepository operatingRepository = instance;
        AppMethodBeat.o(143041);
        return operatingRepository;
    }

    public List<PageLogoItem> getOperatingList() {
        AppMethodBeat.i(143042);
        List<OperatingBean> all = OperatingManager.getInstance().getOperatingBeans(1);
        // When there are no beans the method returns null rather than an empty list, so callers
        // must check for null.
        if (all == null || all.size() == 0) {
            AppMethodBeat.o(143042);
            return null;
        }
        List<PageLogoItem> list = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            OperatingBean info = all.get(i);
            // Each bean maps to one item, in the same order, and its action type is passed on as a
            // string.
            list.add(new PageLogoItem(context, info.getId(), info.getTitle(), info.getTargetUrl(),
                    info.getImageUrl(), info.getPageId(), info.getShowTimes(), String.valueOf(info.getActionType()),
                    info.getExtra(), info.getLabel(), info.getPriority(), info.isDownloaded(),
                    info.getIconUrl(), info.getStatus(), info.getTokens(), info.getStatsKey()));
        }
        AppMethodBeat.o(143042);
        return list;
    }
}
