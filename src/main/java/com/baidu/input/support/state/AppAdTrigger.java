package com.baidu.input.support.state;

/** What triggered an in-app ad on the candidate bar: a suggestion (Sug) or a detected intention. */
public enum AppAdTrigger {
    Sug,
    Intention
}
