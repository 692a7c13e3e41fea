/*
 * Runs parsing over a TokenInput on top of the ANTLR Recognizer: enterRule, enterOuterAlt, match
 * and popRuleContext move currentContext down and back up a chain of ParseContext parent links,
 * while consume advances the stream and attaches each token to the current context. Tree nodes are
 * attached only when buildParseTrees is set. Registered MaskListeners hear rule entry, rule exit
 * and every consumed token, and ConsoleTraceListener prints them. reset and setTokenStream return
 * all per-parse state to its starting values.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;

public abstract class BaseParser extends Recognizer<ChannelSpec, ParserSimulator> {
    public TokenInput tokenStream;
    public ParseContext currentContext;
    public List<MaskListener> listeners;
    public int errorCount;
    public boolean matchedEof;
    public ConsoleTraceListener traceListener;
    public ErrorStrategy errorStrategy;
    public final LastIndexHelper stateStack;
    public boolean buildParseTrees;

    /**
     * Fields are assigned before setInput because setTokenStream calls reset, which uses
     * errorStrategy and stateStack; the stack starts with index 0 selected, the same state reset
     * restores.
     */
    public BaseParser(final TokenInput input) {
        this.errorStrategy = new RecoveringErrorStrategy();
        (this.stateStack = new LastIndexHelper()).selectIndex(0);
        this.buildParseTrees = true;
        this.setInput(input);
    }

    /**
     * The list is created lazily; a null list means no listeners, and consume and enterRule check
     * for that before notifying.
     */
    public void addListener(final MaskListener t) {
        if (t == null) {
            throw new NullPointerException("listener");
        }
        if (this.listeners == null) {
            this.listeners = new ArrayList<MaskListener>();
        }
        this.listeners.add(t);
    }

    /**
     * Type -1 is end of input: matching it sets matchedEof so popRuleContext later uses LT(1) as
     * the stop token. On mismatch the error strategy supplies a token, which is added as an error
     * node when trees are built and its getAlpha() is -1; either way that token is returned.
     */
    public ChannelSpec match(final int n) throws RecognitionException {
        ChannelSpec currentToken = this.getCurrentToken();
        if (currentToken.getType() == n) {
            if (n == -1) {
                this.matchedEof = true;
            }
            this.errorStrategy.reportMatch(this);
            this.consume();
        }
        else {
            currentToken = this.errorStrategy.recoverInline(this);
            if (this.buildParseTrees && currentToken.getAlpha() == -1) {
                final ParseContext currentContext = this.currentContext;
                currentContext.addErrorNode(this.createTerminalNode(currentContext, currentToken));
            }
        }
        return currentToken;
    }

    public TokenCreator<?> getATN() {
        return this.tokenStream.getTokenSource().getTokenCreator();
    }

    /**
     * Appends the current context to its parent's children; enterRule calls this when trees are
     * built, and a context with a null parent stays unattached.
     */
    public void exitContext() {
        final PathNode currentContext = this.currentContext;
        final ParseContext parent = (ParseContext) currentContext.parent;
        if (parent != null) {
            parent.addAnyChild(currentContext);
        }
    }

    /**
     * At end of input the stream is not advanced, so repeated calls keep returning the same token.
     * In recovery mode the token is added through addErrorNode and listeners get onSecondResult;
     * otherwise it is added through addTerminal and they get onThirdResult.
     */
    public ChannelSpec consume() {
        final ChannelSpec currentToken = this.getCurrentToken();
        if (currentToken.getType() != -1) {
            this.getInputStream().consume();
        }
        final boolean b = this.listeners != null && !this.listeners.isEmpty();
        if (this.buildParseTrees || b) {
            if (this.errorStrategy.inErrorRecoveryMode(this)) {
                final ParseContext currentContext = this.currentContext;
                final StickerPackSource addErrorNode = currentContext.addErrorNode(this.createTerminalNode(currentContext, currentToken));
                if (this.listeners != null) {
                    final Iterator<MaskListener> iterator2 = this.listeners.iterator();
                    while (iterator2.hasNext()) {
                        iterator2.next().onSecondResult(addErrorNode);
                    }
                }
            }
            else {
                final ParseContext currentContext2 = this.currentContext;
                final DataSourceProvider terminal = currentContext2.addTerminal(this.createErrorNode(currentContext2, currentToken));
                if (this.listeners != null) {
                    final Iterator<MaskListener> iterator3 = this.listeners.iterator();
                    while (iterator3.hasNext()) {
                        iterator3.next().onThirdResult(terminal);
                    }
                }
            }
        }
        return currentToken;
    }

    /**
     * The stop token is LT(1) after an EOF match, otherwise LT(-1), the last consumed token.
     * Listeners hear the exit before currentContext moves back to the parent.
     */
    public void popRuleContext() {
        if (this.matchedEof) {
            this.currentContext.stopToken = this.tokenStream.lookAhead(1);
        }
        else {
            this.currentContext.stopToken = this.tokenStream.lookAhead(-1);
        }
        if (this.listeners != null) {
            this.notifyExitListeners();
        }
        this.a(this.currentContext.index);
        this.currentContext = (ParseContext) this.currentContext.parent;
    }

    public ParseContext getContext() {
        return this.currentContext;
    }

    public ChannelSpec getCurrentToken() {
        return this.tokenStream.lookAhead(1);
    }

    public TokenSet getRuleContextTree() {
        return this.f().a(this.k(), this.getContext());
    }

    public final int getMarkerIndex() {
        if (this.stateStack.isEmpty()) {
            return -1;
        }
        return this.stateStack.getLastEnd();
    }

    public TokenInput getTokenStream() {
        return this.tokenStream;
    }

    /**
     * Seeks only when a stream is present. Turning trace off here also removes the trace listener
     * from listeners.
     */
    public void reset() {
        if (this.getInputStream() != null) {
            this.getInputStream().seek(0);
        }
        this.errorStrategy.reset(this);
        this.currentContext = null;
        this.errorCount = 0;
        this.matchedEof = false;
        this.setTraceEnabled(false);
        this.stateStack.clear();
        this.stateStack.selectIndex(0);
        final SimulatorBase i = this.i();
        if (i != null) {
            i.reset();
        }
    }

    public void notifyEnterListeners() {
        for (final MaskListener maskListener : this.listeners) {
            maskListener.onResultUpdate(this.currentContext);
            this.currentContext.enterRule(maskListener);
        }
    }

    /**
     * Walks listeners from last to first, so exits arrive in the reverse of the entry order; both
     * notify loops assume listeners is non-null, which their callers check.
     */
    public void notifyExitListeners() {
        for (int i = this.listeners.size() - 1; i >= 0; --i) {
            final MaskListener maskListener = this.listeners.get(i);
            this.currentContext.exitRule(maskListener);
            maskListener.onFirstResult(this.currentContext);
        }
    }

    public final void setInput(final ArgumentProvider argumentProvider) {
        this.setTokenStream((TokenInput) argumentProvider);
    }

    /**
     * The field is cleared before reset so reset does not seek the outgoing stream; the new stream
     * is stored only afterwards.
     */
    public void setTokenStream(final TokenInput tokenStream) {
        this.tokenStream = null;
        this.reset();
        this.tokenStream = tokenStream;
    }

    /**
     * Every report increments errorCount before the token, its width and height, the message and
     * the exception are forwarded.
     */
    public void notifyErrorListeners(final ChannelSpec channelSpec, final String s, final RecognitionException ex) {
        ++this.errorCount;
        this.g().a(this, channelSpec, channelSpec.getWidth(), channelSpec.getHeight(), s, ex);
    }

    /**
     * Resets listeners to null once the last one is removed, so the null checks elsewhere skip
     * notification entirely.
     */
    public void removeListener(final MaskListener maskListener) {
        if (this.listeners != null && this.listeners.remove(maskListener) && this.listeners.isEmpty()) {
            this.listeners = null;
        }
    }

    public TokenInput getInputStream() {
        return this.getTokenStream();
    }

    public StickerPackSource createTerminalNode(final ParseContext ruleNode, final ChannelSpec channelSpec) {
        return new DispatchNode(channelSpec);
    }

    public DataSourceProvider createErrorNode(final ParseContext ruleNode, final ChannelSpec channelSpec) {
        return new TokenTerminalNode(channelSpec);
    }

    /**
     * startToken is LT(1) at entry, the first token the rule will see. With trees on, the new
     * context joins its parent immediately.
     */
    public void enterRule(final ParseContext currentContext, final int n, final int ruleIndex) {
        this.a(n);
        this.currentContext = currentContext;
        this.currentContext.startToken = this.tokenStream.lookAhead(1);
        if (this.buildParseTrees) {
            this.exitContext();
        }
        if (this.listeners != null) {
            this.notifyEnterListeners();
        }
    }

    /**
     * When ruleNode is not the current context, the parent's last child, the context enterRule
     * attached, is replaced by ruleNode, so the parent holds only one child for this rule.
     */
    public void enterOuterAlt(final ParseContext ruleNode, final int index) {
        ruleNode.setIndex(index);
        if (this.buildParseTrees && this.currentContext != ruleNode) {
            final ParseContext ruleNode2 = (ParseContext) this.currentContext.parent;
            if (ruleNode2 != null) {
                ruleNode2.removeLastChild();
                ruleNode2.addAnyChild(ruleNode);
            }
        }
        this.currentContext = ruleNode;
    }

    @Override
    public boolean a(final PathNode pathNode, final int n) {
        return n >= this.stateStack.getLastEnd();
    }

    /**
     * Enabling while a trace listener exists removes and re-adds it, moving it to the end of the
     * list instead of adding a duplicate; disabling removes it and drops the reference.
     */
    public void setTraceEnabled(final boolean b) {
        if (!b) {
            this.removeListener(this.traceListener);
            this.traceListener = null;
        }
        else {
            if (this.traceListener != null) {
                this.removeListener(this.traceListener);
            }
            else {
                this.traceListener = new ConsoleTraceListener();
            }
            this.addListener(this.traceListener);
        }
    }

    static {
        new WeakHashMap<>();
    }

    /**
     * Prints enter, exit and consume events to standard output, naming each by the element of j()
     * at the context's index; the recovery-mode consume event prints nothing.
     */
    public class ConsoleTraceListener implements MaskListener {
        @Override
        public void onSecondResult(final StickerPackSource stickerPackSource) {
        }

        @Override
        public void onThirdResult(final DataSourceProvider dataSourceProvider) {
            AppMethodBeat.i(33452);
            System.out.println("consume " + dataSourceProvider.getDataSource() + " rule " + BaseParser.this.j()[BaseParser.this.currentContext.getIndex()]);
            AppMethodBeat.o(33452);
        }

        @Override
        public void onResultUpdate(final ParseContext ruleNode) {
            AppMethodBeat.i(33441);
            System.out.println("enter   " + BaseParser.this.j()[ruleNode.getIndex()] + ", LT(1)=" + BaseParser.this.tokenStream.lookAhead(1).getKey());
            AppMethodBeat.o(33441);
        }

        @Override
        public void onFirstResult(final ParseContext ruleNode) {
            AppMethodBeat.i(33460);
            System.out.println("exit    " + BaseParser.this.j()[ruleNode.getIndex()] + ", LT(1)=" + BaseParser.this.tokenStream.lookAhead(1).getKey());
            AppMethodBeat.o(33460);
        }
    }
}
