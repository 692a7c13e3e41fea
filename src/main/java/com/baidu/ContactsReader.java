/*
 * Builds a map from each device contact's id to an InputTagHolder, then attaches that contact's
 * phone numbers, email addresses, postal addresses and company names to it as strings tagged with
 * a byte kind. readContacts must fill the map first, because every later pass only adds to holders
 * already in the map and skips rows whose contact id has none. readPostalAddresses and
 * readOrganizations run at the end of readContacts, but they are public and can be called against
 * a map that is already filled. The kinds are 0 mobile phone, 1 other phone, 2 home address, 3
 * email, 4 company and 5 other address, and nothing is read unless SystemModeUtil reports that the
 * user agreed.
 */
package com.baidu;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.HashMap;

public final class ContactsReader {
    /**
     * Fetched once from the context in the constructor and used for every query this reader makes.
     */
    public ContentResolver resolver;
    /**
     * Holds Phone.CONTACT_ID, the column through which the phone, email and Data rows name their
     * contact; each of those passes both projects it and reads it back to find the holder.
     */
    public String idColumn;

    public ContactsReader(Context context) {
        this.resolver = context.getContentResolver();
        idColumn = ContactsContract.CommonDataKinds.Phone.CONTACT_ID;
    }

    /**
     * The map is both input and output. The first pass puts a fresh holder under each contact id
     * and overwrites any holder already under that key. The phone and email passes and the two
     * called methods then only fill holders that the map holds at that point. If the user has not
     * agreed, the method returns before anything is read and the map is left untouched.
     */
    public final void readContacts(HashMap<String, InputTagHolder> accumulatedTags) {
        if (!SystemModeUtil.isUserAgreed()) {
            return;
        }
        Cursor contactCursor = null;
        try {
            // Phone._ID is the plain _id column, so on the Contacts table it gives each contact's
            // own id. That is the same value CONTACT_ID holds on the data rows the later passes
            // match against.
            contactCursor = this.resolver.query(
                    ContactsContract.Contacts.CONTENT_URI,
                    new String[]{
                            ContactsContract.CommonDataKinds.Phone._ID,
                            ContactsContract.Contacts.DISPLAY_NAME
                    },
                    null, null, null
            );
            // A null cursor or an empty table adds no holders.
            if (contactCursor != null && contactCursor.moveToFirst()) {
                do {
                    InputTagHolder tagHolder = new InputTagHolder();
                    String displayName = contactCursor.getString(
                            contactCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                    );
                    tagHolder.name = displayName;
                    String contactId = contactCursor.getString(
                            contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID)
                    );
                    // The key is the id as a string, so a duplicate key replaces the earlier
                    // holder and whatever it held.
                    accumulatedTags.put(contactId, tagHolder);
                } while (contactCursor.moveToNext());
            }
        } finally {
            // Closing in finally releases the cursor even when a read inside the loop throws.
            if (contactCursor != null) {
                contactCursor.close();
            }
        }

