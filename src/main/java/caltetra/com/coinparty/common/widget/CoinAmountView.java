/*
 * Shows a coin balance with an optional add button, and opens the recharge screen when either the
 * whole view or the add button is tapped. Construction reads XML attributes to choose one of two
 * layouts, the add button's visibility and, for the wrapping layout only, the text's side padding.
 * It then routes both click paths to goRecharge. Callers set the balance with setCoinAmount and
 * mark home-screen use with setFromHome, which changes how goRecharge starts the recharge screen.
 */
package caltetra.com.coinparty.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.modular.recharge.RechargeActivity;
import caltetra.com.coinparty.modular.recharge.bean.PayParamsBean;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class CoinAmountView extends ConstraintLayout {

    private TextView mTxt;
    private View mViewAdd;

    /**
     * Public and also set through setFromHome; it is read on every tap, so it can change after
     * construction.
     */
    public boolean mFromHome;

    public CoinAmountView(@NonNull Context context) {
        this(context, null);
    }

    public CoinAmountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoinAmountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Defaults used when no attributes are given: the standard layout, the add button shown
        // and no extra padding.
        boolean material = false;
        boolean showAdd = true;
        int paddingStart = 0;
        int paddingEnd = 0;
        int layoutId = R.layout.weight_coin_amout;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CoinAmountView);
            material = ta.getBoolean(R.styleable.CoinAmountView_coin_wrap, false);
            showAdd = ta.getBoolean(R.styleable.CoinAmountView_coin_show_add, true);
            paddingStart = ta.getDimensionPixelSize(R.styleable.CoinAmountView_coin_coin_padding_start, 0);
            paddingEnd = ta.getDimensionPixelSize(R.styleable.CoinAmountView_coin_coin_padding_end, 0);
            ta.recycle();
            // coin_wrap switches to the wrapping layout. The padding attributes are read either
            // way but are applied below only when this flag is set.
            if (material) {
                layoutId = R.layout.weight_coin_amount_wrap;
            }
        }
        LayoutInflater.from(context).inflate(layoutId, this);
        // Both layouts must contain views with the ids txt and coin_amount_add, because the
        // lookups are used without null checks.
        mTxt = findViewById(R.id.txt);
        if (material) {
            mTxt.setPadding(paddingStart, 0, paddingEnd, 0);
        }
        mViewAdd = findViewById(R.id.coin_amount_add);
        mViewAdd.setVisibility(showAdd ? VISIBLE : GONE);
        FontsUtils.getInstance(context).setTextViewTypeface(mTxt, 0);
        // Taps on the whole view and on the add button both pass through OnSingleClickListener
        // into the same goRecharge call.
        setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                goRecharge(context);
            }
        });

        mViewAdd.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                goRecharge(context);
            }
        });
    }

    /**
     * Does nothing while UserUtils.isInApply returns true. Otherwise it writes recharge source 1
     * into the static PayParamsBean field and then starts RechargeActivity. From home it also logs
     * the home recharge event, passes the home source page name and calls
     * RechargeSourceBean.onStateStart(0); other uses pass an empty source page.
     */
    private void goRecharge(Context context) {
        if (UserUtils.isInApply(context)) {
            return;
        }
        PayParamsBean.rechargeSource = 1;
        if (mFromHome) {
            BuriedPointUtils.index_recharge();
            RechargeActivity.start(context, "recharge_sourcePage_index");
            RechargeSourceBean.getInstance().onStateStart(0);
        } else {
            RechargeActivity.start(context, "");
        }
    }

    public void setFromHome(boolean fromHome) {
        this.mFromHome = fromHome;
    }

    public void setCoinAmount(String amount) {
        // The raw amount string is formatted by IntegralView.getIntegralShowCount before it is
        // shown.
        mTxt.setText(IntegralView.getIntegralShowCount(amount));
    }

    public void setAddVisible(boolean visible) {
        mViewAdd.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Unlike the attribute padding, this applies whichever layout was inflated, and it resets top
     * and bottom padding to 0.
     */
    public void setTxtPadding(int startPadding, int endPadding) {
        mTxt.setPadding(startPadding, 0, endPadding, 0);
    }
}
