package caltetra.com.coinparty.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.databinding.WeightIntegralBinding;
import caltetra.com.coinparty.modular.user.exchange.UserExchangeIntegralAct;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import caltetra.com.coinparty.utils.CoinUtils;

/**
 * Shows the user's points (weight_integral: icon, background and a rolling number). Tapping it
 * opens the points exchange, except while UserUtils.isInApply is true.
 */
public class IntegralView extends FrameLayout {

    private final WeightIntegralBinding mBinding;

    /**
     * Marks the home screen's copy; set through setFromHome.
     */
    private boolean mFromHome;

    public IntegralView(@NonNull Context context) {
        this(context, null);
    }

    public IntegralView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntegralView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = WeightIntegralBinding.inflate(LayoutInflater.from(context), this, true);
        setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (!UserUtils.isInApply(context)) {
                    UserExchangeIntegralAct.start(context);
                }
            }
        });
    }

    /**
     * An amount string in display form: up to 100000 as is, above that in 万, above 100000000
     * in 亿. Empty or non-numeric input gives "0".
     */
    public static String getIntegralShowCount(String amount) {
        return CoinUtils.getMaxShowCoinStr(amount, true);
    }

    public void setFromHome(boolean fromHome) {
        mFromHome = fromHome;
    }

    /**
     * @param animate roll the new number in instead of replacing it at once
     */
    public void setIntegral(String integral, boolean animate) {
        mBinding.txt.setText(getIntegralShowCount(integral), animate);
    }
}
