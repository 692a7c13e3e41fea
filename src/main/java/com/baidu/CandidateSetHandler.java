package com.baidu;

/**
 * Reads out the candidate that touch exploration lands on in a candidate view;
 * {@link DelegatingSearchListener} forwards the events to it.
 */
public class CandidateSetHandler implements AccessibilityHelper.OnCandidateSetListener {
    private final AccessibilityHelper owner;

    public CandidateSetHandler(AccessibilityHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onCandidate(TextDrawer view, TextDrawer.CandidateHit hit, int place, AccessibilityHelper.Toggle toggle) {
        AccessibilityTipManager manager = owner == null ? null : owner.resources;
        if (manager == null || hit == null) {
            return;
        }
        manager.speak(hit.getText());
    }
}
