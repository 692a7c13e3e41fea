/*
 * A suggestion entry made of an integer type code and its text. The TYPE constants run from 0 to
 * 7, and WATERFLOW_SUG_SRC_STRING gives a source label for each code.
 */
package com.baidu.input.ime.searchservice.bean;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SuggestBean {
  public final int type;
  public final String content;
  /**
   * Array position equals the type code: type 2 gives "HotWord", and both 3 and 7 give "History".
   */
  public static final String[] WATERFLOW_SUG_SRC_STRING =
      { "ClipBoard", "ACS", "HotWord", "History", "Editor", "Category", "SUG", "History" };
  public static final int TYPE_COMMENDATORY_CLIPBOARD = 0;
  public static final int TYPE_COMMENDATORY_ACS = 1;
  public static final int TYPE_COMMENDATORY_HOTWORD = 2;
  public static final int TYPE_COMMENDATORY_HISTORY = 3;
  public static final int TYPE_COMMENDATORY_EDITOR = 4;
  public static final int TYPE_COMMENDATORY_CATEGORY = 5;
  public static final int TYPE_SEARCH_WISE = 6;
  public static final int TYPE_SEARCH_HISTORY = 7;

  public SuggestBean(int type, String content) {
    this.type = type;
    this.content = content;
  }

  public String getContent() {
    return this.content;
  }

  public int getType() {
    return this.type;
  }

  /**
   * True for TYPE_COMMENDATORY_HISTORY (3) and TYPE_SEARCH_HISTORY (7) and false for every other
   * code.
   */
  public boolean isHistory() {
    return (7 == this.type) || (3 == this.type);
  }

  @Override
  public String toString() {
    AppMethodBeat.i(136491);
    String str = "SuggestBean{type=" + this.type + ", content='" + this.content + '\'' + '}';
    AppMethodBeat.o(136491);
    return str;
  }
}
