/*
 * Maps token type numbers to literal, symbolic and display names held in three parallel arrays.
 * Any array passed as null is replaced with an empty one. getLabel and getDescription each look up
 * one array. getHint falls back from display name to symbolic name to literal name, and finally to
 * the number itself.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class VocabularyImpl implements LocalizedTextProvider {

  /**
   * EMPTY_VOCABULARY has no names, so getHint on it returns the number as text, except for -1,
   * which gives EOF.
   */
  public static final String[] EMPTY;
  public static final VocabularyImpl EMPTY_VOCABULARY;

  static {
    AppMethodBeat.i(45325);
    EMPTY = new String[0];
    EMPTY_VOCABULARY = new VocabularyImpl(EMPTY, EMPTY, EMPTY);
    AppMethodBeat.o(45325);
  }

  public VocabularyImpl(String[] symbolicNames, String[] literalNames) {
    this(symbolicNames, literalNames, null);
  }

  public VocabularyImpl(String[] symbolicNames, String[] literalNames,
                        String[] displayNames) {
    AppMethodBeat.i(45264);
    this.symbolicNames = symbolicNames != null ? symbolicNames : EMPTY;
    this.literalNames = literalNames != null ? literalNames : EMPTY;
    this.displayNames = displayNames != null ? displayNames : EMPTY;

    int maxSize = Math.max(this.displayNames.length, Math.max(this.symbolicNames.length, this.literalNames.length));
    AppMethodBeat.o(45264);
  }

  public final String[] symbolicNames;
  public final String[] literalNames;
  public final String[] displayNames;

  @Override
  public String getLabel(int tokenType) {
    // Type -1 is the only out-of-range value with a name, EOF. Any other negative or too-large
    // type gives null, and so does a null array entry.
    if (tokenType >= 0 && tokenType < literalNames.length) {
      return literalNames[tokenType];
    } else if (tokenType == -1) {
      return "EOF";
    } else {
      return null;
    }
  }

  @Override
  public String getDescription(int tokenType) {
    if (tokenType >= 0 && tokenType < symbolicNames.length) {
      return symbolicNames[tokenType];
    } else {
      return null;
    }
  }

  @Override
  public String getHint(int tokenType) {
    AppMethodBeat.i(45315);
    if (tokenType >= 0 && tokenType < displayNames.length) {
      String displayName = displayNames[tokenType];
      if (displayName != null) {
        AppMethodBeat.o(45315);
        return displayName;
      }
    }

    String description = getDescription(tokenType);
    if (description != null) {
      AppMethodBeat.o(45315);
      return description;
    }
    String label = getLabel(tokenType);
    if (label != null) {
      AppMethodBeat.o(45315);
      return label;
    }
    label = Integer.toString(tokenType);
    AppMethodBeat.o(45315);
    return label;
  }
}
