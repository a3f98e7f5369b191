/*
 * Top bar of the coin-cow room, holding the close and leave-machine buttons, their confirmation
 * dialogs and the settlement-waiting dialog. Each dialog is created on first use and kept in a
 * field; later calls show the same instance again only if it is hidden. Confirming a leave sends
 * an option message through CoreOptionUtil and then calls the activity's onUserUploadPic.
 * onUserOverTimeDeplane takes the same steps without asking and also opens the waiting dialog.
 * setDeplanePressDlg shows or hides the waiting dialog, and setTimeDeplanePressDlg rewrites its
 * countdown text. mContext is taken from baseActivity in initView, so the host activity must be a
 * CoinCowGameAct.
 */
package caltetra.com.coinparty.modular.coinCowGame.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.dialog.CommonDialog;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.widget.CommRoomHeaderLayout;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.coinCowGame.act.CoinCowGameAct;
import caltetra.com.coinparty.modular.coinCowGame.utils.CoinCowDlgUtils;
import caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;

/**
 * @ClassName CoinCowHeaderLayout
 * @Description 奶牛顶部面板
 */

public class CoinCowHeaderLayout extends CommRoomHeaderLayout {

    private CoinCowGameAct mContext;
    private View iv_close, iv_deplane;
    private Dialog userExitDlg, userDeplaneDlg, userDeplanePressDlg;


    public CoinCowHeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void initView() {
        // initView reads baseActivity, so it depends on the base class having set it; the cast
        // fails for any other activity type.
        mContext = (CoinCowGameAct) baseActivity;
        LayoutInflater.from(baseActivity).inflate(R.layout.view_header_coin_cow_layout,this);
        iv_close = findViewById(R.id.iv_close);
        iv_deplane = findViewById(R.id.iv_deplane);
        initHeadView();
        initListener();
    }

