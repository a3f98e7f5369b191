/*
 * Coin-cow danmu panel that extends the shared danmu base with a customer-task view, a rules
 * button and a WeChat service entry. It must be created with CoinCowGameAct as its context,
 * because the constructor casts the context and the panel reads the room id, machine id and rule
 * URL from it. The activity drives it: startPlayingStatus and gameOver move the hide-danmu button,
 * videoComplete loads danmu once the stream is ready, and pushCoin and refreshGoCustomerTask
 * forward to the task view. onDestroy releases both the base panel and the task view.
 */
package caltetra.com.coinparty.modular.coinCowGame.view;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.base.ComDlgMMBack;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.WxUtils;
import caltetra.com.coinparty.modular.GoCustomerTaskView;
import caltetra.com.coinparty.modular.coinCowGame.act.CoinCowGameAct;
import caltetra.com.coinparty.modular.coinCowGame.utils.CoinCowDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.view.BaseDanmuLayout;

/**
 * @ClassName CoinCowDanmuLayout
 * @Description 奶牛弹幕消息面板
 */

public class CoinCowDanmuLayout extends BaseDanmuLayout{

    private CoinCowGameAct mContext;
    private GoCustomerTaskView mGoCustomerTaskView;
    private View flWxServices;
    private TextView tvGift;
    private View iv_how_play;

    public CoinCowDanmuLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The cast throws ClassCastException when the view is created with any context other than
        // CoinCowGameAct.
        mContext = (CoinCowGameAct) context;
        initView();
    }

    @Override
    public void onHideSpeakClick() {
        // The literal 10 is the same value passed to the danmu and task calls in videoComplete;
        // keep them matching.
        showChatContentDialog(mContext.roomId, 10, mContext.macId);
    }

    private void initView(){
        // The layout is inflated directly into this panel, so the findViewById calls below search
        // its children.
        LayoutInflater.from(mContext).inflate(R.layout.danmu_coin_cow_layout,this);

        mGoCustomerTaskView = findViewById(R.id.go_customer_task);
        flWxServices = findViewById(R.id.flWxServices);
        tvGift = findViewById(R.id.tvGift);
        iv_how_play = findViewById(R.id.iv_how_play);
        iv_how_play.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                CoinCowDlgUtils.showRuleDlg(mContext, mContext.ruleUrl);
            }
        });

        // This runs after this panel's own layout is inflated and its fields are bound.
        super.initListener();

        mGoCustomerTaskView.setDlgMMBack(new ComDlgMMBack() {
            @Override
            public void onBtnMMBack(Dialog dialog, View view, int index) {
                // Any button of the task view's dialog, whatever the index, makes the player leave
                // the room.
                mContext.exitRoom();
            }
        });
    }



    public void startPlayingStatus(){
        // While playing, the hide-danmu button is lifted to 200dp above the bottom; gameOver puts
        // it back to 96dp.
        if (tv_hide_danmu != null){
            ViewGroup.MarginLayoutParams tvParams = (ViewGroup.MarginLayoutParams) tv_hide_danmu.getLayoutParams();
            tvParams.bottomMargin = DensityUtils.dp2px(200);
            tv_hide_danmu.setLayoutParams(tvParams);
        }

        mGoCustomerTaskView.onStartPlayingStatus();
    }


    @Override
    public void gameOver(){
        if (tv_hide_danmu != null){
            ViewGroup.MarginLayoutParams tvParams = (ViewGroup.MarginLayoutParams) tv_hide_danmu.getLayoutParams();
            tvParams.bottomMargin = DensityUtils.dp2px(96);
            tv_hide_danmu.setLayoutParams(tvParams);
        }
    }

    /**
     * 视频加载成功
     */
    public void videoComplete(){
        // isVideoComplete is set before getLastDanmu and setCommentViewState, so those calls run
        // with the video marked ready.
        super.videoComplete(mContext.roomId, 10);
        mGoCustomerTaskView.onVideoComplete(10);
        WxUtils.initWxSmallView(mContext, flWxServices, tvGift);
        isVideoComplete = true;
        getLastDanmu(mContext.roomId, 10);
        setCommentViewState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check keeps onDestroy from failing if the task view was never found in the
        // layout.
        if (mGoCustomerTaskView != null){
            mGoCustomerTaskView.onDestroy();
        }
    }


    public void pushCoin(int totalCoin) {
        mGoCustomerTaskView.pushCoin(totalCoin);
    }

    public void refreshGoCustomerTask() {
        mGoCustomerTaskView.refreshTask();
    }
}
