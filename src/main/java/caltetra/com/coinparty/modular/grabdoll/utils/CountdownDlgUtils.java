/*
 * Shows countdown dialogs for game rooms and runs one shared countdown over static state. Each
 * show method stores the seconds in countTime and an optional timeout callback, then builds the
 * dialog through a separate dialog helper. It binds one of the dialog's TextViews and a format
 * string to the shared CountDownHandler and starts ticking through sendMessage. Each tick writes
 * the remaining seconds into that text and decrements countTime; at zero the callback gets
 * CALLBACK_NEG and reset dismisses the dialog. Because mDialog, countTime and the handler are
 * static, a new countdown takes over the binding and restarts the timer, while
 * showMachineErrorDialog runs its own RxJava timer instead.
 */
package caltetra.com.coinparty.modular.grabdoll.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.dialog.CommonDialog;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ComDlgCallBack;
import caltetra.com.coinparty.common.utils.PayUtils;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.modular.coinCowGame.utils.CoinCowDlgUtils;
import caltetra.com.coinparty.modular.gameDevilCastle.utils.DevilDialogUtils;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity;
import caltetra.com.coinparty.modular.recharge.RechargeDlgUtils;
import caltetra.com.coinparty.modular.user.utils.UserDialogUtils;

import rx.Observable;
import rx.Subscriber;

public class CountdownDlgUtils {

    private static final int MSG_COUNT_TIME = 0;
    /**
     * Seconds left in the current countdown, shared by every dialog here; each tick shows it and
     * then decrements it, and reset sets it back to 0.
     */
    public static int countTime;
    public static final int CALLBACK_NEG = 0;
    public static final int CALLBACK_POS = 1;

    public interface DialogCallback{
        void callback(int type);
    }

    /**
     * Invoked once with CALLBACK_NEG when the countdown reaches zero; when null, expiry only
     * dismisses the dialog.
     */
    public static DialogCallback timeOutCallback;

    /**
     * Dialog of the current countdown; reset dismisses it and nulls it only when it is showing.
     */
    public static Dialog mDialog;

    /**
     * 抓取时间到，未捕获到 重玩的dialog
     * @param time 倒计时的时间（秒）
     */
    public static void showCatchFailDlg(Context mContext , int time, DialogCallback callback, OnSingleClickListener leftClickListener, OnSingleClickListener rightClickListener){
        String formatStr = mContext.getString(R.string.room_count_down_retry);
        countTime = time;
        timeOutCallback = callback;
        // The helper builds the dialog, and the tv_right text then carries the seconds through the
        // format string.
        mDialog = DialogUtils.showCatchFailDlg(mContext, leftClickListener, rightClickListener);
        TextView tvRight = mDialog.findViewById(R.id.tv_right);
        getDownHandler().setTextSub(tvRight,formatStr);
        sendMessage();


        mDialog.show();
    }

    /**
     * 投币游戏-投币超时，强制充值的dialog
     * @param gameName 游戏名称
     * @param time 倒计时的时间  （秒）
     */
    public static void showCatchForceDlg(Context mContext,String gameName, int time, DialogCallback callback, OnSingleClickListener cancelClickListener, OnSingleClickListener rechargeClickListener, OnSingleClickListener itemClickListener, List<RoomDetailEntity.DataBean.RechargeAmountModelsBean> rechargeAmountModelsBeans, PayUtils.RechargeListenerWithSourceListener listener){
        // Stops any running countdown first, removing its queued ticks and text binding and
        // dismissing its dialog if showing, before this one takes over the shared fields.
        CountdownDlgUtils.reset();
        String formatStr = mContext.getString(R.string.room_count_down_force);
        countTime = time;
        timeOutCallback = callback;
        mDialog = DollDialogUtils.showDollForceRechargeDlg(mContext, gameName, cancelClickListener, rechargeClickListener, itemClickListener, rechargeAmountModelsBeans, listener);
        TextView tvRight = mDialog.findViewById(R.id.tv_right);
        getDownHandler().setTextSub(tvRight,formatStr);
        sendMessage();

        mDialog.show();
    }

