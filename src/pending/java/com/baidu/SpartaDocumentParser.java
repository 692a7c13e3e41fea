/*
 * Parses an XML input stream into a Document2. The SpartaParser constructor receives a
 * DocBuilderHandler, and that handler's root is read as soon as the constructor returns.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.hp.hpl.sparta.ParseException;

import java.io.IOException;
import java.io.InputStream;

public class SpartaDocumentParser {

    public static Document2 parse(String filename, InputStream inputStream) throws ParseException, IOException {
        AppMethodBeat.i(76944);
        DocBuilderHandler docBuilderHandler = new DocBuilderHandler();
        new SpartaParser(filename, inputStream, null, null, docBuilderHandler);
        Document2 root = docBuilderHandler.getRoot();
        AppMethodBeat.o(76944);
        return root;
    }
}
