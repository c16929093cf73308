/*
 * Tools a whiteboard painting action can use, including None.
 */
package com.zaltenex.edu.component.whiteboard.model;

public enum PaintingTool {
    None, Brush, Erase, Ellipse, Rectangle, Text
}
