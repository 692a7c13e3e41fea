/*
 * Lazily creates one shared instance that turns the entries OperatingDataManager returns for list
 * 1 into OperatingMenuIcon objects. getInstance builds the instance under a static lock with
 * double-checked locking. getMenuIcons copies each entry's fields into a new icon, keeping the
 * list order.
 */
package com.baidu.input.ime.event;

import android.content.Context;

import com.baidu.OperatingDataManager;
import com.baidu.OperatingMenuIcon;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能入口图标数据管理
 *
 */
public class OperatingMenuIconManager {

    public final Context context;
    /**
     * The field is volatile so that other threads see the fully built instance through the
     * unlocked check in getInstance.
     */
    public static volatile OperatingMenuIconManager instance;

    public OperatingMenuIconManager(Context context) {
        this.context = context;
    }

    public static final Object lock;

    static {
        AppMethodBeat.i(132720);
        lock = new Object();
        AppMethodBeat.o(132720);
    }

    /**
     * Only the first caller's context is kept; contexts passed on later calls are ignored.
     */
    public static OperatingMenuIconManager getInstance(Context context) {
        AppMethodBeat.i(132718);
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new OperatingMenuIconManager(context);
                }
            }
            AppMethodBeat.o(132718);
            return instance;
        }
        AppMethodBeat.o(132718);
        return instance;
    }

    public List<OperatingMenuIcon> getMenuIcons() {
        AppMethodBeat.i(132719);
        List<OperatingBean> list = OperatingDataManager.getInstance().getOperatingList(1);
        // Returns null, not an empty list, when there are no entries.
        if (list == null || list.size() == 0) {
            AppMethodBeat.o(132719);
            return null;
        }
        List<OperatingMenuIcon> bean = new ArrayList<OperatingMenuIcon>();
        for (int i = 0; i < list.size(); i++) {
            OperatingBean operatingBean = list.get(i);
            bean.add(new OperatingMenuIcon(context, operatingBean.getId(),
                    operatingBean.getTitle(), operatingBean.getIconUrl(),
                    operatingBean.getAction(), operatingBean.getJumpType(), operatingBean.getJumpUrl(),
                    operatingBean.getPackageName(),
                    operatingBean.getStartTime(), operatingBean.getEndTime(),
                    operatingBean.getPriority(), operatingBean.getRedDotState(), operatingBean.getDescription(),
                    operatingBean.getExtra(), operatingBean.getVersion(), operatingBean.getPosition()));
        }
        AppMethodBeat.o(132719);
        return bean;
    }
}
