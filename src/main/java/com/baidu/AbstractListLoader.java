/*
 * Base for loaders that read a list from the file named by key and keep it in items. The
 * constructor calls init, where a subclass sets things up. parseBytes turns the file's bytes into
 * a list. setEnabled reads and parses the file, get2 hands out the result, and release drops it
 * until the next load.
 */
package com.baidu;

import com.baidu.input.gamekeyboard.beans.GameCorpusBean;

import java.util.List;
import java.util.Map;

public abstract class AbstractListLoader<T> implements ValueProvider3<List<T>>, io.reactivex.functions.Function<List<GameCorpusBean>, PredicateMapper> {
    public String key;
    public List<T> items;

    // Null, a single space, "[]" and "{}" count as no content
    public boolean isValidJson(byte[] bytes) {
        // Any array of three or more bytes counts as content, even "[ ]". An empty array matches
        // none of the branches and falls through to false.
        if (bytes != null) {
            if (bytes.length > 2) {
                return true;
            }
            if (bytes.length == 2) {
                return (bytes[0] != '[' || bytes[1] != ']') && (bytes[0] != '{' || bytes[1] != '}');
            }
            if (bytes.length == 1 && bytes[0] != ' ') {
                return true;
            }
        }
        return false;
    }

    public AbstractListLoader() {
        // init runs from this constructor, before the subclass's field initializers. So values a
        // subclass assigns in field declarations are not yet set inside init.
        init();
    }

    public abstract void init();

    public final List<T> parseString(String key) {
        return parseBytes(FileUtils8.readFileBytes(key));
    }

    public abstract List<T> parseBytes(byte[] bytes);

    @Override
    public void setEnabled(boolean enable) {
        // The flag is ignored. Every call rereads the file and replaces items with whatever
        // parseBytes returns, null included.
        this.items = parseString(this.key);
    }

    @Override
    public void setParams(Map params) {
    }

    public void onFinish() {
    }

    @Override
    public List<T> get2() {
        return this.items;
    }

    @Override
    public PredicateMapper apply(List<GameCorpusBean> data) {
        return null;
    }

    /** Lets go of the loaded list; it is read again on the next load. */
    public void release() {
        items = null;
    }
}
