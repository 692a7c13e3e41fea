package com.baidu;

/**
 * Candidate view whose isFlingEnabled override always returns false.
 */
public class FeatureStub extends CandidateBaseView {
    @Override // com.baidu.CandidateBaseView
    public boolean isFlingEnabled() {
        return false;
    }
}
