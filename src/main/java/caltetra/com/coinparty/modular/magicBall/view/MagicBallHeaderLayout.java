/*
 * Builds the magic-ball room header on CommRoomHeaderLayout. Its initView override casts
 * baseActivity to MagicBallAct, inflates the header and wires the close button. The close button
 * checks the activity's state: a player still gaming at the machine gets a confirmation dialog,
 * and anyone else leaves at once. Confirming ends a recorded game through onUserUploadPic(true),
 * or exits directly when no machine id is known. videoComplete stores the machine and room type
 * and then delegates to the base overload.
 */
package caltetra.com.coinparty.modular.magicBall.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.dialog.CommonDialog;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.widget.CommRoomHeaderLayout;
import caltetra.com.coinparty.modular.magicBall.act.MagicBallAct;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;

public class MagicBallHeaderLayout extends CommRoomHeaderLayout {
    private MagicBallAct mContext;

    private View iv_close;
    private Dialog userExitDlg;//玩家点击退出按钮二次确认dialog

    public MagicBallHeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void initView() {
        // mContext is assigned here, not in the constructor, so it stays null until initView runs;
        // getSelfGaming and the close listener depend on it.
        mContext = (MagicBallAct) baseActivity;
        inflate(baseActivity, R.layout.view_header_magic_ball_layout, this);
        iv_close = findViewById(R.id.iv_close);
        initHeadView();
        initListener();
    }

    public void videoComplete(int roomId, String mac, int mRoomType) {
        // Both fields are set before the base videoComplete(roomId) runs, so that call already
        // sees the current machine and room type.
        this.mac = mac;
        this.roomType = mRoomType;
        videoComplete(roomId);
    }

    private void initListener() {
        iv_close.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                UMStatisticsHelper.onEvent(mContext,"magic_button_tc");
                // Example: isSelfGaming true with tipDeplane false opens the confirmation. If
                // tipDeplane is already true, or the user is not playing, the header exits without
                // asking.
                if (mContext.isSelfGaming && !mContext.tipDeplane) {//玩游戏 并且 未离机
                    onUserExit();
                } else {
                    mContext.exitRoom();
                }
            }
        });
    }

    @Override
    public boolean getSelfGaming() {
        return mContext.isSelfGaming;
    }

    public void resetNetTipCount() {
        // Clearing the counter and re-checking the current network state lets the low-network tip
        // count up from zero again.
        mNetLowTipCount = 0;
        checkNetStateShowTip(mCurrentNetState, true);
    }

    /**
     * 玩家点击退出按钮
     */
    public void onUserExit() {
        // The dialog is built lazily once and reused. Later taps only call show when it is not
        // already visible, so repeated taps never stack two dialogs.
        if (userExitDlg == null) {
            String title = mContext.getString(R.string.magic_ball_sure_exit_title);
            String msg = mContext.getString(R.string.magic_ball_sure_exit_message);
            userExitDlg = new CommonDialog.Builder(mContext)
                    .setTitle(title)
                    .setMessage(msg)
                    .setPositiveButton(mContext.getString(R.string.common_confirm), new Dialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A non-null macId is the only test for a recorded game; an empty
                            // string still counts as recorded.
                            if (mContext.macId != null) {//有游戏记录 走确认结束游戏流程
                                mContext.onUserUploadPic(true);
                            } else {//没有游戏记录 直接退出
                                mContext.exitRoom();
                            }
                        }
                    })
                    .setNegativeButton(mContext.getString(R.string.continue_play), null)
                    .create();
            userExitDlg.show();
        } else {
            if (!userExitDlg.isShowing()) {
                userExitDlg.show();
            }
        }
    }
}
