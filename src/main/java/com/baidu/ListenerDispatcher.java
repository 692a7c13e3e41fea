/*
 * Fans each TextStyleable call out to every registered TextStyleable, so one object can style
 * several targets at once. Targets join through addListener or setCurrent and leave through
 * removeListener or setCurrent(null). The set ignores duplicates and has no fixed order. Setters
 * simply forward, while getAnchorView and canHandle combine the targets' answers into one result.
 */
package com.baidu;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ListenerDispatcher implements TextStyleable {
    /**
     * The target last passed to setCurrent; while non-null it is also in listeners, and
     * setCurrent(null) uses it to know what to remove.
     */
    public TextStyleable current;
    /**
     * A HashSet, so dispatch order is unspecified and adding the same target twice keeps one
     * entry; targets must not add or remove themselves during a dispatch, as the iterator is
     * fail-fast.
     */
    public Set<TextStyleable> listeners = new HashSet<>();

    @Override // com.baidu.TextStyleable
    public void setEnabled(boolean z) {
        // With no targets this loop does nothing; the same holds for every forwarding method
        // below.
        for (TextStyleable textStyleable : this.listeners) {
            textStyleable.setEnabled(z);
        }
    }

    @Override // com.baidu.TextStyleable
    public void setHint(CharSequence charSequence) {
        for (TextStyleable textStyleable : this.listeners) {
            textStyleable.setHint(charSequence);
        }
    }

    @Override // com.baidu.TextStyleable
    public void setErrorText(CharSequence charSequence) {
        for (TextStyleable textStyleable : this.listeners) {
            textStyleable.setErrorText(charSequence);
        }
    }

    @Override // com.baidu.TextStyleable
    public void setLineSpacing(float f) {
        for (TextStyleable textStyleable : this.listeners) {
            textStyleable.setLineSpacing(f);
        }
    }

    @Override // com.baidu.TextStyleable
    public void setText(CharSequence charSequence) {
        for (TextStyleable textStyleable : this.listeners) {
            textStyleable.setText(charSequence);
        }
    }

    @Override // com.baidu.TextStyleable
    public void setHintColor(ColorStateList colorStateList) {
        for (TextStyleable textStyleable : this.listeners) {
            textStyleable.setHintColor(colorStateList);
        }
    }

    @Override // com.baidu.TextStyleable
    public void setLetterSpacing(float f) {
        for (TextStyleable textStyleable : this.listeners) {
            textStyleable.setLetterSpacing(f);
        }
    }

    @Override // com.baidu.TextStyleable
    public void setTextColor(ColorStateList colorStateList) {
        for (TextStyleable textStyleable : this.listeners) {
            textStyleable.setTextColor(colorStateList);
        }
    }

    @Override // com.baidu.TextStyleable
    public void setTextSize(float f) {
        for (TextStyleable textStyleable : this.listeners) {
            textStyleable.setTextSize(f);
        }
    }

    /**
     * A new non-null current is added without removing the previous one, so switching from A to B
     * leaves both receiving calls until A is removed; only null removes, and only the last
     * current.
     */
    public void setCurrent(TextStyleable textStyleable) {
        if (textStyleable == null) {
            this.listeners.remove(this.current);
        } else {
            this.listeners.add(textStyleable);
        }
        this.current = textStyleable;
    }

    public void removeListener(TextStyleable textStyleable) {
        this.listeners.remove(textStyleable);
    }

    @Override // com.baidu.TextStyleable
    public void onProgress(float f) {
        for (TextStyleable textStyleable : this.listeners) {
            textStyleable.onProgress(f);
        }
    }

    @Override // com.baidu.TextStyleable
    public void setPadding(int i, int i2) {
        for (TextStyleable textStyleable : this.listeners) {
            textStyleable.setPadding(i, i2);
        }
    }

    @Override // com.baidu.TextStyleable
    public View getAnchorView() {
        View view = null;
        // Keeps the last non-null view met while iterating; since set order is unspecified, which
        // view wins among several is not defined, and an empty set or all-null answers give null.
        for (TextStyleable textStyleable : this.listeners) {
            View currentAnchorView = textStyleable.getAnchorView();
            if (currentAnchorView != null) {
                view = currentAnchorView;
            }
        }
        return view;
    }

    @Override // com.baidu.TextStyleable
    public void onViewProgress(View view, float f) {
        for (TextStyleable textStyleable : this.listeners) {
            textStyleable.onViewProgress(view, f);
        }
    }

    @Override // com.baidu.TextStyleable
    public boolean canHandle(Drawable drawable) {
        // True as soon as any target can handle the drawable, false for an empty set; once true,
        // the short-circuit in the condition stops querying, e.g. if the set yields A (false), B
        // (true), C, only A and B are asked.
        boolean z = false;
        Iterator<TextStyleable> it = this.listeners.iterator();
        while (true) {
            boolean z2 = z;
            if (!it.hasNext()) {
                return z2;
            }
            TextStyleable next = it.next();
            if (!z2 && !next.canHandle(drawable)) {
                z = false;
            } else {
                z = true;
            }
        }
    }

    public void addListener(TextStyleable textStyleable) {
        this.listeners.add(textStyleable);
    }
}
