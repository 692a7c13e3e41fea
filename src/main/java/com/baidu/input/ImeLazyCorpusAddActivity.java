package com.baidu.input;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.baidu.LazyCorpusEditor;
import com.baidu.LazyCorpusSync;
import com.baidu.LazyInfoUtils;
import com.baidu.ToastUtil;
import com.baidu.ToolbarItem;
import com.baidu.input.lazy.LazyCorpusManger;
import com.baidu.input.lazy.LazyInfo;
import com.baidu.input_vivo.R;

import java.util.ArrayList;

/**
 * Adds a phrase to the user's own lazy corpus, or edits one. The router opens it (82) with a "key"
 * extra: "1" from the keyboard's corpus panel and "2" from the user's corpus list add a phrase;
 * a phrase's text and its index joined by {@link LazyCorpusEditor#separator} ("hello----3") edit
 * that phrase. Saving writes the corpus file that the list and the panel read, and closes the
 * screen.
 */
public class ImeLazyCorpusAddActivity extends BaseVToolbarActivity {

    /** The most phrases the user's own corpus holds. */
    public static final int MAX_COUNT = 100;
    /** The longest phrase. */
    public static final int MAX_LENGTH = 200;

    public EditText input;
    /** The index of the phrase being edited, -1 when a phrase is added. */
    public int editIndex = -1;

    @Override
    public ToolbarItem getToolbarBean() {
        return new ToolbarItem(getString(R.string.screen_title_ime_lazy_corpus_add_activity), v -> save(),
                getString(R.string.save), null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String key = getIntent().getStringExtra("key");
        String text = "";
        if (key != null) {
            int at = key.lastIndexOf(LazyCorpusEditor.separator);
            if (at >= 0) {
                try {
                    editIndex = Integer.parseInt(key.substring(at + LazyCorpusEditor.separator.length()));
                    text = key.substring(0, at);
                } catch (NumberFormatException e) {
                    editIndex = -1;
                }
            }
        }
        input = new EditText(this);
        input.setGravity(Gravity.TOP | Gravity.START);
        input.setMinLines(4);
        input.setHint(R.string.lazy_my_input_hint);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        input.setText(text);
        input.setSelection(text.length());
        FrameLayout content = new FrameLayout(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(input, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        setContentView(content);
    }

    /** Puts the phrase into the user's corpus (in place of the edited one) and closes the screen. */
    public void save() {
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showTextRes(this, R.string.lazy_my_input_hint, Toast.LENGTH_SHORT);
            return;
        }
        LazyCorpusManger.prepare();
        String path = LazyCorpusManger.getCacheFilePath(LazyCorpusManger.DefaultLazy.LAZY_MY.getType());
        LazyInfo info = LazyInfoUtils.loadInfo(path, true);
        if (info == null) {
            info = new LazyInfo();
            info.mUID = LazyCorpusManger.DefaultLazy.LAZY_MY.getType();
        }
        if (info.mList == null) {
            info.mList = new ArrayList<>();
        }
        LazyInfo.Item item = new LazyInfo.Item();
        item.name = text;
        if (editIndex >= 0 && editIndex < info.mList.size()) {
            info.mList.set(editIndex, item);
        } else if (info.mList.size() >= MAX_COUNT) {
            ToastUtil.showTextRes(this, R.string.sym_collection_tip, Toast.LENGTH_SHORT);
            return;
        } else {
            info.mList.add(0, item);
        }
        LazyInfoUtils.saveInfo(path, info);
        LazyCorpusSync.getInstance().releaseStore();
        finish();
    }
}
