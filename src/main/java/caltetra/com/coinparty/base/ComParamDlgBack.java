/*
 * A dialog callback carrying a string set at construction, whose onBtnMMBack does nothing unless a
 * subclass overrides it.
 */
package caltetra.com.coinparty.base;

import android.app.Dialog;
import android.view.View;

public abstract class ComParamDlgBack implements ComDlgMMBack {

    public String param;

    public ComParamDlgBack(String param){
        this.param = param;

    }
    @Override
    public void onBtnMMBack(Dialog mDialog, View view, int viewId) {

    }
}
