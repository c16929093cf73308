/*
 * Builds the fixed emoji list for the picker and provides helpers for rendering and glyph checks.
 * getEmojiIconsData walks a table in display order and turns each code point into an EmojiIcon.
 * The entries 1 and 2 are replaced by multi-code-point sequences from getCombinationEmoji.
 * getProcess passes text through EmojiCompat when it is configured, and isSupport asks Paint
 * whether a glyph exists.
 */
package com.zaltenex.edu.module.textinput.expression.emoji;

import android.graphics.Paint;
import android.os.Build;
import android.util.Log;

import androidx.emoji2.text.EmojiCompat;

import java.util.ArrayList;
import java.util.Arrays;

public class EmojiIconHandler {
    public static ArrayList<EmojiIcon> getEmojiIconsData() {
        // The table has 60 entries, and their order is the order the picker shows. The values 1
        // and 2, at indexes 49 and 50, are markers, not code points.
        int[] dataArray = new int[]{
                0x1F601, 0x1F600, 0x1F603, 0x1F604, 0x1F606, 0x1F605, 0x1F923, 0x1F602,
                0x1F609, 0x1F60A, 0x1F607, 0x1F970, 0x1F60D, 0x1F929, 0x1F618, 0x1F972,
                0x1F60B, 0x1F61C, 0x1F92A, 0x1F61D, 0x1F911, 0x1F917, 0x1F92B, 0x1F914,
                0x1F60F, 0x1F644, 0x1F62C, 0x1F634, 0x1F637, 0x1F92E, 0x1F927, 0x1F976,
                0x1F973, 0x1F60E, 0x1F633, 0x1F62D, 0x1F631, 0x1F971, 0x1F624, 0x1F44C,
                0x270B, 0x1F44F, 0x1F64C, 0x1F91D, 0x1F448, 0x1F449, 0x1F446, 0x1F447,
                0x1F44D, 1, 2, 0x1F608, 0x1F4A9, 0x1F648, 0x1F48B, 0x1F497,
                0x1F494, 0x1F339, 0x1F490, 0x1F4A3
        };
        // Pre-sized to the table length, since each entry adds exactly one icon.
        ArrayList<EmojiIcon> emojiIconList = new ArrayList<EmojiIcon>(dataArray.length);
        for (int i = 0; i < dataArray.length; i++) {
            // Anything above 2 is treated as a code point. Only 1 and 2 have a combination; any
            // other value of 2 or less would get a null string.
            if (dataArray[i] > 2) {
                // codePoint转为文本
                emojiIconList.add(EmojiIcon.fromCodePoint(dataArray[i]));
            } else {
                // 将人物与性别符号进行组合
                emojiIconList.add(EmojiIcon.fromUnicode(getCombinationEmoji(dataArray[i])));
            }
        }
        return emojiIconList;
    }

    /**
     * Joins a base emoji, a zero-width joiner, a sign and a variation selector into one string.
     * For type 1 that is 2 + 1 + 1 + 1 = 5 chars. Any type other than 1 or 2 returns null.
     */
    private static String getCombinationEmoji(int type) {
        String result = null;
        switch (type) {
            case 1:
                //举手的男人 U+1F64B
                //零宽连接符
                //男性符号
                //变体选择符
                result = getEmojiStringByUnicode(0x1F64B) + getEmojiStringByUnicode(0x200d) + getEmojiStringByUnicode(0x2642) + getEmojiStringByUnicode(0xFE0F);
                break;
            case 2:
                //举手的女人
                result = getEmojiStringByUnicode(0x1F64B) + getEmojiStringByUnicode(0x200d) + getEmojiStringByUnicode(0x2640) + getEmojiStringByUnicode(0xFE0F);
                break;
        }
        return result;
    }

    private static String getEmojiStringByUnicode(int unicode) {
        return new String(Character.toChars(unicode));
    }

    /**
     * copyOf pads the first array with zeros to the combined length, and arraycopy then fills that
     * tail. For example, {1,2} and {3} give {1,2,3}.
     */
    public static int[] concat(int[] first, int[] second) {
        int[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    /**
     * Checking isConfigured first avoids calling EmojiCompat.get() before initialization, which
     * throws. If EmojiCompat is not configured or get() returns null, the text is returned
     * unchanged.
     */
    public static CharSequence getProcess(CharSequence sequence) {
        if (EmojiCompat.isConfigured()) {
            EmojiCompat emojiCompat = EmojiCompat.get();
            if (emojiCompat != null) {
                return emojiCompat.process(sequence);
            }
        }
        return sequence;
    }

    /**
     * Paint.hasGlyph exists only from API 23 (M), so earlier versions always report false even if
     * the emoji could render. Any exception is logged and also reported as false.
     */
    public static boolean isSupport(String sequence) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Paint paint = new Paint();
                return paint.hasGlyph(sequence);
            } else {
                return false;
            }
        } catch (Exception e) {
            Log.e("EmojiIconHandler", e.getMessage());
            return false;
        }
    }
}
