/*
 * Supplies text and title toggles for TextProvider3. getText lazily creates an empty, unset toggle
 * and so never returns null, while getTextString returns null until getText has run. getTitle
 * caches the first candidate from the input service's candidate source.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class CandidateTextProvider implements TextProvider3 {
    public NamedToggle text;
    public NamedToggle title;

    @Override
    public NamedToggle getText() {
        AppMethodBeat.i(136243);
        if (this.text == null) {
            this.text = new NamedToggle("", false);
        }
        NamedToggle namedToggle = this.text;
        AppMethodBeat.o(136243);
        return namedToggle;
    }

    @Override
    public String getTextString() {
        AppMethodBeat.i(136244);
        NamedToggle namedToggle = this.text;
        if (namedToggle != null) {
            String str = namedToggle.getName();
            AppMethodBeat.o(136244);
            return str;
        }
        AppMethodBeat.o(136244);
        return null;
    }

    @Override
    public NamedToggle getTitle() {
        AppMethodBeat.i(136242);
        if (this.title == null) {
            // While no title is cached, each call queries the candidates again; a null or empty
            // list leaves the title null, and once set it is not refreshed. ImeGlobal.imeService
            // must be non-null here.
            List<String> candidates = ImeGlobal.imeService.candidateSource.getCandidates();
            if (candidates != null && candidates.size() > 0) {
                this.title = new NamedToggle(candidates.get(0), false);
            }
        }
        NamedToggle namedToggle = this.title;
        AppMethodBeat.o(136242);
        return namedToggle;
    }
}
