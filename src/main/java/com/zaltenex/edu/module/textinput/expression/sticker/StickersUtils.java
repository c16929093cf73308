/*
 * Loads sticker definitions from an XML asset and resolves sticker tags found in text to drawable
 * resources. parseStickersData runs a SAX pass whose inner handler builds Sticker objects,
 * registers each one in the shared tag map and refills the cached list; the lookups find tags only
 * after such a parse. getExpressionString turns tags in a message into ImageSpans, and
 * getRedIdByTag returns the first matching drawable id. Both lookups retry a match with its last
 * character dropped, because the patterns take as many characters as they can.
 */
package com.zaltenex.edu.module.textinput.expression.sticker;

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

/**
 * Desc: 贴纸工具类 负责：
 * 1. 解析包含贴纸XML文件 {@link #parseStickersData(Context)}
 * 2. 讲贴纸文本转换为图片同时转成SpannableString {@link #getExpressionString(Context, CharSequence)}
 */
public class StickersUtils {
    /**
     * Lazily created shared instance; the public constructor can still build separate instances,
     * each with its own map and list.
     */
    private static StickersUtils instance;
    /**
     * Maps tag to Sticker and is filled by the parse handler; a repeated tag replaces the earlier
     * entry, and nothing clears the map between parses.
     */
    private Map<String, Sticker> stickerMap;
    /**
     * Cached result of the last parse; ExpressionView reuses it when it is non-empty instead of
     * reading the asset again.
     */
    private List<Sticker> mStickerList;

    public StickersUtils() {
        stickerMap = new HashMap<>();
        mStickerList = new ArrayList<>();
    }

    public static StickersUtils getInstance() {
        if (instance == null)
            instance = new StickersUtils();
        return instance;
    }

    public List<Sticker> getStickerList() {
        return mStickerList;
    }

    /**
     * The pattern matches "/{" followed by two or three letters, digits or '|' characters,
     * ignoring case. Text that contains no known tag comes back without spans.
     */
    public SpannableString getExpressionString(Context context, CharSequence str)
            throws Exception {
        SpannableString spannableString = new SpannableString(str);
        //支持小写的方式
        Pattern sinaPatten = Pattern.compile("/\\{[a-z|A-Z|0-9]{2,3}",
                Pattern.CASE_INSENSITIVE);
        dealExpression(context, spannableString, sinaPatten, 0);

        return spannableString;
    }

    /**
     * Each call handles one tag. It finds the first match at or after start that resolves to a
     * sticker with a file name and a non-zero resId, spans it, recurses from the end of that span
     * and then stops its own loop. For example, with "/{ab" in the map, the text "/{abc x" matches
     * "/{abc", that lookup fails, "/{ab" hits, and the span covers 0 to 4.
     */
    private void dealExpression(Context context, SpannableString spannableString,
                                Pattern patten, int start)
            throws Exception {
        Matcher matcher = patten.matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group();
            // Every recursive call builds a fresh matcher from offset 0, so matches before start,
            // already handled by an earlier level, are skipped here.
            if (matcher.start() < start)
                continue;
            Sticker Sticker = stickerMap.get(key);

            String resFileName = Sticker == null ? "" : Sticker.getResFileName();
            // 匹配结果可能多带了一个字符，此时需要去掉最后一个字符之后再试
            if (TextUtils.isEmpty(resFileName)) {
                // Second try with the greedy match shortened by one character; if this also fails,
                // the match stays plain text.
                key = key.substring(0, key.length() - 1);
                Sticker = stickerMap.get(key);
                resFileName = Sticker == null ? "" : Sticker.getResFileName();
                if (TextUtils.isEmpty(resFileName))
                    continue;
            }

            int resId = Sticker.getResId();

            // A sticker whose drawable name did not resolve has resId 0, so the loop moves on to
            // the next match.
            if (resId != 0) {
                ImageSpan span = new ImageSpan(context, resId);
                // The span length comes from the possibly shortened key and not the full match, so
                // a dropped trailing character stays as text.
                int end = matcher.start() + key.length();
                spannableString.setSpan(span, matcher.start(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // Recursion continues only while text remains after the span; the break then ends
                // this level, so each level sets at most one span.
                if (end < spannableString.length()) {
                    dealExpression(context, spannableString, patten, end);
                }
                break;
            }

        }
    }


    /**
     * Parsing finishes before the cache is cleared, so an error from opening or parsing the asset
     * reaches the caller with the cache unchanged. The returned list is the handler's own list,
     * which holds the same stickers as the refilled cache.
     */
    public List<Sticker> parseStickersData(Context context) throws ParserConfigurationException, SAXException, IOException {
        InputStream inputStream = context.getAssets().open("lc_stickers.xml");
        SAXParserFactory factory = SAXParserFactory.newInstance();
        SAXParser parser = factory.newSAXParser();
        StickersParseHandler handler = new StickersParseHandler(context);
        parser.parse(inputStream, handler);
        List<Sticker> stickers = handler.getStickers();
        mStickerList.clear();
        mStickerList.addAll(stickers);
        return stickers;
    }

    /**
     * Returns the drawable id of the first known tag in str, or 0 when no tag resolves. Its
     * pattern allows up to four characters after "/{", one more than getExpressionString, and it
     * uses the same retry with one character dropped.
     */
    public int getRedIdByTag(String str) {
        int resId = 0;
        SpannableString spannableString = new SpannableString(str);
        //支持小写的方式
        Pattern sinaPatten = Pattern.compile("/\\{[a-z|A-Z|0-9]{2,4}",
                Pattern.CASE_INSENSITIVE);
        Matcher matcher = sinaPatten.matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group();
            if (matcher.start() < 0) {
                continue;
            }
            Sticker Sticker = stickerMap.get(key);

            String resFileName = Sticker == null ? "" : Sticker.getResFileName();
            // 匹配结果可能多带了一个字符，此时需要去掉最后一个字符之后再试
            if (TextUtils.isEmpty(resFileName)) {
                key = key.substring(0, key.length() - 1);
                Sticker = stickerMap.get(key);
                resFileName = Sticker == null ? "" : Sticker.getResFileName();
                if (TextUtils.isEmpty(resFileName)) {
                    continue;
                }
            }

            int resId_temp = Sticker.getResId();
            // A sticker with an unresolved drawable (resId 0) does not end the search.
            if (resId_temp != 0) {
                resId = resId_temp;
                break;
            }
        }

        return resId;
    }

