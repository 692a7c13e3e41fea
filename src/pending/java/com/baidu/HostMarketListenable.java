/*
 * Anything that accepts a HostMarketView listener through a single setter.
 */
package com.baidu;

import com.baidu.poly.widget.hostmarket.HostMarketView;

public interface HostMarketListenable {
    void setListener(HostMarketView.Listener listener);
}
