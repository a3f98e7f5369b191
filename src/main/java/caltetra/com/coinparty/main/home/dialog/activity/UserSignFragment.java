/*
 * Shows the daily sign-in dialog and sends the sign-in request when its center text is tapped. The
 * sign-in data arrives as JSON in the fragment arguments and is parsed in initView. initEvent and
 * initData read the bean and views that initView sets, so initView must run first. initEvent
 * builds seven day cells and wires the center text to the first unclaimed day. userSign then calls
 * the server, and on success updates that cell and the shared bean and posts SignSuccessEvent.
 */
package caltetra.com.coinparty.main.home.dialog.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.home.SignInfoEntity;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.widget.SignDailyView;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.main.home.event.SignSuccessEvent;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc ：玩家签到
 */
public class UserSignFragment extends BaseActivityDialogFragment{

    /**
     * Parsed from the arguments and changed in place by userSign on success, so the status check
     * in the center-text listener sees the new state.
     */
    private SignInfoEntity.DataBean signInfoBean;
    private MoreLayerTextView txtCenter;
    private LinearLayout lytTop;
    private LinearLayout lytBottom;
    private LinearLayout lytBottomStart;

    /**
     * Serializes the bean to JSON with the app's Gson under the key bundle_all, which is the key
     * initView reads back.
     */
    public static UserSignFragment newInstance(SignInfoEntity.DataBean dataBean) {
        Bundle bundle = new Bundle();
        bundle.putString("bundle_all",ApplicationEntrance.getInstance().getGson().toJson(dataBean));
        UserSignFragment fragment = new UserSignFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int onCreateViewResId() {
        return R.layout.dialog_user_sign;
    }

    @Override
    public void initView(View view) {
        // Expects the arguments set by newInstance; a fragment built without them gets null from
        // getArguments and this line throws.
        signInfoBean = ApplicationEntrance.getInstance().getGson().fromJson(getArguments().getString("bundle_all"),SignInfoEntity.DataBean.class);
        lytTop = view.findViewById(R.id.lyt_sign_daily_top);
        lytBottom = view.findViewById(R.id.lyt_sign_daily_bottom);
        lytBottomStart = view.findViewById(R.id.lyt_sign_daily_bottom_start);
        txtCenter = view.findViewById(R.id.more_layer_center_txt_base);
    }

    @Override
    public void initEvent() {
        boolean isClickBg = false;
        // Always builds seven cells, even when rewardList has fewer entries; cells past the end of
        // the list get no data and never get the listener.
        for (int i = 0; i < 7; i++) {
            SignDailyView signDailyView = new SignDailyView(mContext);
            // Zero width with weight 1 splits each row equally among its cells, so the four top
            // cells each take a quarter of the row.
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight=1;
            signDailyView.setLayoutParams(params);
            if(!ListUtils.isEmpty(signInfoBean.rewardList) && i < signInfoBean.rewardList.size()){
                SignInfoEntity.DataBean.RewardListBean data = signInfoBean.rewardList.get(i);
                signDailyView.setDailyData(data);
                // Only the first unclaimed day (status 0) is wired, and only when today is not yet
                // signed; isClickBg stops later unclaimed days from replacing the listener. With
                // statuses 1,1,0,0 the handler is bound to the third day's cell.
                if(data.status == 0 && !isClickBg && signInfoBean.isSignStatus == 0){
                    isClickBg = true;
                    txtCenter.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        protected void onSingleClick(View v) {
                            // Re-checks the status at tap time because a successful userSign sets
                            // isSignStatus to 1 on this same bean, so later taps show the toast
                            // instead.
                            if(signInfoBean.isSignStatus == 1){
                                Toaster.toast(R.string.sign_in_signed_tomorrow_continue_user);
                            }else {
                                userSign(mContext, signInfoBean,signDailyView,txtCenter);
                            }
                        }
                    });
                }
            }
            // Indices 0 to 3 fill the top row, 4 and 5 go to the bottom-start row, and 6 alone
            // goes to the bottom row.
            if(i < 4){//上层
                lytTop.addView(signDailyView);
            }else {//下层
                if(i == 6){
                    lytBottom.addView(signDailyView);
                }else {
                    lytBottomStart.addView(signDailyView);
                }
            }
        }
    }

    @Override
    public void initData() {
        //设置中间文字样式
        txtCenter.setStyle(signInfoBean.isSignStatus == 1 ? 2 : 1);
        txtCenter.setText(getString(signInfoBean.isSignStatus == 1 ? R.string.sign_title_clicked : R.string.sign_title_click));
    }

    /**
     * 签到
     */
    private void userSign(BaseActivity context, SignInfoEntity.DataBean signInfoBean, SignDailyView signDailyView, MoreLayerTextView txtCenter) {
        context.showProgressDialog();
        UserServerAPI.userSign(context, new BaseSubscriber() {
            @Override
            protected void onDone(String s) {
                // The statistics event, balance refresh and done listener run even when the
                // activity is finishing; only the view updates below are skipped.
                UMStatisticsHelper.onEvent(context,"sign");
                //更新余额
                UserServerAPI.updateUserInfoBalance(context);
                if(mActivityDialogDoneListener != null){
                    mActivityDialogDoneListener.onActivityDialogDone();
                }
                if(!context.isFinishing()) {
                    context.hideProgressDialog();
                    txtCenter.setText(context.getString(R.string.sign_title_clicked));
                    // Marks the cell's own bean as claimed and binds it again so the cell redraws,
                    // then flags the shared bean as signed so later taps show the toast.
                    SignInfoEntity.DataBean.RewardListBean entity = signDailyView.getBean();
                    entity.status = 1;
                    signInfoBean.isSignStatus =1;
                    signInfoBean.signStatus = true;
                    signDailyView.setDailyData(entity);
                    txtCenter.setStyle(2);
                    EventBus.getDefault().post(new SignSuccessEvent());
                }
            }

            @Override
            public void onFailed(String error) {
                // Only hides the progress dialog and leaves all state unchanged, so tapping again
                // retries the request.
                super.onFailed(error);
                if(!context.isFinishing()) {
                    context.hideProgressDialog();
                }
            }
        });
    }
}
