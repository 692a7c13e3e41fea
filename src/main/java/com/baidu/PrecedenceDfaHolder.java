/*
 * Holds a parse DFA's state map and, for a precedence DFA, a start state whose children array is
 * indexed by precedence level. The constructor decides once whether this is a precedence DFA and
 * creates the empty start state only in that case. The precedence getter and setter throw
 * IllegalStateException for other DFAs. getSortedStates lists the map's keys by index, and
 * dumpStates hands this holder to PathDumper to produce text.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.antlr.v4.runtime.atn.ATNConfigSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrecedenceDfaHolder {
    public final BasePopupItem atn;
    public final boolean isPrecedenceDfa;
    public final int precedence;
    /**
     * Set only in the constructor, and only for a precedence DFA. It stays null otherwise, which
     * dumpStates checks.
     */
    public volatile GridItem precedenceStartState;
    public final Map<GridItem, GridItem> states;

    public PrecedenceDfaHolder(BasePopupItem atn, int outerContext) {
        boolean isPrecedence = false;
        AppMethodBeat.i(35463);
        this.states = new HashMap<>();
        this.atn = atn;
        this.precedence = outerContext;
        // It is a precedence DFA only when atn is a TypedItemHolder whose selected flag is set.
        // Any other item, null included, gives a plain DFA.
        if ((atn instanceof TypedItemHolder) && ((TypedItemHolder) atn).selected) {
            isPrecedence = true;
        }
        this.isPrecedenceDfa = isPrecedence;
        if (this.isPrecedenceDfa) {
            GridItem startState = new GridItem(new ATNConfigSet());
            // The children array starts empty and grows on demand in setPrecedenceStartState.
            startState.children = new GridItem[0];
            startState.hasPairs = false;
            startState.dirty = false;
            this.precedenceStartState = startState;
        }
        AppMethodBeat.o(35463);
    }

    public final boolean hasPrecedenceDfa() {
        return this.isPrecedenceDfa;
    }

    /**
     * A level outside the array returns null instead of throwing. For example, with children of
     * length 3, level 3 or -1 gives null and level 2 gives the stored state or null.
     */
    public final GridItem getPrecedenceStartState(int precedence) {
        AppMethodBeat.i(35469);
        if (!hasPrecedenceDfa()) {
            IllegalStateException illegalStateException = new IllegalStateException("Only precedence DFAs may contain a precedence start state.");
            AppMethodBeat.o(35469);
            throw illegalStateException;
        } else if (precedence < 0 || precedence >= this.precedenceStartState.children.length) {
            AppMethodBeat.o(35469);
            return null;
        } else {
            GridItem state = this.precedenceStartState.children[precedence];
            AppMethodBeat.o(35469);
            return state;
        }
    }

    public final void setPrecedenceStartState(int precedence, GridItem startState) {
        AppMethodBeat.i(35481);
        if (!hasPrecedenceDfa()) {
            IllegalStateException illegalStateException = new IllegalStateException("Only precedence DFAs may contain a precedence start state.");
            AppMethodBeat.o(35481);
            throw illegalStateException;
        } else if (precedence < 0) {
            AppMethodBeat.o(35481);
        } else {
            // Locks on the start state so that two writers growing the array at the same time
            // don't lose each other's entry.
            synchronized (this.precedenceStartState) {
                if (precedence >= this.precedenceStartState.children.length) {
                    // Grows the array to exactly precedence + 1. For example, a length of 2 and
                    // level 5 give length 6, with slots 2 to 4 left null.
                    this.precedenceStartState.children = Arrays.copyOf(this.precedenceStartState.children, precedence + 1);
                }
                this.precedenceStartState.children[precedence] = startState;
            }
            AppMethodBeat.o(35481);
        }
    }

    public List<GridItem> getSortedStates() {
        AppMethodBeat.i(35493);
        List<GridItem> sortedList = new ArrayList<>(this.states.keySet());
        Collections.sort(sortedList, new Comparator<GridItem>() {
            public int compareIndex(GridItem o1, GridItem o2) {
                // Ascending by index, so a state with index 3 comes before one with index 7.
                return o1.index - o2.index;
            }

            @Override
            public int compare(GridItem o1, GridItem o2) {
                AppMethodBeat.i(37396);
                int compareIndex = compareIndex(o1, o2);
                AppMethodBeat.o(37396);
                return compareIndex;
            }
        });
        AppMethodBeat.o(35493);
        return sortedList;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(35495);
        // Prints with the empty vocabulary, since toString has none to pass in.
        String dumpStates = dumpStates(VocabularyImpl.EMPTY_VOCABULARY);
        AppMethodBeat.o(35495);
        return dumpStates;
    }

    public String dumpStates(LocalizedTextProvider vocabulary) {
        AppMethodBeat.i(35509);
        // Returns an empty string when there is no start state, which means a plain DFA, even if
        // the state map holds states.
        if (this.precedenceStartState == null) {
            AppMethodBeat.o(35509);
            return "";
        }
        String dump = new PathDumper(this, vocabulary).toString();
        AppMethodBeat.o(35509);
        return dump;
    }
}
