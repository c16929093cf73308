/*
 * Declares an answer type with no fields or methods.
 */
package com.zaltenex.interactive;

public class Answer {
}
