/*
 * Splits an Alipay result string of the form key={value};key={value} on semicolons and keeps the
 * resultStatus, result and memo values, leaving any key that is never matched null. Each segment
 * is matched by prefix and its value is cut out by gatValue. A segment that cannot be cut is
 * logged and skipped, and the exception is not passed on to the caller.
 */
package com.zaltenex.ghost.thirdsdk.alipay;

import android.text.TextUtils;

import com.zaltenex.edu.CLog;

public class PayResultParser {
    private static final String TAG = "PayResultParser";
    private String resultStatus;
    private String result;
    private String memo;

    public PayResultParser(String rawResult) {
        // Null or empty input leaves all three fields null, so every getter returns null.
        if (TextUtils.isEmpty(rawResult))
            return;
        String[] resultParams = rawResult.split(";");
        for (String resultParam : resultParams) {
            if (resultParam.startsWith("resultStatus")) {
                try {
                    resultStatus = gatValue(resultParam, "resultStatus");
                } catch (Exception e) {
                    CLog.e(TAG, "PayResult: get resultStatus error", e);
                }
            }
            if (resultParam.startsWith("result")) {
                try {
                    result = gatValue(resultParam, "result");
                } catch (Exception e) {
                    CLog.e(TAG, "PayResult: get result error", e);
                }
            }
            if (resultParam.startsWith("memo")) {
                try {
                    memo = gatValue(resultParam, "memo");
                } catch (Exception e) {
                    CLog.e(TAG, "PayResult: get memo error", e);
                }
            }
        }
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo
                + "};result={" + result + "}";
    }

    /**
     * Takes the text between the key={ prefix and the last closing brace. For example,
     * "resultStatus={9000}" gives start 14 and end 18 and returns "9000". With no closing brace,
     * lastIndexOf gives -1 and substring throws, which the constructor catches.
     */
    private String gatValue(String content, String key) throws Exception {
        String prefix = key + "={";
        return content.substring(content.indexOf(prefix) + prefix.length(),
                content.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
