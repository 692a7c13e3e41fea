package com.baidu;

import com.baidu.input.ime.event.OperatingBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the operating (运营) items that the server sent (see OperatingActivityParser): the logo-menu
 * entries (type 1) and page entries (type 2), in the server's order. Callers ask for the items of
 * one kind of placement, whether a skin campaign is running, and where the files of an item were
 * downloaded to (see {@link OperatingFileManager}).
 */
public final class OperatingManager {
    private static final OperatingManager INSTANCE = new OperatingManager();

    private final List<OperatingBean> beans = new ArrayList<>();

    private OperatingManager() {
    }

    public static OperatingManager getInstance() {
        return INSTANCE;
    }

    /**
     * The items that are in their time window now, in the server's order; the placement number is
     * 1 for the candidate bar's logo and menu, the one placement that the app has.
     */
    public synchronized List<OperatingBean> getOperatingBeans(int placement) {
        if (placement != 1) {
            return Collections.emptyList();
        }
        long now = System.currentTimeMillis();
        List<OperatingBean> list = new ArrayList<>();
        for (OperatingBean bean : beans) {
            if (isCurrent(bean, now)) {
                list.add(bean);
            }
        }
        return list;
    }

    private static boolean isCurrent(OperatingBean bean, long now) {
        long start = bean.getStartTime();
        long end = bean.getEndTime();
        return (start <= 0 || now >= start) && (end <= 0 || now <= end);
    }

    /** Whether a skin campaign runs now: a logo-menu item (type 1) that is in its time window. */
    public synchronized boolean isSkinOperating() {
        long now = System.currentTimeMillis();
        for (OperatingBean bean : beans) {
            if (bean.getType() == 1 && isCurrent(bean, now)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Where the file of an item was downloaded to: kind 3 is its night image, any other kind its
     * icon; "" for an unknown item.
     */
    public static String getOperatingPath(byte kind, int id) {
        OperatingBean bean = null;
        synchronized (INSTANCE) {
            for (OperatingBean b : INSTANCE.beans) {
                if (b.getId() == id) {
                    bean = b;
                    break;
                }
            }
        }
        if (bean == null) {
            return "";
        }
        String url = kind == 3 ? bean.getImageUrl() : bean.getIconUrl();
        return OperatingFileManager.getFilePath(kind, url);
    }
}
