/*
 * Keeps a list of agreement guides that are looked up by name, ignoring case. Guides arrive either
 * one at a time through addGuide or in bulk from a JSON array that parseGuides takes out of a
 * Bundle. Both paths go through putGuide, which replaces an equal entry. isAgreed then reads the
 * checked flag of the first guide whose name matches.
 */
package com.baidu;

import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.poly.widget.PayChannelEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class AgreementGuideManager {
    /**
     * Order matters: findGuide returns the first name match, and putGuide moves a re-added guide
     * to the end.
     */
    public List<AgreementGuide> guides = new ArrayList<>();

    public AgreementGuideManager() {
    }

    public void addGuide(String name, boolean show, boolean checked) {
        AppMethodBeat.i(314);
        putGuide(AgreementGuide.create(name, show, checked));
        AppMethodBeat.o(314);
    }

    public boolean isAgreed(String name) {
        AppMethodBeat.i(326);
        AgreementGuide guide = findGuide(name);
        boolean hasAgreed = false;
        if (guide != null) {
            // A missing guide and an empty or null name both read as not agreed.
            hasAgreed = guide.isChecked();
        }
        AppMethodBeat.o(326);
        return hasAgreed;
    }

    public final void putGuide(AgreementGuide guide) {
        AppMethodBeat.i(322);
        // Guides without a name are dropped, since findGuide could never match them.
        if (guide == null || TextUtils.isEmpty(guide.getName())) {
            AppMethodBeat.o(322);
            return;
        }
        // contains and remove use AgreementGuide.equals; removing first keeps a single copy and
        // places the new guide last.
        if (this.guides.contains(guide)) {
            this.guides.remove(guide);
        }
        this.guides.add(guide);
        AppMethodBeat.o(322);
    }

    public AgreementGuide findGuide(String methodName) {
        AppMethodBeat.i(335);
        if (TextUtils.isEmpty(methodName) || this.guides.size() == 0) {
            AppMethodBeat.o(335);
            return null;
        }
        for (AgreementGuide guide : this.guides) {
            // The first match in list order wins, so a later guide whose name differs only in case
            // is never returned.
            if (methodName.equalsIgnoreCase(guide.getName())) {
                AppMethodBeat.o(335);
                return guide;
            }
        }
        AppMethodBeat.o(335);
        return null;
    }

    public void parseGuides(Bundle params, PayChannelEntity payChannelEntity) {
        AppMethodBeat.i(346);
        if (params != null) {
            // Only the agreementGuideInfo key is read; a bundle without it is left untouched.
            if (params.containsKey("agreementGuideInfo")) {
                String agreementGuideInfo = params.getString("agreementGuideInfo");
                if (!TextUtils.isEmpty(agreementGuideInfo)) {
                    try {
                        JSONArray jsonArray = new JSONArray(agreementGuideInfo);
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Non-object entries give null from optJSONObject, and any guide
                                // that fromJson returns as null is skipped.
                                AgreementGuide guide = AgreementGuide.fromJson(jsonArray.optJSONObject(i));
                                if (guide != null) {
                                    putGuide(guide);
                                    // payChannelEntity is dereferenced only here, so it must be
                                    // non-null once any guide parses; the matching guide's text
                                    // and checked flag are passed to its a and b.
                                    if (guide.getName().equalsIgnoreCase(payChannelEntity.j())) {
                                        payChannelEntity.a(guide.getText());
                                        payChannelEntity.b(guide.isChecked());
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed array string fails in the JSONArray constructor, so no guide
                        // is added and only the stack trace is printed.
                        e.printStackTrace();
                    }
                }
                // The key is removed even when the string was empty or failed to parse, so a
                // second call with the same bundle does nothing.
                params.remove("agreementGuideInfo");
                AppMethodBeat.o(346);
                return;
            }
        }
        AppMethodBeat.o(346);
    }
}
