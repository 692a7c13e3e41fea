/*
 * Renders a state graph as text, with one 'source-label->target' line per edge. toString walks
 * graph.getSortedStates() and keeps each non-null child whose index is not Integer.MAX_VALUE. It
 * names the edge after the child's slot through labels and formats both ends with formatNode.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Arrays;

public class PathDumper {

  public final LocalizedTextProvider labels;
  public final PrecedenceDfaHolder graph;

  public PathDumper(PrecedenceDfaHolder atn, LocalizedTextProvider labels) {
    this.graph = atn;
    this.labels = labels;
  }

  public String getLabel(int i) {
    AppMethodBeat.i(35581);
    // Slot i reads hint i - 1, so slot 0 asks for hint -1.
    String hint = this.labels.getHint(i - 1);
    AppMethodBeat.o(35581);
    return hint;
  }

  @Override
  public String toString() {
    AppMethodBeat.i(35578);
    // A missing precedence start state, like a graph with no printable edges, yields null rather
    // than an empty string.
    if (graph.precedenceStartState == null) {
      AppMethodBeat.o(35578);
      return null;
    }

    StringBuilder buf = new StringBuilder();

    for (GridItem s : graph.getSortedStates()) {
      int n = s.children != null ? s.children.length : 0;
      for (int i = 0; i < n; i++) {
        GridItem t = s.children[i];
        if (t != null && t.index != Integer.MAX_VALUE) {
          buf.append(formatNode(s));
          String label = getLabel(i);
          buf.append("-");
          buf.append(label);
          buf.append("->");
          buf.append(formatNode(t));
          buf.append('\n');
        }
      }
    }

    String output = buf.toString();
    if (output.length() == 0) {
      AppMethodBeat.o(35578);
      return null;
    } else {
      AppMethodBeat.o(35578);
      return output;
    }
  }

  public String formatNode(GridItem s) {
    AppMethodBeat.i(35599);
    int stateNumber = s.index;
    // Example: index 4 with hasPairs and dirty gives ':s4^', then '=>' plus the pairs array, or
    // index2 when pairs is null.
    String stateStr = (s.hasPairs ? ":" : "") + "s" + stateNumber + (s.dirty ? "^" : "");
    if (s.hasPairs) {
      if (s.pairs != null) {
        stateStr += "=>" + Arrays.toString(s.pairs);
      } else {
        stateStr += "=>" + s.index2;
      }
    }
    AppMethodBeat.o(35599);
    return stateStr;
  }
}
