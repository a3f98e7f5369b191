/*
 * Provides one static method that does nothing and returns at once.
 */
package androidx.core.graphics.drawable;

public final class NoOpHelper {

    public static void noOp() { }
}
