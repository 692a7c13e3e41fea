/*
 * Looks up device contacts whose display name, converted to pinyin, equals the pinyin of a
 * requested name, and hands the matches to a listener as contact cards. The constructor converts
 * the search name once with toPinyin, and run converts every contact name the same way, so both
 * sides of the comparison are in the same form. For each match, run reads the phone rows and the
 * contact photo and builds a card. At the end it calls onItemsChanged with all cards, or onClear
 * when there are none or when access is not allowed.
 */
package com.baidu;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.OperationCanceledException;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CopyOnWriteArrayList;

public class ContactsSearchThread extends Thread {
    /**
     * Columns read from the contacts table: the row id, later used to select that contact's phone
     * rows and photo, and the display name matched against the search.
     */
    public static final String[] CONTACT_PROJECTION = {"_id", "display_name"};
    /**
     * Columns read from each phone row: data1 holds the number and data2 the numeric type code
     * mapped to a label in run; data15 is requested but not read here.
     */
    public static final String[] PHONE_PROJECTION = {"data1", "data2", "data15"};
    /**
     * Receives the result of run; may be null, in which case the search still runs but nothing is
     * reported.
     */
    public ItemListener callback;
    /**
     * Pinyin form of the requested name, or null when the name was null or empty; in that case no
     * contact can equal it and run ends in onClear.
     */
    public String searchName;

    public ContactsSearchThread(String name, ItemListener itemListener) {
        AppMethodBeat.i(4389);
        this.searchName = toPinyin(name);
        this.callback = itemListener;
        AppMethodBeat.o(4389);
    }

    /**
     * Converts each character separately and concatenates the results, skipping characters for
     * which getPinyin returns null; for example, two characters converting to "ab" and "cd" give
     * "abcd". Returns null for null or empty input, but a non-empty text whose characters all
     * convert to null yields an empty string.
     */
    public final String toPinyin(String text) {
        AppMethodBeat.i(4403);
        StringBuilder sb = new StringBuilder();
        if (TextUtils.isEmpty(text)) {
            AppMethodBeat.o(4403);
            return null;
        }
        for (int i = 0; i < text.length(); i++) {
            String pinyin = IptCoreManager.getFeatureConfig().getPinyin(text.charAt(i), true);
            if (pinyin != null) {
                sb.append(pinyin);
            }
        }
        String result = sb.toString();
        AppMethodBeat.o(4403);
        return result;
    }

