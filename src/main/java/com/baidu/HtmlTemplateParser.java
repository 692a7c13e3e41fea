/*
 * Reads an HTML file from disk and turns it into a Template tree. parse2 stores the CSS parser and
 * checks the file, then hands it to readDocument for a DOM. collectStyles gathers CSS rules from
 * style blocks and linked stylesheets, and buildTemplate converts the first body element by
 * recursing through buildNode. Class and inline styles become plain node attributes through
 * applyStyle, and relative values are resolved against the HTML file's directory. The cssParser
 * field is shared state: collectStyles and buildNode dereference it, so it must be set first,
 * which parse2 does.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.mint.dom.Attribute;
import com.baidu.mint.dom.EventAttribute;
import com.baidu.mint.dom.Template;
import com.steadystate.css.dom.CSSStyleRuleImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class HtmlTemplateParser implements TemplateParser {
    /**
     * Assigned at the start of each parse2 call and read by collectStyles and buildNode, so a null
     * parser fails only once those methods run.
     */
    public CssParser cssParser;

    @Override
    public Template parse2(CssParser cssParser2, String str) throws InternalError {
        AppMethodBeat.i(100423);
        this.cssParser = cssParser2;
        try {
            File file = new File(str);
            // Directories, missing files and unreadable files are rejected with InternalError
            // before any XML parsing is attempted.
            if (file.isDirectory() || !file.exists() || !file.canRead()) {
                InternalError internalError = new InternalError("html file is not available");
                AppMethodBeat.o(100423);
                throw internalError;
            }
            // The base path is the parent directory plus a separator, so "/data/t/page.html" gives
            // "/data/t/". It resolves link hrefs and attribute values, and it is stored on the
            // returned template.
            String str2 = file.getParentFile().getAbsolutePath() + File.separator;
            Document readDocument = readDocument(file);
            // Styles are collected before the tree is built, so every class lookup in buildNode
            // sees all rules from both sources.
            Template buildTemplate = buildTemplate(readDocument, collectStyles(readDocument, str2), str2);
            // A null template means the document had no body element.
            if (buildTemplate != null) {
                buildTemplate.setBasePath(str2);
                AppMethodBeat.o(100423);
                return buildTemplate;
            }
            InternalError internalError2 = new InternalError("wrong html template format : no tag body");
            AppMethodBeat.o(100423);
            throw internalError2;
        } catch (IOException | ParserConfigurationException | SAXException e) {
            InternalError internalError3 = new InternalError("wrong html template format");
            AppMethodBeat.o(100423);
            throw internalError3;
        }
    }

    public final Document readDocument(File file) throws IOException, ParserConfigurationException, SAXException {
        AppMethodBeat.i(100430);
        // The stream is closed in the finally block even when parsing throws.
        InputStream is = new FileInputStream(file);
        Document document;
        try {
            document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is);
        } finally {
            is.close();
        }
        AppMethodBeat.o(100430);
        return document;
    }

    // Gathers rules from inline <style> blocks and linked stylesheets.
    public final Map<String, CSSStyleRuleImpl> collectStyles(Document document, String str) {
        AppMethodBeat.i(100451);
        // Later putAll calls overwrite earlier keys. For a duplicate selector, a linked stylesheet
        // beats any style block, and a later block beats an earlier one.
        HashMap hashMap = new HashMap();
        NodeList elementsByTagName = document.getElementsByTagName("style");
        for (int i = 0; i < elementsByTagName.getLength(); i++) {
            Node item = elementsByTagName.item(i);
            // Node type 1 is an element. getAttribute returns "" when the attribute is absent, so
            // a style block without type="text/css" is skipped.
            if (item.getNodeType() == 1 && ((Element) item).getAttribute("type").equals("text/css")) {
                NodeList childNodes = ((Element) item).getChildNodes();
                for (int i2 = 0; i2 < childNodes.getLength(); i2++) {
                    Node item2 = childNodes.item(i2);
                    // Only text nodes (type 3) are parsed, so CSS inside a CDATA section is not
                    // read.
                    if (item2.getNodeType() == 3) {
                        hashMap.putAll(this.cssParser.parse(item2.getNodeValue()));
                    }
                }
            }
        }
        NodeList elementsByTagName2 = document.getElementsByTagName("link");
        for (int i3 = 0; i3 < elementsByTagName2.getLength(); i3++) {
            Node item3 = elementsByTagName2.item(i3);
            if (item3.getNodeType() == 1 && ((Element) item3).getAttribute("type").equals("text/css")) {
                String attribute = ((Element) item3).getAttribute("href");
                try {
                    InputStream inputStream = new FileInputStream(AttributeUrlHelper.joinPath(str, attribute));
                    try {
                        hashMap.putAll(this.cssParser.parse(inputStream));
                    } finally {
                        inputStream.close();
                    }
                } catch (IOException e) {
                }
            }
        }
        AppMethodBeat.o(100451);
        return hashMap;
    }

    public final Template buildTemplate(Document document, Map<String, CSSStyleRuleImpl> map, String str) {
        AppMethodBeat.i(100460);
        // Only the first body element in document order becomes the root; any further body
        // elements are ignored.
        NodeList elementsByTagName = document.getElementsByTagName("body");
        for (int i = 0; i < elementsByTagName.getLength(); i++) {
            Node item = elementsByTagName.item(i);
            if (item.getNodeType() == 1) {
                Template template = new Template(buildNode((Element) item, str, map));
                AppMethodBeat.o(100460);
                return template;
            }
        }
        AppMethodBeat.o(100460);
        return null;
    }

    public final com.baidu.mint.dom.Node buildNode(Element element, String str, Map<String, CSSStyleRuleImpl> map) {
        String str2;
        AppMethodBeat.i(100510);
        String tagName = element.getNodeName();
        // An explicit id is removed from the DOM element so the attribute loop below does not copy
        // it as a plain attribute. This also mutates the parsed document.
        if (TextUtils.isEmpty(element.getAttribute("id"))) {
            str2 = generateId();
        } else {
            str2 = element.getAttribute("id");
            element.removeAttribute("id");
        }
        com.baidu.mint.dom.Node node = new com.baidu.mint.dom.Node(str2, tagName);
        NamedNodeMap attributes = element.getAttributes();
        if (attributes != null) {
            for (int i = 0; i < attributes.getLength(); i++) {
                Attr item = (Attr) attributes.item(i);
                String name = item.getName();
                // 0: class, 1: inline style, 2-4: event attributes, otherwise a plain attribute
                int c = -1;
                switch (name) {
                    case "onlongpress":
                        c = 3;
                        break;
                    case "onclick":
                        c = 2;
                        break;
                    case "if":
                        c = 4;
                        break;
                    case "class":
                        c = 0;
                        break;
                    case "style":
                        c = 1;
                        break;
                    default:
                        break;
                }
                if (c == 0) {
                    String nodeValue = item.getNodeValue();
                    if (nodeValue != null) {
                        // The whole class value is one map key, so class="a b" is looked up as "a
                        // b" and not as two separate classes.
                        applyStyle(map.get(nodeValue), node);
                    }
                } else if (c == 1) {
                    // The inline declarations are wrapped as a rule: style="color:red" is parsed
                    // as ".inline {color:red}", and its properties are then read from the key
                    // "inline".
                    applyStyle(this.cssParser.parse(".inline {" + item.getNodeValue() + "}").get("inline"), node);
                } else if (c == 2 || c == 3 || c == 4) {
                    EventAttribute eventAttribute = new EventAttribute(name, item.getValue());
                    node.addEventAttribute(eventAttribute);
                } else {
                    Attribute attribute = new Attribute(name, item.getValue());
                    node.addAttribute(attribute);
                }
            }
        }
        // URL resolution runs after all attributes are added, so it also covers the properties
        // that applyStyle added from CSS.
        Iterator<Attribute> k = node.attributeIterator();
        while (k != null && k.hasNext()) {
            Attribute next = k.next();
            next.setValue(AttributeUrlHelper.resolveAttributeValue(next, str));
        }
        Iterator<EventAttribute> m = node.eventAttributeIterator();
        while (m != null && m.hasNext()) {
            // Event attributes go through the same resolution as plain ones.
            Attribute next2 = m.next();
            next2.setValue(AttributeUrlHelper.resolveAttributeValue(next2, str));
        }
        NodeList childNodes = element.getChildNodes();
        for (int i2 = 0; i2 < childNodes.getLength(); i2++) {
            Node item2 = childNodes.item(i2);
            short nodeType = item2.getNodeType();
            // Element children are built recursively in DOM order. Comments and other node types
            // are dropped.
            if (nodeType == 1) {
                node.addChild(buildNode((Element) item2, str, map));
            } else if (nodeType == 3) {
                // Each non-blank text child is trimmed and added as its own "text" attribute. It
                // is added after the resolution pass, so it is never resolved.
                String trim = item2.getNodeValue().trim();
                if (!TextUtils.isEmpty(trim)) {
                    node.addAttribute(new Attribute("text", trim));
                }
            }
        }
        AppMethodBeat.o(100510);
        return node;
    }

    public final void applyStyle(CSSStyleRuleImpl cSSStyleRuleImpl, com.baidu.mint.dom.Node node) {
        AppMethodBeat.i(100517);
        // A null rule, for example a class with no matching selector, adds nothing.
        if (cSSStyleRuleImpl != null) {
            for (int i = 0; i < cSSStyleRuleImpl.getStyle().getLength(); i++) {
                String propertyName = cSSStyleRuleImpl.getStyle().item(i);
                String propertyValue = cSSStyleRuleImpl.getStyle().getPropertyValue(propertyName);
                node.addAttribute(new Attribute(propertyName, unquoteBindings(propertyValue)));
            }
        }
        AppMethodBeat.o(100517);
    }

    // Strips the quotes around {{...}} bindings.
    public final String unquoteBindings(String str) {
        AppMethodBeat.i(100525);
        // Only a double quote directly before "{{" or directly after "}}" is removed, so
        // "\"{{name}}\"" becomes "{{name}}".
        String replaceAll = str.replaceAll("\\\"\\{\\{", "\\{\\{").replaceAll("\\}\\}\\\"", "\\}\\}");
        AppMethodBeat.o(100525);
        return replaceAll;
    }

    public final String generateId() {
        AppMethodBeat.i(100529);
        // Each element without an id gets a fresh random UUID, so generated ids differ on every
        // parse of the same file.
        String uuid = UUID.randomUUID().toString();
        AppMethodBeat.o(100529);
        return uuid;
    }
}
