package com.baidu;

/**
 * Passes a logo menu entry only inside its active window: from active_at up to expire_at (epoch
 * seconds); 0 leaves that end of the window open.
 */
public final class TimeFilter extends AbstractFilter {

    @Override
    public boolean accept(Object item) {
        LogoMenuData data = (LogoMenuData) item;
        long now = System.currentTimeMillis() / 1000L;
        if (data.getActiveAt() > 0 && now < data.getActiveAt()) {
            return false;
        }
        return data.getExpireAt() <= 0 || now < data.getExpireAt();
    }
}