    /**
     * 将表情tag包装为 {#Qingteng?tag#} 格式的发送文本
     */
    public String getQingTengSendText(String tag) {
        // For example, tag "ab" yields "{#Qingteng?ab#}".
        return String.format("{#Qingteng?%s#}", tag);
    }

    /**
     * SAX handler that builds one Sticker per sticker element; as an inner class, it writes each
     * finished sticker into the enclosing instance's stickerMap.
     */
    private class StickersParseHandler extends DefaultHandler {
        private Context context;
        private List<Sticker> stickers;
        /**
         * The sticker between its opening and closing tags; endElement adds it to both the list
         * and the map.
         */
        private Sticker Sticker;
        private StringBuilder stringBuilder;

        private StickersParseHandler(Context context) {
            super();
            this.context = context;
        }

        @Override
        public void startDocument() throws SAXException {
            super.startDocument();
            // Each document starts with a fresh list, so stickers from an earlier document are not
            // carried over.
            stickers = new ArrayList<>();
            stringBuilder = new StringBuilder();
        }

        @Override
        public void startElement(String uri, String localName, String qName,
                                 Attributes attributes) throws SAXException {
            super.startElement(uri, localName, qName, attributes);

            if ("sticker".equals(localName)) {
                Sticker = new Sticker();
                String file = attributes.getValue("file");
                // The file and thumbnail attributes must be present and contain a '.', because the
                // name before the last dot is looked up as a drawable; getIdentifier returns 0
                // when no such drawable exists.
                int resID = context.getResources().getIdentifier(file.substring(0, file.lastIndexOf(".")),
                        "drawable", context.getPackageName());
                String thumbnailFile = attributes.getValue("thumbnail");
                int thumbnailResID = context.getResources().getIdentifier(thumbnailFile.substring(0, thumbnailFile.lastIndexOf(".")),
                        "drawable", context.getPackageName());
                Sticker.setResId(resID);
                Sticker.setThumbnailResId(thumbnailResID);
                Sticker.setResFileName(file);

                String smilTag = attributes.getValue("tag");
                Sticker.setSmilTag(smilTag);
            }
            // Every element start resets the text that characters gathers, so the builder holds
            // only the text since the last opening tag.
            stringBuilder.setLength(0);
        }

        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            super.characters(ch, start, length);
            stringBuilder.append(ch, start, length);
        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {
            super.endElement(uri, localName, qName);
            // The sticker is registered at the closing tag, after the opening tag has set all of
            // its attributes.
            if (localName.equals("sticker")) {
                stickers.add(Sticker);
                stickerMap.put(Sticker.getSmilTag(), Sticker);
            }
        }

        public List<Sticker> getStickers() {
            return stickers;
        }
    }
}
