// Stand-in for Alibaba real-person verification RPResult (not served on Maven Central): the outcomes of a verification.
package com.alibaba.security.realidentity;

public enum RPResult {
    AUDIT_PASS,
    AUDIT_FAIL,
    AUDIT_NOT
}
