/*
 * A callback a dialog invokes with itself, a view and an int, alongside codes for sure, cancel,
 * close, timeout and animation end.
 */
package caltetra.com.coinparty.base;

import android.app.Dialog;
import android.view.View;

public interface ComDlgMMBack {
    int DIALOG_BACK_TYPE_SURE = 1;
    int DIALOG_BACK_TYPE_CANCEL = 2;
    int DIALOG_BACK_TYPE_CLOSE = 3;
    int DIALOG_BACK_TYPE_TIMEOUT = 4;
    int DIALOG_BACK_TYPE_ANIM_END = 5;

    void onBtnMMBack(Dialog mDialog, View view, int viewId);
}
