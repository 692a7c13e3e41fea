/*
 * Matches one token at a time by walking a DFA that is built lazily from the ATN of the current
 * mode. match takes the mode's cached start state, or builds one from the ATN. execATN then
 * follows cached edges for characters 0 to 127 and computes missing ones through
 * getReachableConfigs and closure. The last accepting state seen is kept in matchState, and
 * failOrAccept rewinds input to it, restores line and column and runs its lexer actions. DFA
 * states are shared per mode through decisionCaches, but start states and edges that depended on a
 * semantic predicate are not cached.
 */
package com.baidu;

import org.antlr.v4.runtime.Lexer;

import org.antlr.v4.runtime.atn.ATNState;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Map;

import org.antlr.v4.runtime.LexerNoViableAltException;
import org.antlr.v4.runtime.atn.Transition;

/**
 * Lexer simulator that matches input against the ATN and caches the
 * resulting DFA states per mode.
 */
public class LexerSimulator extends AtnSimulator {

    /**
     * Snapshot of the last accepting position: the input index, line and column after the accepted
     * characters, and the accepting DFA state; a null dfaState means nothing has been accepted yet
     * in this match.
     */
    public static class MatchState {
        public int index = -1;
        public int line = 0;
        public int charPos = -1;
        public GridItem dfaState;

        public void clear() {
            index = -1;
            line = 0;
            charPos = -1;
            dfaState = null;
        }
    }

    /**
     * One DFA cache per lexer mode, indexed by decisionIndex; the array is the one passed in, so
     * states and edges added here stay available to later matches.
     */
    public final PrecedenceDfaHolder[] decisionCaches;
    public final Lexer recognizer;
    /**
     * Input index where the current token began; failOrAccept compares it with the current index
     * to tell EOF at token start apart from a lexing error.
     */
    public int startPos = -1;
    /**
     * Line starts at 1 and column at 0, the same values reset restores; consume keeps both current
     * as characters are read.
     */
    public int line = 1;
    public int charPositionInLine = 0;
    /**
     * Current mode, which selects both the DFA cache and the ATN start state in
     * ruleContext.decisions.
     */
    public int decisionIndex = 0;
    /**
     * Reused for every match; it is cleared at the start of match and by reset.
     */
    public final MatchState matchState = new MatchState();
    public static int callCount;

    static {
        AppMethodBeat.i(45186);
        callCount = 0;
        AppMethodBeat.o(45186);
    }

    public LexerSimulator(
            Lexer recog,
            AtnBuilder atn,
            PrecedenceDfaHolder[] decisionCaches,
            CopyScope layout) {
        super(atn, layout);
        AppMethodBeat.i(44958);
        this.decisionCaches = decisionCaches;
        recognizer = recog;
        AppMethodBeat.o(44958);
    }

    /**
     * Returns the token type of the longest match, or -1 for EOF at the token start, and throws
     * when nothing matches. The mark lets execATN read past the accepted token so accept can seek
     * back, and the finally block releases it even when failOrAccept throws.
     */
    public int match(ArgumentResolver input, int mode) {
        AppMethodBeat.i(44969);
        callCount++;
        decisionIndex = mode;
        int mark = input.mark();
        try {
            startPos = input.index();
            matchState.clear();
            PrecedenceDfaHolder dfaHolder = decisionCaches[decisionIndex];
            // A null start state means this mode has not been built yet, or its start depended on
            // a predicate and must be rebuilt each time.
            if (dfaHolder.precedenceStartState == null)
                return computeTargetState(input);
            else return execATN(input, dfaHolder.precedenceStartState);
        }finally {
            input.release(mark);
            AppMethodBeat.o(44969);
        }
    }

    /**
     * Builds the mode's start DFA state from the ATN start state for the mode. The predicate flag
     * is read and reset before addDfaState, so it is not stored with the state. The state becomes
     * the cached start only when no predicate was evaluated during closure, because a predicate's
     * answer may differ on the next match.
     */
    public int computeTargetState(ArgumentResolver input) {
        AppMethodBeat.i(44985);
        ATNState startState = ruleContext.decisions.get(decisionIndex);
        CacheFactory configs = computeStartState(input, startState);
        boolean hasPredicate = configs.hasPredicate;
        configs.hasPredicate = false;
        GridItem dfaState = addDfaState(configs);
        if (!hasPredicate) {
            decisionCaches[decisionIndex].precedenceStartState = dfaState;
        }
        int result = execATN(input, dfaState);
        AppMethodBeat.o(44985);
        return result;
    }

    public int getCharPositionInLine() {
        return this.charPositionInLine;
    }