    private void initListener(){
        iv_close.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // While the player is in a game, close asks for confirmation instead of leaving at
                // once.
                if (mContext.isSelfGaming){
                    onUserExit();
                    return;
                }
                mContext.exitRoom();
            }
        });
        iv_deplane.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                UMStatisticsHelper.onEvent(mContext,"legend_account");
                onUserDeplane();
            }
        });
    }


    public void videoComplete(int cofAreaId, String macId, int coinRoomType){
        // mac and roomType are stored before the base videoComplete runs, so the base class sees
        // this room's values.
        this.mac = macId;
        this.roomType = coinRoomType;
        videoComplete(cofAreaId);
    }

    @Override
    public void videoComplete(int cofAreaId) {
       super.videoComplete(cofAreaId);
    }

    public void gameStart(){
        // The leave-machine button is visible only between gameStart and gameOver.
        iv_deplane.setVisibility(VISIBLE);
    }

    @Override
    public void gameOver() {
        super.gameOver();
        iv_deplane.setVisibility(GONE);
    }

    @Override
    public boolean getSelfGaming() {
        return mContext.isSelfGaming;
    }

    public void resetNetTipCount(){
        // Clears the low-network tip counter and re-runs the check with the current network state,
        // so tips are counted from zero again.
        mNetLowTipCount = 0;
        checkNetStateShowTip(mCurrentNetState,true);
    }

    public void onUserExit() {
        // The title and message are read once, when the dialog is first built; later calls reuse
        // that dialog with the same text.
        if (userExitDlg == null) {
            String title = mContext.getString(R.string.magic_ball_sure_exit_title);
            String message = mContext.getString(R.string.magic_ball_sure_exit_message);
            userExitDlg = new CommonDialog.Builder(mContext)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(mContext.getString(R.string.common_confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // With a machine id set, only onUserUploadPic(true) is called and this
                            // handler does not call exitRoom itself; exitRoom is called directly
                            // only when macId is null.
                            if (mContext.macId != null){
                                mContext.onUserUploadPic(true);
                                return;
                            }
                            mContext.exitRoom();

                        }
                    })
                    .setNegativeButton(mContext.getString(R.string.continue_play), null)
                    .create();
            userExitDlg.show();
        } else {
            // Showing again only when hidden avoids calling show on a dialog that is already
            // visible.
            if (!userExitDlg.isShowing()) {
                userExitDlg.show();
            }
        }
    }

    public void onUserDeplane() {
        if (userDeplaneDlg == null) {
            String title = mContext.getString(R.string.magic_ball_sure_deplane_title);
            userDeplaneDlg = new CommonDialog.Builder(mContext)
                    .setTitle(title)
                    .setPositiveButton(mContext.getString(R.string.common_confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //发送下机指令
                            coinCowOptionMessage((byte) 10, "1@#");
                            // The leave path calls onUserUploadPic with false, while the exit
                            // confirmation uses true.
                            mContext.onUserUploadPic(false);
                        }
                    })
                    .setNegativeButton(mContext.getString(R.string.continue_play), null)
                    .create();
            userDeplaneDlg.show();
        } else {
            if (!userDeplaneDlg.isShowing()) {
                userDeplaneDlg.show();
            }
        }
    }

    public void setDeplanePressDlg(boolean isShowDlg) {
        // The leave-confirm dialog is dismissed first so it never stays open under the waiting
        // dialog.
        if (userDeplaneDlg != null && userDeplaneDlg.isShowing()) {
            userDeplaneDlg.dismiss();
        }
        if (isShowDlg) {
            if (userDeplanePressDlg == null) {
                // showDeplanePressDlg both builds and shows the dialog, and isOverTimeDeplane is
                // read only at creation; setTimeDeplanePressDlg reads the flag again on every
                // update.
                userDeplanePressDlg = CoinCowDlgUtils.showDeplanePressDlg(mContext, mContext.isOverTimeDeplane);
            } else {
                if (!userDeplanePressDlg.isShowing()) {
                    userDeplanePressDlg.show();
                }
            }

        } else {
            if (userDeplanePressDlg != null && userDeplanePressDlg.isShowing()) {
                userDeplanePressDlg.dismiss();
            }
        }
    }

    public void setTimeDeplanePressDlg(int countDownTime){
        if (userDeplanePressDlg != null && userDeplanePressDlg.isShowing()) {
            TextView stvDeplane = userDeplanePressDlg.findViewById(R.id.stv_deplane);
            if (stvDeplane != null){
                // A positive count is put into the HTML string resource; for example, 5 gives that
                // string with 5 inserted. Zero or a negative count selects the wording with no
                // number.
                if (countDownTime > 0){
                    stvDeplane.setText(Html.fromHtml(mContext.getString(mContext.isOverTimeDeplane ?
                            R.string.coin_cow_settlement_pressing_time_out : R.string.coin_cow_settlement_pressing, countDownTime)));
                }else {
                    stvDeplane.setText(mContext.getString(mContext.isOverTimeDeplane ?
                            R.string.coin_cow_settlement_pressing_time_out_nor : R.string.coin_cow_settlement_pressing_nor));
                }
            }
        }

    }

    //超时自动下机
    public void onUserOverTimeDeplane() {
        if (userDeplaneDlg != null && userDeplaneDlg.isShowing()) {
            userDeplaneDlg.dismiss();
        }
        // The waiting dialog is opened before the leave message is sent, the same order of steps
        // as a confirmed manual leave.
        setDeplanePressDlg(true);
        coinCowOptionMessage((byte) 10, "1@#");
        mContext.onUserUploadPic(false);
    }

    private void coinCowOptionMessage(byte operatingType, String msg) {
        // The message is sent only while the push client is enabled; otherwise a network-broken
        // toast is shown and nothing is sent.
        if (CoreOptionUtil.getInstance(mContext).isClientEnable()) {
            CoreOptionUtil.getInstance(mContext).coinCowOptionMessage(operatingType, mContext.macId,mContext.roomId,msg);
        } else {
            Toaster.toast(mContext.getString(R.string.net_server_broken));
        }

    }
    private void coinCowOptionMessage(byte operatingType) {
        coinCowOptionMessage(operatingType, "");
    }
}
