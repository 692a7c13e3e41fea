/*
 * Keeps a back stack and a forward stack of TabInfo entries and reports each change to an optional
 * NavigationListener. navigateTo and restoreTo push an entry unless it matches the current top.
 * goBack, goForward and updateNavigation push home-page entries instead. With no listener set,
 * changes happen silently.
 */
package com.baidu;

import android.os.Bundle;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Stack;

public class TabNavigationHistory
{
    public Stack<TabInfo> backStack;
    public Stack<TabInfo> forwardStack;
    public NavigationListener listener;
    
    public TabNavigationHistory() {
        AppMethodBeat.i(52535);
        this.backStack = new Stack<TabInfo>();
        this.forwardStack = new Stack<TabInfo>();
        AppMethodBeat.o(52535);
    }
    
    /**
     * Null-checks each stack before clearing it and notifies nobody; reset and clearAllAndNotify
     * build on it.
     */
    public final void clearStacks() {
        AppMethodBeat.i(52634);
        final Stack<TabInfo> forwardStack = this.forwardStack;
        if (forwardStack != null) {
            forwardStack.clear();
        }
        final Stack<TabInfo> backStack = this.backStack;
        if (backStack != null) {
            backStack.clear();
        }
        AppMethodBeat.o(52634);
    }
    
    /**
     * True only when the stack is non-empty and its top is non-null and reports itself as the home
     * page.
     */
    public final boolean isTopEnabled(final Stack<TabInfo> stack) {
        AppMethodBeat.i(52577);
        boolean b = false;
        if (stack != null && !stack.isEmpty()) {
            final TabInfo tabInfo = stack.peek();
            if (tabInfo != null) {
                b = tabInfo.isHomePage();
            }
        }
        AppMethodBeat.o(52577);
        return b;
    }
    
    /**
     * Lets navigateTo and restoreTo drop a push that would repeat the top; null or empty input
     * counts as not equal.
     */
    public final boolean isTopEqual(final Stack<TabInfo> stack, final TabInfo tabInfo) {
        AppMethodBeat.i(52643);
        if (stack == null || stack.isEmpty() || tabInfo == null) {
            AppMethodBeat.o(52643);
            return false;
        }
        final boolean sameAs = stack.peek().isSameAs(tabInfo);
        AppMethodBeat.o(52643);
        return sameAs;
    }
    
    /**
     * Pushes a home entry onto the forward stack only when the flag is set, but the listener hears
     * onForwardStackChanged either way.
     */
    public final void notifyForwardChange(final boolean b) {
        AppMethodBeat.i(52600);
        if (b) {
            this.forwardStack.push(new TabInfo(TabInfo.HomePage.class, null, null));
        }
        final NavigationListener listener = this.listener;
        if (listener != null) {
            listener.onForwardStackChanged();
        }
        AppMethodBeat.o(52600);
    }
    
    /**
     * Back-stack twin of notifyForwardChange, reporting onBackStackChanged.
     */
    public final void pushHomeToBack(final boolean b) {
        AppMethodBeat.i(52586);
        if (b) {
            this.backStack.push(new TabInfo(TabInfo.HomePage.class, null, null));
        }
        final NavigationListener listener = this.listener;
        if (listener != null) {
            listener.onBackStackChanged();
        }
        AppMethodBeat.o(52586);
    }
    
    /**
     * Unlike reset, this also fires onStacksCleared once both stacks are emptied.
     */
    @Deprecated
    public void clearAllAndNotify() {
        AppMethodBeat.i(52628);
        this.clearStacks();
        final NavigationListener listener = this.listener;
        if (listener != null) {
            listener.onStacksCleared();
        }
        AppMethodBeat.o(52628);
    }
    
    /**
     * goBack and goForward each push a home entry onto the back or forward stack and notify.
     */
    public void goBack() {
        AppMethodBeat.i(52565);
        this.pushHomeToBack(true);
        AppMethodBeat.o(52565);
    }
    
    public void goForward() {
        AppMethodBeat.i(52589);
        this.notifyForwardChange(true);
        AppMethodBeat.o(52589);
    }
    
    /**
     * Two calls in a row that isSameAs treats as equal add a single entry and fire onBackPushed
     * once.
     */
    public void navigateTo(final Class clazz, final String s, final Bundle bundle) {
        AppMethodBeat.i(52546);
        final TabInfo tabInfo = new TabInfo(clazz, s, bundle);
        if (this.isTopEqual(this.backStack, tabInfo)) {
            AppMethodBeat.o(52546);
            return;
        }
        this.backStack.push(tabInfo);
        final NavigationListener listener = this.listener;
        if (listener != null) {
            listener.onBackPushed(clazz, s, bundle);
        }
        AppMethodBeat.o(52546);
    }
    
    public void reset() {
        AppMethodBeat.i(52645);
        this.clearStacks();
        AppMethodBeat.o(52645);
    }
    
    public void restoreTo(final Class clazz, final String s, final Bundle bundle) {
        AppMethodBeat.i(52608);
        final TabInfo tabInfo = new TabInfo(clazz, s, bundle);
        if (this.isTopEqual(this.forwardStack, tabInfo)) {
            AppMethodBeat.o(52608);
            return;
        }
        this.forwardStack.push(tabInfo);
        final NavigationListener listener = this.listener;
        if (listener != null) {
            listener.onForwardPushed(clazz, s, bundle);
        }
        AppMethodBeat.o(52608);
    }
    
    public void setListener(final NavigationListener listener) {
        this.listener = listener;
    }
    
    /**
     * Example: a back top that is home and an empty forward stack give true and false, so b stays
     * true and both stacks gain a home entry. Only when both tops are home is nothing pushed. The
     * forward callback fires first, and both callbacks always fire.
     */
    public void updateNavigation() {
        AppMethodBeat.i(52560);
        final boolean topEnabled = this.isTopEnabled(this.backStack);
        final boolean topEnabled2 = this.isTopEnabled(this.forwardStack);
        boolean b = true;
        if (topEnabled && topEnabled2) {
            b = false;
        }
        this.notifyForwardChange(b);
        this.pushHomeToBack(b);
        AppMethodBeat.o(52560);
    }
}
