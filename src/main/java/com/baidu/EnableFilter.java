package com.baidu;

/**
 * Passes a logo menu entry only when it can be shown at all: it carries its content ("data") and
 * is of a kind that the menu knows (res_type 1 penetrating banner, 2 text banner, 3 to 6 skin and
 * space entries); any other entry is left out before the other filters look at it.
 */
public final class EnableFilter extends AbstractFilter {

    @Override
    public boolean accept(Object item) {
        LogoMenuData data = (LogoMenuData) item;
        return data.getData() != null && data.getResType() >= 1 && data.getResType() <= 6;
    }
}
