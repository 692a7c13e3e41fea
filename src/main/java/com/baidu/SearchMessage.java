/*
 * Builds a search result element from NLU JSON. fromJson returns null unless the intent is
 * "search" and an "object" member is present, and then it copies that member's content string.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.json.JSONObject;

public class SearchMessage extends NluResultElement {
  public String content;

  public SearchMessage(JSONObject jSONObject) {
    super(jSONObject);
    // Set after the superclass constructor has read the JSON, so it replaces any domain that
    // constructor assigned.
    this.domain = 4;
  }

  public String getContent() {
    return this.content;
  }

  public static NluResultElement fromJson(JSONObject jSONObject) {
    AppMethodBeat.i(30105);
    if (jSONObject == null) {
      AppMethodBeat.o(30105);
      return null;
    } else if (!"search".equals(jSONObject.optString("intent"))) {
      AppMethodBeat.o(30105);
      return null;
    } else {
      JSONObject optJSONObject = jSONObject.optJSONObject("object");
      if (optJSONObject == null) {
        AppMethodBeat.o(30105);
        return null;
      }
      SearchMessage searchMessage = new SearchMessage(jSONObject);
      // optString returns an empty string when content is missing, so a parsed message never has a
      // null content.
      searchMessage.content = optJSONObject.optString("content");
      AppMethodBeat.o(30105);
      return searchMessage;
    }
  }
}
