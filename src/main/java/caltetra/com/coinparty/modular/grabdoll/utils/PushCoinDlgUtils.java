/*
 * Builds and shows the dialogs used around the push rooms: a guide prompt, a pay-level limit
 * prompt, a charter-card count picker, a level-unlock notice, a prize-pool time warning, an
 * auto-play setup, a timed recharge offer, a room price change prompt and a jackpot reward notice.
 * There are two ways of building them. Some inflate a layout into a plain Dialog, set it up
 * through ComDlgUtils.setDlgComAttributes and show it inside a try/catch. Others fill a
 * CenterInsideDialogBean and hand it to DialogUtils.showCommCenterInsideDialog, which returns the
 * dialog. The class keeps no state of its own: choices go back to the caller through ComDlgMMBack
 * or ComDlgCallBack button codes, DialogNoticeCallbackWithView calls, View tags, or an EventBus
 * event.
 */
package caltetra.com.coinparty.modular.grabdoll.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.base.ComDlgMMBack;
import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.ComDlgCallBack;
import caltetra.com.coinparty.common.utils.ConvertUtil;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.ParamsUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.ScreenUtils;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.utils.WebUtils;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.common.widget.webview.FixBugBridgeWebView;
import caltetra.com.coinparty.modular.grabdoll.bean.CenterInsideDialogBean;
import caltetra.com.coinparty.modular.grabdoll.dialog.ComDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.event.PushCharterCardEvent;
import caltetra.com.coinparty.modular.recharge.RechargeActivity;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.modular.user.guide.NewUserVideoPlayerAct;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class PushCoinDlgUtils {

    /**
     * Sentinel for fromRoomListType meaning the guide was opened from the room list. It selects
     * the newer layout and skips the index_dozerguideMap reports. It also turns on the server
     * click record and the per-user shared-preference flags written when the dialog is closed.
     */
    public static final int PUSH_GUIDE_FROM_ROOM_LIST = -1;

    /**
     * Sends the user-ID params plus clickType "1" when the guide was accepted or "0" when it was
     * closed, on the IO schedulers. The empty onDone means the response is discarded, so nothing
     * waits on this call and a failed request has no visible effect.
     */
    private static void recordPushGuide(boolean isMust) {
        Map<String, String> params = ParamsUtils.getUserIDParams();
        params.put("clickType",isMust?"1":"0");
        HttpFactory.getHttpApi().clickPushGuide(ApiConfig.getParamMap(ApplicationEntrance.getInstance(), params))
                .compose(SchedulersCompat.applyIoSchedulers()).subscribe(new BaseSubscriber<ResponseBody>() {
            @Override
            protected void onDone(String responseBodyNoCodeEntity) {
            }
        });
    }

    /**
     * Convenience overload that shows the guide with no button callback.
     */
    public static Dialog showPushGuideDlg(Context mContext, int fromRoomListType) {
        return showPushGuideDlg(mContext, fromRoomListType, null);
    }

    /**
     * fromRoomList is computed once so that both click handlers branch on the same flag. The
     * numeric type is still needed for the report mapping below.
     */
    public static Dialog showPushGuideDlg(Context mContext, int fromRoomListType, final ComDlgMMBack dlgCallBack) {
        final boolean fromRoomList = fromRoomListType == PUSH_GUIDE_FROM_ROOM_LIST;
        // Report on show for every type except the room-list sentinel. Type 3 reports 1 and any
        // other value reports 0; for example, type 0 calls index_dozerguideMap(0).
        if (fromRoomListType != PUSH_GUIDE_FROM_ROOM_LIST) {
            if (fromRoomListType == 3) {
                BuriedPointUtils.index_dozerguideMap(1);
            } else {
                BuriedPointUtils.index_dozerguideMap(0);
            }
        }
        final Dialog dialog = new Dialog(mContext, R.style.dialog_app_sparkling);
        // The room-list path inflates dialog_push_guide_new and every other type inflates
        // dialog_push_guide, so both layouts must provide tv_left and tv_right or the listeners
        // below throw.
        View contentView = LayoutInflater.from(mContext).inflate(fromRoomList ? R.layout.dialog_push_guide_new : R.layout.dialog_push_guide, null);
        // Full-screen match_parent sizing; the dialog is configured before setContentView receives
        // the inflated view.
        ComDlgUtils.setDlgComAttributes(dialog, false, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0f);
        dialog.setContentView(contentView);

        TextView txtTip = (TextView) contentView.findViewById(R.id.txt_tip);
        View tvLeft = contentView.findViewById(R.id.tv_left);
        ImageView imgBaseTop = (ImageView) contentView.findViewById(R.id.img_base_top);
        View tvRight = contentView.findViewById(R.id.tv_right);

        tvLeft.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {

                // Same type-to-report mapping as on show, with false as the second argument for
                // the close button.
                if (fromRoomListType != PUSH_GUIDE_FROM_ROOM_LIST) {
                    if (fromRoomListType == 3) {
                        BuriedPointUtils.index_dozerguideMap(1, false);
                    } else {
                        BuriedPointUtils.index_dozerguideMap(0, false);
                    }
                }
                // The keys are suffixed with the user ID through getKeyAppendUserID, so the stored
                // flags are per account. They are written only on the room-list path, and only
                // when the user closes.
                if (fromRoomList) {
                    SPUtil.setBoolean(mContext, UserUtils.getKeyAppendUserID("SP_IS_NEW_REWARD_USER_PUSH_GUIDE"), false); // 关闭之后，不再提示
                    recordPushGuide(false);
                    SPUtil.setBoolean(mContext, UserUtils.getKeyAppendUserID("SP_KEY_PUSH_GUIDE_PLAYED"), true); // 关闭之后，不再提示
                }
                BuriedPointUtils.DozerGuide_Pop_Close();
                BuriedPointUtils.addBuriedPointCount("dozer_guide_pop0");
                // The dialog is dismissed before the callback runs. The callback receives code 2
                // for close, while the right button sends code 1.
                dialog.dismiss();
                if (dlgCallBack != null) {
                    dlgCallBack.onBtnMMBack(dialog, v, 2);
                }

            }
        });
        tvRight.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Same mapping, with true marking the accept button.
                if (fromRoomListType != PUSH_GUIDE_FROM_ROOM_LIST) {
                    if (fromRoomListType == 3) {
                        BuriedPointUtils.index_dozerguideMap(1, true);
                    } else {
                        BuriedPointUtils.index_dozerguideMap(0, true);
                    }
                }
                // Accepting records clickType 1 but leaves the two shared-preference flags as they
                // are.
                if (fromRoomList) {
                    recordPushGuide(true);
                }
                BuriedPointUtils.DozerGuide_Pop_Go();
                BuriedPointUtils.addBuriedPointCount("dozer_guide_pop1");
                dialog.dismiss();
                if (dlgCallBack != null) {
                    dlgCallBack.onBtnMMBack(dialog, v, 1);
                }

                //新人引导，播放视频
                if (fromRoomList) {
                    NewUserVideoPlayerAct.start(mContext, 3, 2);
                } else {
                    NewUserVideoPlayerAct.start(mContext, 2);
                }
            }
        });
        // A failure inside show() is only printed, and the dialog is still returned to the caller.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Shows payLimitLevel in the tip text. The left button only dismisses; the right button
     * dismisses and opens RechargeActivity with the room-list recharge source tag.
     */
    public static Dialog showPushLevelLimitDlg(Context mContext, int payLimitLevel) {
        final Dialog dialog = new Dialog(mContext, R.style.dialog_app_sparkling);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_push_guide_level, null);
        ComDlgUtils.setDlgComAttributes(dialog, false, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0f);
        dialog.setContentView(contentView);

        TextView txtTip = (TextView) contentView.findViewById(R.id.txt_tip);
        txtTip.setText(mContext.getString(R.string.push_level_limit_input, payLimitLevel));
        View tvLeft = contentView.findViewById(R.id.tv_left);
        View tvRight = contentView.findViewById(R.id.tv_right);

        tvLeft.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                dialog.dismiss();
            }
        });
        tvRight.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                dialog.dismiss();
                RechargeActivity.start(mContext, "recharge_sourcePage_room_list");
            }
        });
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Returns null, with no dialog, when cardIDS is empty. The number of comma-separated IDs sets
     * the upper limit of the picker. Confirming posts a PushCharterCardEvent instead of returning
     * the count to the caller.
     */
    public static Dialog showPushBossCharterDlg(final Context mContext, String cardIDS,final String roomID,int boatNum) {
        if(StringUtil.isEmpty(cardIDS)){
            return null;
        }
        // String.split drops trailing empty fields, so "7,8," counts as 2 while "7,,8" counts as
        // 3.
        final int len = cardIDS.split(",").length;

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_push_charter_content_view, null);
        final ImageView iv_des = inflate.findViewById(R.id.iv_des);
        final ImageView iv_add = inflate.findViewById(R.id.iv_add);
        final TextView tv_num = inflate.findViewById(R.id.tv_num);
        final TextView tvContent = inflate.findViewById(R.id.tv_content);
        FontsUtils.setTextViewTypefaceBold(tv_num);
        ViewHelper.setTextBold(tvContent,true);

        // A boatNum of zero or less is shown as 10; the value is used only for the content text.
        int boatNumTmp = boatNum <=0?10:boatNum;
        tvContent.setText(mContext.getString(R.string.push_charter_choose_content,boatNumTmp));

        // With a single card the add button starts greyed. Its listener still refuses any increase
        // past len through the check below.
        if(len<=1){
            //按钮置灰
            iv_add.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.push_charter_add_un));
            iv_add.setBackground(ContextCompat.getDrawable(mContext,R.drawable.comm_left_btn));
        }

        iv_des.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is stored only as tv_num's text and is parsed again on every click, so
                // the count starts from whatever the layout puts there. A decrease is allowed only
                // above 1. For example, 3 becomes 2 and re-enables add; 2 becomes 1 and greys out
                // the decrease button.
                int i = NumberUtils.getIntValue(tv_num.getText().toString());
                if(i>1){
                    //数量减少后，“添加”按钮恢复可用
                    iv_add.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.push_charter_add));
                    iv_add.setBackground(ContextCompat.getDrawable(mContext,R.drawable.comm_right_btn));

                    tv_num.setText(String.valueOf(--i));

                    if(i == 1){
                        //数量为1，“减少”置灰
                        iv_des.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.push_charter_des_un));
                        iv_des.setBackground(ContextCompat.getDrawable(mContext,R.drawable.comm_left_btn));
                    }
                }else {
                    Toaster.toast(R.string.push_charter_card_des_tip);
                }
            }
        });

        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int i = NumberUtils.getIntValue(tv_num.getText().toString());
                // An increase is allowed only below len. With len 3, going from 2 to 3 greys out
                // add, and a further tap only shows the add tip toast.
                if(i<len){

                    //数量增加后，“减少”按钮恢复可用
                    iv_des.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.push_charter_des));
                    iv_des.setBackground(ContextCompat.getDrawable(mContext,R.drawable.comm_right_btn));

                    tv_num.setText(String.valueOf(++i));

                    if(i == len){
                        //数量最多，“添加”置灰
                        iv_add.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.push_charter_add_un));
                        iv_add.setBackground(ContextCompat.getDrawable(mContext,R.drawable.comm_left_btn));
                    }
                }else {
                    Toaster.toast(R.string.push_charter_card_add_tip);
                }
            }
        });

        CenterInsideDialogBean centerInsideDialogBean = new CenterInsideDialogBean(true);
        centerInsideDialogBean.viewInside = inflate;

        centerInsideDialogBean.title = mContext.getString(R.string.push_charter_title);
        centerInsideDialogBean.centerBottomText = mContext.getString(R.string.common_confirm);
        centerInsideDialogBean.moreLayerTextStyle = 1;
        // The count is read from tv_num when confirm is pressed and posted together with roomID.
        // The negative button only records an event.
        centerInsideDialogBean.dialogNoticeCallback = new DialogUtils.DialogNoticeCallbackWithView() {
            @Override
            public void positive(Dialog dialog, View view) {
                BuriedPointUtils.dozer_allbook_go();
                int num = NumberUtils.getIntValue(tv_num.getText().toString()); // 张数
                EventBus.getDefault().post(new PushCharterCardEvent(num,roomID));
            }

            @Override
            public void negative(Dialog dialog, View view) {
                BuriedPointUtils.dozer_allbook_close();
            }
        };
        // The returned dialog comes from DialogUtils, so whether it is already showing depends on
        // showCommCenterInsideDialog.
        return DialogUtils.showCommCenterInsideDialog(mContext, centerInsideDialogBean);
    }

    //推币机档位解锁弹窗
    public static void showPushLevelUnlockDlg(Context mContext, boolean isMid, final ComDlgMMBack dlgCallBack) {
        // isMid picks the mid-level or the high-level title. Only the right button is wired: it
        // dismisses and then reports code 1. Nothing is returned, so the caller cannot hold on to
        // this dialog.
        final Dialog dialog = new Dialog(mContext, R.style.dialog_app_sparkling);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_push_level_unlock, null);
        ComDlgUtils.setDlgComAttributes(dialog, false, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0f);
        dialog.setContentView(contentView);

        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        View tvRight = (TextView) contentView.findViewById(R.id.tv_right);
        tvTitle.setText(mContext.getString(isMid ? R.string.push_prize_pool_room_mid_title : R.string.push_prize_pool_room_high_title));

        tvRight.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                dialog.dismiss();
                if (dlgCallBack != null) {
                    dlgCallBack.onBtnMMBack(dialog, v, 1);
                }
            }
        });
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //幸运大奖时间不够提示
    public static Dialog showPushPoolTimeLessDlg(Context mContext, final ComDlgCallBack dlgCallBack) {
        // Both buttons dismiss and reset CountdownDlgUtils; only the right one notifies the
        // callback, with code 1.
        final Dialog dialog = new Dialog(mContext, R.style.dialog_app_sparkling);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_push_pool_time_less, null);
        ComDlgUtils.setDlgComAttributes(dialog, false, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0f);
        dialog.setContentView(contentView);

        FontsUtils.setTextViewTypefaceBold((TextView) contentView.findViewById(R.id.tv_title));
        View tvLeft = contentView.findViewById(R.id.tv_left);
        View tvRight = contentView.findViewById(R.id.tv_right);

        tvLeft.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                dialog.dismiss();

                //确认或取消都清除倒计时记录
                CountdownDlgUtils.reset();
            }
        });

        tvRight.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                dialog.dismiss();

                //确认或取消都清除倒计时记录
                CountdownDlgUtils.reset();

                if (dlgCallBack != null) {
                    dlgCallBack.onDialogBtnBack(dialog, v, 1);
                }
            }
        });
        // Unlike the other raw-Dialog builders here, this one never calls show(), so the caller
        // must show the returned dialog itself.
        return dialog;
    }

    /**
     * 自动购买弹窗
     *
     * @param consumeRateAmount 价格档位
     * @param userRemainCoin    余额
     */
    public static Dialog showAutoCoinDlg(final Context mContext, final int consumeRateAmount, int userRemainCoin, int title_time, final DialogUtils.DialogNoticeCallbackWithView dialogNoticeCallback) {
        // A price of zero or less returns null before the division below, which would otherwise
        // throw ArithmeticException on zero.
        if (consumeRateAmount <= 0)
            return null;

        // Integer division gives the number of plays the balance can pay for: 250 coins at 20 each
        // gives 12. With 15 coins at 20, the result is 0, so a toast appears and no dialog is
        // built.
        final int leftMaxTotal = userRemainCoin / consumeRateAmount;
        if (leftMaxTotal <= 0){
            Toaster.toast(R.string.devil_charge_no_money_tip);
            return null;
        }
        @SuppressLint("InflateParams")
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.view_push_auto_content, null);
        final MoreLayerTextView mtv_sure = (MoreLayerTextView) inflate.findViewById(R.id.mtv_sure);
        final MoreLayerTextView mtv_neg = (MoreLayerTextView) inflate.findViewById(R.id.mtv_neg);
        final TextView tv_auto_num = (TextView) inflate.findViewById(R.id.tv_auto_num);
        final TextView tv_auto_speed = (TextView) inflate.findViewById(R.id.tv_auto_speed);
        final SeekBar seek_auto_num = (SeekBar) inflate.findViewById(R.id.seek_auto_num);
        final SeekBar seek_auto_speed = (SeekBar) inflate.findViewById(R.id.seek_auto_speed);

        mtv_neg.setTextColor(R.color.color_41408A);//取消

        // The starting texts show the cost of one play and a speed of 1, matching the minimum of 1
        // that both seek listeners enforce.
        tv_auto_num.setText(mContext.getString(R.string.push_auto_num, consumeRateAmount));
        tv_auto_speed.setText(mContext.getString(R.string.push_auto_speed, 1));

        // The count bar is capped at the number of affordable plays. The speed bar keeps its
        // layout maximum unless fewer than 3 plays are affordable, and then it is capped at that
        // number too.
        seek_auto_num.setMax(leftMaxTotal);
        if (leftMaxTotal < 3) {
            seek_auto_speed.setMax(leftMaxTotal);
        }

        seek_auto_num.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A progress of 0 is pushed back to 1, which calls this listener again with 1.
                // Because the text uses max(progress, 1), both calls show the same value; at a
                // price of 20, progress 5 shows 100.
                if (progress <= 0) {
                    seek_auto_num.setProgress(1);
                }
                tv_auto_num.setText(mContext.getString(R.string.push_auto_num, consumeRateAmount * Math.max(progress, 1)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        seek_auto_speed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same clamp as the count bar: the speed never shows or stays below 1.
                if (progress <= 0) {
                    seek_auto_speed.setProgress(1);
                }
                tv_auto_speed.setText(mContext.getString(R.string.push_auto_speed, Math.max(progress, 1)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        final CenterInsideDialogBean centerInsideDialogBean = new CenterInsideDialogBean(false);
        centerInsideDialogBean.viewInside = inflate;
        int width = ScreenUtils.getScreenWidth(mContext);
        // The content is measured with UNSPECIFIED specs before the dialog exists, to get its
        // natural height. For example, a 1080px-wide screen at density 3 with a 600px content
        // height gives "936:708": 48dp of side margin is removed from the width and 36dp is added
        // to the height.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenHeight(mContext), View.MeasureSpec.UNSPECIFIED);
        inflate.measure(widthSpec, heightSpec);  //测量内容高度，用于计算弹窗宽高比
        centerInsideDialogBean.dlgDimensionRatio = (width - DensityUtils.dp2px(24 * 2)) + ":" + (inflate.getMeasuredHeight() + DensityUtils.dp2px(36));

        centerInsideDialogBean.title = mContext.getString(R.string.push_auto_title);
        // The seconds are zero-padded to two digits, so 5 becomes "05".
        centerInsideDialogBean.titleTime = String.format(Locale.getDefault(), "%02d", title_time);

        // The dialog is created before the inner buttons are wired, because their listeners
        // dismiss this exact instance.
        final Dialog dialog = DialogUtils.showCommCenterInsideDialog(mContext, centerInsideDialogBean);

        mtv_neg.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                BuriedPointUtils.addBuriedPointCount("auto_cancel");
                dialog.dismiss();
            }
        });
        mtv_sure.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {

                UMStatisticsHelper.onEvent(mContext, "auto_switch");
                BuriedPointUtils.addBuriedPointCount("auto_go");
                dialog.dismiss();
                if (dialogNoticeCallback != null) {
                    // The tag is a "count,speed" string read from both bars, such as "12,2". It is
                    // set only when a callback exists to read it.
                    v.setTag(seek_auto_num.getProgress() + ","+ seek_auto_speed.getProgress() );
                    dialogNoticeCallback.positive(dialog, v);
                }
            }
        });

        return dialog;
    }

    /**
     * Returns null for a null or empty list. Only the first two entries are used: the first fills
     * the left card, and a missing second entry switches to the single-card layout.
     */
    public static Dialog showFunPlayingStartDlg(final Context context, boolean showAdd, int title_time, List<RechargeTypeListEntity.DataBean.AmountListBean> amountListData, final View.OnClickListener click) {
        if (ListUtils.isEmpty(amountListData)) {
            return null;
        }

        RechargeTypeListEntity.DataBean.AmountListBean  itemList1 = amountListData.get(0);
        RechargeTypeListEntity.DataBean.AmountListBean  itemList2 = null;

        if(amountListData.size() > 1){
            itemList2 = amountListData.get(1);
        }
        // A discount applies only when the first item's rank is non-zero and haveFunDisCount lies
        // strictly between 0 and 100, read as a percentage of the price. Rank 0 gets the
        // first-purchase badge further down instead.
        boolean haveDiscount = itemList1.rank != 0 && itemList1.haveFunDisCount < 100 && itemList1.haveFunDisCount > 0; // 是否有优惠


        @SuppressLint("InflateParams")
        View inflate = LayoutInflater.from(context).inflate(R.layout.fun_playing_recharge_dlg, null);
        TextView tv_stv1 = inflate.findViewById(R.id.stv_coin1);
        TextView tv_stv2 = inflate.findViewById(R.id.stv_coin2);

        View ll_item1 = inflate.findViewById(R.id.ll_item1);
        View ll_item2 = inflate.findViewById(R.id.ll_item2);
        final TextView tv_item1_money = inflate.findViewById(R.id.tv_item1_money);
        final TextView tv_item2_money = inflate.findViewById(R.id.tv_item2_money);
        final TextView tv_item1_title = inflate.findViewById(R.id.tv_item1_title);
        final TextView tv_item2_title = inflate.findViewById(R.id.tv_item2_title);
        final View group_recharge = inflate.findViewById(R.id.group_recharge);
        final View csl_item2 = inflate.findViewById(R.id.csl_item2);
        final View csl_item1 = inflate.findViewById(R.id.csl_item1);
        final FixBugBridgeWebView webView = inflate.findViewById(R.id.webView);
        final View tv_rule = inflate.findViewById(R.id.tv_rule);
        final View view_single_bg = inflate.findViewById(R.id.view_single_bg); // 只有一个充值项，靠右显示

        if (haveDiscount) {
            TextView tv_title = inflate.findViewById(R.id.tv_title);
            // The title percentage is haveFunDisCount divided by 10 and scaled to one decimal, for
            // example 85 becomes 8.5, and then passed through moveLast0.
            String percent = NumberUtils.moveLast0(NumberUtils.getScaleValue(itemList1.haveFunDisCount / 10f, 1));
            tv_title.setText(context.getString(R.string.fun_playing_recharge_item_title_discount, percent));
        }
        // funPlayingTime is in milliseconds and is truncated to whole minutes, so 150000 becomes
        // 2.
        int min = (int) (itemList1.funPlayingTime / 60000);
        if (showAdd) {
            tv_item1_title.setText(context.getString(R.string.fun_playing_recharge_item_title_add, min));
        } else {
            tv_item1_title.setText(context.getString(R.string.fun_playing_recharge_item_title, min));
        }
        // The coin figure on each card is convertAmount plus giftAmount.
        tv_stv1.setText(String.valueOf(itemList1.convertAmount + itemList1.giftAmount));
        if (haveDiscount) {
            TextView tv_item1_old_money = inflate.findViewById(R.id.tv_item1_old_money);
            tv_item1_old_money.setVisibility(View.VISIBLE);
            tv_item1_old_money.setText(context.getString(R.string.dialog_recharge_money, NumberUtils.moveLast0(itemList1.rechargeMoney)));
            tv_item1_old_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 删除线
            // The discounted price is the original price times the percentage, scaled to one
            // decimal: 30 at 80 gives 24.0. It is written back into the caller's bean, so the item
            // handed to the click listener carries the discounted price.
            double scaleValue = NumberUtils.getScaleValue(itemList1.rechargeMoney * itemList1.haveFunDisCount / 100d, 1);
            tv_item1_money.setText(context.getString(R.string.dialog_recharge_money, NumberUtils.moveLast0( scaleValue)));
            itemList1.rechargeMoney = scaleValue;
        } else {
            tv_item1_money.setText(context.getString(R.string.fun_playing_recharge_money, NumberUtils.moveLast0( itemList1.rechargeMoney)));
        }

        if(itemList2 != null){
            tv_stv2.setText(String.valueOf(itemList2.convertAmount + itemList2.giftAmount));

            // The second item is discounted only when the first item is and its own
            // haveFunDisCount is strictly between 0 and 100.
            if (haveDiscount && itemList2.haveFunDisCount < 100 && itemList2.haveFunDisCount > 0) {
                TextView tv_item2_old_money = inflate.findViewById(R.id.tv_item2_old_money);
                tv_item2_old_money.setVisibility(View.VISIBLE);
                tv_item2_old_money.setText(context.getString(R.string.dialog_recharge_money, NumberUtils.moveLast0(itemList2.rechargeMoney)));
                tv_item2_old_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 删除线
                double scaleValue = NumberUtils.getScaleValue(itemList2.rechargeMoney * itemList2.haveFunDisCount / 100d, 1);
                tv_item2_money.setText(context.getString(R.string.dialog_recharge_money, NumberUtils.moveLast0(scaleValue)));
                itemList2.rechargeMoney = scaleValue;
            } else {
                tv_item2_money.setText(context.getString(R.string.fun_playing_recharge_money, NumberUtils.moveLast0(itemList2.rechargeMoney)));
            }

            // Same millisecond-to-minute truncation as the first card.
            int min2 = (int) (itemList2.funPlayingTime / 60000);
            if (showAdd) {
                tv_item2_title.setText(context.getString(R.string.fun_playing_recharge_item_title_add, min2));
            } else {
                tv_item2_title.setText(context.getString(R.string.fun_playing_recharge_item_title, min2));
            }
        }else {
            // Single-item layout: the second card is hidden, the single background is shown, and
            // the first card is resized to 136x216dp with 12dp right and 10dp top margins. The
            // rule button gets 12dp padding on every side.
            csl_item2.setVisibility(View.GONE);

            view_single_bg.setVisibility(View.VISIBLE);
            //只有一个充值项
            int ruleMargin = DensityUtils.dp2px(12);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) csl_item1.getLayoutParams();
            layoutParams.width =  DensityUtils.dp2px(136);
            layoutParams.height =  DensityUtils.dp2px(216);
            layoutParams.rightMargin = ruleMargin;
            layoutParams.topMargin = DensityUtils.dp2px(10);

            tv_rule.setPadding(ruleMargin,ruleMargin,ruleMargin,ruleMargin);
        }

        WebUtils.initWebView(webView);
        // A URL stored under URL_FUN_PLAYING_RULE in preferences takes precedence, and
        // ConvertUtil.NVL falls back to the constant. The page loads now but stays hidden until
        // the rule button is tapped.
        String rule_url = SPUtil.getString(context, "URL_FUN_PLAYING_RULE");
        rule_url = ConvertUtil.NVL(rule_url, Constans.URL_FUN_PLAYING_RULE);
        webView.loadUrl(rule_url);

        // 玩法规则
        tv_rule.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Swaps the recharge cards for the web view. The "rule_des" tag is how the
                // negative handler knows it must go back instead of closing.
                group_recharge.setVisibility(View.GONE);
                csl_item2.setVisibility(View.GONE);
                view_single_bg.setVisibility(View.GONE);

                webView.setVisibility(View.VISIBLE);
                tv_rule.setTag("rule_des");
                UMStatisticsHelper.onEvent(context, "dozer_allplay_guide");
            }
        });

        CenterInsideDialogBean centerInsideDialogBean = new CenterInsideDialogBean(false);
        centerInsideDialogBean.viewInside = inflate;

        // The aspect ratio is fixed. With autoDismiss false, closing is left to the negative
        // handler below, which decides between going back and dismissing.
        centerInsideDialogBean.dlgDimensionRatio = "327:388";
        centerInsideDialogBean.autoDismiss = false;
        // Badge choice: rank 0 shows the first-discount image, otherwise a valid discount shows
        // the discount image, and otherwise no badge is set.
        if (itemList1.rank == 0) {
            centerInsideDialogBean.subIvTitle = R.drawable.fun_playing_first_discount;
        } else if (haveDiscount) {
            centerInsideDialogBean.subIvTitle = R.drawable.fun_playing_discount;
        }

        centerInsideDialogBean.title = context.getString(R.string.fun_playing_recharge_dlg_title);
        // A time of 60 or less is shown as two-digit seconds, such as "09". Longer times go
        // through DateUtils.convertSecTommss. Zero or a negative time leaves titleTime unset.
        if (title_time > 0) {
            if (title_time <= 60) {
                centerInsideDialogBean.titleTime = String.format(Locale.getDefault(), "%02d", title_time);
            } else {
                centerInsideDialogBean.titleTime = DateUtils.convertSecTommss(title_time);
            }
        }

        final RechargeTypeListEntity.DataBean.AmountListBean clickItem1 = itemList1;
        final RechargeTypeListEntity.DataBean.AmountListBean clickItem2 = itemList2;

        centerInsideDialogBean.dialogNoticeCallback = new DialogUtils.DialogNoticeCallbackWithView() {
            @Override
            public void positive(Dialog dialog, View view) {
            }

            @Override
            public void negative(Dialog dialog, View view) {
                // Works as a back button. While the rules are showing, it restores the recharge
                // view, again choosing between the two-card and single-card layouts, and sets the
                // tag to "fun_recharge". Otherwise it dismisses and logs the recharge as not taken
                // through onLogRecharge(false, 0).
                if (tv_rule.getTag() != null && "rule_des".equals(tv_rule.getTag())) {
                    group_recharge.setVisibility(View.VISIBLE);
                    if(clickItem2 != null){
                        csl_item2.setVisibility(View.VISIBLE);
                        view_single_bg.setVisibility(View.GONE);
                    }else {
                        view_single_bg.setVisibility(View.VISIBLE);
                    }

                    webView.setVisibility(View.GONE);
                    tv_rule.setTag("fun_recharge");
                } else if (dialog != null) {
                    dialog.dismiss();

                    RechargeSourceBean.getInstance().onLogRecharge(false, 0);
                }
            }
        };

        // The dialog must exist before the card listeners capture it. Each card dismisses first
        // and then hands its bean to the caller through the view tag.
        final Dialog dialog = DialogUtils.showCommCenterInsideDialog(context, centerInsideDialogBean);
        ll_item1.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                dialog.dismiss();
                if (click != null) {
                    v.setTag(clickItem1);
                    click.onClick(v);
                }
            }
        });

        // When there is no second item, this card only dismisses and never calls click.
        ll_item2.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                dialog.dismiss();
                if (click != null) {
                    if(clickItem2 != null){
                        v.setTag(clickItem2);
                        click.onClick(v);
                    }
                }
            }
        });
        return dialog;
    }

    /**
     * consumeRateAmountNew is put into the title. Confirm dismisses and then calls positive;
     * cancel only dismisses, and negative is never called from these inner buttons.
     */
    public static Dialog showRoomAmountChangeDlg(final Context context, int consumeRateAmountNew, boolean inRoom, final DialogUtils.DialogNoticeCallbackWithView dialogNoticeCallback) {
        @SuppressLint("InflateParams")
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_room_amount_change, null);
        final MoreLayerTextView mtv_sure = (MoreLayerTextView) inflate.findViewById(R.id.mtv_sure);
        final MoreLayerTextView mtv_neg = (MoreLayerTextView) inflate.findViewById(R.id.mtv_neg);
        final ViewGroup content = (ViewGroup) inflate.findViewById(R.id.content);
        final TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);

        mtv_neg.setTextColor(R.color.color_41408A);//取消
        tv_title.getPaint().setFakeBoldText(true);

        tv_title.setText(context.getString(R.string.room_amount_change_title, consumeRateAmountNew));

        final CenterInsideDialogBean centerInsideDialogBean = new CenterInsideDialogBean(false);
        centerInsideDialogBean.viewInside = inflate;

        // In a room the dialog uses a landscape ratio of 527:261 at 60% width, and the content
        // gets 20dp of bottom padding.
        if(inRoom){
            centerInsideDialogBean.dlgDimensionRatio = "527:261";
            centerInsideDialogBean.widthPercent =0.6f;
            centerInsideDialogBean.landSpace = true;

            content.setPadding(0,0,0,DensityUtils.dp2px(20));
        }

        centerInsideDialogBean.title = context.getString(R.string.room_amount_change_title_name);

        final Dialog dialog = DialogUtils.showCommCenterInsideDialog(context, centerInsideDialogBean);

        mtv_neg.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                dialog.dismiss();
            }
        });
        mtv_sure.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                dialog.dismiss();
                if (dialogNoticeCallback != null) {
                    dialogNoticeCallback.positive(dialog, v);
                }
            }
        });

        return dialog;
    }

    public static Dialog showOnlineRewardDlg(final Context context, String rewardNoticeInfo, DialogUtils.DialogNoticeCallbackWithView dialogNoticeCallback) {

        // An empty or null notice returns null and shows nothing.
        if(!TextUtils.isEmpty(rewardNoticeInfo)){
            String userName;
            String JpType ="JP1";
            String winmoney;
            // Fields split by BARRAGE_SPLITE_REGEX are the user name, the jackpot level and the
            // amount. For example, ["user","3","500"] gives JP3 and 500. A level other than 2, 3
            // or 4 keeps JP1.
            String[] srcList = rewardNoticeInfo.split(Constans.BARRAGE_SPLITE_REGEX);
            userName = srcList[0];
            if (srcList.length > 2) {
                int JPValue = NumberUtils.getIntValue(srcList[1]);
                switch (JPValue){
                    case 2:
                        JpType ="JP2";
                        break;
                    case 3:
                        JpType ="JP3";
                        break;
                    case 4:
                        JpType ="ALL";
                        break;
                }
                winmoney = srcList[2];
            } else {
                winmoney = "0";
            }

            final CenterInsideDialogBean centerInsideDialogBean = new CenterInsideDialogBean(false);
            // Only a centered confirm button is shown, and the caller's callback is passed through
            // unchanged.
            centerInsideDialogBean.showCancel = false;
            centerInsideDialogBean.showCenterBottomText = true;

            centerInsideDialogBean.dlgDimensionRatio = "327:220";

            centerInsideDialogBean.title = context.getString(R.string.push_online_reward_title);
            centerInsideDialogBean.centerBottomText = context.getString(R.string.common_confirm);
            centerInsideDialogBean.moreLayerTextStyle = 1;
            centerInsideDialogBean.contentStr = context.getString(R.string.push_online_reward_content,userName,JpType,winmoney);
            centerInsideDialogBean.dialogNoticeCallback = dialogNoticeCallback;
            return DialogUtils.showCommCenterInsideDialog(context, centerInsideDialogBean);
        }
        return null;
    }
}
