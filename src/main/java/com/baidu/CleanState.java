package com.baidu;

import android.content.Context;

import java.util.HashMap;

/**
 * The state of a contact upload into the engine's contact dictionary: the contacts read from the
 * phone, and whether adding one of them failed in the last run.
 */
public final class CleanState {
    /** Set when the engine refused a contact during the last upload. */
    public static volatile boolean updateFailed;

    private CleanState() {
    }

    /**
     * Reads the phone's contacts with their numbers, addresses and organisations, keyed by the
     * contact's name.
     */
    public static HashMap<String, InputTagHolder> loadContacts(Context context) {
        HashMap<String, InputTagHolder> contacts = new HashMap<>();
        ContactsReader reader = new ContactsReader(context);
        reader.readContacts(contacts);
        reader.readPostalAddresses(contacts);
        reader.readOrganizations(contacts);
        return contacts;
    }

    /** Set while a clean-up of the input data (caches, contacts) runs; its task clears it when done. */
    public static volatile boolean active;
    /** Whether the mode that the host's mode controller reports is shown. */
    public static volatile boolean enabled;
    /** Set once the contacts were cleaned out of the engine's dictionary. */
    public static volatile boolean contactCleaned;
}
