/*
 * Handles URLs carrying "opensubmitTextAndReturn". containsKey matches that token
 * case-insensitively. remove parses the url, builds a WordClickAction from its text query
 * parameter and calls isOpen on it.
 */
package com.baidu;

import android.net.Uri;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlin.text.StringsKt;

public final class SubmitTextAction implements StorageAccess {
   @Override
   public String getToken() { return "opensubmitTextAndReturn"; }

   @Override
   public void remove(String url) {
      AppMethodBeat.i(140493);
      Uri uri = Uri.parse(url);
      String text = UriHelper.INSTANCE.getQueryParameter(uri, "text");
      WordClickAction apiInfo = new WordClickAction(text, false, true);
      apiInfo.isOpen();
      AppMethodBeat.o(140493);
   }

   @Override
   public boolean containsKey(String url) {
      AppMethodBeat.i(140494);
      // A null url never matches.
      boolean matches = url == null?false:StringsKt.contains(url, "opensubmitTextAndReturn", true);
      AppMethodBeat.o(140494);
      return matches;
   }
}
