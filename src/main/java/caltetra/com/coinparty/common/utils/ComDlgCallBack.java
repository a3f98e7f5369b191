package caltetra.com.coinparty.common.utils;

import android.app.Dialog;
import android.view.View;

/**
 * Dialog button callback: the dialog, the view that was clicked (either may be null) and the
 * value the dialog reports, such as which button or step ended it.
 */
public interface ComDlgCallBack {
    void onDialogBtnBack(Dialog dialog, View view, int backValue);
}