    /**
     *
     * @param time 倒计时的时间  （秒）
     */
    public static void setStartForceDlg(int time){
        // Restarts the countdown on the dialog already showing, moving the bound text to
        // tv_force_time with the recharge format; timeOutCallback keeps its current value, and
        // nothing happens when no dialog is showing.
        if (mDialog != null && mDialog.isShowing()) {
            String formatStr = ApplicationEntrance.getInstance().getString(R.string.room_count_down_recharge);
            countTime = time;
            TextView tvTime = mDialog.findViewById(R.id.tv_force_time);
            getDownHandler().setTextSub(tvTime,formatStr);

            getDownHandler().removeMessages(MSG_COUNT_TIME);
            sendMessage();
        }
    }

    /**
     * 继续投币游戏
     * @param callback 无点击取消 按钮，计时结束的回调
     */
    public static void showForceChargeSuc(Context context,final int time,final OnSingleClickListener cancelClickListener,
                                           final OnSingleClickListener continueGameListener,final DialogCallback callback){
        String formatStr = context.getString(R.string.room_count_down_catch_continue);
        countTime = time;
        timeOutCallback = callback;
        mDialog = DollDialogUtils.showForceChargeSuc(context, cancelClickListener, continueGameListener);

        TextView tvRight = mDialog.findViewById(R.id.tv_right);
        getDownHandler().setTextSub(tvRight,formatStr);

        sendMessage();
        mDialog.show();
    }

    /**
     * 抓取成功 提示dialog
     * @param time 倒计时的时间  （秒）
     * @param callback 无点击取消 按钮，计时结束的回调
     */
    public static Dialog showCatchSucDlg(Context mContext,String gameName , final int time, final OnSingleClickListener cancelClickListener,
                                         final OnSingleClickListener continueGameListener,final DialogCallback callback){
        String formatStr = mContext.getString(R.string.room_count_down_retry);
        countTime = time;
        timeOutCallback = callback;
        mDialog = DollDialogUtils.showCatchSucDlg(mContext, gameName, cancelClickListener, continueGameListener);

        TextView tvRight = mDialog.findViewById(R.id.tv_right);
        getDownHandler().setTextSub(tvRight,formatStr);

        sendMessage();

        mDialog.show();

        // The dialog is returned already shown, with its countdown running.
        return mDialog;

    }

    /**
     * 推币机弹框
     * @param time 倒计时的时间 （秒）
     * @param callback 无点击取消 按钮，计时结束的回调
     */
    public static void showPushFailDlg(Context mContext , final int time, final OnSingleClickListener cancelClickListener,
                                       final OnSingleClickListener continueGameListener , final DialogCallback callback){
        // Delegates with typeFix false and myType -1.
        showPushFailDlg(mContext, time, false, -1, cancelClickListener, continueGameListener, callback);
    }

    /**
     * 推币机弹框
     * @param time 倒计时的时间  (秒)
     * @param typeFix 是否检修 是的话第一个推币机为检修
     */
    public static void showPushFailDlg(Context mContext ,final int time, boolean typeFix, int myType,
                                       final OnSingleClickListener cancelClickListener, final OnSingleClickListener
                                               continueGameListener , final DialogCallback callback){
        String formatStr = mContext.getString(R.string.room_count_down_retry);
        countTime = time;
        timeOutCallback = callback;
        mDialog = DialogUtils.showPushFailDlg(mContext, typeFix, myType, cancelClickListener, continueGameListener);

        TextView tvRight = mDialog.findViewById(R.id.tv_right);
        getDownHandler().setTextSub(tvRight, formatStr);

        sendMessage();
        mDialog.show();
    }

