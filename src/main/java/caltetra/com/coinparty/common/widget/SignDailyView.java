/*
 * One day's button in a sign-in reward strip. setDailyData writes the day title, the reward amount
 * and the signed state from a reward bean, and getBean returns that bean.
 */
package caltetra.com.coinparty.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.home.SignInfoEntity;
import caltetra.com.coinparty.common.utils.FontsUtils;

/**
 * 签到每天的按钮
 */

public class SignDailyView extends LinearLayout {

    private Context mContext;

    private TextView mTxtReward0;
    private TextView mTxtReward1;
    private TextView mTxtTitle;

    private View mView0;
    private View mView1;

    private SignInfoEntity.DataBean.RewardListBean mBean;

    /**
     * Day names from the number_han string array, indexed by day minus one.
     */
    private String[] mDayArrays;

    public SignDailyView(Context context) {
        this(context,null);
    }

    public SignDailyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SignDailyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.weight_sign_daily, this);
        mTxtReward0 = findViewById(R.id.txt_vertical);
        mTxtReward1 = findViewById(R.id.txt_horizontal);
        mTxtTitle = findViewById(R.id.txt_title);
        mView0 = findViewById(R.id.lyt_vertical);
        mView1 = findViewById(R.id.lyt_horizontal);

        mDayArrays = context.getResources().getStringArray(R.array.number_han);
        mContext = context;

        FontsUtils.setTextViewTypefaceMedium(mTxtReward0, mTxtReward1);
    }

    public void setDailyData(SignInfoEntity.DataBean.RewardListBean bean) {
        mBean = bean;
        // Day 7 switches to the horizontal layout, and INVISIBLE keeps the vertical block's space.
        // Other days leave the visibility as inflated.
        if (bean.day == 7) {
            mView0.setVisibility(View.INVISIBLE);
            mView1.setVisibility(View.VISIBLE);
        }

        // day must lie between 1 and the array length. Day 1 reads index 0, and day 0 would throw
        // ArrayIndexOutOfBoundsException.
        mTxtTitle.setText(mContext.getString(R.string.sign_day_input,mDayArrays[bean.day - 1]));
        // Both layouts get the same text, e.g. amount 30 gives "+30", so whichever one is visible
        // is correct.
        String sReward = "+"+bean.amount;
        mTxtReward0.setText(sReward);
        mTxtReward1.setText(sReward);
        // Status 1 marks the view selected. setSelected passes the state down to the child views,
        // so their selected-state drawables switch.
        setSelected(1 == bean.status);
    }

    public SignInfoEntity.DataBean.RewardListBean getBean() {
        return mBean;
    }
}
