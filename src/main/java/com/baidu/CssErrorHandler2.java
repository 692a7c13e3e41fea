package com.baidu;

import com.baidu.mint.template.cssparser.w3c.css.sac.CSSException;
import com.baidu.mint.template.cssparser.w3c.css.sac.CSSParseException;

/**
 * Either method may throw CSSException back to its caller.
 */
public interface CssErrorHandler2 {
    void warning(CSSParseException pex)
        throws CSSException;

    void error(CSSParseException pex)
        throws CSSException;
}
