package com.baidu.input.ime.front.recognition;

import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.input_vivo.R;

/**
 * One recognized symbol in a piece of text (an e-mail address, a tracking number, a phone number
 * ...): its range [start, end) in the text, the matched id or text, its kind and the priority of
 * the recognizer that found it.
 */
public class SymbolData {
    /**
     * The kinds of symbol that the recognizers find.
     */
    public enum SymbolType {
        EMAIL,
        EXPRESS,
        NUMBER,
        TELPHONE,
        VERIFICATION,
        WEB_URL;

        /** String resource naming this kind of symbol. */
        public int getNameRes() {
            switch (this) {
                case EMAIL:
                    return R.string.symbol_type_email;
                case EXPRESS:
                    return R.string.symbol_type_express;
                case NUMBER:
                    return R.string.symbol_type_number;
                case TELPHONE:
                    return R.string.symbol_type_phone;
                case VERIFICATION:
                    return R.string.symbol_type_verification;
                default:
                    return R.string.symbol_type_url;
            }
        }
    }

    public final int start;
    public final int end;
    public final String id;
    public final SymbolType type;
    public final int source;

    public SymbolData(int start, int end, String id, SymbolType type, int source) {
        this.start = start;
        this.end = end;
        this.id = id;
        this.type = type;
        this.source = source;
    }

    public int getStart() {
        return this.start;
    }

    public int getEnd() {
        return this.end;
    }

    public SymbolType getType() {
        return this.type;
    }

    /**
     * The priority of the recognizer that produced this symbol.
     */
    public int getSource() {
        return this.source;
    }

    /**
     * Orders symbols by the priority of their recognizer (smaller first), then by where they
     * start in the text.
     */
    public static final java.util.Comparator<SymbolData> COMPARATOR = new java.util.Comparator<SymbolData>() {
        @Override
        public int compare(SymbolData a, SymbolData b) {
            if (a.source != b.source) {
                return a.source < b.source ? -1 : 1;
            }
            return Integer.compare(a.start, b.start);
        }
    };

    /** Whether this symbol's range [start, end) shares at least one character with other's. */
    public boolean overlaps(SymbolData other) {
        return other != null && start < other.end && other.start < end;
    }

    /** Something the user can do with a recognized symbol: its menu title and what it runs. */
    public interface Action {
        int getTitleRes(Context context);

        void perform(Context context, SymbolData symbol);
    }

    /** The actions offered for symbols, each starting the app that handles it. */
    public enum DefaultAction implements Action {
        DIAL(R.string.symbol_action_dial),
        SMS(R.string.symbol_action_sms),
        MAIL(R.string.symbol_action_mail),
        OPEN(R.string.symbol_action_open),
        SEARCH(R.string.symbol_action_search);

        private final int titleRes;

        DefaultAction(int titleRes) {
            this.titleRes = titleRes;
        }

        @Override
        public int getTitleRes(Context context) {
            return titleRes;
        }

        @Override
        public void perform(Context context, SymbolData symbol) {
            if (context == null || symbol == null || symbol.getText() == null) {
                return;
            }
            String text = symbol.getText().trim();
            Intent intent;
            switch (this) {
                case DIAL:
                    intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(text)));
                    break;
                case SMS:
                    intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Uri.encode(text)));
                    break;
                case MAIL:
                    intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + text));
                    break;
                case OPEN:
                    String url = text.contains("://") ? text : "http://" + text;
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    break;
                default:
                    intent = new Intent(Intent.ACTION_WEB_SEARCH);
                    intent.putExtra(SearchManager.QUERY, text);
                    break;
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException | SecurityException e) {
                // No app takes this kind of symbol; nothing happens.
            }
        }
    }

    /** The text of the symbol (its id is the recognized text). */
    public String getText() {
        return id;
    }

    /** The actions offered for this kind of symbol; empty when it can only be copied. */
    public Action[] getActions() {
        if (type == null) {
            return new Action[0];
        }
        switch (type) {
            case TELPHONE:
                return new Action[]{DefaultAction.DIAL, DefaultAction.SMS};
            case EMAIL:
                return new Action[]{DefaultAction.MAIL};
            case WEB_URL:
                return new Action[]{DefaultAction.OPEN};
            case EXPRESS:
                return new Action[]{DefaultAction.SEARCH};
            default:
                return new Action[0];
        }
    }

    /** Runs the symbol's first action on it; a symbol without actions is left alone. */
    public void performAction(Context context, SymbolData symbol) {
        Action[] actions = symbol == null ? new Action[0] : symbol.getActions();
        if (actions.length > 0) {
            actions[0].perform(context, symbol);
        }
    }
}
