package com.baidu;

/**
 * A banner view of the logo menu, which tells what kind of resource it shows.
 */
public interface LogoMenuBannerView {
    /** The kind of banner resource the view shows (such as 2 for a text banner). */
    int getResType();
}