    public static void showPushPoolTimeLessDlg(Context mContext, ComDlgCallBack callback){
        // Fixed 10-second countdown. No timeOutCallback is used here, so on expiry reset() only
        // dismisses the dialog.
        countTime = 10;
        timeOutCallback = null;
        mDialog = PushCoinDlgUtils.showPushPoolTimeLessDlg(mContext,callback);

        TextView tvTitle = mDialog.findViewById(R.id.tv_title);
        // The title is bound to the literal "@#s", in which each tick replaces every occurrence of
        // Constans.BARRAGE_SPLITE_REGEX with the seconds.
        getDownHandler().setTextSub(tvTitle, "@#s");

        sendMessage();
        mDialog.show();
    }

    /**
     * Drops any tick already queued before posting an immediate one, so starting a countdown while
     * another runs restarts it from the new countTime instead of running two tick chains at once.
     */
    private static void sendMessage() {
        getDownHandler().removeMessages(MSG_COUNT_TIME);
        getDownHandler().sendEmptyMessage(MSG_COUNT_TIME);
    }

    /**
     * 蛋蛋机推币奖励弹框
     * @param time 倒计时的时间 （秒）
     * @param firstRecharge 是否首充
     * @param rewardCount 首次翻倍值
     * @param callback 无点击取消 按钮，计时结束的回调
     */
    public static void showPushSucDlg(Context mContext,final int time,String gameName, int type, final boolean firstRecharge, int rewardCount ,
                                      final OnSingleClickListener cancelClickListener,final OnSingleClickListener continueGameListener,final DialogCallback callback){
        // Delegates with -2 as extraCount and -1 as extraCountMax.
        showPushSucDlg(mContext, time, gameName, type, firstRecharge,  rewardCount, -2, -1, cancelClickListener, continueGameListener, callback);
    }

    /**
     * 蛋蛋机推币奖励弹框
     * @param time 倒计时的时间 （秒）
     * @param firstRecharge 是否首充
     * @param rewardCount 首次翻倍值
     * @param extraCount 首充额外赠送最小值（extraCountMin）
     * @param extraCountMax 首充额外赠送最大值
     * @param callback 无点击取消 按钮，计时结束的回调
     */
    public static void showPushSucDlg(Context mContext,final int time,String gameName, int type, final boolean firstRecharge, int rewardCount , int extraCount , int extraCountMax,
                                      final OnSingleClickListener cancelClickListener,final OnSingleClickListener continueGameListener,final DialogCallback callback){
        String formatStr ;
        // First-recharge dialogs show the start-playing format on the button instead of the retry
        // one.
        if(firstRecharge) {
            formatStr = mContext.getString(R.string.fun_playing_start_btn);
        }else{
            formatStr = mContext.getString(R.string.room_count_down_retry);
        }
        countTime = time;
        timeOutCallback = callback;
        mDialog = DialogUtils.showPushSucDlg(mContext, gameName, type, firstRecharge, rewardCount, extraCount, extraCountMax, cancelClickListener, continueGameListener);

        TextView tvRight = mDialog.findViewById(R.id.tv_right);
        getDownHandler().setTextSub(tvRight,formatStr);

        sendMessage();

        mDialog.show();
    }



    /**
     * 显示房间内充值弹窗
     * @param time 倒计时时间（秒）
     * @param firstDouble 首充是否双倍 内容会有差别
     */
    public static Dialog showRoomRechargeDlg(BaseActivity mContext, String title, String message, int time, String gameName,
                                             boolean firstDouble, RechargeTypeListEntity.DataBean outside,
                                             PayUtils.RechargeListenerWithSourceListener rechargeListener){
        String formatStr = mContext.getString(R.string.room_count_down_recharge);
        // Only countTime is set here: timeOutCallback keeps whatever value it has, and the dialog
        // is returned without show().
        countTime = time;

        mDialog = DollDialogUtils.showRoomRechargeDlg(mContext, title, message, gameName, firstDouble, outside, false, rechargeListener);
        TextView tvRight = mDialog.findViewById(R.id.tv_down_time_tip);
        // The countdown starts only when the layout has tv_down_time_tip; otherwise no tick is
        // posted and countTime stays at time until the next reset or countdown.
        if (tvRight != null) {
            tvRight.setVisibility(View.VISIBLE);
            getDownHandler().setTextSub(tvRight, formatStr);
            sendMessage();
        }

        return mDialog;
    }