    public int getLine() {
        return this.line;
    }

    /**
     * Resets position tracking to start-of-input values and mode 0; the DFA caches are kept.
     */
    @Override
    public void reset() {
        AppMethodBeat.i(44974);
        matchState.clear();
        startPos = -1;
        line = 1;
        charPositionInLine = 0;
        decisionIndex = 0;
        AppMethodBeat.o(44974);
    }

    /**
     * Longest-match loop that consumes characters while a transition exists and records every
     * accepting state it reaches, so the last one wins. Example: if "a" and "ab" are both tokens
     * and the input is "abc", the state after a is captured, then the state after b replaces it,
     * and the loop stops when c leads to the AtnSimulator.defaultCache sentinel.
     */
    public int execATN(ArgumentResolver input, GridItem dfaState) {
        AppMethodBeat.i(44994);
        // The start state itself can be accepting, so it is captured before any character is read.
        if (dfaState.hasPairs) {
            captureState(matchState, input, dfaState);
        }
        int t = input.LA(1);
        GridItem target;
        while (true) { // simulate a probe until we reach dead state
            // Get or compute a transition to t
            target = getExistingTargetState(dfaState, t);
            if (target == null) {
                target = computeTargetStateFrom(input, dfaState, t);
            }
            if (target == AtnSimulator.defaultCache) {
                break;
            }
            // EOF (-1) is never consumed; when it leads to an accepting state the loop breaks at
            // once, because any further read would only see EOF again.
            if (t != -1)consume(input);
            if (target.hasPairs) {
                captureState(matchState, input, target);
                if (t == -1) break;
            }
            t = input.LA(1);
            dfaState = target;
        }

        // dfaState.key is the config set of the last state reached, passed on for the error
        // report.
        int result = failOrAccept(matchState, input, dfaState.key, t);
        AppMethodBeat.o(44994);
        return result;
    }

    /**
     * Edges are cached only for characters 0 to 127, so EOF and non-ASCII input always return null
     * here and are recomputed through the ATN on every visit; a null children array means no edge
     * has been added yet.
     */
    public GridItem getExistingTargetState(GridItem grid, int t) {
        GridItem[] targets = grid.children;
        if (targets == null || t < 0 || t > 127) {
            return null;
        }
        return targets[t];
    }

    /**
     * An empty reachable set means t cannot continue any token, so the defaultCache sentinel is
     * returned and execATN stops.
     */
    public GridItem computeTargetStateFrom(ArgumentResolver input, GridItem grid, int t) {
        AppMethodBeat.i(45002);
        CacheFactory next = new ConfigSet();

        getReachableConfigs(input, grid.key, next, t);

        if (next.isEmpty()) {
            // the dead edge is cached only when no predicate was evaluated
            if (!next.hasPredicate)
                addDfaEdge(grid, t, AtnSimulator.defaultCache);
            AppMethodBeat.o(45002);
            return AtnSimulator.defaultCache;
        }

        GridItem result = addDfaStateForConfigs(grid, t, next);
        AppMethodBeat.o(45002);
        return result;
    }

    /**
     * An earlier accept wins: input is rewound to just after it and its token type is returned.
     * Otherwise EOF at the token start returns -1, and any other case throws
     * LexerNoViableAltException from startPos.
     */
    public int failOrAccept(MatchState prevAccept, ArgumentResolver input, CacheFactory configs, int t) {
        AppMethodBeat.i(45008);
        if (prevAccept.dfaState != null) {
            accept(input, prevAccept.dfaState.layout, startPos,  prevAccept.index, prevAccept.line, prevAccept.charPos);
            int result = prevAccept.dfaState.index2;
            AppMethodBeat.o(45008);
            return result;
        }

        // if no accept and EOF is first char, return EOF
        if ( t==-1 && input.index() == startPos ) {
            AppMethodBeat.o(45008);
            return -1;
        }
        AppMethodBeat.o(45008);
        throw new LexerNoViableAltException(recognizer, input, startPos, configs);
    }

