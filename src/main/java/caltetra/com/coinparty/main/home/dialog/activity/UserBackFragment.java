/*
 * Shows a welcome-back dialog page with the user's name and a return bonus. On accept it refreshes
 * the balance and plays a coin animation toward the host's integral view. The bonus arrives as an
 * int argument; initView reads it, fills both texts and wires the accept button, which leaves
 * initEvent empty. The host hears onActivityDialogDone only from the animation's callback, so it
 * is not notified when the activity has finished or lacks the integral view.
 */
package caltetra.com.coinparty.main.home.dialog.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.ComDlgCallBack;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.modular.recharge.utils.CoinAnimUtils;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class UserBackFragment extends BaseActivityDialogFragment {

    private int returnBonus;
    private View iv_accept;
    private View iv_integral;
    private TextView tv_gift_integral;
    private TextView tv_name;
    private ViewGroup contentView;
    private String userName;

    public static UserBackFragment newInstance(int returnBonus) {
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_all", returnBonus);
        UserBackFragment fragment = new UserBackFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int onCreateViewResId() {
        return R.layout.dialog_home_user_back;
    }

    @Override
    public void initView(View view) {
        // Bundle.getInt returns 0 if the argument is absent, so the dialog would then show a bonus
        // of 0.
        returnBonus = getArguments().getInt("bundle_all");

        contentView = view.findViewById(R.id.contentView);
        iv_integral = view.findViewById(R.id.iv_integral);
        tv_name = view.findViewById(R.id.tv_name);
        tv_gift_integral = view.findViewById(R.id.tv_gift_integral);
        userName = UserUtils.getNickName(mContext);
        // The nickname goes through NumberUtils.getStartStr with 9 and an ellipsis before it fills
        // the greeting string.
        tv_name.setText(mContext.getString(R.string.home_user_back_name, NumberUtils.getStartStr(userName, 9, "…")));
        tv_gift_integral.setText(String.valueOf(returnBonus));

        iv_accept = view.findViewById(R.id.iv_accept);
        iv_accept.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                UMStatisticsHelper.onEvent(UserBackFragment.this.mContext, "welcomeback_pop_go");
                BaseActivity mContext = UserBackFragment.this.mContext;
                // The flag is written before the balance request, so it is stored even if the
                // request's callback never runs.
                SPUtil.setBoolean(mContext, "shouldShowCenterTicketDot", true);
                // The callback captures the local mContext, which is the activity current at tap
                // time, and uses it for every view lookup below.
                UserServerAPI.updateUserInfoBalance(UserBackFragment.this.mContext, true, () -> {
                    // Skips the animation when that activity is finishing, since the next steps
                    // look up views inside it.
                    if (ActivityUtils.checkNoFinish(UserBackFragment.this.mContext)) {
                        View integInfo = mContext.findViewById(R.id.view_integral);
                        // With no integral view there is nowhere to fly coins to, so this returns
                        // and the done callback is never called.
                        if (integInfo == null) return;
                        View dot = mContext.findViewById(R.id.civ_header_dot);
                        if (dot != null) dot.setVisibility(View.VISIBLE);
                        // The coins start at this dialog's iv_integral and end at the host's
                        // view_integral, drawn inside contentView.
                        CoinAnimUtils.startCoinAnim(mContext,
                                iv_integral
                                , integInfo
                                , contentView,
                                0,
                                0, new ComDlgCallBack() {
                                    @Override
                                    public void onDialogBtnBack(Dialog dialog, View v, int type) {
                                        // The end of the animation is the only point where this
                                        // page reports itself done.
                                        if (mActivityDialogDoneListener != null) {
                                            mActivityDialogDoneListener.onActivityDialogDone();
                                        }
                                    }
                                });
                    }
                });
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }
}
