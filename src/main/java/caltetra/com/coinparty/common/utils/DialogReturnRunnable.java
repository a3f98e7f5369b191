/*
 * Callback interface whose single method takes an Android Dialog.
 */
package caltetra.com.coinparty.common.utils;

import android.app.Dialog;

public interface DialogReturnRunnable {
    void run(Dialog dialog);
}
