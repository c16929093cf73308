/*
 * Parcelable value that holds one emoji as a string, built from a single code point or taken as a
 * finished string. Equality and hashCode follow that string, so two icons with the same text are
 * equal even if built by different factories.
 */
package com.zaltenex.edu.module.textinput.expression.emoji;

import android.os.Parcel;
import android.os.Parcelable;

public class EmojiIcon implements Parcelable {

    private String emojiString;

    public EmojiIcon(Parcel in) {
        this.emojiString = in.readString();
    }

    /**
     * Used only by the static factories, which fill in the string afterwards.
     */
    private EmojiIcon() {
    }

    public EmojiIcon(String emojiStr) {
        this.emojiString = emojiStr;
    }

    public String getEmojiString() {
        return emojiString;
    }

    public void setEmojiString(String emojiString) {
        this.emojiString = emojiString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.emojiString);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof EmojiIcon) {
            EmojiIcon em = (EmojiIcon) o;
            // The string must be non-null here and in hashCode; an icon holding null throws
            // NullPointerException when compared or hashed.
            return this.emojiString.equals(em.emojiString);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.emojiString.hashCode();
    }

    public static final Creator<EmojiIcon> CREATOR = new Creator<EmojiIcon>() {
        @Override
        public EmojiIcon createFromParcel(Parcel in) {
            return new EmojiIcon(in);
        }

        @Override
        public EmojiIcon[] newArray(int size) {
            return new EmojiIcon[size];
        }
    };

    /**
     * Character.toChars gives two chars for code points above 0xFFFF and one below. For example,
     * 0x1F601 becomes a surrogate pair of length 2, while 0x270B becomes one char. An invalid code
     * point throws IllegalArgumentException.
     */
    public static EmojiIcon fromCodePoint(int codePoint) {
        String emojiStr = getEmojiStringByUnicode(codePoint);
        EmojiIcon emojiIcon = new EmojiIcon();
        emojiIcon.emojiString = emojiStr;
        return emojiIcon;
    }

    /**
     * Stores the string as given, with no conversion, so multi-code-point sequences can be
     * wrapped.
     */
    public static EmojiIcon fromUnicode(String unicode) {
        EmojiIcon emojiIcon = new EmojiIcon();
        emojiIcon.setEmojiString(unicode);
        return emojiIcon;
    }

    private static String getEmojiStringByUnicode(int unicode) {
        return new String(Character.toChars(unicode));
    }
}