        // Phone rows carry no display name, so each one is tied back to its holder through
        // CONTACT_ID, and a number whose contact was not read above is dropped.
        Cursor phoneCursor = this.resolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{
                        idColumn,
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.TYPE
                },
                null, null, null
        );
        if (phoneCursor != null) {
            try {
                if (phoneCursor.moveToFirst()) {
                    do {
                        String contactId = phoneCursor.getString(phoneCursor.getColumnIndex(idColumn));
                        String number = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        int type = phoneCursor.getInt(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                        InputTagHolder tagHolder = accumulatedTags.get(contactId);
                        if (tagHolder != null) {
                            // Only TYPE_MOBILE gives kind 0, while home, work and every other
                            // phone type share kind 1. Unlike the email and company passes, the
                            // number is not checked for null before addTag.
                            if (type == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE) {
                                tagHolder.addTag((byte) 0, number);
                            } else {
                                tagHolder.addTag((byte) 1, number);
                            }
                        }
                    } while (phoneCursor.moveToNext());
                }
            } finally {
                if (phoneCursor != null) {
                    phoneCursor.close();
                }
            }
        }

        Cursor emailCursor = this.resolver.query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                new String[]{
                        idColumn,
                        ContactsContract.CommonDataKinds.Email.ADDRESS
                },
                null, null, null
        );
        if (emailCursor != null) {
            try {
                if (emailCursor.moveToFirst()) {
                    do {
                        String contactId = emailCursor.getString(emailCursor.getColumnIndex(idColumn));
                        String address = emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS));
                        InputTagHolder tagHolder = accumulatedTags.get(contactId);
                        // A row is skipped when its address is null or its contact has no holder.
                        // Every address gets kind 3, because the email type is not queried.
                        if (tagHolder != null && address != null) {
                            tagHolder.addTag((byte) 3, address);
                        }
                    } while (emailCursor.moveToNext());
                }
            } finally {
                if (emailCursor != null) {
                    emailCursor.close();
                }
            }
        }

        // These run last because, like the phone and email passes, they only add to holders
        // created by the first pass.
        readPostalAddresses(accumulatedTags);
        readOrganizations(accumulatedTags);
    }

    /**
     * Reads structured postal rows from the generic Data table, restricted to one MIME type
     * through a bound selection argument. Each row's parts are joined into one string and added to
     * the matching holder.
     */
    public final void readPostalAddresses(HashMap<String, InputTagHolder> accumulatedTags) {
        String selection = ContactsContract.Data.MIMETYPE + " = ?";
        String[] selectionArgs = {ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE};
        Cursor cursor = this.resolver.query(
                ContactsContract.Data.CONTENT_URI,
                new String[]{
                        idColumn,
                        ContactsContract.CommonDataKinds.StructuredPostal.STREET,
                        ContactsContract.CommonDataKinds.StructuredPostal.POBOX,
                        ContactsContract.CommonDataKinds.StructuredPostal.NEIGHBORHOOD,
                        ContactsContract.CommonDataKinds.StructuredPostal.CITY,
                        ContactsContract.CommonDataKinds.StructuredPostal.REGION,
                        ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE,
                        ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY,
                        ContactsContract.CommonDataKinds.StructuredPostal.TYPE
                },
                selection, selectionArgs, null
        );
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        String contactId = cursor.getString(cursor.getColumnIndex(idColumn));
                        InputTagHolder tagHolder = accumulatedTags.get(contactId);
                        if (tagHolder != null) {
                            // Parts are appended in the order street, PO box, neighborhood, city,
                            // region, postcode, country, with no separator, and null parts are
                            // left out. For example, a street of 12 Oak St and a city of
                            // Springfield give 12 Oak StSpringfield. A row whose parts are all
                            // null still adds an empty string.
                            StringBuilder addressBuilder = new StringBuilder();
                            String street = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.STREET));
                            if (street != null) addressBuilder.append(street);
                            String pobox = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POBOX));
                            if (pobox != null) addressBuilder.append(pobox);
                            String neighborhood = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.NEIGHBORHOOD));
                            if (neighborhood != null) addressBuilder.append(neighborhood);
                            String city = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CITY));
                            if (city != null) addressBuilder.append(city);
                            String region = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.REGION));
                            if (region != null) addressBuilder.append(region);
                            String postcode = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE));
                            if (postcode != null) addressBuilder.append(postcode);
                            String country = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY));
                            if (country != null) addressBuilder.append(country);
                            int type = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.TYPE));
                            // TYPE_HOME gives kind 2, and work, other and custom addresses all get
                            // kind 5.
                            if (type == ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME) {
                                tagHolder.addTag((byte) 2, addressBuilder.toString());
                            } else {
                                tagHolder.addTag((byte) 5, addressBuilder.toString());
                            }
                        }
                    } while (cursor.moveToNext());
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Follows the same Data-table pattern as readPostalAddresses, restricted to organization rows.
     * Only the company column is read, and each non-null company with a holder becomes a kind 4
     * tag.
     */
    public final void readOrganizations(HashMap<String, InputTagHolder> accumulatedTags) {
        String selection = ContactsContract.Data.MIMETYPE + " = ?";
        String[] selectionArgs = {ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE};
        Cursor cursor = this.resolver.query(
                ContactsContract.Data.CONTENT_URI,
                new String[]{
                        idColumn,
                        ContactsContract.CommonDataKinds.Organization.COMPANY
                },
                selection, selectionArgs, null
        );
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        String contactId = cursor.getString(cursor.getColumnIndex(idColumn));
                        String company = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.COMPANY));
                        InputTagHolder tagHolder = accumulatedTags.get(contactId);
                        if (tagHolder != null && company != null) {
                            tagHolder.addTag((byte) 4, company);
                        }
                    } while (cursor.moveToNext());
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }
}
