/*
 * Binds coupon and card items into list rows, picking the texts from each item's cardConfigType
 * and the colors, images and go button from the list type passed to the constructor. Each item's
 * unfold flag records whether its detail panel is open, so that state survives row recycling. For
 * the unused list, checkTimer and checkTimerState run an Rx countdown that moves every item's
 * sysMs forward one second per tick and redraws, which makes the time-left text count down; when
 * it ends the first item is removed and checkTimer starts again for the next one. Clicks leave
 * through OnClickGoFoldRoomListener and OnClickGoListener.
 */
package caltetra.com.coinparty.modular.user.card;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.concurrent.TimeUnit;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.CouponBean;
import caltetra.com.coinparty.bean.home.MainPageInfoEntity;
import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.common.base.BaseRecycleViewHolderAdapter;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.main.home.HomeDialogUtils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CardListAdapter extends BaseRecycleViewHolderAdapter<CouponBean, CardListAdapter.ViewHolder> {
    private int mType;//0 未使用 1 已使用 2 已过期
    /**
     * The value 2 also matters in checkTimerState: there the expiring first item either triggers
     * OnClickGoListener, when checkMMIndex is 0, or shifts checkMMIndex down by one.
     */
    private int mInGotDialog;//0 不在弹窗内

    /**
     * The running countdown, kept so that each new countdown unsubscribes the previous one and a
     * zero time cancels it.
     */
    private Subscription subscriptionTimer;

    /**
     * 在规定小时内，可以展示时间
     */
    private long setLimitTime;

    private OnClickGoFoldRoomListener mOnClickGoFoldRoomListener;

    /**
     * Position value starting at -1; when mInGotDialog is 2, removing the first row decrements it
     * so it still refers to the same item, for example 3 becomes 2.
     */
    private int checkMMIndex = -1;

    private RechargeTypeListEntity.DataBean.AmountListBean amountBean;

    /**
     * Uses inGotDialog 0, which shows the go button on unused cards.
     */
    public CardListAdapter(int type) {
        this(type,0);
    }

    public CardListAdapter(int type, int inGotDialog) {
        this.mType = type;
        this.mInGotDialog = inGotDialog;
        // Only the unused list gets a limit; other types keep 0, so the check 0 < leftTime <
        // setLimitTime in bindViewHolder can never pass and no time-left text is added.
        if(mType == 0){
            MainPageInfoEntity.DataBean infoEntity = HomeDialogUtils.getmMainInfoEntity();
            // With main page info the limit is invalidLessHour in milliseconds, e.g. 12 hours
            // gives 12*60*60*1000 = 43,200,000; the 60L makes the product long so large hour
            // counts cannot overflow int. Without it the limit is 24 hours, 86,400,000 ms.
            if(infoEntity!=null){
                //将小时转换成毫秒
                setLimitTime = infoEntity.invalidLessHour*60L*60*1000;
            }else {
                setLimitTime = 24*60*60*1000;
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.item_card_list;
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(int position, ViewHolder viewHolder, CouponBean data) {
        // A non-empty claim deadline replaces the expiration date on the date line, and in the
        // unused list it is also drawn in a different color.
        if(!TextUtils.isEmpty(data.receiveEndTime)){
            viewHolder.txtDate.setText(mApplication.getString(R.string.coupon_get_date,data.receiveEndTime));
        }else {
            viewHolder.txtDate.setText(mApplication.getString(R.string.coupon_date,data.expirationDate));
        }

        // Both views are reset on every bind because a recycled row may still carry the state set
        // for a type 6 or unknown card.
        viewHolder.ivCoinCard.setVisibility(View.GONE);
        viewHolder.ll_header.setVisibility(View.VISIBLE);
        StringBuilder sb = new StringBuilder();
        // sysMs is advanced by the countdown's ticks, so this gap shrinks while the timer runs;
        // the text shows only for 0 < leftTime < setLimitTime, e.g. 3,600,000 ms left against an
        // 86,400,000 ms limit.
        long leftTime = data.expirationDateTime - data.sysMs;
        if(leftTime < setLimitTime && leftTime > 0){
            sb.append(mContext.getString(R.string.coupon_list_time_left,DateUtils.getTimeLeftDown(leftTime)));
        }

        // When max is above min the range min~max is shown, otherwise only min, so min 10 with max
        // 0 shows just 10; both values go through getScaleValue with scale 1 and then moveLast0.
        if(data.rechargeMin > 0 || data.rechargeMax > 0){
            if(data.rechargeMax > data.rechargeMin){
                sb.append(mContext.getString(R.string.coupon_use_limit2_tip,
                        NumberUtils.moveLast0(NumberUtils.getScaleValue(data.getRechargeMin(),1)) + "~"
                                +NumberUtils.moveLast0(NumberUtils.getScaleValue(data.getRechargeMax(),1))
                ));
            }else {
                sb.append(mContext.getString(R.string.coupon_use_limit_tip,NumberUtils.moveLast0(NumberUtils.getScaleValue(data.getRechargeMin(),1))));
            }
        }

        // The line is hidden when neither the time left nor a recharge limit was added.
        if(!TextUtils.isEmpty(sb.toString())){
            viewHolder.txtTimeLeft.setVisibility(View.VISIBLE);
            viewHolder.txtTimeLeft.setText(sb.toString());
        }else {
            viewHolder.txtTimeLeft.setVisibility(View.GONE);
        }

        // Each branch sets header orientation or visibility itself because rows are recycled; type
        // 6 swaps the header for the coin-card image, and an unknown type shows dashes and
        // overwrites the date line set above.
        if(data.cardConfigType == 4){

            viewHolder.txtName.setText(mApplication.getString(R.string.card_list_name_push_coin_charter)+ getNumberName(data));
            viewHolder.txtTip0.setText(mApplication.getString(R.string.card_list_tip_0,data.pushCardEffectiveMinutes));
            viewHolder.txtTip1.setText(mApplication.getString(R.string.card_list_tip_1));
            viewHolder.txtLimit.setText(data.pushCardEffectiveMinutes);
            //横向布局改为垂直布局
            viewHolder.ll_header.setOrientation(LinearLayout.VERTICAL);
            viewHolder.txtLimitUnit.setText(R.string.card_list_minute);

        }else if(data.cardConfigType == 5){//加币卡

            viewHolder.txtName.setText(mApplication.getString(R.string.card_list_name_recharge_add_coin)+ getNumberName(data));
            viewHolder.txtTip0.setText(mApplication.getString(R.string.card_list_recharge_add_coin_tip_0,data.cardConfigDisCount+"%"));
            viewHolder.txtTip1.setText(mApplication.getString(R.string.card_list_recharge_add_coin_tip_1));
            viewHolder.txtLimit.setText(data.cardConfigDisCount);
            viewHolder.ll_header.setOrientation(LinearLayout.HORIZONTAL);
            viewHolder.txtLimitUnit.setText("%");

        }else if(data.cardConfigType == 1){
            viewHolder.txtName.setText(mApplication.getString(R.string.coupon_off)+getNumberName(data));
            viewHolder.txtTip0.setText(mApplication.getString(R.string.coupon_off_tip_0,data.cardConfigDisCount));
            viewHolder.txtTip1.setText(mApplication.getString(R.string.coupon_off_tip_1));
            viewHolder.txtLimit.setText(data.cardConfigDisCount);
            viewHolder.ll_header.setOrientation(LinearLayout.HORIZONTAL);
            viewHolder.txtLimitUnit.setText(mApplication.getString(R.string.coupon_off_input,""));

        }else if(data.cardConfigType == 6){

            viewHolder.txtName.setText(mApplication.getString(R.string.go_customer_card_coin)+getNumberName(data));
            viewHolder.txtTip0.setText(mApplication.getString(R.string.coupon_card_coin_tip_0));
            viewHolder.txtTip1.setText(mApplication.getString(R.string.coupon_card_coin_tip_1));
            viewHolder.txtLimit.setText(mApplication.getString(R.string.go_customer_card_coin));

            viewHolder.ll_header.setVisibility(View.GONE);
            viewHolder.ivCoinCard.setVisibility(View.VISIBLE);

        }else {
            viewHolder.txtName.setText("--");
            viewHolder.txtTip0.setText("--");
            viewHolder.txtTip1.setText("--");

            viewHolder.ll_header.setVisibility(View.GONE);

            viewHolder.txtDate.setText(mApplication.getString(R.string.card_list_limit_input,"--"));
        }
        // Panel visibility comes from the item, not the row, so an opened panel stays open when
        // the row is rebound.
        viewHolder.mViewTip.setVisibility(data.unfold ? View.VISIBLE : View.GONE);

        // Unused list: bright colors, no status stamp, and a go button only outside the popup
        // (mInGotDialog 0). Used and expired lists share the grey styling in the else branch and
        // differ only in the status image.
        if(mType == 0){
            if(mInGotDialog == 0){
                viewHolder.mViewGo.setVisibility(View.VISIBLE);
                // A new listener on each bind, so the click reports the item currently bound to
                // this row; the event is logged even when no listener is set.
                viewHolder.mViewGo.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        BuriedPointUtils.user_coupon_allbook_go();
                        if(mOnClickGoFoldRoomListener != null){
                            mOnClickGoFoldRoomListener.onClickGoFoldRoom(data);
                        }
                    }
                });
            }else {
                viewHolder.mViewGo.setVisibility(View.GONE);
            }
            viewHolder.mImgStatus.setVisibility(View.GONE);

            viewHolder.mImgBG.setImageResource(R.drawable.card_list_unused_bg);

            viewHolder.mViewTip.setBackgroundResource(R.color.color_301F7A);

            viewHolder.txtLimit.setTextColor(ContextCompat.getColor(mApplication,R.color.white));
            viewHolder.txtName.setTextColor(ContextCompat.getColor(mApplication,R.color.white));

            if(!TextUtils.isEmpty(data.receiveEndTime)){
                viewHolder.txtDate.setTextColor(ContextCompat.getColor(mContext,R.color.color_FFE44B));
            }else {
                viewHolder.txtDate.setTextColor(ContextCompat.getColor(mContext,R.color.color_CAB7FF));
            }
            viewHolder.txtLimitUnit.setTextColor(ContextCompat.getColor(mApplication,R.color.color_CAB7FF));
            viewHolder.txtDetail.setTextColor(ContextCompat.getColor(mApplication,R.color.color_CAB7FF));

            viewHolder.txtTip0.setTextColor(ContextCompat.getColor(mApplication,R.color.color_CAB7FF));
            viewHolder.txtTip1.setTextColor(ContextCompat.getColor(mApplication,R.color.color_CAB7FF));

            viewHolder.mImgFold.setImageResource(data.unfold ? R.drawable.card_list_unused_fold : R.drawable.card_list_unused_unfold);

            viewHolder.ivCoinCard.setImageResource(R.drawable.task_go_customer_reward_card_coin);

        }else {
            viewHolder.mViewGo.setVisibility(View.GONE);
            viewHolder.mImgStatus.setVisibility(View.VISIBLE);

            viewHolder.mImgBG.setImageResource(R.drawable.card_list_used_bg);
            viewHolder.mImgStatus.setImageResource(mType == 1 ? R.drawable.card_list_used_status : R.drawable.card_list_expired_status);

            viewHolder.mViewTip.setBackgroundResource(R.color.color_BFB8D1);

            viewHolder.txtLimit.setTextColor(ContextCompat.getColor(mApplication,R.color.color_77739D));
            viewHolder.txtName.setTextColor(ContextCompat.getColor(mApplication,R.color.color_77739D));
            viewHolder.txtDate.setTextColor(ContextCompat.getColor(mApplication,R.color.color_9793B4));
            viewHolder.txtLimitUnit.setTextColor(ContextCompat.getColor(mApplication,R.color.color_9793B4));
            viewHolder.txtDetail.setTextColor(ContextCompat.getColor(mApplication,R.color.color_9793B4));

            viewHolder.txtTip0.setTextColor(ContextCompat.getColor(mApplication,R.color.color_9793B4));
            viewHolder.txtTip1.setTextColor(ContextCompat.getColor(mApplication,R.color.color_9793B4));

            viewHolder.mImgFold.setImageResource(data.unfold ? R.drawable.card_list_used_fold : R.drawable.card_list_used_unfold);

            viewHolder.ivCoinCard.setImageResource(R.drawable.task_go_customer_reward_card_coin_un);

            // Overrides the visibility set earlier, so time left never shows on used or expired
            // lists.
            viewHolder.txtTimeLeft.setVisibility(View.GONE);
        }

        // The detail text and the fold icon both toggle the same panel.
        viewHolder.txtDetail.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                switchStatus(data,viewHolder);
            }
        });

        viewHolder.mImgFold.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                switchStatus(data,viewHolder);
            }
        });
    }

    /**
     * Flips the item's unfold flag and updates only this row's icon and panel without notifying
     * the adapter; the icon set follows mType as in bindViewHolder.
     */
    private void switchStatus(CouponBean data,ViewHolder viewHolder){
        BuriedPointUtils.user_coupon_allbook_detail();
        data.unfold = !data.unfold;
        viewHolder.mImgFold.setImageResource(mType == 0 ? (data.unfold ? R.drawable.card_list_unused_fold : R.drawable.card_list_unused_unfold) : (data.unfold ? R.drawable.card_list_used_fold : R.drawable.card_list_used_unfold));
        viewHolder.mViewTip.setVisibility(data.unfold ? View.VISIBLE : View.GONE);
    }

    public void setOnClickGoFoldRoomListener(OnClickGoFoldRoomListener onClickGoFoldRoomListener) {
        mOnClickGoFoldRoomListener = onClickGoFoldRoomListener;
    }

    /**
     * Looks up each row view once and applies the regular and bold fonts to the date, limit and
     * time-left texts.
     */
    public class ViewHolder extends BaseRecycleViewHolderAdapter.BaseViewHolder{
        private TextView txtDate;
        private TextView txtLimitUnit;
        private TextView txtLimit;
        private TextView txtName;
        private View mViewGo;
        private TextView txtTip0;
        private TextView txtTip1;
        private View mViewTip;
        private ImageView mImgBG;
        private ImageView mImgStatus;
        private ImageView mImgFold;
        private TextView txtDetail;
        private LinearLayout ll_header;
        private ImageView  ivCoinCard;
        private TextView txtTimeLeft;
        public ViewHolder(View itemView) {
            super(itemView);
            txtLimit = itemView.findViewById(R.id.txt_limit);
            txtLimitUnit = itemView.findViewById(R.id.txt_limit_unit);
            txtDate = itemView.findViewById(R.id.txt_date);
            txtName = itemView.findViewById(R.id.txt_name);
            txtTip0 = itemView.findViewById(R.id.txt_tip_0);
            txtTip1 = itemView.findViewById(R.id.txt_tip_1);
            mViewGo = itemView.findViewById(R.id.lyt_go_use);

            mViewTip = itemView.findViewById(R.id.lyt_unfold);

            mImgBG = itemView.findViewById(R.id.img_bg);
            mImgFold = itemView.findViewById(R.id.img_fold);
            txtDetail = itemView.findViewById(R.id.txt_detail);
            mImgStatus = itemView.findViewById(R.id.img_status);
            ll_header = itemView.findViewById(R.id.ll_header);
            ivCoinCard = itemView.findViewById(R.id.ivCoinCard);
            txtTimeLeft = itemView.findViewById(R.id.txtTimeLeft);
            FontsUtils.setTextViewTypefaceRegular(txtDate);
            FontsUtils.setTextViewTypefaceBold(txtLimit);
            FontsUtils.setTextViewTypefaceBold(txtTimeLeft);
        }
    }


    /**
     * Suffix for stacked cards: number 3 gives " X3", while 1 or less gives an empty string.
     */
    private String getNumberName(CouponBean data){
        if(data.number > 1){
            return " X"+data.number;
        }
        return "";
    }

    public interface OnClickGoFoldRoomListener {
        /**
         * 使用
         * @param data
         */
        void onClickGoFoldRoom(CouponBean data);
    }

    /**
     * Redraws all rows after storing the new index.
     */
    public void setCheckMMIndex(int checkMMIndex) {
        this.checkMMIndex = checkMMIndex;
        notifyDataSetChanged();
    }

    public int getCheckMMIndex() {
        return checkMMIndex;
    }

    public void setAmountBean(RechargeTypeListEntity.DataBean.AmountListBean bean) {
        this.amountBean = bean;
    }

    /**
     * Only the unused list counts down, and only the first item's time is checked. For example
     * 7,200,000 ms left gives 7200 seconds and no full day, so a 7200-tick countdown starts;
     * 90,000,000 ms gives a full day and resets to 0, as does an empty list or an expired item,
     * and 0 cancels any running countdown.
     */
    public void checkTimer(){
        if(mType != 0){
            return;
        }
        long mLeftTime2Second = 0;
        long mLeftTime2msTime = 0;
        List<CouponBean> data = getData();

        if(!ListUtils.isEmpty(data)){
            CouponBean couponBean = data.get(0);
            mLeftTime2msTime = couponBean.expirationDateTime - couponBean.sysMs;
            if(mLeftTime2msTime > 0){
                mLeftTime2Second = mLeftTime2msTime / 1000;
                long day = mLeftTime2Second / 3600 / 24;
                if(day > 0){
                    mLeftTime2Second = 0;
                }
            }
        }
        checkTimerState(0, (int) mLeftTime2Second);
    }

    /**
     * A positive minute ticks once a minute for minute ticks, otherwise once a second for
     * leftSecond ticks; the interval runs on the io scheduler and its callbacks on the main
     * thread, so list changes and redraws happen on the UI thread. The only caller shown passes
     * minute 0.
     */
    public void checkTimerState(final int minute, final int leftSecond){
        if(minute > 0 || leftSecond > 0){

            // Cancels the previous countdown so its ticks stop before the new one starts.
            if(subscriptionTimer != null){
                subscriptionTimer.unsubscribe();
            }

            subscriptionTimer = Observable.interval(1,minute > 0 ? TimeUnit.MINUTES : TimeUnit.SECONDS)
                    .take(minute > 0 ? minute : leftSecond)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Long>() {

                        @Override
                        public void onCompleted() {
                            // After a minute countdown with seconds also given, a second countdown
                            // of leftSecond + 3 seconds follows instead of removing an item.
                            if(minute > 0 && leftSecond > 0){
                                checkTimerState(0, leftSecond+3);
                                return;
                            }

                            // The first item is the one whose time checkTimer measured, so it is
                            // dropped once its seconds run out.
                            getData().remove(0);
                            // In mode 2 with checkMMIndex 0 the removed item was at that index, so
                            // OnClickGoListener is told with null and no redraw or new countdown
                            // follows.
                            if(mInGotDialog == 2 && checkMMIndex == 0){
                                if(mOnClickGoListener != null){
                                    mOnClickGoListener.onClickGo(null);
                                }
                            }else {
                                // Otherwise in mode 2 the index moves down with the shifted list,
                                // then the list is redrawn and checkTimer restarts for the new
                                // first item.
                                if(mInGotDialog == 2){
                                    checkMMIndex--;
                                }
                                notifyDataSetChanged();
                                //循环计算所有的时间
                                checkTimer();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Long item) {
                            // Each second every item's sysMs grows by 1000, so every row's time
                            // left in bindViewHolder drops by one second; minute ticks with
                            // leftSecond 0 change nothing.
                            if(leftSecond > 0){
                                List<CouponBean> data = getData();

                                if(!ListUtils.isEmpty(data)){
                                    for (int i = 0;i < data.size();i++){
                                        CouponBean couponBean = data.get(i);
                                        couponBean.sysMs += 1000;
                                    }
                                    notifyDataSetChanged();
                                }
                            }
                        }
                    });
        }else {
            // No positive time: stop any running countdown.
            if(subscriptionTimer != null){
                subscriptionTimer.unsubscribe();
            }
        }
    }

    /**
     * The setter shares its name with the other listener setter and is told apart only by
     * parameter type, so a bare null argument does not compile.
     */
    private OnClickGoListener mOnClickGoListener;
    public void setOnClickGoFoldRoomListener(OnClickGoListener onClickGoFoldRoomListener) {
        mOnClickGoListener = onClickGoFoldRoomListener;
    }

    public interface OnClickGoListener {
        /**
         * 使用
         * @param data
         */
        void onClickGo(CouponBean data);
    }
}
