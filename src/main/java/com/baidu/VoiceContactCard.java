/*
 * A voice-input card that shows a phone contact, taken from the recognized intent as the telephone
 * number or, when no number came, the name. loadContent picks the path. A string made only of
 * ASCII, Chinese or full-width digits is normalized to ASCII digits and shown as a one-entry list.
 * Anything else starts a ContactsSearchThread, which is handed this card as its listener. Once a
 * list exists, setupRecycler binds it and scheduleReadyCheck reports readiness to the host on the
 * main thread.
 */
package com.baidu;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

public class VoiceContactCard extends BaseCard implements ItemListener {

    /**
     * Both tables map single characters to digit values 0 to 9. Only normalizeNumber reads them,
     * one table for each non-ASCII pattern it accepts.
     */
    public static final HashMap<Character, Integer> CHINESE_DIGITS = new HashMap<>();
    public static final HashMap<Character, Integer> FULLWIDTH_DIGITS = new HashMap<>();
    public String contactName;
    public ContactCardAdapter cardAdapter;

    static {
        AppMethodBeat.i(24820);
        CHINESE_DIGITS.put('一', 1);
        CHINESE_DIGITS.put('二', 2);
        CHINESE_DIGITS.put('三', 3);
        CHINESE_DIGITS.put('四', 4);
        CHINESE_DIGITS.put('五', 5);
        CHINESE_DIGITS.put('六', 6);
        CHINESE_DIGITS.put('七', 7);
        CHINESE_DIGITS.put('八', 8);
        CHINESE_DIGITS.put('九', 9);
        CHINESE_DIGITS.put('零', 0);
        FULLWIDTH_DIGITS.put((char)65297, 1);
        FULLWIDTH_DIGITS.put((char)65298, 2);
        FULLWIDTH_DIGITS.put((char)65299, 3);
        FULLWIDTH_DIGITS.put((char)65300, 4);
        FULLWIDTH_DIGITS.put((char)65301, 5);
        FULLWIDTH_DIGITS.put((char)65302, 6);
        FULLWIDTH_DIGITS.put((char)65303, 7);
        FULLWIDTH_DIGITS.put((char)65304, 8);
        FULLWIDTH_DIGITS.put((char)65305, 9);
        FULLWIDTH_DIGITS.put((char)65296, 0);
        AppMethodBeat.o(24820);
    }

    public VoiceContactCard(Rect rect, ViewGroup root, CardHostCallback listener, TelephoneNluElement intent) {
        super(rect, root.getContext(), root, listener);
        AppMethodBeat.i(24607);
        String name = intent.getName();
        String telephone = intent.getTelephone();
        // An empty or null telephone falls back to the name, so contactName prefers the number
        // whenever the intent supplied one.
        this.contactName = TextUtils.isEmpty(telephone) ? name : telephone;
        this.cardType = 8;
        AppMethodBeat.o(24607);
    }

    /**
     * Static accessor so the posted Runnable in scheduleReadyCheck can read the card's callback.
     */
    public static CardHostCallback getListener(VoiceContactCard card) {
        return card.callback;
    }

    public final void setupRecycler(CopyOnWriteArrayList<ContactCardAdapter.CardInfo2> data) {
        AppMethodBeat.i(24729);
        RecyclerView rv = (RecyclerView) this.findViewById(ViewIdConstants2.iv_card_recycler);
        // Each call builds a fresh horizontal layout manager and a fresh adapter, replacing any
        // earlier adapter. The adapter gets this card as its listener.
        rv.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
        this.cardAdapter = new ContactCardAdapter(this.getContext(), data, 0, this);
        rv.setAdapter(this.cardAdapter);
        AppMethodBeat.o(24729);
    }

    @Override
    public void inflateContent() {
        AppMethodBeat.i(24710);
        inflate(this.getContext(), LayoutResourceIds.voice_card_telephone_contact, this);
        AppMethodBeat.o(24710);
    }

    @Override
    public int getComposingTextOperationResult() {
        return 1;
    }

    @Override
    public void onDetachedFromWindow() {
        AppMethodBeat.i(24723);
        super.onDetachedFromWindow();
        // cardAdapter stays null until setupRecycler has run, so a card detached before any list
        // was bound has no dialog to dismiss.
        if (cardAdapter != null) {
            cardAdapter.dismissDialog();
        }
        AppMethodBeat.o(24723);
    }

