package com.baidu;

/**
 * A candidate bar whose candidates show as cards; in the expanded panel it takes the whole panel,
 * so the candidate panel itself stays hidden, and it shows no key focus.
 */
public class CardCandidateBar extends CandBar {
    public CardCandidateBar(CandidatePanel core, CandLayout layout) {
        super(core, layout);
    }
}
