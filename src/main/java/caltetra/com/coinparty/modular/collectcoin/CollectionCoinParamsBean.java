package caltetra.com.coinparty.modular.collectcoin;

import android.widget.ImageView;

import caltetra.com.coinparty.common.mvp.IBaseView;

/**
 * How one caller asks for the collect-coin info: userSource is the page it came from (0 home,
 * 1 user center, 2 and 3 rooms, 4 recharge), the rest say whether and how the dialog shows.
 */
public class CollectionCoinParamsBean {
    public int userSource;
    public boolean showDialog;
    public boolean showInCenter;
    public boolean showLoading;
    public boolean inRechargeActivity;
    public IBaseView iBaseView;
    // the caller's gif, paused while the dialog shows
    public ImageView viewGif;
    public CollectCoinDialogUtils.CollectCoinInfoCallBack callBack;
    public Runnable clickGoCallBack;

    public CollectionCoinParamsBean(int userSource) {
        this.userSource = userSource;
    }
}
