/*
 * Stand-in for RollingTextView's strategy.Direction (not served here): the way changed text
 * rolls in.
 */
package com.yy.mobile.rollingtextview.strategy;

public enum Direction {
    SCROLL_UP
}
