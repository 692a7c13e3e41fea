/*
 * Holds the switches that decide how class names, parameter lists, exceptions and modifiers are
 * written when a member signature is turned into text, plus three preset option sets built once.
 * formatType and formatName both go through formatClassName, which recurses into array types and
 * always turns '$' into '.'. formatType uses useShortClassNames and formatName uses
 * useShortNestedNames. appendParameters, appendExceptions and modifierPrefix add the remaining
 * pieces.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Modifier;

public class SignatureFormatOptions {
  /**
   * Show all simple (per item) classnames not the FQN.
   */
  public boolean useShortClassNames = true;

  /**
   * Show all parameter types when possible.
   */
  public boolean showParameterTypes = true;

  /**
   * List all exceptions in the signature when possible.
   */
  public boolean showExceptions = false;

  /**
   * Show the modifiers of items (such as static if required)
   */
  public boolean showModifiers = false;

  /**
   * Drop the package when formatting names; '$' is shown as '.'.
   */
  public boolean useShortNestedNames = false;

  public boolean flagF;

  public boolean flagG;

  public boolean flagH;

  /**
   * Hold the style that was used to create this set of options
   */
  public int style;

  /** Hold some default option sets: */

  public static SignatureFormatOptions defaultOptions;

  public static SignatureFormatOptions simpleOptions;
  public static SignatureFormatOptions verboseOptions;
  
  static {
    AppMethodBeat.i(86258);
    // Both names are shortened, and parameters are written only as "()" or "(..)".
    defaultOptions = new SignatureFormatOptions();
    defaultOptions.useShortClassNames = true;
    defaultOptions.showParameterTypes = false;
    defaultOptions.showExceptions = false;
    defaultOptions.showModifiers = false;
    defaultOptions.useShortNestedNames = true;
    defaultOptions.flagF = false;
    defaultOptions.flagG = false;
    defaultOptions.style = 0;

    // Parameter types are shown but nested names are not shortened; the three flags keep Java's
    // false default.
    simpleOptions = new SignatureFormatOptions();
    simpleOptions.useShortClassNames = true;
    simpleOptions.showParameterTypes = true;
    simpleOptions.showExceptions = false;
    simpleOptions.showModifiers = false;
    simpleOptions.useShortNestedNames = false;

    simpleOptions.style = 1;

    // Fully qualified names with parameter types, a throws clause and modifiers.
    verboseOptions = new SignatureFormatOptions();
    verboseOptions.useShortClassNames = false;
    verboseOptions.showParameterTypes = true;
    verboseOptions.showExceptions = true;
    verboseOptions.showModifiers = true;
    verboseOptions.useShortNestedNames = false;
    verboseOptions.flagH = false;
    verboseOptions.style = 2;
    AppMethodBeat.o(86258);
  }

  /**
   * Cut the '-' out of a string, if not present, returns whole string
   */
  public String getSimpleNameAfterDash(String string) {
    AppMethodBeat.i(86191);
    // Example: "a-b-c" gives "c", and a trailing '-' gives an empty string.
    int index = string.lastIndexOf('-');
    if (index == -1) {
      AppMethodBeat.o(86191);
      return string;
    } else {
      String simpleName = string.substring(index + 1);
      AppMethodBeat.o(86191);
      return simpleName;
    }
  }

  /**
   * Cut package out of a string - if not present, returns whole string
   */
  public String getSimpleNameAfterDot(String string) {
    AppMethodBeat.i(86200);
    // Example: "java.util.Map$Entry" gives "Map$Entry".
    int index = string.lastIndexOf('.');
    if (index == -1) {
      AppMethodBeat.o(86200);
      return string;
    } else {
      String simpleName = string.substring(index + 1);
      AppMethodBeat.o(86200);
      return simpleName;
    }
  }

  /**
   * Writes the types separated by ", "; an empty array appends nothing.
   */
  public void appendTypes(StringBuffer s, Class[] types) {
    AppMethodBeat.i(86227);
    for (int i = 0; i < types.length; i++) {
      if (i > 0) {
        s.append(", ");
      }
      s.append(formatType(types[i]));
    }
    AppMethodBeat.o(86227);
  }

  public String modifierPrefix(int i) {
    AppMethodBeat.i(86195);
    if (!showModifiers) {
      AppMethodBeat.o(86195);
      return "";
    }

    // Modifier.toString(0) is empty, so no stray space is added; 9 (public plus static) gives
    // "public static ".
    String modifiers = Modifier.toString(i);
    if (modifiers.length() == 0) {
      AppMethodBeat.o(86195);
      return "";
    }
    String modifs = new StringBuffer().append(modifiers).append(" ").toString();
    AppMethodBeat.o(86195);
    return modifs;
  }

  public void appendExceptions(StringBuffer s, Class[] exceptions) {
    AppMethodBeat.i(86236);
    // A null or empty array adds nothing, so there is never a bare " throws ".
    if (showExceptions && exceptions != null && exceptions.length != 0) {
      s.append(" throws ");
      appendTypes(s, exceptions);
      AppMethodBeat.o(86236);
    } else {
      AppMethodBeat.o(86236);
    }
  }

  /**
   * Null gives "ANONYMOUS". An array ignores name and recurses on its component's own name, so
   * String[][] comes out as "String[][]" when shortened. Otherwise "java.util.Map$Entry" gives
   * "Map.Entry" when short and "java.util.Map.Entry" when not.
   */
  public String formatClassName(Class cls, String name, boolean useShort) {
    AppMethodBeat.i(86208);
    if (cls == null) {
      AppMethodBeat.o(86208);
      return "ANONYMOUS";
    }
    if (cls.isArray()) {
      Class ct = cls.getComponentType();
      String s = new StringBuffer().append(formatClassName(ct, ct.getName(), useShort)).append("[]").toString();
      AppMethodBeat.o(86208);
      return s;
    } else {
      if (useShort) {
        String shortName = getSimpleNameAfterDot(name).replace('$', '.');
        AppMethodBeat.o(86208);
        return shortName;
      } else {
        String fname = name.replace('$', '.');
        AppMethodBeat.o(86208);
        return fname;
      }
    }
  }

  public String formatType(Class cls) {
    AppMethodBeat.i(86215);
    String typeName = formatClassName(cls, cls.getName(), useShortClassNames);
    AppMethodBeat.o(86215);
    return typeName;
  }

  public String formatName(Class currentClass, String className) {
    AppMethodBeat.i(86219);
    // Formats the caller's name text; the Class is only used for the null and array checks.
    String name = formatClassName(currentClass, className, useShortNestedNames);
    AppMethodBeat.o(86219);
    return name;
  }

  public void appendParameters(StringBuffer s, Class[] parms) {
    AppMethodBeat.i(86233);
    // Null appends nothing, not even parentheses. With types hidden, an empty array gives "()" and
    // any other gives "(..)".
    if (parms == null) {
      AppMethodBeat.o(86233);
      return;
    }
    if (!showParameterTypes) {
      if (parms.length == 0) {
        s.append("()");
        AppMethodBeat.o(86233);
        return;
      }
      s.append("(..)");
      AppMethodBeat.o(86233);
      return;
    }
    s.append("(");
    appendTypes(s, parms);
    s.append(")");
    AppMethodBeat.o(86233);
  }
}
