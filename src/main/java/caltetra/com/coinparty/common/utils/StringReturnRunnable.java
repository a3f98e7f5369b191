/*
 * Callback that takes a single String result and returns nothing.
 */
package caltetra.com.coinparty.common.utils;

public interface StringReturnRunnable {

    void run(String returnValue);
}
