/*
 * Runs a fixed chain of room-list popups one step at a time: a push guide for type 5 rooms, a
 * one-time level unlock notice, a coupon check for room types 5, 6 and 7, and finally the
 * return-home handling. startShowDlg stores the step in curStep, and each step either shows a
 * dialog whose button callback calls startShowDlg with the next step, or skips straight to it, so
 * only one dialog from this chain is open at a time. Callers set isRoomBack or checkFirstRecharge
 * before the chain reaches step 4, which consumes them; steps above 4 do nothing.
 */
package caltetra.com.coinparty.main.game;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import java.util.List;

import caltetra.com.coinparty.base.ComDlgMMBack;
import caltetra.com.coinparty.base.ComParamDlgBack;
import caltetra.com.coinparty.bean.CouponBean;
import caltetra.com.coinparty.bean.CouponSceneBean;
import caltetra.com.coinparty.common.Api.BaseSubscribe;
import caltetra.com.coinparty.common.bean.HttpParamsResultBean;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.ConvertUtil;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.modular.grabdoll.utils.PushCoinDlgUtils;
import caltetra.com.coinparty.modular.recharge.RechargeActivity;
import caltetra.com.coinparty.modular.recharge.RechargeApi;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import caltetra.com.coinparty.utils.CouponUtils;

public class RoomListDialogUtils {

    /**
     * Step number that triggers the coupon check; steps 1 and 2 are tested before it, so a value
     * of 1 or 2 would never reach it.
     */
    public static int ROOM_BACK_CHECK_INDEX = 3;

    /**
     * Read and cleared at step 4; when true it takes precedence over checkFirstRecharge, which
     * then stays set.
     */
    public boolean isRoomBack;
    public boolean checkFirstRecharge;

    private int curStep = 0;
    private Context mContext;
    private int levelRoomType, roomType;

    public RoomListDialogUtils(Context mContext, int levelRoomType, int roomType) {
        this.mContext = mContext;
        this.levelRoomType = levelRoomType;
        this.roomType = roomType;
    }

    /**
     * Shared callback for the step 1 and step 2 dialogs; it reads the field curStep, so any button
     * advances to the step after the one last started.
     */
    private ComDlgMMBack dlgMMBack = new ComDlgMMBack() {
        @Override
        public void onBtnMMBack(Dialog dialog, View view, int nLeftRightType) {
            startShowDlg(curStep + 1);
        }
    };

