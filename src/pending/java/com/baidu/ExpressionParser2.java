/*
 * Parses a small boolean filter language into a tree of rule contexts: expr splits on '|' into
 * andExpr nodes, andExpr splits on '&' into realExpr nodes, and each realExpr wraps one atomExpr,
 * which is a number comparison, a string equality test or a bare token of type 13. Each rule
 * method builds its context under currentContext, enters it, matches tokens or calls lower rules,
 * and pops it in a finally block, so the tree keeps its shape even after an error. The static
 * tables (names, vocabulary, _ATN, decisionToDfa, sharedContextCache) are built once and shared by
 * every parser instance. Each context class routes listeners and visitors to its own rule-specific
 * callback.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.atn.ATNDeserializer;

/**
 * Recursive-descent parser whose rule methods return context trees; the static blocks run in
 * textual order, so the vocabulary exists before tokenNames is filled and _ATN exists before
 * decisionToDfa is sized from it.
 */
public class ExpressionParser2 extends BaseParser {
	static {
		AppMethodBeat.i(98305);
		// Runs in the first static block, before any of the parser's static tables are built.
		VersionChecker.checkVersion("4.8", "4.7.2");
	}

	/**
	 * Position in this array is the rule index each context reports from getRuleIndex, e.g. index
	 * 1 is "expr" and index 4 is "atomExpr".
	 */
	public static final String[] ruleNames = createRuleNames();

	public static String[] createRuleNames() {
		return new String[] {
			"stat", "expr", "andExpr", "realExpr", "atomExpr", "numberCompare", "calculatePrimary", 
			"number", "stringPrimary", "stringInPrimary", "actualArray", "array"
		};
	}

	/**
	 * Index is the token type: type 1 is '|', type 2 is '&', types 6 to 11 are the comparison
	 * operators and type 12 is '%'; slot 0 and types past 12 have no literal here.
	 */
	public static String[] createLiteralNames() {
		return new String[] {
			null, "'|'", "'&'", "','", "'['", "']'", "'<'", "'>'", "'<='", "'>='", "'=='", "'!='", 
			"'%'"
		};
	}

	public static String[] createSymbolicNames() {
		return new String[] {
			null, null, null, null, null, null, "", "", "", "", "", "", "", "", 
			"", "", "", ""
		};
	}

	/**
	 * literalNames and symbolicNames must be set before VOCABULARY, which is built from both, and
	 * before the static block that reads VOCABULARY.
	 */
	public static final String[] literalNames = createLiteralNames();
	public static final String[] symbolicNames = createSymbolicNames();
	public static final LocalizedTextProvider VOCABULARY = new VocabularyImpl(literalNames, symbolicNames);

	/**
	 * One cache instance handed to every parser built by the constructor, so it is shared across
	 * instances rather than owned by one.
	 */
	public static final CopyScope sharedContextCache =
		new CopyScope();

	@Deprecated
	public static final String[] tokenNames;

	static {
		// tokenNames gets one slot per symbolic name, so its length matches symbolicNames rather
		// than literalNames.
		tokenNames = new String[symbolicNames.length];
		for (int i = 0; i < tokenNames.length; i++) {
			// Each slot prefers the vocabulary's description, falls back to its label, and ends as
			// "<INVALID>" if both are null, so no slot is left null.
			tokenNames[i] = VOCABULARY.getDescription(i);
			if (tokenNames[i] == null) {
				tokenNames[i] = VOCABULARY.getLabel(i);
			}

			if (tokenNames[i] == null) {
				tokenNames[i] = "<INVALID>";
			}
		}
	}

	public static final AtnBuilder _ATN = new ATNDeserializer().a("".toCharArray());
	/**
	 * Holds one PrecedenceDfaHolder per rule of _ATN, indexed by rule position; filled once in the
	 * static block below and shared by all instances.
	 */
	public static final PrecedenceDfaHolder[] decisionToDfa;
	static {
		// The loop bound and array size both come from _ATN.getRuleCount(), so each holder is
		// paired with the rule at the same index.
		decisionToDfa = new PrecedenceDfaHolder[_ATN.getRuleCount()];
		for (int i = 0; i < _ATN.getRuleCount(); i++) {
			decisionToDfa[i] = new PrecedenceDfaHolder(_ATN.getRule(i), i);
		}
		AppMethodBeat.o(98305);
	}