    /**
     * When started as a thread, this does blocking content-provider queries and invokes the
     * callback on this worker thread, not on the main thread.
     */
    public void run() {
        AppMethodBeat.i(4483);
        // Contacts are read only with the contacts permission granted and the privacy terms agreed.
        if (androidx.core.content.ContextCompat.checkSelfPermission(AppConfig3.getApplication(), android.Manifest.permission.READ_CONTACTS) == android.content.pm.PackageManager.PERMISSION_GRANTED
                && ServiceLocator2.get(PrivacyConfig.class).isPrivacyAgreed()) {
            // Collects the cards for all matching contacts; it is handed to the callback only
            // after the whole contacts cursor has been read.
            CopyOnWriteArrayList<ContactCardAdapter.CardInfo2> cards = new CopyOnWriteArrayList<>();
            ContentResolver contentResolver = AppConfig3.getApplication().getContentResolver();
            Cursor cursor = null;
            try {
                // A failed query is logged and leaves cursor null, which skips the scan and ends
                // in onClear.
                cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, CONTACT_PROJECTION, null, null, null);
            } catch (Exception e) {
                Logger5.logException(e);
            }
            if (cursor != null) {
                String contactName = null;
                String contactId = null;
                while (cursor.moveToNext()) {
                    int idIndex = cursor.getColumnIndex("_id");
                    if (-1 != idIndex) {
                        contactId = cursor.getString(idIndex);
                    }
                    int nameIndex = cursor.getColumnIndex("display_name");
                    if (-1 != nameIndex) {
                        contactName = cursor.getString(nameIndex);
                    }
                    // Contacts whose names yield null or empty pinyin are skipped entirely.
                    String pinyin = toPinyin(contactName);
                    if (!(pinyin == null || pinyin.equals(""))) {
                        Logger5.log("contactsearch", "searchname " + this.searchName + "id: " + contactId + ", name: " + contactName + ", pinyinName: " + pinyin);
                        // Matching is exact equality of the whole pinyin string, so different
                        // characters with the same reading match, while a partial name does not.
                        if (pinyin.equals(this.searchName)) {
                            Cursor phoneCursor = null;
                            try {
                                // Selects only the phone rows that belong to the matched contact,
                                // by its id.
                                phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PHONE_PROJECTION, "contact_id=" + contactId, null, null);
                            } catch (IllegalStateException | SQLException | OperationCanceledException e) {
                                // These three query errors are logged only in debug builds, while
                                // any other exception is always logged; in either case phoneCursor
                                // stays null and the contact produces no card.
                                RuntimeException runtimeException = e;
                                if (VoiceGlobal.getConfig().isDebug()) {
                                    Logger5.logException(runtimeException);
                                }
                            } catch (Exception e) {
                                Logger5.logException(e);
                            }
                            // Each row whose number column exists adds one number, and each row
                            // adds one type label.
                            CopyOnWriteArrayList<String> numbers = new CopyOnWriteArrayList<>();
                            CopyOnWriteArrayList<String> numberTypes = new CopyOnWriteArrayList<>();
                            if (phoneCursor != null) {
                                while (phoneCursor.moveToNext()) {
                                    int numberIndex = phoneCursor.getColumnIndex("data1");
                                    if (-1 != numberIndex) {
                                        numbers.add(phoneCursor.getString(numberIndex));
                                    }
                                    int typeIndex = phoneCursor.getColumnIndex("data2");
                                    // A missing type column gives an empty string, which
                                    // Integer.valueOf rejects with NumberFormatException; such
                                    // rows, like rows with null or non-numeric types, are labelled
                                    // mobile.
                                    String typeValue = -1 != typeIndex ? phoneCursor.getString(typeIndex) : "";
                                    try {
                                        Integer type = Integer.valueOf(typeValue);
                                        // Type codes map as follows: 1 is home, 0 and 2 are
                                        // mobile, 3 is work, 4 is fax, and any other code falls
                                        // back to mobile.
                                        switch (type.intValue()) {
                                            case 1:
                                                numberTypes.add(AppConfig3.getApplication().getString(StringResourceIds3.voice_card_number_type_home));
                                                break;
                                            case 2:
                                            case 0:
                                                numberTypes.add(AppConfig3.getApplication().getString(StringResourceIds3.voice_card_number_type_mobile));
                                                break;
                                            case 3:
                                                numberTypes.add(AppConfig3.getApplication().getString(StringResourceIds3.voice_card_number_type_work));
                                                break;
                                            case 4:
                                                numberTypes.add(AppConfig3.getApplication().getString(StringResourceIds3.voice_card_number_type_fax));
                                                break;
                                            default:
                                                numberTypes.add(AppConfig3.getApplication().getString(StringResourceIds3.voice_card_number_type_mobile));
                                                break;
                                        }
                                    } catch (NumberFormatException e) {
                                        numberTypes.add(AppConfig3.getApplication().getString(StringResourceIds3.voice_card_number_type_mobile));
                                    }
                                    Logger5.log("contactsearch", "Telephone: 16843111");
                                }
                                Bitmap bitmap = null;
                                // Requests the contact photo, preferring a high-resolution one;
                                // with no photo the stream is null and the card gets a null
                                // bitmap.
                                InputStream photoStream = ContactsContract.Contacts.openContactPhotoInputStream(AppConfig3.getApplication().getContentResolver(), ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(contactId)), true);
                                if (photoStream != null) {
                                    try {
                                        bitmap = BitmapFactory.decodeStream(photoStream);
                                    } finally {
                                        try {
                                            photoStream.close();
                                        } catch (IOException e) {
                                            Logger5.logException(e);
                                        }
                                    }
                                }
                                // A matched contact with no phone numbers is left out of the
                                // results.
                                if (numbers.size() > 0) {
                                    cards.add(new ContactCardAdapter.CardInfo2(contactName, numbers, numberTypes, bitmap));
                                }
                                phoneCursor.close();
                            }
                        }
                    }
                }
                cursor.close();
            }
            if (this.callback != null) {
                // An empty result after a successful scan is reported the same way as a denied
                // permission: through onClear.
                if (cards.size() > 0) {
                    this.callback.onItemsChanged(cards);
                } else {
                    this.callback.onClear();
                }
            }
        } else if (this.callback != null) {
            this.callback.onClear();
        }
        AppMethodBeat.o(4483);
    }
}
