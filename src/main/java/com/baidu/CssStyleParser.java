/*
 * Parses CSS text into a map from a selector key (an id, class or element name) to the style rule
 * that declares it. The stream overload reads the whole stream into a string and hands it to the
 * string overload. That overload quotes double-brace placeholders and passes the text to
 * parseStyleRules. parseStyleRules runs a CSS3 parser and files every selector of each style rule
 * under the key that selectorKey derives. Each method pairs AppMethodBeat.i and AppMethodBeat.o
 * calls with the same number, and o is called before the method returns.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.steadystate.css.dom.CSSStyleRuleImpl;
import com.steadystate.css.parser.CSSOMParser;
import com.steadystate.css.parser.SACParserCSS3;
import com.steadystate.css.parser.selectors.ClassConditionImpl;
import com.steadystate.css.parser.selectors.IdConditionImpl;

import org.w3c.css.sac.Condition;
import org.w3c.css.sac.ConditionalSelector;
import org.w3c.css.sac.ElementSelector;
import org.w3c.css.sac.InputSource;
import org.w3c.css.sac.Selector;
import org.w3c.dom.css.CSSRuleList;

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
        // Each "{{" gains a leading quote and each "}}" a trailing one, so "color: {{c}}" becomes
        // "color: \"{{c}}\"", which the parser reads as a string value.
        String replaceAll = str.replaceAll("\\{\\{", "\\\"\\{\\{").replaceAll("\\}\\}", "\\}\\}\\\"");
        AppMethodBeat.o(108004);
        return replaceAll;
    }

    @Override
    public Map<String, CSSStyleRuleImpl> parse(String str) {
        AppMethodBeat.i(107983);
        Map<String, CSSStyleRuleImpl> parseStyleRules = parseStyleRules(new InputSource(new StringReader(escapeDoubleBraces(str))));
        AppMethodBeat.o(107983);
        return parseStyleRules;
    }

    public final Map<String, CSSStyleRuleImpl> parseStyleRules(InputSource cssCharStream) {
        AppMethodBeat.i(107994);
        Map<String, CSSStyleRuleImpl> hashMap = new HashMap<>();
        CSSOMParser cssDocumentBuilder = new CSSOMParser(new SACParserCSS3());
        try {
            // Any exception while parsing or walking the rules is logged, and the map as built so
            // far is returned, which may be empty.
            CSSRuleList d = cssDocumentBuilder.parseStyleSheet(cssCharStream, null, null).getCssRules();
            for (int i = 0; i < d.getLength(); i++) {
                // Only style rules are mapped; other rule types such as at-rules are skipped.
                if (!(d.item(i) instanceof CSSStyleRuleImpl)) {
                    continue;
                }
                CSSStyleRuleImpl cSSStyleRuleImpl = (CSSStyleRuleImpl) d.item(i);
                // A rule with several selectors, such as ".a, #b { }", is stored once under each
                // key. A later rule with the same key replaces the earlier entry because
                // HashMap.put overwrites. Selectors for which selectorKey yields null are dropped.
                for (int i2 = 0; i2 < cSSStyleRuleImpl.getSelectors().getLength(); i2++) {
                    String selectorKey = selectorKey(cSSStyleRuleImpl.getSelectors().item(i2));
                    if (selectorKey != null) {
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
    public final String selectorKey(Selector selector) {
        String str = null;
        AppMethodBeat.i(108001);
        // Only conditional selectors whose condition is an id or class, and element selectors,
        // yield a key. Other selector kinds, and conditional selectors with other condition types,
        // leave str null.
        if (selector.getSelectorType() == Selector.SAC_CONDITIONAL_SELECTOR) {
            Condition state = ((ConditionalSelector) selector).getCondition();
            if (state.getConditionType() == Condition.SAC_ID_CONDITION) {
                str = ((IdConditionImpl) state).getValue();
            } else if (state.getConditionType() == Condition.SAC_CLASS_CONDITION) {
                str = ((ClassConditionImpl) state).getValue();
            }
        } else if (selector.getSelectorType() == Selector.SAC_ELEMENT_NODE_SELECTOR) {
            str = ((ElementSelector) selector).getLocalName();
        }
        AppMethodBeat.o(108001);
        return str;
    }
}
