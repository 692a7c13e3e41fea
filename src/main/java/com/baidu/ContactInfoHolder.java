package com.baidu;

/**
 * The user's contact names as the voice recognizer takes them (one string), so that spoken names
 * are recognised; the contacts import sets it, and it is empty until then.
 */
public final class ContactInfoHolder {
    private static final ContactInfoHolder INSTANCE = new ContactInfoHolder();

    private volatile String contactString = "";

    private ContactInfoHolder() {
    }

    public static ContactInfoHolder getInstance() {
        return INSTANCE;
    }

    /** The contact names for the recognizer, never null. */
    public String getContactString() {
        return contactString;
    }

}
