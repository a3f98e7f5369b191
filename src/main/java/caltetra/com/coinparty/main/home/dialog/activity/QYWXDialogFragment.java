/*
 * A home activity dialog page that reuses the limit-activity layout to lead the user to a WeChat
 * service entry. Both the picture and the tap target depend on the shared
 * HomeDialogUtils.mMainInfoEntity; while that data is missing, the layout's default image stays
 * and a tap only notifies the host and logs. On tap, go notifies the host first. Then, if the main
 * info allows it, go fills the gift text and opens either the huoKe web link or
 * WxUtils.goSmallAppService.
 */
package caltetra.com.coinparty.main.home.dialog.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.HuoKeBean;
import caltetra.com.coinparty.bean.home.MainPageInfoEntity;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.NoShowWebViewJumpUtils;
import caltetra.com.coinparty.common.utils.WxUtils;
import caltetra.com.coinparty.main.home.HomeDialogUtils;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;

public class QYWXDialogFragment extends BaseActivityDialogFragment {

    private ImageView mImg;
    private TextView mTxt;
    private TextView mTxtGift;

    public static QYWXDialogFragment newInstance() {
        // Carries no arguments, because all content is read from HomeDialogUtils.mMainInfoEntity
        // when the view is built.
        Bundle bundle = new Bundle();
        QYWXDialogFragment fragment = new QYWXDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int onCreateViewResId() {
        return R.layout.dialog_limit_activity;
    }

    @Override
    public void initView(View view) {
        mImg = view.findViewById(R.id.riv_pic);
        mTxt = view.findViewById(R.id.tv_get);
        mTxtGift = view.findViewById(R.id.tvGift);
        MainPageInfoEntity.DataBean mainInfo = HomeDialogUtils.mMainInfoEntity;
        if (mainInfo == null) return;
        HuoKeBean huoKe = mainInfo.huokeModel;
        // huoKe takes precedence only when it exists and its showQyWeChat returns true.
        boolean shouldShowHK = huoKe != null && huoKe.showQyWeChat();

        // Example: qyCrowdStatus 1 with no huoKe gives the vip background; qyCrowdStatus 1 with
        // huoKe showing gives the normal one, as does any other status.
        if (mainInfo.qyCrowdStatus == 1 && !shouldShowHK) {
            mImg.setImageResource(R.drawable.wx_services_dialog_bg_vip);
        } else {
            mImg.setImageResource(R.drawable.wx_services_dialog_bg);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        mImg.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                go();
            }
        });

        mTxt.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                go();
            }
        });
    }

    private void go() {
        // Host notification and the activity0 event happen even when the main info is missing or
        // showQyWx rejects the jump.
        if (mActivityDialogDoneListener != null) {
            mActivityDialogDoneListener.onActivityDialogDone();
        }
        UMStatisticsHelper.onEvent(mContext, "activity0");
        MainPageInfoEntity.DataBean mainInfo = HomeDialogUtils.mMainInfoEntity;
        if (mainInfo == null) return;
        if (!mainInfo.showQyWx()) return;

        HuoKeBean huoKe = mainInfo.huokeModel;
        boolean shouldShowHK = huoKe != null && huoKe.showQyWeChat();

        String qyGift = mainInfo.getQyGift();
        // A null or empty gift string clears the text instead of filling the vip template with
        // nothing.
        if (!TextUtils.isEmpty(qyGift)) {
            mTxtGift.setText(mContext.getString(R.string.gift_get_dialog_str_vip, qyGift));
        } else {
            mTxtGift.setText("");
        }

        // Only the huoKe case opens the web link; every other case, including crowd status 1
        // without huoKe, goes to WxUtils.goSmallAppService.
        if (mainInfo.qyCrowdStatus == 1 && !shouldShowHK) {
            WxUtils.goSmallAppService(mContext, mainInfo);
        } else if (shouldShowHK) {
            NoShowWebViewJumpUtils.processWeChatWebViewJump(mContext, mainInfo.huokeModel.huokeUrl);
        } else {
            WxUtils.goSmallAppService(mContext, mainInfo);
        }
    }
}
