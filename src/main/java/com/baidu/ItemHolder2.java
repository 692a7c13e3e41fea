/*
 * Wraps one SpeechAdData as a NluResultElement, passing null to the parent constructor and
 * exposing the item through a public field and a getter.
 */
package com.baidu;

public class ItemHolder2 extends NluResultElement {
    public SpeechAdData item;

    public ItemHolder2(SpeechAdData speechAdData) {
        super(null);
        this.item = speechAdData;
    }

    public SpeechAdData getItem() {
        return this.item;
    }
}
