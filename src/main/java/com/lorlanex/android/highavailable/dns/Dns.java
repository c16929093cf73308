package com.lorlanex.android.highavailable.dns;

import java.util.List;

/**
 * 域名解析.
 */
public interface Dns {
    /**
     * @return the addresses of the host, or null when it cannot be resolved
     */
    List<String> getAllByName(String hostname);

    String getByName(String hostname);
}
