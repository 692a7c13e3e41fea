/*
 * Builds SAC selector conditions for a CSS parser by wrapping each request in a matching condition
 * class from the steadystate parser. Each method is stateless: it constructs one new condition
 * from its arguments and returns it, so one instance can serve any number of parses. Go by the
 * constructor in each body to know which selector form a method produces; for instance,
 * createValue yields an ID condition. Every variant that takes a specified flag hands its
 * constructor the name, the value and that flag, in that order, and does not pass its namespace
 * URI on.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.steadystate.css.parser.selectors.AndConditionImpl;
import com.steadystate.css.parser.selectors.AttributeConditionImpl;
import com.steadystate.css.parser.selectors.BeginHyphenAttributeConditionImpl;
import com.steadystate.css.parser.selectors.ClassConditionImpl;
import com.steadystate.css.parser.selectors.IdConditionImpl;
import com.steadystate.css.parser.selectors.LangConditionImpl;
import com.steadystate.css.parser.selectors.OneOfAttributeConditionImpl;
import com.steadystate.css.parser.selectors.PrefixAttributeConditionImpl;
import com.steadystate.css.parser.selectors.PseudoClassConditionImpl;
import com.steadystate.css.parser.selectors.SubstringAttributeConditionImpl;
import com.steadystate.css.parser.selectors.SuffixAttributeConditionImpl;
import org.w3c.css.sac.AttributeCondition;
import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.CombinatorCondition;
import org.w3c.css.sac.Condition;
import org.w3c.css.sac.LangCondition;

public class SelectorFactory implements CssParserFactory3 {
    public SelectorFactory() {
    }

    @Override
    public CombinatorCondition createSelectorCombinator(Condition param1, Condition param2)
            throws CSSException {
        AppMethodBeat.i(92963);
        // Both conditions must hold, as in .warn#top, where a class condition and an ID condition
        // are joined.
        AndConditionImpl andConditionImpl = new AndConditionImpl(param1, param2);
        AppMethodBeat.o(92963);
        return andConditionImpl;
    }

    @Override
    public AttributeCondition createValue(String value) throws CSSException {
        AppMethodBeat.i(92973);
        // ID condition, as produced for #main with the value main.
        IdConditionImpl idConditionImpl = new IdConditionImpl(value);
        AppMethodBeat.o(92973);
        return idConditionImpl;
    }

    @Override
    public AttributeCondition createFunctionValue(String paramName,
                                                     String paramNamespaceURI,
                                                     boolean specified, String paramValue)
            throws CSSException {
        AppMethodBeat.i(92977);
        // One-of-words match, as in [class~=big], where big must be one whole space-separated word
        // of the attribute value.
        OneOfAttributeConditionImpl oneOfAttrCondImpl = new OneOfAttributeConditionImpl(paramName, paramValue, specified);
        AppMethodBeat.o(92977);
        return oneOfAttrCondImpl;
    }

    @Override
    public AttributeCondition createPropertyValue(String paramLocalName, String paramNamespaceURI) throws CSSException {
        AppMethodBeat.i(92987);
        // Class condition, as for .warn.
        ClassConditionImpl classConditionImpl = new ClassConditionImpl(paramNamespaceURI);
        AppMethodBeat.o(92987);
        return classConditionImpl;
    }

    @Override
    public AttributeCondition createDeclarationWithPriority(String paramLocalName,
                                                               String paramNamespaceURI, boolean paramSpecified,
                                                               String paramValue) throws CSSException {
        AppMethodBeat.i(92971);
        // Plain attribute condition for [name=value]; paramSpecified is forwarded unchanged.
        AttributeConditionImpl attributeConditionImpl = new AttributeConditionImpl(paramLocalName, paramValue, paramSpecified);
        AppMethodBeat.o(92971);
        return attributeConditionImpl;
    }

    @Override
    public AttributeCondition createPropertyValueWithPriority(String paramName,
                                                                 String paramNamespaceURI, boolean specified, String paramValue)
            throws CSSException {
        AppMethodBeat.i(92979);
        // Hyphen-prefix match, as in [lang|=en], which matches en and en-US but not english.
        BeginHyphenAttributeConditionImpl beginHyphenAttributeConditionImpl = new BeginHyphenAttributeConditionImpl(paramName, paramValue, specified);
        AppMethodBeat.o(92979);
        return beginHyphenAttributeConditionImpl;
    }

    @Override
    public LangCondition createSelectorList(String language) throws CSSException {
        AppMethodBeat.i(92975);
        // Language condition for :lang(fr), built from the language string alone.
        LangConditionImpl langConditionImpl = new LangConditionImpl(language);
        AppMethodBeat.o(92975);
        return langConditionImpl;
    }

    @Override
    public AttributeCondition createDeclaration(String paramLocalName,
                                                   String paramValue) throws CSSException {
        AppMethodBeat.i(92989);
        // Pseudo-class condition built from paramValue only, as for :hover; paramLocalName is not
        // used.
        PseudoClassConditionImpl pseudoClassConditionImpl = new PseudoClassConditionImpl(paramValue);
        AppMethodBeat.o(92989);
        return pseudoClassConditionImpl;
    }

    public AttributeCondition createSuffixAttributeCondition(String paramLocalName,
                                                                String paramNamespaceURI, boolean paramSpecified, String paramValue)
            throws CSSException {
        AppMethodBeat.i(92982);
        // Suffix match, as in [href$=.pdf].
        SuffixAttributeConditionImpl localSuffixAttributeConditionImpl = new SuffixAttributeConditionImpl(paramLocalName, paramValue, paramSpecified);
        AppMethodBeat.o(92982);
        return localSuffixAttributeConditionImpl;
    }

    public AttributeCondition createPrefixAttributeCondition(String paramName,
                                                                String paramNamespaceURI, boolean specified, String paramValue)
            throws CSSException {
        AppMethodBeat.i(92980);
        // Prefix match, as in [href^=http], which also matches https.
        PrefixAttributeConditionImpl localPrefixAttributeConditionImpl = new PrefixAttributeConditionImpl(paramName, paramValue, specified);
        AppMethodBeat.o(92980);
        return localPrefixAttributeConditionImpl;
    }

    public AttributeCondition createSubstringAttributeCondition(String paramLocalName,
                                                                   String paramNamespaceURI, boolean specified, String paramValue)
            throws CSSException {
        AppMethodBeat.i(92985);
        // Substring match, as in [title*=sale], true wherever sale occurs inside the value.
        SubstringAttributeConditionImpl substringAttributeConditionImpl = new SubstringAttributeConditionImpl(paramLocalName, paramValue, specified);
        AppMethodBeat.o(92985);
        return substringAttributeConditionImpl;
    }
}
