/*
 * Parses an XPath string into a stack of PathStep objects plus an absolute flag, reading tokens
 * with a TokenReader and letting each PathStep consume its own tokens. compile caches each parsed
 * expression in a shared Hashtable keyed by the string, under a lock, so repeated compiles of one
 * string return the same instance. Instances built from a step array have no source text; toString
 * rebuilds and stores it through formatExpression.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.hp.hpl.sparta.xpath.XPathException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;

public class ParsedXPath {
    /**
     * Grows with every distinct expression compiled; a failed parse throws before put, so errors
     * are not cached.
     */
    public static Hashtable cache = new Hashtable();
    public boolean absolute;
    public String expression;
    /**
     * The first step is at the bottom and the last at the top, which lastStepIsAttribute peeks at.
     */
    public Stack steps = new Stack();

    public static ParsedXPath compile(String str) throws XPathException {
        ParsedXPath xPath;
        AppMethodBeat.i(78385);
        synchronized (cache) {
            try {
                xPath = (ParsedXPath) cache.get(str);
                if (xPath == null) {
                    xPath = new ParsedXPath(str);
                    cache.put(str, xPath);
                }
            } catch (Throwable th) {
                AppMethodBeat.o(78385);
                throw th;
            }
        }
        AppMethodBeat.o(78385);
        return xPath;
    }

    public ParsedXPath(String str, Reader reader) throws XPathException {
        AppMethodBeat.i(78332);
        try {
            this.expression = str;
            TokenReader tokenReader = new TokenReader(reader);
            // Slash and dot are read as separate tokens, while colon and underscore are read as
            // parts of words.
            tokenReader.setOrdinaryChar('/');
            tokenReader.setOrdinaryChar('.');
            tokenReader.setWordChars(':', ':');
            tokenReader.setWordChars('_', '_');
            boolean z = false;
            // A leading slash makes the path absolute, and a second one marks the first step as
            // descendant; the extra nextToken moves past it so the step starts at its own first
            // token. A relative path keeps the token already read for the first step.
            if (tokenReader.nextToken() == '/') {
                this.absolute = true;
                if (tokenReader.nextToken() == '/') {
                    tokenReader.nextToken();
                    z = true;
                }
            } else {
                this.absolute = false;
            }
            boolean z2 = z;
            Stack stack = this.steps;
            PathStep step = new PathStep(this, z2, tokenReader);
            while (true) {
                stack.push(step);
                // 47 is the slash character. Each PathStep leaves the reader on the token after
                // its step, so a slash here means another step follows, and a double slash makes
                // that step descendant. For example //a/b gives an absolute path with a descendant
                // step a and a child step b.
                if (tokenReader.tokenType != 47) {
                    break;
                }
                if (tokenReader.nextToken() == 47) {
                    tokenReader.nextToken();
                    z2 = true;
                } else {
                    z2 = false;
                }
                stack = this.steps;
                step = new PathStep(this, z2, tokenReader);
            }
            // -1 marks the end of input; any other leftover token is reported as a syntax error.
            if (tokenReader.tokenType != -1) {
                XPathException xPathException = new XPathException(this, "at end of XPATH expression", tokenReader, "end of expression");
                AppMethodBeat.o(78332);
                throw xPathException;
            }
            AppMethodBeat.o(78332);
        } catch (IOException e) {
            XPathException xPathException2 = new XPathException(this, e);
            AppMethodBeat.o(78332);
            throw xPathException2;
        }
    }

    /**
     * The array's PathStep objects are stored as they are, not copied.
     */
    public ParsedXPath(boolean z, PathStep[] stepArray) {
        AppMethodBeat.i(78316);
        this.steps = new Stack();
        for (PathStep step : stepArray) {
            this.steps.addElement(step);
        }
        this.absolute = z;
        this.expression = null;
        AppMethodBeat.o(78316);
    }

    public ParsedXPath(String str) throws XPathException {
        this(str, new InputStreamReader(new ByteArrayInputStream(str.getBytes())));
        AppMethodBeat.i(78320);
        AppMethodBeat.o(78320);
    }

    @Override
    public String toString() {
        AppMethodBeat.i(78336);
        if (this.expression == null) {
            this.expression = formatExpression();
        }
        String str = this.expression;
        AppMethodBeat.o(78336);
        return str;
    }

    public final String formatExpression() {
        AppMethodBeat.i(78345);
        StringBuffer stringBuffer = new StringBuffer();
        Enumeration elements = this.steps.elements();
        boolean z = true;
        while (elements.hasMoreElements()) {
            PathStep step = (PathStep) elements.nextElement();
            // Every step gets a leading slash except the first of a relative path, and a
            // descendant step gets a second one; for example absolute steps a (descendant) and b
            // give //a/b.
            if (!z || this.absolute) {
                stringBuffer.append('/');
                if (step.isDescendant()) {
                    stringBuffer.append('/');
                }
            }
            stringBuffer.append(step.toString());
            z = false;
        }
        String stringBuffer2 = stringBuffer.toString();
        AppMethodBeat.o(78345);
        return stringBuffer2;
    }

    public Enumeration getSteps() {
        AppMethodBeat.i(78356);
        Enumeration elements = this.steps.elements();
        AppMethodBeat.o(78356);
        return elements;
    }

    public boolean isAbsolute() {
        return this.absolute;
    }

    @Override
    public Object clone() {
        AppMethodBeat.i(78379);
        // The new instance shares the same PathStep objects and has no expression until toString
        // rebuilds it.
        PathStep[] stepArray = new PathStep[this.steps.size()];
        Enumeration elements = this.steps.elements();
        for (int i = 0; i < stepArray.length; i++) {
            stepArray[i] = (PathStep) elements.nextElement();
        }
        ParsedXPath xPath = new ParsedXPath(this.absolute, stepArray);
        AppMethodBeat.o(78379);
        return xPath;
    }

    public boolean lastStepIsAttribute() {
        AppMethodBeat.i(78351);
        // peek throws EmptyStackException when there are no steps, which parsing never produces
        // since it always pushes at least one.
        boolean d = ((PathStep) this.steps.peek()).isAttribute();
        AppMethodBeat.o(78351);
        return d;
    }
}
