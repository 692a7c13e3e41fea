package com.baidu.input.layout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.input_vivo.R;

/**
 * The search box of the store and search screens: a search icon, the keyword field (id
 * search_input) and a clear button. It tells its listener what happened with an action code:
 * {@link #ACTION_BACK}, {@link #ACTION_TEXT_CHANGED}, {@link #ACTION_SEARCH} or
 * {@link #ACTION_CLEAR}.
 */
public class SearchBar extends LinearLayout {

    /** The user left the search (back). */
    public static final int ACTION_BACK = 1;
    /** The keyword changed. */
    public static final int ACTION_TEXT_CHANGED = 2;
    /** The user asked to search (the keyboard's search key). */
    public static final int ACTION_SEARCH = 3;
    /** The keyword was cleared. */
    public static final int ACTION_CLEAR = 4;

    /** Told what happened in the search box. */
    public interface OnSearchActionListener {
        void onSearchAction(SearchBar searchBar, int action);
    }

    public final ImageView searchIcon;
    public final EditText editText;
    public final ImageView clearButton;
    public OnSearchActionListener listener;
    /** 0 a plain box, 1 the store's box with the clear button. */
    public int searchBarType;
    /** Set while the text is changed from code, so no action is reported. */
    private boolean settingText;

    public SearchBar(Context context) {
        this(context, null);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(8);
        setPadding(pad, 0, pad, 0);

        searchIcon = new ImageView(context);
        addView(searchIcon, new LayoutParams(dp(20), dp(20)));

        editText = new EditText(context);
        editText.setId(R.id.search_input);
        editText.setBackground(null);
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LayoutParams editParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        editParams.leftMargin = pad;
        addView(editText, editParams);

        clearButton = new ImageView(context);
        clearButton.setContentDescription("清除");
        clearButton.setVisibility(GONE);
        addView(clearButton, new LayoutParams(dp(20), dp(20)));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
                if (!settingText) {
                    dispatch(s.length() == 0 ? ACTION_CLEAR : ACTION_TEXT_CHANGED);
                }
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        dispatch(ACTION_SEARCH);
                    }
                    return true;
                }
                return false;
            }
        });
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
        setSearchEditBackground(0xFFF2F2F2);
    }

    public void setSearchActionListener(OnSearchActionListener listener) {
        this.listener = listener;
    }

    public void setSearchBarType(int type) {
        this.searchBarType = type;
        updateClearButton();
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    public CharSequence getHint() {
        return editText.getHint();
    }

    /** The typed keyword, never null. */
    public String getKeyword() {
        Editable text = editText.getText();
        return text == null ? "" : text.toString();
    }

    /** Sets the keyword without reporting it as typed, with the cursor at its end. */
    public void setKeyword(String keyword) {
        settingText = true;
        editText.setText(keyword == null ? "" : keyword);
        editText.setSelection(editText.getText().length());
        settingText = false;
    }

    public void setCursorVisible(boolean visible) {
        editText.setCursorVisible(visible);
    }

    public void setTextSize(int unit, float size) {
        editText.setTextSize(unit, size);
    }

    public void setSearchIcon(int resId) {
        searchIcon.setImageResource(resId);
    }

    /** A rounded box of this colour behind the whole bar. */
    public void setSearchEditBackground(int color) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(dp(18));
        setBackground(bg);
    }

    /** Drops the focus of the keyword field and hides the soft keyboard. */
    public void releaseSearchFocus() {
        editText.clearFocus();
        hideSoft();
    }

    public void showSoft() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, 0);
        }
    }

    public void hideSoft() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /** Redraws the bar after a theme change. */
    public void refresh() {
        editText.setTextColor(Color.BLACK);
        invalidate();
    }

    /** Leaves the search: clears the keyword and reports {@link #ACTION_BACK}. */
    public void goBack() {
        setKeyword("");
        releaseSearchFocus();
        dispatch(ACTION_BACK);
    }

    private void updateClearButton() {
        clearButton.setVisibility(searchBarType == 1 && getKeyword().length() > 0 ? VISIBLE : GONE);
    }

    private void dispatch(int action) {
        if (listener != null) {
            listener.onSearchAction(this, action);
        }
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }
}