    public static void showCoinCowSucDlg(Context mContext,String personalError,boolean isPersonal,
                                              final OnSingleClickListener cancelClickListener, final OnSingleClickListener playGameListener, final DialogCallback callback){

        // isPersonal switches the button to the devil_room_count_know format; the countdown is
        // fixed at 8 seconds.
        int msgId = R.string.room_count_down_retry;

        if (isPersonal) {
            msgId = R.string.devil_room_count_know;
        }

        String formatStr = mContext.getString(msgId);
        countTime = 8;
        timeOutCallback = callback;
        mDialog = CoinCowDlgUtils.showCoinCowSucDlg(mContext, personalError, isPersonal, cancelClickListener, playGameListener);

        TextView tvRight = mDialog.findViewById(R.id.tv_right);
        getDownHandler().setTextSub(tvRight,formatStr);

        sendMessage();
        mDialog.show();
    }

    /**
     *  黄金城堡下飞机
     */
    public static Dialog showDevilDeplaneDlg(Context mContext,int priceType,final boolean isPersonal,
                                              final OnSingleClickListener listener, final DialogCallback callback){
        String formatStr = mContext.getString(R.string.devil_room_count_know);
        // Fixed 5-second countdown whatever the arguments are.
        countTime = 5;
        timeOutCallback = callback;
        mDialog = DevilDialogUtils.showDeplaneDlg(mContext, priceType, listener);

        TextView tvRight = mDialog.findViewById(R.id.tv_right);
        getDownHandler().setTextSub(tvRight, formatStr);

        sendMessage();
        mDialog.show();

        return mDialog;
    }

    /**
     * 用户签到成功dlg
     */
    public static Dialog showUserSignScuDlg(Context mContext, String tips, boolean isScuUi){
        // A running countdown is reset first, which dismisses its dialog and clears its callback
        // and text binding.
        if(countTime > 0){
            reset();
        }
        // No text is bound here, so the 3 ticks only count down to the dismissal.
        countTime = 3;

       mDialog = UserDialogUtils.showUserSignScuDlg(mContext, tips, isScuUi);
        // When no dialog comes back, no tick is posted and null is returned; the dialog is not
        // shown here.
        if(mDialog != null) {
            sendMessage();
        }

        return mDialog;
    }

    /**
     * 兑换金币 兑换游戏币 充值 成功提示框
     */
    public static Dialog showRechargeSucDlg(Context mContext, int time, int gamCount, boolean isGame){
        // isGame picks the recharge or exchange format; the callback is cleared so expiry only
        // dismisses, and the caller is left to show the dialog.
        String formatStr = mContext.getString(isGame?R.string.recharge_suc_num:R.string.exchange_suc_num);
        countTime = time;
        timeOutCallback = null;
        mDialog = RechargeDlgUtils.showRechargeSucDlg(mContext, gamCount, isGame, null);

        TextView tvRight = mDialog.findViewById(R.id.tv_right);
        getDownHandler().setTextSub(tvRight, formatStr);

        sendMessage();

        return mDialog;

    }

    /**
     * Tick loop for the shared countdown, with two text slots each paired with a format string;
     * the show methods here bind only the sub slot. Its no-argument Handler constructor ties it to
     * the looper of the thread that first calls getDownHandler.
     */
    private static class CountDownHandler extends Handler {

        private TextView mTextMain;
        private TextView mTextSub;
        private String formatStrMain;
        private String formatStrSub;

        public void setTextMain(TextView textMain, String formatStrMain) {
            this.mTextMain = textMain;
            this.formatStrMain = formatStrMain;
        }

        public void setTextSub(TextView textMain, String formatStrSub) {
            this.mTextSub = textMain;
            this.formatStrSub = formatStrSub;
        }

