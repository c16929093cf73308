/*
 * Resolves a hostname with one HTTP GET to a fixed lookup endpoint, passing the name as the dn
 * parameter, and splits the semicolon-separated reply into addresses. Any failure is printed and
 * yields an empty list, never null.
 */
package com.lorlanex.android.highavailable.dns;

import android.text.TextUtils;

import com.lorlanex.android.highavailable.util.HttpGet;

import java.util.ArrayList;
import java.util.List;

public class TencentDns implements Dns{

    private static final String url = "http://119.29.29.29/d";

    @Override
    public List<String> getAllByName(String hostname) {
        List<String> ret = new ArrayList<String>();
        try {
            String message = HttpGet.Builder().setUrl(url).addParam("dn", hostname).create().connect();
            if (!TextUtils.isEmpty(message)) {
                // A reply of a;b gives [a, b], and a reply with no semicolon gives a single entry.
                String[] addresses = message.split(";");
                for (int i = 0 ; i < addresses.length; i++) {
                    ret.add(addresses[i]);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ret;
    }

    @Override
    public String getByName(String hostname) {
        List<String> ret = getAllByName(hostname);
        // Null comes back only when the lookup produced no addresses.
        if (ret != null && ret.size() > 0) {
            return ret.get(0);
        }
        return null;
    }
}
