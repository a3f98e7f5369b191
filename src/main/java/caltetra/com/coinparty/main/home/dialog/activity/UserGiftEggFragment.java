/*
 * Shows a new-user gift dialog with one claim button and an optional picture. newInstance puts the
 * picture and the gift amount into the arguments, initView loads the picture, and initEvent sets
 * the button handler. The handler calls getUserGiftIntegral with "0","0" and, when the amount is
 * positive and the host has a view_integral view, plays the coin animation; the done listener is
 * called only from that animation's callback.
 */
package caltetra.com.coinparty.main.home.dialog.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.ComDlgCallBack;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.modular.recharge.utils.CoinAnimUtils;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;

public class UserGiftEggFragment extends BaseActivityDialogFragment {
    private ImageView riv_pic;
    private View tv_get;
    private ViewGroup contentView;

    /**
     * Unlike the big-gift dialog, both values go into the arguments Bundle and are read back from
     * it in initView and initEvent.
     */
    public static UserGiftEggFragment newInstance(String picStr, int newUserGiftAmount) {
        Bundle args = new Bundle();
        args.putInt("newUserGiftAmount", newUserGiftAmount);
        args.putString("picStr", picStr);
        UserGiftEggFragment fragment = new UserGiftEggFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int onCreateViewResId() {
        return R.layout.dialog_user_gift_egg;
    }

    @Override
    public void initView(View view) {
        contentView = (ViewGroup) view.findViewById(R.id.contentView);
        riv_pic = (ImageView) view.findViewById(R.id.riv_pic);
        tv_get = view.findViewById(R.id.tv_get);

        String picStr = getArguments().getString("picStr");
        // A null or empty picture string leaves the image view with whatever the layout sets.
        if (!TextUtils.isEmpty(picStr)) {
            ViewHelper.display(picStr, riv_pic, R.drawable.iv_room_holder);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // Missing or zero amounts give 0, which skips the animation and so never calls the done
        // listener.
        final int newUserGiftAmount = getArguments().getInt("newUserGiftAmount", 0);
        tv_get.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(final View v) {
                UMStatisticsHelper.onEvent(mContext,"beginnerbenefit_pop_go");
                final BaseActivity baseActivity = mContext;
                baseActivity.showProgressDialog();
                UserServerAPI.getUserGiftIntegral(mContext, "0", "0", new BaseSubscriber() {
                    @Override
                    protected void onDone(String s) {
                        if (ActivityUtils.checkNoFinish(baseActivity)) {
                            baseActivity.hideProgressDialog();

                            if (newUserGiftAmount > 0) {
                                //播放动画
                                View viewIntegral = baseActivity.findViewById(R.id.view_integral);
                                if (viewIntegral != null) {
                                    // Passes a height of 0, where the big-gift dialog passes 12%
                                    // of the screen width; this path does not refresh the balance.
                                    CoinAnimUtils.startCoinAnim(baseActivity, v, viewIntegral, contentView, 0, newUserGiftAmount, new ComDlgCallBack() {
                                        @Override
                                        public void onDialogBtnBack(Dialog dialog, View view, int tag) {
                                            if (mActivityDialogDoneListener != null)
                                                mActivityDialogDoneListener.onActivityDialogDone();
                                        }
                                    });
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        baseActivity.hideProgressDialog();
                    }
                });
            }
        });
    }

}
