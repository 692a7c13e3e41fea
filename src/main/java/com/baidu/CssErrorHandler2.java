/*
 * Receives CSS parse warnings and errors as CSSParseException; either handler may itself throw
 * CSSException.
 */
package com.baidu;

import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.CSSParseException;

public interface CssErrorHandler2 {
    void warning(CSSParseException pex)
        throws CSSException;

    void error(CSSParseException pex)
        throws CSSException;
}
