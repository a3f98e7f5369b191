/*
 * Runs the danmu (bullet comment) strip for the magic-ball room, bound to the hosting
 * MagicBallAct, from which it reads the room id, machine id and rules address. The activity drives
 * it. videoComplete fetches the last messages and updates the comment view once the stream is up.
 * onStartPlayStatus, pushCoin, refreshGoCustomerTask and onDestroy are passed on to the embedded
 * GoCustomerTaskView. The how-to-play icon opens the rules dialog, and the task view's callback
 * makes the activity leave the room.
 */
package caltetra.com.coinparty.modular.magicBall.view;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.base.ComDlgMMBack;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.modular.GoCustomerTaskView;
import caltetra.com.coinparty.modular.grabdoll.view.BaseDanmuLayout;
import caltetra.com.coinparty.modular.magicBall.act.MagicBallAct;
import caltetra.com.coinparty.modular.magicBall.utils.MagicBallDlgUtils;

public class MagicBallDanmuLayout extends BaseDanmuLayout {
    private MagicBallAct mContext;
    private View iv_how_play;

    private GoCustomerTaskView mGoCustomerTaskView;

    public MagicBallDanmuLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The cast ties this layout to MagicBallAct: inflating it under any other context throws
        // ClassCastException at construction.
        mContext = (MagicBallAct) context;
        initView();
    }

    @Override
    public void onHideSpeakClick() {
        // The constant 8 is the same value that videoComplete passes to the base class, the task
        // view and getLastDanmu.
        showChatContentDialog(mContext.mRoomId, 8, mContext.macId);
    }

    private void initView() {
        inflate(mContext, R.layout.danmu_magic_ball_layout, this);

        mGoCustomerTaskView = findViewById(R.id.go_customer_task);
        iv_how_play = findViewById(R.id.iv_how_play);
        iv_how_play.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                MagicBallDlgUtils.showRuleDlg(mContext, mContext.ruleUrl);
            }
        });
        initListener();

        // Whatever dialog or method value the task view reports, the callback always exits the
        // room.
        mGoCustomerTaskView.setDlgMMBack(new ComDlgMMBack() {
            @Override
            public void onBtnMMBack(Dialog dialog, View mView, int method) {
                mContext.exitRoom();
            }
        });
    }

    public void videoComplete() {
        super.videoComplete(mContext.mRoomId, 8);

        mGoCustomerTaskView.onVideoComplete(8);

        // The flag is set only after the base class and the task view have been told, and before
        // the last messages are fetched and the comment view state is refreshed.
        isVideoComplete = true;
        getLastDanmu(mContext.mRoomId, 8);
        setCommentViewState();
    }

    public void onStartPlayStatus() {
        mGoCustomerTaskView.onStartPlayingStatus();
    }

    public void pushCoin(int count) {
        mGoCustomerTaskView.pushCoin(count);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGoCustomerTaskView.onDestroy();
    }

    public void refreshGoCustomerTask() {
        mGoCustomerTaskView.refreshTask();
    }

}
