/*
 * Payment result; Success is the only value defined.
 */
package com.zaltenex.edu.component.iap.model;

public enum PayResult {
    Success
}
