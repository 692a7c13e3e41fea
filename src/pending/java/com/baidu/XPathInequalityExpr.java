package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.hp.hpl.sparta.xpath.XPathException;

/**
 * XPathInequalityExpr represents an XPath inequality expression, such as foo != 'bar'.
 */
public class XPathInequalityExpr extends TextPredicate {
  public XPathInequalityExpr(String word) {
    super(word);
  }

  @Override
  public void visit(NodeVisitor visitor) throws XPathException {
    AppMethodBeat.i(81458);
    // Passing this selects the visitor overload for this expression type; an XPathException thrown
    // by the visitor propagates to the caller.
    visitor.visit(this);
    AppMethodBeat.o(81458);
  }

  /**
   * Returns a textual representation of this expression.
   * @return a <code>String</code> built with the "!=" operator
   */
  @Override
  public String toString() {
    AppMethodBeat.i(81461);
    String str = buildPredicate("!=");
    AppMethodBeat.o(81461);
    return str;
  }
}
