/*
 * Creates a CssDocumentHandler from the class named in the system property org.w3c.css.sac.parser
 * through its no-argument constructor, and throws a NullPointerException when that property is
 * unset.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CssParserFactory2 {
    public CssDocumentHandler createParser() throws ClassNotFoundException, IllegalAccessException, InstantiationException, NullPointerException, ClassCastException {
        AppMethodBeat.i(106542);
        String property = System.getProperty("org.w3c.css.sac.parser");
        if (property != null) {
            // A class that cannot be loaded or constructed, or that is not a CssDocumentHandler,
            // surfaces as one of the declared exceptions.
            CssDocumentHandler cssDocumentHandler = (CssDocumentHandler) Class.forName(property).newInstance();
            AppMethodBeat.o(106542);
            return cssDocumentHandler;
        }
        NullPointerException nullPointerException = new NullPointerException("No value for sac.parser property");
        AppMethodBeat.o(106542);
        throw nullPointerException;
    }
}
