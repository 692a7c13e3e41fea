package com.baidu;

/**
 * Told by a banner of the logo menu (the text banner and the penetrate banner) that the user
 * closed it or tapped its link; each call carries the banner's resource type and its data.
 */
public interface ActionClickListener {
    /** The banner's close button was tapped. */
    void onClose(int resType, LogoMenuData data);

    /** The banner's link was tapped. */
    void onLink(int resType, LogoMenuData data);
}
