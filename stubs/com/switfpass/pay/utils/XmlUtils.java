package com.switfpass.pay.utils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the SwiftPass SDK's XML helpers: a flat &lt;xml&gt; of named fields, both ways.
 */
public class XmlUtils {

    public static String toXml(Map<String, String> params) {
        StringBuilder sb = new StringBuilder("<xml>");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String value = entry.getValue() == null ? "" : entry.getValue();
            sb.append('<').append(entry.getKey()).append("><![CDATA[").append(value).append("]]></")
                    .append(entry.getKey()).append('>');
        }
        return sb.append("</xml>").toString();
    }

    /**
     * The text of each field under the root, or null when content is no XML.
     */
    public static HashMap<String, String> parse(String content) {
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(new StringReader(content));
            HashMap<String, String> fields = new HashMap<String, String>();
            String name = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    name = parser.getDepth() == 2 ? parser.getName() : null;
                } else if (event == XmlPullParser.TEXT && name != null) {
                    fields.put(name, parser.getText());
                } else if (event == XmlPullParser.END_TAG) {
                    name = null;
                }
            }
            return fields;
        } catch (Exception e) {
            return null;
        }
    }
}
