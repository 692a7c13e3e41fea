package com.baidu;

/**
 * Passes a logo menu entry while it is under its show caps (shows within a day below the daily
 * cap, shows in total below the total cap). Entries of priority type 2 always pass: the menu
 * demotes those itself once a cap is reached. An entry without exposure data has no caps.
 */
public final class CountFilter extends AbstractFilter {

    @Override
    public boolean accept(Object item) {
        LogoMenuData data = (LogoMenuData) item;
        ExposureDto exposure = data.getExposure();
        if (exposure == null || data.getPriorityType() == 2) {
            return true;
        }
        LogoMenuEvent records = ServiceLocator2.get(LogoMenuEvent.class);
        if (records == null) {
            return true;
        }
        return records.getDailyShowCount(data.getId()) < exposure.getDaily()
                && records.getTotalShowCount(data.getId()) < exposure.getTotal();
    }
}