    /**
     * For each config, follows the transitions that match t and adds the epsilon closure of each
     * target to nextcfgs. altToMatch starts at 0, which no alternative uses because alternatives
     * are numbered from 1. Once a closure reaches an accept state, further transitions of that
     * config are skipped, and later configs of the same alternative whose isChained is true are
     * also skipped.
     */
    public void getReachableConfigs(ArgumentResolver input, CacheFactory cfgs, CacheFactory nextcfgs, int t) {
        AppMethodBeat.i(45024);
        int altToMatch = 0;
        for (ParseConfig cfg : cfgs) {
            boolean currentAltReachedAcceptState = cfg.alt == altToMatch;
            if (currentAltReachedAcceptState && ((KeyedNode)cfg).isChained()) {
                continue;
            }

            int n = cfg.state.transitionCount();
            for (int ti=0; ti<n; ti++) {               // for each transition
                ATNState target = getReachableTarget(cfg.state.transition(ti), t);
                if (target != null) {
                    KeyedNode node = (KeyedNode) cfg;
                    ActionExecutor act = node.getShape();
                    if (act != null) {
                        // Lexer action offsets are made relative to the token start: a token
                        // starting at index 10 with input now at 13 gives offset 3.
                        act = act.withOffset(input.index() - this.startPos);
                    }

                    // At EOF, transitions in the closure that match EOF are taken as epsilon
                    // steps.
                    boolean end = t == -1;
                    if (closure(input, new KeyedNode(node, target, act), nextcfgs, currentAltReachedAcceptState, true, end)) {
                        altToMatch = cfg.alt;
                        break;
                    }
                }
            }
        }
        AppMethodBeat.o(45024);
    }

    /**
     * Rewinds input to the index recorded at the accepting state and restores line and column from
     * it. The lexer actions then run with the token's start index, but only when both an executor
     * and a recognizer are present.
     */
    public void accept(ArgumentResolver input, ActionExecutor lexerActionExecutor, int startIndex, int index, int line, int charPositionInLine) {
        AppMethodBeat.i(45029);
        input.seek(index);
        this.line = line;
        this.charPositionInLine = charPositionInLine;

        if (lexerActionExecutor != null && recognizer != null) {
            lexerActionExecutor.execute(recognizer, input, startIndex);
        }
        AppMethodBeat.o(45029);
    }

    /**
     * Tests t against the full Unicode range 0 to 1114111, and returns null when the transition
     * does not accept it.
     */
    public ATNState getReachableTarget(Transition trans, int t) {
        AppMethodBeat.i(45034);
        if (trans.matches(t, 0, 1114111)) {
            ATNState target = trans.target;
            AppMethodBeat.o(45034);
            return target;
        }
        AppMethodBeat.o(45034);
        return null;
    }

    /**
     * Creates one config per outgoing transition of the mode's start state, numbering alternatives
     * from 1 in transition order, each with the TERMINAL context. It then adds each config's
     * closure, neither speculative nor treating EOF as epsilon.
     */
    public CacheFactory computeStartState(ArgumentResolver input, ATNState p) {
        AppMethodBeat.i(45043);
        DecisionNode initialContext = DecisionNode.TERMINAL;
        ConfigSet configs = new ConfigSet();
        for (int i=0; i<p.transitionCount(); i++) {
            ATNState target = p.transition(i).target;
            KeyedNode c = new KeyedNode(target, i + 1, initialContext);
            closure(input, c, configs, false, false, false);
        }
        AppMethodBeat.o(45043);
        return configs;
    }

    /**
     * Recursively adds config and everything reachable from it by epsilon steps, and returns
     * whether an accept state was reached for this alternative. At a TypeSevenNode with a null or
     * terminal context the config is added and true is returned. Otherwise a universal context
     * adds a TERMINAL copy, and closure then resumes in each return state on the context.
     */
    public boolean closure(
            ArgumentResolver input,
            KeyedNode config,
            CacheFactory configs,

            boolean currentAltReachedAcceptState,
            boolean speculative,
            boolean treatEofAsEpsilon)
    {
        AppMethodBeat.i(45081);
        if (config.state instanceof TypeSevenNode) {
            if (config.context == null || config.context.isUniversal()) {
                if (config.context == null || config.context.isTerminal()) {
                    configs.add(config);
                    AppMethodBeat.o(45081);
                    return true;
                }
                configs.add(new KeyedNode(config, config.state, DecisionNode.TERMINAL));
                currentAltReachedAcceptState = true;
            }

            if (config.context != null && !config.context.isTerminal()) {
                for (int i = 0; i < config.context.childCount(); i++) {
                    // Entries labelled Integer.MAX_VALUE are skipped; the others name the state to
                    // resume in through ruleContext.states, with childAt(i) as the remaining
                    // context.
                    if (config.context.labelAt(i) != Integer.MAX_VALUE) {
                        DecisionNode child = config.context.childAt(i);
                        ATNState incomingTarget = ruleContext.states.get(config.context.labelAt(i));
                        KeyedNode inputInfo = new KeyedNode(config, incomingTarget, child);
                        currentAltReachedAcceptState = closure(input, inputInfo, configs, currentAltReachedAcceptState, speculative, treatEofAsEpsilon);
                    }

                }
            }

            AppMethodBeat.o(45081);
            return currentAltReachedAcceptState;
        }

        // Only states with a non-epsilon transition are added, since only they can consume a
        // character; a chained config is left out once its alternative has already reached an
        // accept state.
        if (!config.state.hasOnlyEpsilonTransitions()) {
            if (!currentAltReachedAcceptState || !config.isChained()) {
                configs.add(config);
            }
        }

        ATNState p = config.state;
        // currentAltReachedAcceptState is threaded through each recursive call, so a later branch
        // sees an accept found by an earlier one.
        for (int i=0; i<p.transitionCount(); i++) {
            KeyedNode c = getEpsilonTarget(input, config, p.transition(i), configs, speculative, treatEofAsEpsilon);
            if (c!=null) {
                currentAltReachedAcceptState = closure(input, c, configs, currentAltReachedAcceptState, speculative, treatEofAsEpsilon);
            }
        }

        AppMethodBeat.o(45081);
        return currentAltReachedAcceptState;
    }

