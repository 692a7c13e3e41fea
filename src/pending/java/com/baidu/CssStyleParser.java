package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.mint.template.cssparser.dom.CSSStyleRuleImpl;
import com.baidu.mint.template.cssparser.parser.SACParserCSS3;
import com.baidu.mint.template.cssparser.parser.selectors.ClassConditionImpl;
import com.baidu.mint.template.cssparser.parser.selectors.IdConditionImpl;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

public class CssStyleParser implements CssParser {
    @Override
    public Map<String, CSSStyleRuleImpl> parse(InputStream inputStream) throws IOException {
        AppMethodBeat.i(107981);
        Map<String, CSSStyleRuleImpl> parse = parse(StreamUtils2.readStreamToString(inputStream));
        AppMethodBeat.o(107981);
        return parse;
    }

    // Wraps "{{ ... }}" template placeholders in quotes so the CSS parser accepts them
    public final String escapeDoubleBraces(String str) {
        AppMethodBeat.i(108004);
        // Braces are escaped since { is a regex quantifier; e.g. color: {{c}} becomes color:
        // "{{c}}".
        String replaceAll = str.replaceAll("\\{\\{", "\\\"\\{\\{").replaceAll("\\}\\}", "\\}\\}\\\"");
        AppMethodBeat.o(108004);
        return replaceAll;
    }

    @Override
    public Map<String, CSSStyleRuleImpl> parse(String str) {
        AppMethodBeat.i(107983);
        Map<String, CSSStyleRuleImpl> parseStyleRules = parseStyleRules(new xy8(new StringReader(escapeDoubleBraces(str))));
        AppMethodBeat.o(107983);
        return parseStyleRules;
    }

    public final Map<String, CSSStyleRuleImpl> parseStyleRules(xy8 cssCharStream) {
        AppMethodBeat.i(107994);
        Map<String, CSSStyleRuleImpl> hashMap = new HashMap<>();
        xx8 cssDocumentBuilder = new xx8(new SACParserCSS3());
        try {
            // Errors are logged and whatever was collected is returned, possibly empty.
            qz8 d = cssDocumentBuilder.a(cssCharStream, null, null).d();
            for (int i = 0; i < d.b(); i++) {
                // Every rule is cast to CSSStyleRuleImpl; another rule type throws here and ends
                // the loop through the catch.
                CSSStyleRuleImpl cSSStyleRuleImpl = (CSSStyleRuleImpl) d.a(i);
                for (int i2 = 0; i2 < cSSStyleRuleImpl.k().b(); i2++) {
                    String selectorKey = selectorKey(cSSStyleRuleImpl.k().a(i2));
                    if (selectorKey != null) {
                        // Each selector of a rule maps to that rule; a later rule with the same
                        // key replaces an earlier one.
                        hashMap.put(selectorKey, cSSStyleRuleImpl);
                    }
                }
            }
        } catch (Exception e) {
            Logger11.log(e);
        }
        AppMethodBeat.o(107994);
        return hashMap;
    }

    // Returns the id or class name of a conditional selector, or the element name of an element selector
    public final String selectorKey(dz8 selector) {
        String str = null;
        AppMethodBeat.i(108001);
        // Only types 0 and 4 and conditions 5 and 9 produce a key; all else returns null, which
        // the caller skips.
        if (selector.a() == 0) {
            qy8 state = ((sy8) selector).e();
            if (state.c() == 5) {
                str = ((IdConditionImpl) state).k();
            } else if (state.c() == 9) {
                str = ((ClassConditionImpl) state).k();
            }
        } else if (selector.a() == 4) {
            str = ((vy8) selector).d();
        }
        AppMethodBeat.o(108001);
        return str;
    }
}
