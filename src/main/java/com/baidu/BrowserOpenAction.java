/*
 * Opens url when the gate is triggered, and always returns true. It first dismisses the candidate
 * view, delegates to AlternateOpenAction when url is null, and logs a count when record is set.
 * URLs that UrlOpener claims are opened by it. Other URLs go to a browser chosen by type through a
 * VIEW intent, with the in-app browse page as the fallback when the chosen package is missing or
 * no activity resolves the intent.
 */
package com.baidu;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.cocomodule.browser.BrowseParam;

public class BrowserOpenAction
  implements Gate
{
  /**
   * When non-empty, logged under counter 50052 on every open.
   */
  public String record;
  /**
   * When true, the logged count value gets "|" and the current browse source appended.
   */
  public boolean state;
  public int type;
  public String url;
  public String url_else;
  public boolean url_else_able;
  
  /**
   * record, state and type stay at null, false and 0, so type 0 selects the system browser
   * package.
   */
  public BrowserOpenAction(String url, String urlElse, boolean urlElseAble)
  {
    this.url = url;
    this.url_else = urlElse;
    this.url_else_able = urlElseAble;
  }
  
  @Override
  public boolean isOpen()
  {
    AppMethodBeat.i(74731);
    ImeGlobal.imeService.candViewWrapper.dismiss();
    // With no url, url_else and its flag go to AlternateOpenAction instead, and nothing is logged.
    if (this.url == null)
    {
      new AlternateOpenAction(this.url_else, this.url_else_able, false).isOpen();
      AppMethodBeat.o(74731);
      return true;
    }
    if (!TextUtils.isEmpty(this.record))
    {
      // With record "abc" and state true, the logged value becomes "abc|" followed by the source.
      String countValue = String.valueOf(this.record);
      if (this.state)
        countValue = countValue + "|" + BrowseSourceHolder.getSource();
      BehaviorLogger.getInstance().addCount(50052, countValue);
    }
    // Checked before type, so a URL that UrlOpener claims never reaches the browser selection.
    if (UrlOpener.shouldHandleInApp(this.url))
    {
      UrlOpener.openDefaultUrl(this.url);
      AppMethodBeat.o(74731);
      return true;
    }
    // type picks the target browser; type 2 always uses the in-app browser
    int openType = this.type;
    String packageName = null;
    // Any type outside 0 to 4 leaves packageName null, so the intent carries no package and the
    // system picks a handler.
    if ((openType == 0) || (openType == 1)) {
      packageName = "com.android.browser";
    } else if (openType == 2) {
      ImeGlobal.imeService.hideSoft(true, false);
      BrowseParam.Builder builder = new BrowseParam.Builder(1);
      builder.setUrl(this.url);
      builder.setTitle(AppConfig3.browseTitle);
      FrontUtils.openBrowse(AppConfig3.getApplication(), builder.build());
      AppMethodBeat.o(74731);
      return true;
    } else if (openType == 3) {
      packageName = "com.baidu.searchbox";
    } else if (openType == 4) {
      packageName = "com.baidu.browser.apps";
    }
    Intent intent = new Intent("android.intent.action.VIEW");
    if (!TextUtils.isEmpty(packageName))
    {
      intent.setPackage(packageName);
      // An uninstalled target package skips the intent and opens the in-app browse page instead.
      if (AppConfig3.getPackageInfo2(packageName, 0) == null)
      {
        ImeGlobal.imeService.hideSoft(true);
        BrowseParam.Builder builder = new BrowseParam.Builder(1);
        builder.setUrl(this.url);
        builder.setTitle(AppConfig3.browseTitle);
        FrontUtils.openBrowse(AppConfig3.getApplication(), builder.build());
        AppMethodBeat.o(74731);
        return true;
      }
    }
    intent.setFlags(268435456);
    intent.setData(Uri.parse(this.url));
    // When no activity can handle the intent, the URL still opens in the in-app browse page.
    if (FrontUtils.canHandleIntent(ImeGlobal.imeService, intent)) {
      FrontUtils.startIntent(ImeGlobal.imeService, intent, (byte)30);
    } else if (this.type != 2) {
      ImeGlobal.imeService.hideSoft(true);
      BrowseParam.Builder builder = new BrowseParam.Builder(1);
      builder.setUrl(this.url);
      builder.setTitle(AppConfig3.browseTitle);
      FrontUtils.openBrowse(AppConfig3.getApplication(), builder.build());
    }
    AppMethodBeat.o(74731);
    return true;
  }
}