        /**
         * Clears both bindings so later ticks write nothing; queued messages are removed
         * separately in reset.
         */
        public void reSet() {
            mTextMain = null;
            mTextSub = null;
            formatStrMain = null;
            formatStrSub = null;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_COUNT_TIME:

                    if(countTime > 0) {

                        String replace;

                        if (mTextMain != null && !StringUtil.isEmpty(formatStrMain)) {
                            // String.replace with a String argument is literal, not a regex, so
                            // every occurrence of the token becomes the seconds; the result is
                            // parsed as HTML, so the format may carry markup.
                            replace = formatStrMain.replace(Constans.BARRAGE_SPLITE_REGEX, countTime + "");
                            mTextMain.setText(Html.fromHtml(replace));
                        }

                        if (mTextSub != null && !StringUtil.isEmpty(formatStrSub)) {
                            replace = formatStrSub.replace(Constans.BARRAGE_SPLITE_REGEX, countTime + "");
                            mTextSub.setText(Html.fromHtml(replace));
                        }

                        // Example with time 3: the text shows 3, 2 and 1 at 0, 1 and 2 seconds,
                        // and the tick at 3 seconds finds 0, so expiry comes time seconds after
                        // the start.
                        countTime--;
                        downHandler.sendEmptyMessageDelayed(MSG_COUNT_TIME, 1000);
                    }else{
                        // The callback runs before reset, so mDialog is still set while it runs;
                        // reset then dismisses whatever mDialog holds at that moment.
                        if(timeOutCallback != null){
                            timeOutCallback.callback(CALLBACK_NEG);
                        }
                        CountdownDlgUtils.reset();
                    }

                    break;
            }
        }
    }

    /**
     * Created lazily by getDownHandler and shared by all countdowns.
     */
    private static CountDownHandler downHandler;

    public static CountDownHandler getDownHandler() {
        if (downHandler == null) {
            downHandler = new CountDownHandler();
        }
        return downHandler;
    }

    public static void reset(){
        countTime = 0;
        // Exceptions from clearing or dismissing are printed and swallowed, so reset never throws;
        // timeOutCallback is cleared only when the handler exists.
        try{
            if(downHandler != null) {
                downHandler.reSet();
                // Passing null removes every queued message and runnable on this handler.
                downHandler.removeCallbacksAndMessages(null);
                timeOutCallback = null;

            }
            // mDialog is nulled only when it was showing, so a hidden dialog stays referenced.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
                mDialog = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the dialog, drops pending ticks and clears the callback and mDialog.
     */
    public static void onDestroy(){
        // dismiss runs here even when the dialog is not showing, and both fields are nulled
        // whatever reset did.
        if(mDialog != null){
            mDialog.dismiss();
        }
        reset();
        timeOutCallback = null;
        mDialog = null;
    }

    /**
     * 抓取 和强制玩游戏比赛机报错，需要重试的弹框
     */
    public static Dialog showMachineErrorDialog(Context context, final int time) {
        // Uses none of the shared countdown state; its button starts with the full time in its
        // text.
        final Dialog dialog = new CommonDialog.Builder(context)
                .setTitle(context.getString(R.string.common_tip))
                .setMessage(context.getString(R.string.push_fix_machine_in_error_message))
                .setPositiveButton(context.getString(R.string.push_fix_machine_in_error_confirm, String.valueOf(time)),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
        final TextView txtPos = dialog.findViewById(R.id.tv_positive);
        // interval emits 0, 1, 2… once a second from the start, and take(time + 1) stops after the
        // value time. Example with time 3: the button reads 3, 2 and 1 for values 0 to 2, and
        // value 3 dismisses the dialog.
        Observable.interval(0, 1, TimeUnit.SECONDS )
                .take(time + 1)
                .compose(SchedulersCompat.<Long>applyIoSchedulers())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Also dismisses and unsubscribes once the dialog is no longer showing, as
                        // after the button closes it, so the timer stops early.
                        if (dialog.isShowing() && time - aLong > 0) {
                            txtPos.setText(context.getString(R.string.push_fix_machine_in_error_confirm, String.valueOf(time - aLong)));
                        } else {
                            dialog.dismiss();
                            unsubscribe();
                        }
                    }
                });
        dialog.show();
        return dialog;
    }
}
