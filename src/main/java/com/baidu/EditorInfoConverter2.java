/*
 * Adapts SentenceWhiteList to the PredicateMapper interface. convert reads an editor info type, an
 * input type and a package name from the map and asks the white list for the matching result. test
 * delegates to isAccepted.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Map;

public class EditorInfoConverter2 implements PredicateMapper<Map<String, ?>, SentenceWhiteList.MatchResult2> {
  public final SentenceWhiteList factory;
  
  public EditorInfoConverter2(SentenceWhiteList whiteList)
  {
    this.factory = whiteList;
  }
  
  @Override
  public boolean test(Map<String, ?> map)
  {
    AppMethodBeat.i(146946);
    boolean accepted = isAccepted(map);
    AppMethodBeat.o(146946);
    return accepted;
  }
  
  @Override
  public SentenceWhiteList.MatchResult2 convert(Map<String, ?> map)
  {
    AppMethodBeat.i(146945);
    SentenceWhiteList.MatchResult2 result = parseEditorInfo(map);
    AppMethodBeat.o(146945);
    return result;
  }
  
  public SentenceWhiteList.MatchResult2 parseEditorInfo(Map<String, ?> map)
  {
    AppMethodBeat.i(146944);
    // Both values are unboxed from Integer, so a missing key throws NullPointerException and a
    // value of another type throws ClassCastException.
    int editorInfoType = ((Integer)map.get("editor_info_type")).intValue();
    int inputType = ((Integer)map.get("input_type")).intValue();
    String packageName = (String)map.get("package");
    // The package name may be null when the map lacks "package"; it is passed to findMatch as is.
    SentenceWhiteList.MatchResult2 result = this.factory.findMatch(editorInfoType, inputType, packageName);
    AppMethodBeat.o(146944);
    return result;
  }
  
  /**
   * Always returns false, so test rejects every map.
   */
  public boolean isAccepted(Map<String, ?> map)
  {
    return false;
  }
}
