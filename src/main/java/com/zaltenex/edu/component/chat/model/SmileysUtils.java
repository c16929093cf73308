/*
 * Turns smiley codes in chat text into inline images, using a table loaded from the lc_smileys.xml
 * asset. parseSmileysData runs a SAX handler over the asset. For each face element the handler
 * resolves a drawable id and records the entry in the shared smileyMap, keyed by its tag.
 * getExpressionString then finds codes in text and looks them up in that map, so nothing is
 * replaced until parseSmileysData has run on the same instance.
 */
package com.zaltenex.edu.component.chat.model;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SmileysUtils {

    private static SmileysUtils instance;
    /**
     * Tag-to-smiley lookup filled by the parse handler; a later entry with a duplicate tag
     * replaces the earlier one.
     */
    private Map<String, Smiley> smileyMap = new HashMap<>();

    public static SmileysUtils getInstance() {
        if (instance == null) {
            instance = new SmileysUtils();
        }
        return instance;
    }

    public SpannableString getExpressionString(Context context, CharSequence text) throws Exception {
        SpannableString spannableString = new SpannableString(text);
        // Matches "/{" followed by two or three letters, digits or '|' characters; the match is
        // greedy, so a two-character code followed by a letter is taken as three.
        String zhengze = "/\\{[a-z|A-Z|0-9]{2,3}";
        Pattern sinaPatten = Pattern.compile(zhengze, Pattern.CASE_INSENSITIVE);
        dealExpression(context, spannableString, sinaPatten, 0);
        return spannableString;
    }

    //处理表情
    private void dealExpression(Context context, SpannableString spannableString, Pattern patten, int start)
            throws Exception {

        Matcher matcher = patten.matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group();
            // A recursive call rescans from the start of the text, so matches before the end of
            // the last placed span are skipped here.
            if (matcher.start() < start) {
                continue;
            }
            Smiley smiley = smileyMap.get(key);
            String fileName = "";
            if (smiley != null) {
                fileName = smiley.getResFileName();
            }

            if (TextUtils.isEmpty(fileName)) {
                // 匹配可能多取了一个字符，去掉末尾字符后再匹配一次
                key = key.substring(0, key.length() - 1);
                smiley = smileyMap.get(key);
                if (smiley != null) {
                    fileName = smiley.getResFileName();
                }
                if (TextUtils.isEmpty(fileName)) {
                    continue;
                }
            }
            // smiley is non-null here, since an empty file name always leads to continue; an id of
            // 0 means no drawable was found, and the loop moves to the next match.
            int rId = smiley.getResId();
            if (rId != 0) {
                ImageSpan imageSpan = new ImageSpan(context, rId);
                int end = matcher.start() + key.length();
                spannableString.setSpan(imageSpan, matcher.start(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                if (end < spannableString.length()) {
                    // Continues past the span in a fresh scan, one recursion level per placed
                    // image; the break below leaves all later matches to that deeper call.
                    dealExpression(context, spannableString, patten, end);
                }
                break;
            }
        }
    }

    public List<Smiley> parseSmileysData(Context context) throws ParserConfigurationException, SAXException,
            IOException {
        try (InputStream inputStream = context.getAssets().open("lc_smileys.xml")) {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser saxParser = factory.newSAXParser();
            SmileysParseHandler smileysParseHandler = new SmileysParseHandler(context);
            saxParser.parse(inputStream, smileysParseHandler);
            return smileysParseHandler.getSmileys();
        }
    }

    /**
     * Being an inner class lets endElement write straight into the outer smileyMap.
     */
    private class SmileysParseHandler extends DefaultHandler {
        private List<Smiley> smileys;
        private Smiley smiley;
        private StringBuilder stringBuilder;
        private Context context;

        private SmileysParseHandler(Context context) {
            this.context = context;
        }

        @Override
        public void startDocument() throws SAXException {
            super.startDocument();
            smileys = new ArrayList<Smiley>();
            stringBuilder = new StringBuilder();
        }

        @Override
        public void startElement(String uri, String localName, String qName,
                                 Attributes attributes) throws SAXException {
            super.startElement(uri, localName, qName, attributes);
            if ("face".equals(localName)) {
                smiley = new Smiley();
                String fileName = attributes.getValue("file");
                // The drawable is looked up by the file name without its extension, e.g.
                // "smile.png" becomes "smile"; getIdentifier returns 0 when there is no such
                // drawable.
                int rId = context.getResources().getIdentifier(fileName.substring(0, fileName.lastIndexOf(".")), "drawable", context.getPackageName());
                smiley.setResId(rId);
                smiley.setResFileName(fileName);
                String tag = attributes.getValue("tag");
                smiley.setSmilTag(tag);

            }
            stringBuilder.setLength(0);
        }

        @Override
        public void characters(char[] ch, int start, int length)
                throws SAXException {
            super.characters(ch, start, length);
            stringBuilder.append(ch, start, length);
        }

        @Override
        public void endElement(String uri, String localName, String qName)
                throws SAXException {
            super.endElement(uri, localName, qName);
            if (localName.equals("face")) {
                // Each face goes into both the returned list and the map; duplicate tags stay in
                // the list.
                smileys.add(smiley);

                smileyMap.put(smiley.getSmilTag(), smiley);
            }
        }

        public List<Smiley> getSmileys() {
            return smileys;
        }

    }

}