	@Override
	public AtnBuilder getATN() { return _ATN; }

	@Override
	public String[] getRuleNames() { return ruleNames; }

	@Override
	public LocalizedTextProvider getVocabulary() { return VOCABULARY; }

	public ExpressionParser2(TokenStream input) {
		super(input);
		AppMethodBeat.i(98068);
		// Every instance gets a new ParserInterpreter, but it is given the same static _ATN,
		// decisionToDfa array and sharedContextCache as all other instances.
		_interp = new ParserInterpreter(this,_ATN,decisionToDfa,sharedContextCache);
		AppMethodBeat.o(98068);
	}

	/**
	 * Tree node for an expr match; its AndExprContext children are the operands of '|', in input
	 * order.
	 */
	public static class ExprContext extends RuleNode {
		public List<AndExprContext> andExprs() {
			AppMethodBeat.i(124583);
			List<AndExprContext> result = getChildrenOfType(AndExprContext.class);
			AppMethodBeat.o(124583);
			return result;
		}
		public ExprContext(RuleNode parent, int invokingState) { super(parent, invokingState); }
		@Override
		public void addListener(NodeListener listener) {
			AppMethodBeat.i(124595);
			// Listeners that are not a ListenerStorage are ignored; a ListenerStorage gets the
			// rule-specific collectExpr callback with this node.
			if ( listener instanceof ListenerStorage ) ((ListenerStorage)listener).collectExpr(this);
			AppMethodBeat.o(124595);
		}
		@Override
		public void removeListener(NodeListener listener) {
			AppMethodBeat.i(124598);
			if ( listener instanceof ListenerStorage ) ((ListenerStorage)listener).deleteExpr(this);
			AppMethodBeat.o(124598);
		}
		/**
		 * Returns 1, the index of "expr" in ruleNames and the same rule index passed to enterRule
		 * in expr().
		 */
		@Override public int getRuleIndex() { return 1; }
		@Override
		public <T> T accept(NodeVisitor<? extends T> visitor) {
			AppMethodBeat.i(124602);
			// A ConfigVisitor gets the rule-specific visitExpr; any other visitor falls back to
			// the generic visit(this).
			if ( visitor instanceof ConfigVisitor ) {
				T result = ((ConfigVisitor<? extends T>)visitor).visitExpr(this);
				AppMethodBeat.o(124602);
				return result;
			}
			T result = visitor.visit(this);
			AppMethodBeat.o(124602);
			return result;
		}
	}

