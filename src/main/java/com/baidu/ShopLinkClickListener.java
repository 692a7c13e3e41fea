/*
 * Handles a tap on a shop link. When there is no network, it shows an error toast and stops there.
 * Otherwise it runs the base click handling and, if both url and type are set, asks the
 * WmAdService to show the url with the extra string.
 */
package com.baidu;

import android.app.Application;
import android.content.Context;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.widget.ImeShopToast;

public final class ShopLinkClickListener extends ItemClickListener2 {

  public final Integer type;
  public final String url;

  public ShopLinkClickListener(String url, Integer type) {
    this.url = url;
    this.type = type;
  }

  @Override
  public void onClick(View view) {
    AppMethodBeat.i(90702);
    if (!NetworkUtil.isNetworkConnected(AppConfig3.getApplication())) {
      ImeShopToast imeShopToast = ImeShopToast.INSTANCE;
      Application application = AppConfig3.getApplication();
      String string = AppConfig3.getApplication().getString(StringResourceIds4.ime_shop_net_error);
      imeShopToast.show(application, string, 0, 17, 0, 0);
      AppMethodBeat.o(90702);
      return;
    }
    // Reached only when online, so the base click handling never runs in the offline case.
    super.onClick(view);
    // type is only checked for null here; its value is not passed on.
    if (this.url != null && type != null) {
      WmAdService obj = ServiceLocator2.get(WmAdService.class);
      Context context = view.getContext();
      String str = this.url;
      String str2 = getExtra();
      // A null extra is replaced with an empty string before the ad call.
      if (str2 == null) {
        str2 = "";
      }
      obj.showAd(context, str, str2);
      AppMethodBeat.o(90702);
      return;
    }
    AppMethodBeat.o(90702);
  }

}
