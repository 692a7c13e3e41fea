/*
 * Turns a flex-wrap string into a Yoga wrap mode. The match is exact and case-sensitive, so values
 * such as "WRAP" or "wrap-reverse" give no wrapping.
 */
package com.baidu;

import android.text.TextUtils;

import com.facebook.yoga.YogaWrap;

/** 解析flex-wrap方式，默认值为YogaWrap.NO_WRAP，值为wrap时为YogaWrap.WRAP */
public class FlexWrapParser {

  public static YogaWrap parseWrap(String wrap) {
    YogaWrap returnWrap = YogaWrap.NO_WRAP;
    // Covers both null and empty input.
    if (TextUtils.isEmpty(wrap)) {
      return returnWrap;
    }

    if (wrap.equals("wrap")) {
      returnWrap = YogaWrap.WRAP;
    } else {
      returnWrap = YogaWrap.NO_WRAP;
    }
    return returnWrap;
  }

}
