/*
 * Builds a Document2 tree from parser callbacks. startElement hangs each element under the open
 * one, or makes it the root when nothing is open. endElement steps back to the parent, and
 * characters adds text to the open element. onText records the document and names the builder
 * after it. Start and end calls must pair up in order, because the handler keeps only the current
 * element as state.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DocBuilderHandler implements DocListener, ParserListener {
    public ElementNode currentElement = null;
    public final Document2 docBuilder = new Document2();
    public Tagged document = null;

    public DocBuilderHandler() {
        this(null);
    }

    /**
     * The LogPrinter argument is not stored or used.
     */
    public DocBuilderHandler(LogPrinter logPrinter) {
        AppMethodBeat.i(75361);
        AppMethodBeat.o(75361);
    }

    @Override
    public void startDocument() {
    }

    @Override
    public void onText(Tagged tagged) {
        AppMethodBeat.i(75366);
        this.document = tagged;
        this.docBuilder.setName(tagged.toString());
        AppMethodBeat.o(75366);
    }

    @Override
    public void startElement(ElementNode elementNode) {
        AppMethodBeat.i(75406);
        ElementNode elementNode2 = this.currentElement;
        // With no open element, the element becomes the root; this also happens for any later
        // top-level element.
        if (elementNode2 == null) {
            this.docBuilder.setRootElement(elementNode);
        } else {
            elementNode2.addChild(elementNode);
        }
        this.currentElement = elementNode;
        AppMethodBeat.o(75406);
    }

    @Override
    public void characters(char[] chars, int offset, int length) {
        AppMethodBeat.i(75412);
        ElementNode elementNode = this.currentElement;
        // Requires an open element, since text before any startElement dereferences null.
        // Consecutive calls extend the last CDataText: "ab" followed by "cd" gives one node
        // "abcd".
        if (elementNode.getLastChild() instanceof CDataText) {
            ((CDataText) this.currentElement.getLastChild()).append2(chars, offset, length);
        } else {
            elementNode.addText(new CDataText(new String(chars, offset, length)));
        }
        AppMethodBeat.o(75412);
    }

    @Override
    public void endDocument() {
    }

    @Override
    public void endElement(ElementNode elementNode) {
        AppMethodBeat.i(75401);
        // The argument is ignored. The current element is always the one closed.
        this.currentElement = this.currentElement.getParent();
        AppMethodBeat.o(75401);
    }

    public Document2 getRoot() {
        return this.docBuilder;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(75373);
        // null until onText has supplied a document.
        String stringBuffer = this.document != null ? new StringBuffer().append("BuildDoc: ").append(this.document.toString()).toString() : null;
        AppMethodBeat.o(75373);
        return stringBuffer;
    }
}