    /**
     * The parameter shadows the field and is stored first, so callbacks that fire later advance
     * from this step; skipped steps recurse directly, so starting at 1 with nothing to show runs
     * 1, 2 and 3 in one call stack.
     */
    public void startShowDlg(int curStep) {
        this.curStep = curStep;
        Log.v("RoomListDialogUtils", "curStep====" + this.curStep);
        if (curStep == 1) {
            if (roomType == 5) {
                // The guide flag is per user while the push-played flag is not.
                if (SPUtil.getBoolean(mContext, UserUtils.getKeyAppendUserID("SP_IS_NEW_REWARD_USER_PUSH_GUIDE"), false)
                        && !SPUtil.getBoolean(mContext, "SP_KEY_PUSH_PLAYED", false)) {
                    BuriedPointUtils.DozerGuide_Pop();
                    PushCoinDlgUtils.showPushGuideDlg(mContext, -1, dlgMMBack);
                } else {
                    startShowDlg(curStep + 1);
                }

            } else {
                startShowDlg(curStep + 1);
            }
        } else if (curStep == 2) {
            if (levelRoomType >= 2) {
                if (!SPUtil.getBoolean(mContext, UserUtils.getKeyAppendUserID("SP_KEY_PUSH_LEVEL_ROOM_MID_FIRST"), false)) {
                    // The flag is written before the dialog opens, so each user sees the unlock
                    // notice once; levelRoomType 2 selects one variant and 3 or above the other.
                    SPUtil.setBoolean(mContext, UserUtils.getKeyAppendUserID("SP_KEY_PUSH_LEVEL_ROOM_MID_FIRST"), true);
                    PushCoinDlgUtils.showPushLevelUnlockDlg(mContext, levelRoomType == 2, dlgMMBack);
                } else {
                    startShowDlg(curStep + 1);
                }

            } else {
                startShowDlg(curStep + 1);
            }
        } else if (curStep == ROOM_BACK_CHECK_INDEX) {
            cardCheckList();
        } else if (curStep == 4) {
            if (isRoomBack) {
                isRoomBack = false;
                // Returning from a type 3 room may show the push guide once before going back home
                if (roomType == 3) {
                    // With game type 5 hidden, the chain ends here without returning home.
                    if (UserUtils.isHideGameType(5, true)) {
                        return;
                    }
                    // All five checks must pass, e.g. a balance of 59 with the switch on and no
                    // guide played or shown; at 60 or above it goes home directly.
                    if (UserUtils.getUserAmount(mContext) < 60
                            && SPUtil.getBoolean(mContext, "SP_KEY_PUSH_GUIDE_GRAB_ROOM_SWITCH", false)
                            && !SPUtil.getBoolean(mContext, "SP_KEY_PUSH_PLAYED", false)
                            && !SPUtil.getBoolean(mContext, UserUtils.getKeyAppendUserID("SP_KEY_PUSH_GUIDE_PLAYED"), false)
                            && !SPUtil.getBoolean(mContext, UserUtils.getKeyAppendUserID("SP_KEY_PUSH_GUIDE_GRAB_ROOM_SWITCH_SHOW"), false)) {

                        // Marked before showing so this guide appears once per user; going home
                        // waits until the guide is dismissed.
                        SPUtil.setBoolean(mContext, UserUtils.getKeyAppendUserID("SP_KEY_PUSH_GUIDE_GRAB_ROOM_SWITCH_SHOW"), true);
                        PushCoinDlgUtils.showPushGuideDlg(mContext, 3).setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                RechargeApi.roomBackHome(mContext, 3);
                            }
                        });

                    } else {
                        RechargeApi.roomBackHome(mContext, 3);
                    }
                }
            } else if (checkFirstRecharge) {
                checkFirstRecharge = false;
                RechargeApi.roomBackHome(mContext, roomType);
            }
        }
    }

    private void cardCheckList() {
        if (roomType == 6 || roomType == 5 || roomType == 7) {
            // When the request call returns false the chain advances at once rather than waiting
            // on the callbacks.
            if (!UserServerAPI.cardCheckList("1", "2", new BaseSubscribe<CouponSceneBean>() {
                @Override
                public void onSucceeded(CouponSceneBean couponSceneBean) {
                    // If the context can no longer be used, the chain stops here and later steps
                    // never run.
                    if (ActivityUtils.checkCanUse(mContext)) {
                        if (couponSceneBean != null) {
                            List<CouponBean> couponBeanList = CouponUtils.getCouponFilterList(couponSceneBean.cardList);
                            if (!ListUtils.isEmpty(couponBeanList)) {
                                CouponUtils.setSceneCardTime(couponSceneBean.cardList, couponSceneBean.receiveEndTime);
                                // The tooltip's own @# marks become line breaks, so the dialog
                                // gets exactly three @#-separated fields: receiveType, note and
                                // giveSceneId.
                                String noteStr = ConvertUtil.NVL(couponSceneBean.tooltip, "null").replaceAll("@#", "\n");
                                String paramStr = couponSceneBean.receiveType + "@#" + noteStr + "@#" + couponSceneBean.giveSceneId;
                                // Shared recharge source state is reset before the coupon dialog,
                                // which can open the recharge page.
                                RechargeSourceBean.getInstance().clickNoRechargeStatus = 0;
                                RechargeSourceBean.getInstance().lackCoinType = "";
                                ComParamDlgBack backAdrr = new ComParamDlgBack(paramStr) {
                                    @Override
                                    public void onBtnMMBack(Dialog dialog, View view, int nLeftRightType) {
                                        // Button type 1 also opens the recharge page tagged
                                        // roomList; every button then continues the chain.
                                        if (nLeftRightType == 1) {
                                            RechargeActivity.start(mContext, "roomList");
                                        }
                                        startShowDlg(curStep + 1);
                                    }
                                };
                                CouponUtils.showGotCouponDialog(mContext, couponBeanList, 1, backAdrr);
                            } else {
                                startShowDlg(curStep + 1);
                            }
                        } else {
                            startShowDlg(curStep + 1);
                        }
                    }
                }

                @Override
                public void onFailed(HttpParamsResultBean<CouponSceneBean> data) {
                    if (ActivityUtils.checkCanUse(mContext)) {
                        startShowDlg(curStep + 1);
                    }
                }
            })) {
                startShowDlg(curStep + 1);
            }
        } else {
            startShowDlg(curStep + 1);
        }
    }
}
