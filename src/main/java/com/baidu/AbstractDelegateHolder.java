/*
 * Abstract popup item that adds one public ANTLR BlockEndState field named delegate.
 */
package com.baidu;

public abstract class AbstractDelegateHolder extends BasePopupItem {

    public org.antlr.v4.runtime.atn.BlockEndState delegate;

}
