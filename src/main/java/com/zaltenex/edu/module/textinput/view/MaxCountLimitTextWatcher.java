/*
 * Caps how many characters an EditText accepts and lets subclasses react after each edit. The
 * constructor installs a length filter that trims or rejects insertions past the limit and reports
 * rejections to a listener. afterTextChanged forwards the text and limit to
 * onHandleAfterTextChanged when the limit is positive. The limit is fetched from
 * IGetMaxCountListener on every call, so it can change at runtime.
 */
package com.zaltenex.edu.module.textinput.view;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.EditText;

public abstract class MaxCountLimitTextWatcher implements TextWatcher {
    private OnOverMaxCountListener onOverMaxCountListener = null;
    private IGetMaxCountListener iGetMaxCountListener = null;

    public MaxCountLimitTextWatcher(EditText editText, OnOverMaxCountListener onOverMaxCountListener, IGetMaxCountListener iGetMaxCountListener) {
        this.onOverMaxCountListener = onOverMaxCountListener;
        this.iGetMaxCountListener = iGetMaxCountListener;
        // The filter is installed only when an over-limit listener is given, and setFilters
        // replaces any filters the EditText already had.
        if (onOverMaxCountListener != null) {
            InputFilter[] inputFilters = new InputFilter[1];
            inputFilters[0] = new LengthFilter(iGetMaxCountListener);
            editText.setFilters(inputFilters);
        }
    }

    public final OnOverMaxCountListener getOnOverMaxCountListener() {
        return onOverMaxCountListener;
    }

    public final void setOnOverMaxCountListener(OnOverMaxCountListener onOverMaxCountListener) {
        this.onOverMaxCountListener = onOverMaxCountListener;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s != null) {
            // A null or non-positive limit means subclasses are never called.
            if (iGetMaxCountListener != null && iGetMaxCountListener.getMaxCount() > 0) {
                onHandleAfterTextChanged(s, iGetMaxCountListener.getMaxCount());
            }
        }
    }

    protected abstract void onHandleAfterTextChanged(Editable s, int maxCount);

    public interface OnOverMaxCountListener {
        void onOverMaxCount(int maxCount);
    }

    public interface IGetMaxCountListener {
        int getMaxCount();
    }

    /**
     * As an inner class it reads the current over-limit listener from the outer watcher, so a
     * later setOnOverMaxCountListener call takes effect here.
     */
    public final class LengthFilter implements InputFilter {

        IGetMaxCountListener iGetMaxCountListener;

        public LengthFilter(IGetMaxCountListener iGetMaxCountListener) {
            this.iGetMaxCountListener = iGetMaxCountListener;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // A missing or non-positive limit leaves maxCount at Integer.MAX_VALUE, so nothing is
            // filtered.
            int maxCount = Integer.MAX_VALUE;
            if (iGetMaxCountListener != null && iGetMaxCountListener.getMaxCount() > 0) {
                maxCount = iGetMaxCountListener.getMaxCount();
            }

            // Room left after the replaced range is removed: with limit 10, 8 existing characters
            // and 2 of them being replaced, keep is 10 - (8 - 2) = 4.
            int keep = maxCount - (dest.length() - (dend - dstart));
            // With no room left the listener is told and the empty result rejects the whole
            // insertion.
            if (keep <= 0) {
                OnOverMaxCountListener onOverMaxCountListener = getOnOverMaxCountListener();
                if (onOverMaxCountListener != null) {
                    onOverMaxCountListener.onOverMaxCount(maxCount);
                }
                return "";
            } else if (keep >= end - start) {
                // Returning null keeps the source unchanged because it fits.
                return null;
            } else {
                // keep becomes an end index in source: inserting 6 characters from start 0 with 4
                // slots cuts at index 4.
                keep += start;
                // If the cut would split a surrogate pair it moves back one character; if that
                // leaves nothing to insert, the insertion is rejected and the listener is told.
                if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                    --keep;
                    if (keep == start) {
                        OnOverMaxCountListener onOverMaxCountListener = getOnOverMaxCountListener();
                        if (onOverMaxCountListener != null) {
                            onOverMaxCountListener.onOverMaxCount(maxCount);
                        }
                        return "";
                    }
                }
                // A partial insertion is trimmed to fit without notifying the over-limit listener.
                return source.subSequence(start, keep);
            }
        }

    }
}
