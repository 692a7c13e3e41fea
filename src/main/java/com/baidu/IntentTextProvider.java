/*
 * Exposes an Intent's "title" and "content" string extras as NamedToggle values, reading each
 * extra lazily on first request and keeping the result for the instance's lifetime.
 */
package com.baidu;

import android.content.Intent;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class IntentTextProvider implements TextProvider3 {
    public NamedToggle content;
    public Intent intent;
    public NamedToggle title;

    public IntentTextProvider(Intent intent) {
        this.intent = intent;
    }

    @Override
    public NamedToggle getContent() {
        AppMethodBeat.i(150422);
        // Once set, the field is never reloaded, so later changes to the intent's extras are not
        // seen.
        if (this.content == null) {
            this.content = loadExtra("content", true);
        }
        NamedToggle namedToggle = this.content;
        AppMethodBeat.o(150422);
        return namedToggle;
    }

    @Override
    public String getContentText() {
        AppMethodBeat.i(150423);
        if (getContent() != null) {
            String name = getContent().getName();
            AppMethodBeat.o(150423);
            return name;
        }
        AppMethodBeat.o(150423);
        return "";
    }

    @Override
    public NamedToggle getTitle() {
        AppMethodBeat.i(150421);
        if (this.title == null) {
            this.title = loadExtra("title", false);
        }
        NamedToggle namedToggle = this.title;
        AppMethodBeat.o(150421);
        return namedToggle;
    }

    public NamedToggle loadExtra(String str, boolean z) {
        String str2;
        AppMethodBeat.i(150424);
        Intent intent = this.intent;
        if (intent != null) {
            // getStringExtra returns null when the key is absent, so the toggle's name can be
            // null; a missing intent instead gives an empty string.
            str2 = intent.getStringExtra(str);
        } else {
            str2 = "";
        }
        // The flag is passed through unchanged: true when loading content, false when loading the
        // title.
        NamedToggle namedToggle = new NamedToggle(str2, z);
        AppMethodBeat.o(150424);
        return namedToggle;
    }
}
