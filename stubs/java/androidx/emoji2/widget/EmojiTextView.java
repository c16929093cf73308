// Stand-in for androidx.emoji2 EmojiTextView (emoji2-views, not served on Maven Central): a TextView; its callers pass text already processed by EmojiCompat.
package androidx.emoji2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EmojiTextView extends TextView {

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
