package com.baidu;

/**
 * Draws the cloud suggestion cards of the suggestion bar; it names each card type it can draw.
 */
public interface CardRenderer {

    /** The name of card type {@code type}, or null for a type it cannot draw. */
    String getTypeName(int type);

    /** Render state of one card as handed to the card callbacks (attached or refreshed). */
    final class CardRenderState {
        /** Index of the card in the card list. */
        public int index;
        /** Whether the card is attached to the bar. */
        public boolean attached;
    }
}
