/*
 * Keeps an ordered list of unique address strings behind the object's own lock, so several threads
 * can add, remove and test the addresses of one hostname. Reads hand out a copy, never the live
 * list.
 */
package com.lorlanex.android.highavailable.dns;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Addresses {

    private List<String> mList;

    public Addresses() {
        mList = new ArrayList<>();
    }

    public synchronized void add(String address) {
        // A repeated address is ignored, so an address keeps the position of its first insertion.
        if (!mList.contains(address)) {
            mList.add(address);
        }
    }

    public synchronized void addAll(Collection<? extends String> collection) {
        for (String address : collection) {
            if (!mList.contains(address)) {
                mList.add(address);
            }
        }
    }

    public synchronized void remove(String address) {
        mList.remove(address);
    }

    public synchronized List<String> getAll() {
        // The copy is taken under the lock, so callers can iterate it while other threads keep
        // changing the list.
        return new ArrayList<>(mList);
    }

    public synchronized boolean contains(String address) {
        return mList.contains(address);
    }
}
