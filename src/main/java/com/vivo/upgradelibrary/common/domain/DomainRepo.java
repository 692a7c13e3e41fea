package com.vivo.upgradelibrary.common.domain;

/**
 * A source of server domains for one module (its name): made ready once, then asked by key; ""
 * when it has no domain for the key.
 */
public abstract class DomainRepo {
    public final String name;

    public DomainRepo(String name) {
        this.name = name;
    }

    public abstract boolean prepare();

    public abstract String getDomain(String key);
}