    // side-effect: sets configs.hasPredicate when a predicate transition is met

    public KeyedNode getEpsilonTarget(ArgumentResolver input, KeyedNode config,
                                              Transition t, CacheFactory configs,
                                              boolean speculative,
                                              boolean treatEofAsEpsilon) {
        AppMethodBeat.i(45107);
        KeyedNode c = null;
        // Turns transition type t into an epsilon step. Type 10 throws. Type 3 pushes the follow
        // state onto the context. Types 7, 5 and 2 pass only when EOF counts as epsilon and the
        // transition matches EOF. Type 4 evaluates a predicate and type 1 always passes. Type 6
        // adds the rule's lexer action only when the context is null or universal. Any other type
        // gives null, ending closure there.
        switch (t.getSerializationType()) {
            case 10:
                AppMethodBeat.o(45107);
                throw new UnsupportedOperationException("Precedence predicates are not supported in lexers.");
            case 3:
                RuleRefTransition rt = (RuleRefTransition) t;
                PathNode2 newContext = PathNode2.of(config.context, rt.followState.stateNumber);
                c = new KeyedNode(config, t.target, newContext);
                break;
            case 7:
                if ( treatEofAsEpsilon ) {
                    if ( t.matches(-1, 0, 1114111)) {
                        c = new KeyedNode(config, t.target);
                        break;
                    }
                }
                break;
            case 5:
                if ( treatEofAsEpsilon ) {
                    if ( t.matches(-1, 0, 1114111)) {
                        c = new KeyedNode(config, t.target);
                        break;
                    }
                }
                break;
            case 2:
                if ( treatEofAsEpsilon ) {
                    if ( t.matches(-1, 0, 1114111)) {
                        c = new KeyedNode(config, t.target);
                        break;
                    }
                }
                break;
            case 4:
                PredicateTransition pt = (PredicateTransition) t;
                // Set before evaluation, so callers skip caching even when the predicate fails.
                configs.hasPredicate = true;
                if (checkPredicate( input, pt.ruleIndex, pt.predIndex, speculative)) {
                    c = new KeyedNode(config, t.target);
                }
                break;
            case 1:
                c = new KeyedNode(config, t.target);
                break;
            case 6:
                if (config.context == null || config.context.isUniversal()) {
                    ActionExecutor lexerActionExecutor = config.getShape();
                    ActionTransition lexerActionTransition = (ActionTransition) t;
                    lexerActionExecutor = ActionExecutor.create(lexerActionExecutor, ruleContext.lexerActions[lexerActionTransition.ruleIndex]);
                    c = new KeyedNode(config, t.target, lexerActionExecutor);
                } else c =new KeyedNode(config, t.target);
                break;
            default:
                break;
        }
        AppMethodBeat.o(45107);
        return c;
    }