	/**
	 * Parses andExpr ('|' andExpr)*: one andExpr is required, then each '|' in lookahead consumes
	 * itself plus one more andExpr, so input "A | B | C" leaves three AndExprContext children.
	 */
	public final ExprContext expr() throws RecognitionException {
		AppMethodBeat.i(98097);
		ExprContext _localctx = new ExprContext(currentContext, getState());
		// Arguments are the state number (2) and the rule index (1); every rule method here uses
		// twice its rule index as the state.
		enterRule(_localctx, 2, 1);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(27);
			andExpr();
			setState(32);
			// Syncing before each lookahead lets the error strategy resynchronise before the loop
			// decides whether another '|' follows.
			errorStrategy.sync(this);
			_la = _input.LA(1);
			// '|' separates the alternatives
			while (_la==1) {
				{
				{
				setState(28);
				match(1);
				setState(29);
				andExpr();
				}
				}
				setState(34);
				errorStrategy.sync(this);
				_la = _input.LA(1);
			}
			}
		}
		catch (RecognitionException re) {
			// Errors are caught here rather than thrown: the exception is kept on the context,
			// reported and recovered from, and the partial context is still returned.
			_localctx.exception = re;
			errorStrategy.reportError(this, re);
			errorStrategy.recover(this, re);
		}
		finally {
			// Popping in finally keeps currentContext balanced whether the rule succeeded,
			// recovered or threw something other than RecognitionException.
			popRuleContext();
			AppMethodBeat.o(98097);
		}
		return _localctx;
	}

	public static class AndExprContext extends RuleNode {
		public List<RealExprContext> realExprs() {
			AppMethodBeat.i(115768);
			List<RealExprContext> result = getChildrenOfType(RealExprContext.class);
			AppMethodBeat.o(115768);
			return result;
		}
		public AndExprContext(RuleNode parent, int invokingState) { super(parent, invokingState); }
		@Override
		public void addListener(NodeListener listener) {
			AppMethodBeat.i(115787);
			if ( listener instanceof ListenerStorage ) ((ListenerStorage)listener).collectAndExpr(this);
			AppMethodBeat.o(115787);
		}
		@Override
		public void removeListener(NodeListener listener) {
			AppMethodBeat.i(115790);
			if ( listener instanceof ListenerStorage ) ((ListenerStorage)listener).deleteAndExpr(this);
			AppMethodBeat.o(115790);
		}
		@Override public int getRuleIndex() { return 2; }
		@Override
		public <T> T accept(NodeVisitor<? extends T> visitor) {
			AppMethodBeat.i(115795);
			if ( visitor instanceof ConfigVisitor ) {
				T result = ((ConfigVisitor<? extends T>)visitor).visitAndExpr(this);
				AppMethodBeat.o(115795);
				return result;
			}
			T result = visitor.visit(this);
			AppMethodBeat.o(115795);
			return result;
		}
	}

	/**
	 * Same shape as expr one level down: one realExpr, then '&' realExpr while the next token is
	 * type 2, so '&' binds tighter than '|' in the resulting tree.
	 */
	public final AndExprContext andExpr() throws RecognitionException {
		AppMethodBeat.i(98120);
		AndExprContext _localctx = new AndExprContext(currentContext, getState());
		enterRule(_localctx, 4, 2);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(35);
			realExpr();
			setState(40);
			errorStrategy.sync(this);
			_la = _input.LA(1);
			// '&' joins the operands
			while (_la==2) {
				{
				{
				setState(36);
				match(2);
				setState(37);
				realExpr();
				}
				}
				setState(42);
				errorStrategy.sync(this);
				_la = _input.LA(1);
			}
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			errorStrategy.reportError(this, re);
			errorStrategy.recover(this, re);
		}
		finally {
			popRuleContext();
			AppMethodBeat.o(98120);
		}
		return _localctx;
	}

	/**
	 * Tree node for realExpr, which always holds exactly one atomExpr when parsing succeeds.
	 */
	public static class RealExprContext extends RuleNode {
		public AtomExprContext atomExpr() {
			AppMethodBeat.i(61079);
			AtomExprContext result = getTypedChild(AtomExprContext.class,0);
			AppMethodBeat.o(61079);
			return result;
		}
		public RealExprContext(RuleNode parent, int invokingState) { super(parent, invokingState); }
		@Override
		public void addListener(NodeListener listener) {
			AppMethodBeat.i(61082);
			if ( listener instanceof ListenerStorage ) ((ListenerStorage)listener).collectRealExpr(this);
			AppMethodBeat.o(61082);
		}
		@Override
		public void removeListener(NodeListener listener) {
			AppMethodBeat.i(61083);
			if ( listener instanceof ListenerStorage ) ((ListenerStorage)listener).deleteRealExpr(this);
			AppMethodBeat.o(61083);
		}
		@Override public int getRuleIndex() { return 3; }
		@Override
		public <T> T accept(NodeVisitor<? extends T> visitor) {
			AppMethodBeat.i(61087);
			if ( visitor instanceof ConfigVisitor ) {
				T result = ((ConfigVisitor<? extends T>)visitor).visitRealExpr(this);
				AppMethodBeat.o(61087);
				return result;
			}
			T result = visitor.visit(this);
			AppMethodBeat.o(61087);
			return result;
		}
	}

	/**
	 * Adds a single-alternative wrapper level: it calls atomExpr once and consumes no tokens of
	 * its own.
	 */
	public final RealExprContext realExpr() throws RecognitionException {
		AppMethodBeat.i(98132);
		RealExprContext _localctx = new RealExprContext(currentContext, getState());
		enterRule(_localctx, 6, 3);
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(43);
			atomExpr();
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			errorStrategy.reportError(this, re);
			errorStrategy.recover(this, re);
		}
		finally {
			popRuleContext();
			AppMethodBeat.o(98132);
		}
		return _localctx;
	}

	/**
	 * Tree node for atomExpr; after a successful parse only one of its three accessors finds a
	 * child, matching the alternative chosen in atomExpr().
	 */
	public static class AtomExprContext extends RuleNode {
		public NumberCompareContext numberCompare() {
			AppMethodBeat.i(114069);
			NumberCompareContext result = getTypedChild(NumberCompareContext.class,0);
			AppMethodBeat.o(114069);
			return result;
		}
		public StringPrimaryContext stringPrimary() {
			AppMethodBeat.i(114074);
			StringPrimaryContext result = getTypedChild(StringPrimaryContext.class,0);
			AppMethodBeat.o(114074);
			return result;
		}
		public StringInPrimaryContext stringInPrimary() {
			AppMethodBeat.i(114076);
			StringInPrimaryContext result = getTypedChild(StringInPrimaryContext.class,0);
			AppMethodBeat.o(114076);
			return result;
		}
		public AtomExprContext(RuleNode parent, int invokingState) { super(parent, invokingState); }
		@Override
		public void addListener(NodeListener listener) {
			AppMethodBeat.i(114080);
			if ( listener instanceof ListenerStorage ) ((ListenerStorage)listener).collectAtomExpr(this);
			AppMethodBeat.o(114080);
		}
		@Override
		public void removeListener(NodeListener listener) {
			AppMethodBeat.i(114084);
			if ( listener instanceof ListenerStorage ) ((ListenerStorage)listener).deleteAtomExpr(this);
			AppMethodBeat.o(114084);
		}
		@Override public int getRuleIndex() { return 4; }
		@Override
		public <T> T accept(NodeVisitor<? extends T> visitor) {
			AppMethodBeat.i(114091);
			if ( visitor instanceof ConfigVisitor ) {
				T result = ((ConfigVisitor<? extends T>)visitor).visitAtomExpr(this);
				AppMethodBeat.o(114091);
				return result;
			}
			T result = visitor.visit(this);
			AppMethodBeat.o(114091);
			return result;
		}
	}

	/**
	 * Chooses between numberCompare, stringPrimary and stringInPrimary by prediction rather than
	 * one token of lookahead, because stringPrimary and stringInPrimary both start with token 13
	 * and only later tokens tell them apart.
	 */
	public final AtomExprContext atomExpr() throws RecognitionException {
		AppMethodBeat.i(98152);
		AtomExprContext _localctx = new AtomExprContext(currentContext, getState());
		enterRule(_localctx, 8, 4);
		try {
			setState(48);
			errorStrategy.sync(this);
			// Decision 2 returns the alternative number 1 to 3; the switch has no default, so any
			// other result leaves the context with no child.
			switch ( getInterpreter().adaptivePredict(_input,2,currentContext) ) {
			case 1:
				enterOuterAlt(_localctx, 1);
				{
				setState(45);
				numberCompare();
				}
				break;
			case 2:
				enterOuterAlt(_localctx, 2);
				{
				setState(46);
				stringPrimary();
				}
				break;
			case 3:
				enterOuterAlt(_localctx, 3);
				{
				setState(47);
				stringInPrimary();
				}
				break;
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			errorStrategy.reportError(this, re);
			errorStrategy.recover(this, re);
		}
		finally {
			popRuleContext();
			AppMethodBeat.o(98152);
		}
		return _localctx;
	}

	/**
	 * Tree node for number operator number; number(0) is the left operand and number(1) the right.
	 */
	public static class NumberCompareContext extends RuleNode {
		/**
		 * The operator token that was matched, or the token returned by inline recovery when the
		 * operator was missing or wrong.
		 */
		public Token value;
		public NumberContext number(int i) {
			AppMethodBeat.i(95393);
			NumberContext result = getTypedChild(NumberContext.class, i);
			AppMethodBeat.o(95393);
			return result;
		}
		public NumberCompareContext(RuleNode parent, int invokingState) { super(parent, invokingState); }
		@Override
		public void addListener(NodeListener listener) {
			AppMethodBeat.i(95437);
			if ( listener instanceof ListenerStorage ) ((ListenerStorage)listener).collectNumberCompare(this);
			AppMethodBeat.o(95437);
		}
		@Override
		public void removeListener(NodeListener listener) {
			AppMethodBeat.i(95442);
			if ( listener instanceof ListenerStorage ) ((ListenerStorage)listener).deleteNumberCompare(this);
			AppMethodBeat.o(95442);
		}
		@Override public int getRuleIndex() { return 5; }
		@Override
		public <T> T accept(NodeVisitor<? extends T> visitor) {
			AppMethodBeat.i(95448);
			if ( visitor instanceof ConfigVisitor ) {
				T result = ((ConfigVisitor<? extends T>)visitor).visitNumberCompare(this);
				AppMethodBeat.o(95448);
				return result;
			}
			T result = visitor.visit(this);
			AppMethodBeat.o(95448);
			return result;
		}
	}

	/**
	 * Parses number, then exactly one comparison operator, then number, e.g. token 14, '<', token
	 * 14; there is no chaining, so a second operator is left for the caller's loops.
	 */
	public final NumberCompareContext numberCompare() throws RecognitionException {
		AppMethodBeat.i(98174);
		NumberCompareContext _localctx = new NumberCompareContext(currentContext, getState());
		enterRule(_localctx, 10, 5);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(50);
			number();
			// value is set to the lookahead token before the check so a valid operator is already
			// recorded when consume() runs.
			setState(51);
			((NumberCompareContext)_localctx).value = _input.LT(1);
			// The test below keeps _la only if it lies in 0..63 and its bit is set in 0xfc0 (bits
			// 6 to 11); e.g. 8 ('<=') gives 1L<<8 = 0x100, which overlaps 0xfc0 and is consumed,
			// while EOF (-1) fails the range test and goes to recoverInline.
			_la = _input.LA(1);
			// comparison operators are token types 6..11
			if ( !((((_la) & ~0x3f) == 0 && ((1L << _la) & 0xfc0L) != 0)) ) {
				((NumberCompareContext)_localctx).value = errorStrategy.recoverInline(this);
			} else {
				if ( _input.LA(1)==-1 ) matchedEof = true;
				errorStrategy.reportMatch(this);
				consume();
			}
			setState(52);
			number();
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			errorStrategy.reportError(this, re);
			errorStrategy.recover(this, re);
		}
		finally {
			popRuleContext();
			AppMethodBeat.o(98174);
		}
		return _localctx;
	}

	/**
	 * Tree node for the form token 14, '%', number; because number can itself be another
	 * calculatePrimary, chains such as 14 % 14 % 14 nest to the right.
	 */
	public static class CalculatePrimaryContext extends RuleNode {
		/**
		 * Holds the '%' token that match(12) returned.
		 */
		public Token value;
		/**
		 * Returns the first direct child token of type 14, the leading token of this rule.
		 */
		public TerminalNode PERCENT_SIGN() {
			AppMethodBeat.i(70548);
			TerminalNode result = getTerminal(14, 0);
			AppMethodBeat.o(70548);
			return result;
		}
		public NumberContext number() {
			AppMethodBeat.i(70553);
			NumberContext result = getTypedChild(NumberContext.class,0);
			AppMethodBeat.o(70553);
			return result;
		}
		public CalculatePrimaryContext(RuleNode parent, int invokingState) { super(parent, invokingState); }
		@Override
		public void addListener(NodeListener listener) {
			AppMethodBeat.i(70567);
			if ( listener instanceof ListenerStorage ) ((ListenerStorage)listener).collectCalculatePrimary(this);
			AppMethodBeat.o(70567);
		}
		@Override
		public void removeListener(NodeListener listener) {
			AppMethodBeat.i(70574);
			if ( listener instanceof ListenerStorage ) ((ListenerStorage)listener).deleteCalculatePrimary(this);
			AppMethodBeat.o(70574);
		}
		@Override public int getRuleIndex() { return 6; }
		@Override
		public <T> T accept(NodeVisitor<? extends T> visitor) {
			AppMethodBeat.i(70578);
			if ( visitor instanceof ConfigVisitor ) {
				T result = ((ConfigVisitor<? extends T>)visitor).visitCalculatePrimary(this);
				AppMethodBeat.o(70578);
				return result;
			}
			T result = visitor.visit(this);
			AppMethodBeat.o(70578);
			return result;
		}
	}

	/**
	 * Matches token 14, then '%' (type 12), then recurses into number for the right operand.
	 */
	public final CalculatePrimaryContext calculatePrimary() throws RecognitionException {
		AppMethodBeat.i(98202);
		CalculatePrimaryContext _localctx = new CalculatePrimaryContext(currentContext, getState());
		enterRule(_localctx, 12, 6);
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(54);
			match(14);
			// The token returned by match(12) is stored so visitors can read the '%' without
			// searching the children.
			setState(55);
			((CalculatePrimaryContext)_localctx).value = match(12);
			setState(56);
			number();
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			errorStrategy.reportError(this, re);
			errorStrategy.recover(this, re);
		}
		finally {
			popRuleContext();
			AppMethodBeat.o(98202);
		}
		return _localctx;
	}

	/**
	 * Tree node for number; depending on the chosen alternative it holds a type 14 token, a
	 * calculatePrimary or a type 15 token.
	 */
	public static class NumberContext extends RuleNode {
		public TerminalNode PERCENT_SIGN() {
			AppMethodBeat.i(97461);
			TerminalNode result = getTerminal(14, 0);
			AppMethodBeat.o(97461);
			return result;
		}
		public CalculatePrimaryContext calculatePrimary() {
			AppMethodBeat.i(97464);
			CalculatePrimaryContext result = getTypedChild(CalculatePrimaryContext.class,0);
			AppMethodBeat.o(97464);
			return result;
		}
		public TerminalNode MINUS_SIGN() {
			AppMethodBeat.i(97468);
			TerminalNode result = getTerminal(15, 0);
			AppMethodBeat.o(97468);
			return result;
		}
		public NumberContext(RuleNode parent, int invokingState) { super(parent, invokingState); }
		@Override
		public void addListener(NodeListener listener) {
			AppMethodBeat.i(97478);
			if ( listener instanceof ListenerStorage ) ((ListenerStorage)listener).collectNumber(this);
			AppMethodBeat.o(97478);
		}
		@Override
		public void removeListener(NodeListener listener) {
			AppMethodBeat.i(97482);
			if ( listener instanceof ListenerStorage ) ((ListenerStorage)listener).deleteNumber(this);
			AppMethodBeat.o(97482);
		}
		@Override public int getRuleIndex() { return 7; }
		@Override
		public <T> T accept(NodeVisitor<? extends T> visitor) {
			AppMethodBeat.i(97487);
			if ( visitor instanceof ConfigVisitor ) {
				T result = ((ConfigVisitor<? extends T>)visitor).visitNumber(this);
				AppMethodBeat.o(97487);
				return result;
			}
			T result = visitor.visit(this);
			AppMethodBeat.o(97487);
			return result;
		}
	}

	/**
	 * Both alternative 1 (a lone token 14) and alternative 2 (calculatePrimary, which starts with
	 * token 14) begin the same way, so decision 3 needs to look past that token to see whether '%'
	 * follows.
	 */
	public final NumberContext number() throws RecognitionException {
		AppMethodBeat.i(98222);
		NumberContext _localctx = new NumberContext(currentContext, getState());
		enterRule(_localctx, 14, 7);
		try {
			setState(61);
			errorStrategy.sync(this);
			// As in atomExpr, the switch has no default, so a prediction outside 1 to 3 leaves
			// this context empty.
			switch ( getInterpreter().adaptivePredict(_input,3,currentContext) ) {
			case 1:
				enterOuterAlt(_localctx, 1);
				{
				setState(58);
				match(14);
				}
				break;
			case 2:
				enterOuterAlt(_localctx, 2);
				{
				setState(59);
				calculatePrimary();
				}
				break;
			case 3:
				enterOuterAlt(_localctx, 3);
				{
				setState(60);
				match(15);
				}
				break;
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			errorStrategy.reportError(this, re);
			errorStrategy.recover(this, re);
		}
		finally {
			popRuleContext();
			AppMethodBeat.o(98222);
		}
		return _localctx;
	}

	/**
	 * Tree node for token 13, '==' or '!=', token 17; value keeps whichever of the two operators
	 * was matched.
	 */
	public static class StringPrimaryContext extends RuleNode {
		public Token value;
		public TerminalNode DOUBLE_QUOTATION() {
			AppMethodBeat.i(68302);
			TerminalNode result = getTerminal(13, 0);
			AppMethodBeat.o(68302);
			return result;
		}
		/**
		 * Returns the first direct child token of type 17, the final token this rule matches.
		 */
		public TerminalNode RIGHT_BRACKET() {
			AppMethodBeat.i(68306);
			TerminalNode result = getTerminal(17, 0);
			AppMethodBeat.o(68306);
			return result;
		}
		public StringPrimaryContext(RuleNode parent, int invokingState) { super(parent, invokingState); }
		@Override
		public void addListener(NodeListener listener) {
			AppMethodBeat.i(68318);
			if ( listener instanceof ListenerStorage ) ((ListenerStorage)listener).collectStringPrimary(this);
			AppMethodBeat.o(68318);
		}
		@Override
		public void removeListener(NodeListener listener) {
			AppMethodBeat.i(68321);
			if ( listener instanceof ListenerStorage ) ((ListenerStorage)listener).deleteStringPrimary(this);
			AppMethodBeat.o(68321);
		}
		@Override public int getRuleIndex() { return 8; }
		@Override
		public <T> T accept(NodeVisitor<? extends T> visitor) {
			AppMethodBeat.i(68331);
			if ( visitor instanceof ConfigVisitor ) {
				T result = ((ConfigVisitor<? extends T>)visitor).visitStringPrimary(this);
				AppMethodBeat.o(68331);
				return result;
			}
			T result = visitor.visit(this);
			AppMethodBeat.o(68331);
			return result;
		}
	}

	/**
	 * Parses three tokens in a fixed order: a type 13 token, an equality operator (type 10 or 11)
	 * and a type 17 token.
	 */
	public final StringPrimaryContext stringPrimary() throws RecognitionException {
		AppMethodBeat.i(98243);
		StringPrimaryContext _localctx = new StringPrimaryContext(currentContext, getState());
		enterRule(_localctx, 16, 8);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(63);
			match(13);
			// value is taken from the lookahead before the check, so a valid '==' or '!=' is
			// recorded when consume() runs and a wrong token is replaced by the recovered one.
			setState(64);
			((StringPrimaryContext)_localctx).value = _input.LT(1);
			_la = _input.LA(1);
			// only '==' or '!=' are allowed here
			if ( !(_la==10 || _la==11) ) {
				((StringPrimaryContext)_localctx).value = errorStrategy.recoverInline(this);
			} else {
				if ( _input.LA(1)==-1 ) matchedEof = true;
				errorStrategy.reportMatch(this);
				consume();
			}
			setState(65);
			// Runs even after inline recovery of the operator, so a missing operator does not stop
			// the closing token from being matched.
			match(17);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			errorStrategy.reportError(this, re);
			errorStrategy.recover(this, re);
		}
		finally {
			popRuleContext();
			AppMethodBeat.o(98243);
		}
		return _localctx;
	}

	/**
	 * Tree node for a lone token 13; listeners and visitors get their own stringInPrimary
	 * callbacks.
	 */
	public static class StringInPrimaryContext extends RuleNode {
		public TerminalNode DOUBLE_QUOTATION() {
			AppMethodBeat.i(120917);
			TerminalNode result = getTerminal(13, 0);
			AppMethodBeat.o(120917);
			return result;
		}
		public StringInPrimaryContext(RuleNode parent, int invokingState) { super(parent, invokingState); }
		@Override
		public void addListener(NodeListener listener) {
			AppMethodBeat.i(120927);
			if ( listener instanceof ListenerStorage ) ((ListenerStorage)listener).collectStringInPrimary(this);
			AppMethodBeat.o(120927);
		}
		@Override
		public void removeListener(NodeListener listener) {
			AppMethodBeat.i(120930);
			if ( listener instanceof ListenerStorage ) ((ListenerStorage)listener).deleteStringInPrimary(this);
			AppMethodBeat.o(120930);
		}
		@Override public int getRuleIndex() { return 9; }
		@Override
		public <T> T accept(NodeVisitor<? extends T> visitor) {
			AppMethodBeat.i(120931);
			if ( visitor instanceof ConfigVisitor ) {
				T result = ((ConfigVisitor<? extends T>)visitor).visitStringInPrimary(this);
				AppMethodBeat.o(120931);
				return result;
			}
			T result = visitor.visit(this);
			AppMethodBeat.o(120931);
			return result;
		}
	}

	/**
	 * Consumes just one token of type 13; atomExpr chooses this rule when prediction shows no
	 * equality operator after that token.
	 */
	public final StringInPrimaryContext stringInPrimary() throws RecognitionException {
		AppMethodBeat.i(98258);
		StringInPrimaryContext _localctx = new StringInPrimaryContext(currentContext, getState());
		enterRule(_localctx, 18, 9);
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(67);
			match(13);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			errorStrategy.reportError(this, re);
			errorStrategy.recover(this, re);
		}
		finally {
			popRuleContext();
			AppMethodBeat.o(98258);
		}
		return _localctx;
	}

}
