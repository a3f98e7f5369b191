/*
 * Stub: the EChat customer-chat SDK's XML helper (no registry serves the SDK): writes a map as
 * XML elements under one root (a nested map as nested elements) and indents XML text.
 */
package com.landaria.echatsdk.utils;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Map;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

public final class XMLUtils {

    private XMLUtils() {
    }

    public static String map2xml(Map<String, Object> map, String rootName) {
        StringBuilder sb = new StringBuilder();
        appendElement(sb, rootName, map);
        return sb.toString();
    }

    @SuppressWarnings("unchecked")
    private static void appendElement(StringBuilder sb, String name, Object value) {
        sb.append('<').append(name).append('>');
        if (value instanceof Map) {
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                appendElement(sb, entry.getKey(), entry.getValue());
            }
        } else if (value != null) {
            sb.append(escape(String.valueOf(value)));
        }
        sb.append("</").append(name).append('>');
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    /**
     * The XML indented, one element a line, without an XML declaration. Malformed XML throws.
     */
    public static String formatXml(String xml) throws Exception {
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        StringWriter writer = new StringWriter();
        transformer.transform(new StreamSource(new StringReader(xml)), new StreamResult(writer));
        return writer.toString();
    }
}