    public final void scheduleReadyCheck() {
        AppMethodBeat.i(24745);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(21713);
                // The released flag and the callback are read when the Runnable runs, not when it
                // is posted, so a card released in between does not report readiness.
                if (!released && getListener(VoiceContactCard.this) != null) {
                    notifyCardReady();
                }
                AppMethodBeat.o(21713);
            }
        });
        AppMethodBeat.o(24745);
    }

    @Override
    public void loadContent() {
        AppMethodBeat.i(24721);
        super.loadContent();
        // Example: "一三八" becomes "138" and is shown at once, while a spoken name gives null and
        // goes to the contact search. An empty contactName matches the ASCII pattern and returns
        // empty, so it also goes to the search.
        String preciseSearch = normalizeNumber(contactName);
        if (!TextUtils.isEmpty(preciseSearch)) {
            contactName = preciseSearch;
            CopyOnWriteArrayList<String> nums = new CopyOnWriteArrayList<>();
            nums.add(preciseSearch);
            CopyOnWriteArrayList<String> tags = new CopyOnWriteArrayList<>();
            // The single entry has no name, only the number paired with one empty tag.
            tags.add("");
            ContactCardAdapter.CardInfo2 card = new ContactCardAdapter.CardInfo2(null, nums, tags, null);
            CopyOnWriteArrayList<ContactCardAdapter.CardInfo2> info = new CopyOnWriteArrayList<>();
            info.add(card);
            setupRecycler(info);
            scheduleReadyCheck();
        } else {
            ContactsSearchThread thread = new ContactsSearchThread(contactName, this);
            thread.start();
        }
        AppMethodBeat.o(24721);
    }

    public final String normalizeNumber(String number) {
        AppMethodBeat.i(24740);
        // The input must be non-null, because Pattern.matcher throws on null. Each pattern ends in
        // *, so every character must come from one set. Mixed forms such as "1三" match none of the
        // patterns and return null.
        if (Pattern.compile("[0-9]*").matcher(number).matches()) {
            AppMethodBeat.o(24740);
            return number;
        }

        Pattern chinesePattern = Pattern.compile("[一二三四五六七八九零]*");
        if (chinesePattern.matcher(number).matches()) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < number.length(); i++) {
                // The pattern has already ensured that every character is a key, so each lookup
                // finds a digit.
                Integer digit = CHINESE_DIGITS.get(number.charAt(i));
                builder.append(digit);
            }
            String numeric = builder.toString();
            AppMethodBeat.o(24740);
            return numeric;
        }
        Pattern fullwidthPattern = Pattern.compile("[１２３４５６７８９０]*");
        if (fullwidthPattern.matcher(number).matches()) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < number.length(); i++) {
                Integer digit = FULLWIDTH_DIGITS.get(number.charAt(i));
                builder.append(digit);
            }
            String numeric = builder.toString();
            AppMethodBeat.o(24740);
            return numeric;
        }
        AppMethodBeat.o(24740);
        return null;
    }

    @Override
    public void onClear() {
        AppMethodBeat.i(24768);
        VoiceGlobal.getInstance().showHint(this.getContext().getString(StringResourceIds3.voice_card_contact_notfound, contactName), false);
        AppMethodBeat.o(24768);
    }

    @Override
    public void onItemsChanged(CopyOnWriteArrayList<ContactCardAdapter.CardInfo2> contacts) {
        AppMethodBeat.i(24760);
        // An empty result leaves the card without a list and never schedules the ready check.
        if (contacts.size() == 0) {
            AppMethodBeat.o(24760);
            return;
        }
        setupRecycler(contacts);
        ContactMatch m = new ContactMatch();
        m.query = contactName;
        // Only the first contact's name is sent, even when several contacts match.
        m.matchedName = contacts.get(0).name;
        // The match goes to the voice controller as command data (type 3).
        if (callback != null) {
            callback.handleCommandData(m);
        }
        scheduleReadyCheck();
        AppMethodBeat.o(24760);
    }

    @Override
    public int getCommandType() {
        return 3;
    }

    @Override
    public void onShown() {}

    @Override
    public void onHide() {}

    /**
     * Command data passed to the host: query is the card's contactName, and matchedName is the
     * name of the first contact found.
     */
    public static class ContactMatch {
        public String query;
        public String matchedName;
    }
}