    /**
     * Evaluate a predicate specified in the lexer.
     *
     * <p>If {@code speculative} is {@code true}, the current character is
     * consumed with {@link #consume} before the predicate is evaluated, and the
     * input position, line and char position are restored afterwards.</p>
     *
     * @param input The input stream.
     * @param ruleIndex The rule containing the predicate.
     * @param predIndex The index of the predicate within the rule.
     * @param speculative {@code true} if the current index in {@code input} is
     * one character before the predicate's location.
     *
     * @return {@code true} if no recognizer is set or the predicate evaluates to
     * {@code true}.
     */
    public boolean checkPredicate(ArgumentResolver input,
                                     int ruleIndex,
                                     int predIndex, boolean speculative) {
        AppMethodBeat.i(45127);
        // assume true if no recognizer was provided
        if (recognizer == null) {
            AppMethodBeat.o(45127);
            return true;
        }

        if (!speculative) {
            boolean res = recognizer.sempred(null, ruleIndex, predIndex);
            AppMethodBeat.o(45127);
            return res;
        }

        // Speculative evaluation consumes one character so the predicate sees the position after
        // it; the finally block then restores line, column and input index even if sempred throws.
        int savedcharPositionInLine = charPositionInLine;
        int savedLine = line;
        int index = input.index();
        int marker = input.mark();
        try {
            consume(input);
            boolean res= recognizer.sempred(null, ruleIndex, predIndex);
            return res;
        }
        finally {
            charPositionInLine = savedcharPositionInLine;
            line = savedLine;
            input.seek(index);
            input.release(marker);
            AppMethodBeat.o(45127);
        }
    }

    /**
     * Records the position after the characters consumed so far; it runs on each accepting state,
     * so matchState ends up holding the last, longest one.
     */
    public void captureState(MatchState oldState, ArgumentResolver input, GridItem newState) {
        AppMethodBeat.i(45131);
        oldState.index = input.index();
        oldState.line = line;
        oldState.charPos = charPositionInLine;
        oldState.dfaState = newState;
        AppMethodBeat.o(45131);
    }

    /**
     * Clears the predicate flag before storing the state and adds the edge from grid on t only
     * when no predicate was evaluated, so predicate-dependent transitions are recomputed on every
     * visit.
     */
    public GridItem addDfaStateForConfigs(GridItem grid, int t, CacheFactory configs) {
        AppMethodBeat.i(45140);
        boolean hasPredicate = configs.hasPredicate;
        configs.hasPredicate = false;
        GridItem newState = addDfaState(configs);
        if (hasPredicate) {
            AppMethodBeat.o(45140);
            return newState;
        }
        addDfaEdge(grid, t, newState);
        AppMethodBeat.o(45140);
        return newState;
    }

    /**
     * Edges exist only for t from 0 to 127, and other values are dropped. Locking on p guards the
     * lazy creation of its 128-slot array and the write from other threads sharing the DFA.
     */
    public void addDfaEdge(GridItem p, int t, GridItem q) {
        if (t < 0 || t > 127) {
            return;
        }
        synchronized (p) {
            if (p.children == null) {
                p.children = new GridItem[128];
            }
            p.children[t] = q; // connect
        }
    }
    /**
     * Add a new DFA state if there isn't one with this set of
     * configurations already. This method also detects the first
     * configuration containing an ATN rule stop state and marks the
     * new state as accepting.
     */
    public GridItem addDfaState(CacheFactory configs) {
        AppMethodBeat.i(45163);
        GridItem proposed = new GridItem(configs);
        ParseConfig firstConfigWithRuleStopState = null;
        // The first TypeSevenNode config in the set's iteration order decides the state's lexer
        // actions and token type.
        for (ParseConfig c : configs) {
            if ( c.state instanceof TypeSevenNode) {
                firstConfigWithRuleStopState = c;
                break;
            }
        }

        if (firstConfigWithRuleStopState != null) {
            proposed.hasPairs = true;
            KeyedNode n = (KeyedNode) firstConfigWithRuleStopState;
            proposed.layout = n.getShape();
            proposed.index2 = ruleContext.tokenTypes[firstConfigWithRuleStopState.state.ruleIndex];
        }
        PrecedenceDfaHolder dfa = decisionCaches[decisionIndex];
        Map<GridItem , GridItem > states = dfa.states;
        // Lookup and insert happen under one lock on the mode's map, so two threads building an
        // equal state get a single shared instance; a new state's index is the map size before
        // insertion, for example 0 for a mode's first state.
        synchronized (states) {
            GridItem existing = dfa.states.get(proposed);
            if ( existing!=null ) {
                AppMethodBeat.o(45163);
                return existing;
            }

            proposed.index = dfa.states.size();
            configs.setReachesIntoOuterContext(true);
            proposed.key = configs;
            dfa.states.put(proposed, proposed);
            AppMethodBeat.o(45163);
            return proposed;
        }
    }

    public void consume(ArgumentResolver input) {
        AppMethodBeat.i(45177);
        int curChar = input.LA(1);
        if ( curChar==(char)'\n' ) {
            line++;
            charPositionInLine=0;
        }
        else {
            charPositionInLine++;
        }
        input.consume();
        AppMethodBeat.o(45177);
    }
}
