/*
 * Stand-in for RollingTextView's strategy.Strategy (not served here): how a RollingTextView
 * animates a text change; here every character rolls the same way.
 */
package com.yy.mobile.rollingtextview.strategy;

public final class Strategy {
    private final Direction direction;

    private Strategy(Direction direction) {
        this.direction = direction;
    }

    public static Strategy SameDirectionAnimation(Direction direction) {
        return new Strategy(direction);
    }

    public Direction getDirection() {
        return direction;
    }
}
