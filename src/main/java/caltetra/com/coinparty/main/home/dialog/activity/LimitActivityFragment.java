/*
 * Shows one limited-time activity banner as a page of the home activity dialog and acts when the
 * user taps it. The banner goes into the fragment as JSON in its arguments and is parsed back in
 * initView, which also loads its picture. The image and the get text both run go, which marks the
 * banner read, tells the dialog host it is done, follows the banner link and logs the tap.
 */
package caltetra.com.coinparty.main.home.dialog.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.bean.BannerBean;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.modular.user.utils.IntentUtil;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class LimitActivityFragment extends BaseActivityDialogFragment {

    private ImageView mImg;
    private TextView mTxt;
    private BannerBean mBannerBean;

    public static LimitActivityFragment newInstance(BannerBean bannerBean) {
        Bundle bundle = new Bundle();
        // Stored as a JSON string under bundle_all; initView parses it back with the same app Gson
        // instance and key.
        String str = ApplicationEntrance.getInstance().getGson().toJson(bannerBean);
        bundle.putString("bundle_all", str);
        LimitActivityFragment fragment = new LimitActivityFragment();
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

        Bundle arguments = getArguments();
        String params = arguments.getString("bundle_all");
        // go reads mBannerBean, so this must run before any tap handler set in initEvent can fire.
        mBannerBean = ApplicationEntrance.getInstance().getGson().fromJson(params, BannerBean.class);

        ViewHelper.display(mBannerBean.bannerPic, mImg, R.drawable.iv_room_holder);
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
        // Writes the same per-user key that ActivityDialogParamsBean.hasUnreadDialog reads, so
        // once tapped this banner no longer counts as unread.
        SPUtil.setBoolean(mContext, UserUtils.getKeyAppendUserID("SP_KEY_ACTIVITY_DIALOG_LIMIT_READ_STATUS" + Constans.BARRAGE_SPLITE_REGEX + mBannerBean.bannerId), true);
        // The host is notified before the jump, whatever the link turns out to be.
        if (mActivityDialogDoneListener != null) {
            mActivityDialogDoneListener.onActivityDialogDone();
        }
        IntentUtil.skipAction(mContext, mBannerBean, false);
        UMStatisticsHelper.onEvent(mContext, "activity0");
        // Recharge links also start recharge-source tracking with state 7.
        if (IntentUtil.isRechargeIntent(mBannerBean.bannerLinkUrl)) {
            RechargeSourceBean.getInstance().onStateStart(7);
        }
    }
}
