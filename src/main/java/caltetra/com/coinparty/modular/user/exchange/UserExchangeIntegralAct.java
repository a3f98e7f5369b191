/*
 * Screen for exchanging bonus points. It loads the user balance, derives the largest exchangeable
 * amount from the stored bonus rate, and keeps the input between 1 and that limit, or at 0 when
 * nothing can be exchanged. The confirm button submits the typed amount to the presenter and stays
 * disabled until success or failure comes back. Every balance refresh goes through updateUserInfo,
 * whether it comes from start-up, a successful exchange or a RefreshAmountEvent on the bus. That
 * method saves the new balance and reruns initData to rebuild the limit, input and summary text.
 */
package caltetra.com.coinparty.modular.user.exchange;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.ExchangeCardBean;
import caltetra.com.coinparty.bean.user.UserBalanceBean;
import caltetra.com.coinparty.common.base.BaseMvpActivity;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.KeyboardUtil;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.widget.textview.CustomTypefaceSpan;
import caltetra.com.coinparty.common.widget.titlebar.CommonAppTitle;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.dealdetails.DealDetailsActivity;
import caltetra.com.coinparty.modular.user.event.RefreshAmountEvent;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserExchangeIntegralAct extends BaseMvpActivity<UserExchangeContract.UserExchangeView, UserExchangePresenter> implements UserExchangeContract.UserExchangeView {
    /**
     * maxExchange is points divided by the rate; curExchange holds the last submitted amount for
     * the success toast.
     */
    private int maxExchange, curExchange;
    private TextView tv_sure_exchange, tv_integral_exchange, txt_exchange_rate;
    private EditText et_exchange_amount;

    public static void start(Context context) {
        context.startActivity(new Intent(context, UserExchangeIntegralAct.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.act_user_exchange_integral;
    }

    @Override
    protected void initView() {
        et_exchange_amount = findViewById(R.id.et_exchange_amount);
        // The cursor stays hidden until the field is clicked or focused.
        et_exchange_amount.setCursorVisible(false);

        tv_integral_exchange = findViewById(R.id.tv_integral_exchange);
        tv_sure_exchange = findViewById(R.id.tv_sure_exchange);
        txt_exchange_rate = findViewById(R.id.txt_exchange_rate);
        // The balance fetch and bus registration both start here; onDestroy unregisters.
        updateUserInfo();

        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        int bonusRate = UserUtils.getSP_bonusRate(mContext);
        txt_exchange_rate.setText(mContext.getString(R.string.room_exchange_rate_input, String.valueOf(bonusRate)));
        String userCurPoint = UserUtils.getUserBounsPoint(mContext);

        // Stays 0 when the rate is 0 or negative, which avoids dividing by zero and puts the
        // screen in its no-points state.
        maxExchange = 0;
        if(bonusRate > 0) {
            //最大可兑换积分，就是300元/50，向下取整
            maxExchange = NumberUtils.getIntValue(userCurPoint) / bonusRate;
        }

        FontsUtils font = FontsUtils.getInstance(mContext);
        // Each run resets the input to the full limit, so any balance refresh replaces what the
        // user typed.
        et_exchange_amount.setText(String.valueOf(maxExchange));
        font.setTextViewTypeface(et_exchange_amount, 0);

        String showCurPoint = String.valueOf(maxExchange);
        String allString = mContext.getString(R.string.room_exchange_all, userCurPoint, showCurPoint);
        SpannableString spanString = new SpannableString(allString);

        //数字位于标记文字之后，再跳过一个字符
        int startIndex = allString.indexOf(mContext.getString(R.string.room_exchange_index_start)) + mContext.getString(R.string.room_exchange_index_start).length() + 1;
        int endIndex = allString.indexOf(mContext.getString(R.string.room_exchange_index_end)) + mContext.getString(R.string.room_exchange_index_end).length() + 1;

        // The first two spans cover the characters of userCurPoint and the last two those of
        // showCurPoint, each set in the type-1 typeface and the highlight color.
        spanString.setSpan(new CustomTypefaceSpan(font.getTypefaceByType(1)), startIndex, startIndex + userCurPoint.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_D541FF)), startIndex, startIndex + userCurPoint.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spanString.setSpan(new CustomTypefaceSpan(font.getTypefaceByType(1)), endIndex, endIndex + showCurPoint.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_D541FF)), endIndex, endIndex + showCurPoint.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_integral_exchange.setText(spanString);
        fillCantExchangeUi(maxExchange > 0 ? false: true);
    }

    /**
     * Sets the text, background and color; the text watcher later changes only background and
     * color, so this label text stays.
     */
    private void fillCantExchangeUi(boolean isCant){
            tv_sure_exchange.setText(isCant ? R.string.room_exchange_no_integral : R.string.room_exchange_confirm);
        tv_sure_exchange.setBackgroundResource(isCant ? R.drawable.comm_left_btn : R.drawable.comm_right_btn);
        tv_sure_exchange.setTextColor(Color.parseColor(isCant ? "#8C79CE" : "#A95407"));
    }

    @Override
    protected void initEvent() {
        et_exchange_amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    fillFocusUI();
                }
            }
        });

        mCommonTitle.setOnCommonTitleClickListener(new CommonAppTitle.OnCommonTitleClickListenerAdapter() {
            @Override
            public void onClickEndImage(View view) {
                super.onClickEndImage(view);
                BuriedPointUtils.user_score();
                DealDetailsActivity.start(mContext, 1);
            }
        });

        tv_sure_exchange.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // With no limit the click only toasts, and empty input is ignored.
                if (maxExchange == 0) {
                    Toaster.toast(R.string.room_exchange_no_integral_toast);
                } else {
                    String exchangeStr = et_exchange_amount.getText().toString().trim();
                    if (TextUtils.isEmpty(exchangeStr)) {
                        return;
                    }
                    curExchange = NumberUtils.getIntValue(exchangeStr);
                    // Stays disabled until exchangeIntegralSuc or exchangeIntegralFail re-enables
                    // it, so repeated taps cannot resend while a request is pending.
                    tv_sure_exchange.setEnabled(false);
                    getPresenter().exchangeIntegral(exchangeStr);
                }
            }
        });

        et_exchange_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String amountStr = s.toString();
                // With no limit, any text other than 0 is replaced by 0.
                if (maxExchange == 0) {
                    if (!TextUtils.equals(amountStr, "0")) {
                        et_exchange_amount.setText("0");
                        et_exchange_amount.setSelection(1);
                    }
                } else {
                    // Empty text only greys the button; the click handler's empty check still
                    // ignores presses.
                    if (TextUtils.isEmpty(amountStr)) {
                        tv_sure_exchange.setBackgroundResource(R.drawable.comm_left_btn);
                        tv_sure_exchange.setTextColor(Color.parseColor("#8C79CE"));
                    } else {
                        tv_sure_exchange.setBackgroundResource(R.drawable.comm_right_btn);
                        tv_sure_exchange.setTextColor(Color.parseColor("#A95407"));
                        int exchangeInt = NumberUtils.getIntValue(amountStr);
                        // Over the limit the input is clamped: with limit 6, a typed 9 becomes 6.
                        if (maxExchange < exchangeInt) {
                            amountStr = String.valueOf(maxExchange);
                            et_exchange_amount.setText(amountStr);
                            et_exchange_amount.setSelection(amountStr.length());
                        } else if(exchangeInt == 0 && maxExchange >0) {
                            amountStr = "1";
                            et_exchange_amount.setText(amountStr);
                            et_exchange_amount.setSelection(1);
                        }
                    }
                }
            }
        });

        et_exchange_amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click shows the cursor and moves it to the end of the text.
                et_exchange_amount.setCursorVisible(true);
                String str = et_exchange_amount.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    return;
                }

                et_exchange_amount.setSelection(str.length());
            }
        });
    }

    private void fillFocusUI() {
        et_exchange_amount.setCursorVisible(true);

        // Posted so the selection runs after the current focus change has been handled.
        et_exchange_amount.post(()->{
            et_exchange_amount.setSelection(et_exchange_amount.getText().toString().length());
        });
    }

    @NonNull
    @Override
    public UserExchangePresenter createPresenter() {
        return new UserExchangePresenter();
    }

    /**
     * 兑换成功
     */
    public void exchangeIntegralSuc() {
        // The toast shows curExchange, which was saved at submit time.
        Toaster.toast(mContext.getString(R.string.user_exchange_integral_tip, curExchange));

        tv_sure_exchange.setEnabled(true);
        KeyboardUtil.hideKeyboard(mContext, et_exchange_amount.getWindowToken());
        et_exchange_amount.setCursorVisible(false);

        // Reloads the balance, which recomputes the limit and resets the input.
        updateUserInfo();
    }

    /**
     * 兑换失败
     */
    public void exchangeIntegralFail() {
        tv_sure_exchange.setEnabled(true);
    }

    @Override
    public void exchangeCardSuccess(ExchangeCardBean bean) {

    }

    //刷新余额消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAmountEvent(RefreshAmountEvent event) {
        updateUserInfo();
    }

    public void updateUserInfo() {
        UserServerAPI.getUserSimpleInfo(mContext, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Results that arrive while the activity is finishing are dropped.
                if(mContext == null || mContext.isFinishing()) {
                    return false;
                }
                // msg.obj is parsed as a JSON response; a missing body or missing data leaves the
                // screen unchanged.
                if (msg.obj != null) {
                    CommonResponse<UserBalanceBean> balanceData = CommonResponse.fromJson(msg.obj.toString(), UserBalanceBean.class);
                    UserBalanceBean userBalance = balanceData.getData();
                    if (userBalance != null) {
                        // The balance is saved before initData runs; initData then recomputes from
                        // the values UserUtils returns.
                        UserServerAPI.updateUserInfoBalanceSP(mContext, userBalance);
                        initData();
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy; registration happened in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void queryExchangeCardListSuccess(List<ExchangeCardBean> list) {

    }
}
