/*
 * Builds and wires the coupon dialog, and picks or prices coupons for a recharge.
 * showGotCouponDialog fills a CenterInsideDialogBean from the dialog type and from an optional
 * packed parameter carried by a ComParamDlgBack. It binds the coupons to a CardListAdapter, shows
 * the dialog, and only then sets the tip text. Some button presses call the card receive API
 * before the caller's callback runs. getBestTicket scores coupons to choose one, getCouponStr
 * works out a discount or remaining amount for a recharge option, and setSceneCardTime stamps an
 * end time on every coupon.
 */
package caltetra.com.coinparty.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.base.ComDlgMMBack;
import caltetra.com.coinparty.base.ComParamDlgBack;
import caltetra.com.coinparty.bean.CouponBean;
import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.common.Api.BaseSubscribe;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.bean.HttpParamsResultBean;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.RecyclerViewUtils;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.databinding.DialogGetCouponBinding;
import caltetra.com.coinparty.main.home.event.UserTicketDotEvent;
import caltetra.com.coinparty.modular.grabdoll.bean.CenterInsideDialogBean;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.modular.user.card.CardListAdapter;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;

public class CouponUtils {

    /**
     * Dialog type codes. Each one changes the title, the button text, how the list is handled and
     * how a button press is reported.
     */
    public static final int TYPE_COUPON_NEW_DIALOG = 1;
    public static final int TYPE_COUPON_USE_DIALOG = 2;
    public static final int TYPE_COUPON_EXPIRE_DIALOG = 3;
    public static final int TYPE_COUPON_NEW_NUM_TIME_DLG = 4;

    /**
     * Short form: no amount, selection index 0, portrait layout.
     */
    public static Dialog showGotCouponDialog(Context context, List<CouponBean> couponList, int type, ComDlgMMBack dlgCallBack) {
        return showGotCouponDialog(context, couponList, null, 0, type, false, dlgCallBack);
    }

    public static Dialog showGotCouponDialog(Context context, List<CouponBean> couponList, RechargeTypeListEntity.DataBean.AmountListBean amountBean, int selectIndex, int type, boolean isLandSpace, ComDlgMMBack dlgCallBack) {


        if (ListUtils.isEmpty(couponList)) {
            return null;
        }

        // Resets the shared recharge source value to 0 each time a non-empty list is shown.
        RechargeSourceBean.getInstance().rechargeSource = 0;
        // Expiry dialogs show at most the first 4 coupons, through a subList view of the caller's
        // list. Every other type uses the caller's list itself, so the sort below reorders that
        // list in place.
        List<CouponBean> listRel = type == TYPE_COUPON_EXPIRE_DIALOG && couponList.size() > 4 ? couponList.subList(0, 4) : couponList;

        CenterInsideDialogBean dlgBean = new CenterInsideDialogBean(true);
        dlgBean.btnAutoClose = true;
        dlgBean.moreLayerTextStyle = 1;
        dlgBean.centerBottomText = context.getString(type == TYPE_COUPON_USE_DIALOG ? R.string.common_confirm : R.string.immediate_use);
        String openId = null, bundle = null;
        int gotAndShowFirstDlg = 0;
        // The param is read in three ways. "1@#Some text@#abc" gives flag 1, tip body "Some text"
        // and openId "abc". Exactly "1" switches the button to the acknowledge text. Any other
        // non-empty value, including a two-part string, becomes the bottom tip. split takes a
        // regex, and "@#" contains no special characters.
        if (dlgCallBack instanceof ComParamDlgBack) {
            String paramStr = ((ComParamDlgBack) dlgCallBack).param;
            if (!TextUtils.isEmpty(paramStr)) {
                String[] splitParam = paramStr.split(Constants.DELIMITER);
                if (splitParam.length > 2) {
                    gotAndShowFirstDlg = NumberUtils.getIntValue(splitParam[0]);
                    bundle = splitParam[1];
                    openId = splitParam[2];

                } else if ("1".equals(paramStr)) {
                    dlgBean.centerBottomText = context.getString(R.string.common_know);
                } else { //显示btn 显示文字
                    dlgBean.bottomTip = paramStr;
                }

            }
        }
        // A tip supplied by the param takes priority. Otherwise a new-coupon dialog builds its tip
        // from the first type 5 coupon with a positive giveCoinText. For example, coupons [type 1,
        // type 5 with 30, type 5 with 50] give 30.
        if (TextUtils.isEmpty(dlgBean.bottomTip)) {
            if (type == TYPE_COUPON_NEW_DIALOG) {
                int moneyDisCount = 0;
                for (CouponBean bean : listRel) {
                    if (bean.cardConfigType == 5 && bean.giveCoinText > 0) {
                        moneyDisCount = bean.giveCoinText;
                        break;
                    }
                }
                if (moneyDisCount > 0) {
                    dlgBean.bottomTip = context.getString(R.string.coupon_new_discount_dlg_tip, moneyDisCount);
                }
            }
        }
        // Flag 1 switches to the get-and-use button and text style 13, and leaves the list
        // unsorted. Plain new-coupon dialogs are sorted by expirationDateTime, earliest first.
        if (gotAndShowFirstDlg == 1) {
            dlgBean.centerBottomText = context.getString(R.string.coupon_get_and_use);
            dlgBean.moreLayerTextStyle = 13;
        }
        else if (type == TYPE_COUPON_NEW_DIALOG) {
            Collections.sort(listRel, new Comparator<CouponBean>() {
                @Override
                public int compare(CouponBean o1, CouponBean o2) {
                    if (o1.expirationDateTime - o2.expirationDateTime < 0) {
                        return -1;
                    } else if (o1.expirationDateTime == o2.expirationDateTime) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            });
        }
        // Use dialogs get the choose-ticket title. New and count dialogs share one title, and
        // expiry dialogs fall back to the coupon name.
        dlgBean.title = context.getString(type == TYPE_COUPON_USE_DIALOG ? R.string.recharge_choose_ticket : (type == TYPE_COUPON_NEW_DIALOG || type == TYPE_COUPON_NEW_NUM_TIME_DLG) ? R.string.grab_task_get_configuration : R.string.coupon_name);

        dlgBean.showCancel = true;


        // Landscape uses a 527:350 box at 40% width with a MATCH_PARENT (-1) inner view. Portrait
        // keeps full width but uses WRAP_CONTENT (-2) height.
        if (isLandSpace) {
            dlgBean.dlgDimensionRatio = "527:350";
            dlgBean.widthPercent = 0.4f;
            dlgBean.landSpace = true;
            dlgBean.viewInsideParams = new FrameLayout.LayoutParams(-1, -1);
        } else {
            dlgBean.viewInsideParams = new FrameLayout.LayoutParams(-1, -2);
        }


        DialogGetCouponBinding binding = DialogGetCouponBinding.inflate(LayoutInflater.from(context));
        dlgBean.viewInside = binding.getRoot();

        int couponSize = listRel.size();
        // In portrait, one coupon fixes the dialog height at 250dp and two fix it at 320dp. Three
        // or more leave the height unset.
        if (couponSize <= 2 && !isLandSpace) {
            dlgBean.outHeight = DensityUtils.dp2px(couponSize == 1 ? 250 : 320);
        }


        // 加粗
        FontsUtils.setTextViewTypefaceBold(binding.txtTip);
        RecyclerViewUtils.setNoSupportsChangeAnimations(binding.rcv);
        binding.rcv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        CardListAdapter adapterList = new CardListAdapter(0, type);
        binding.rcv.setAdapter(adapterList);
        adapterList.setAmountBean(amountBean);
        adapterList.setData(listRel);

        adapterList.checkTimer();

        // These are copied into effectively final locals because the lambda below cannot capture
        // openId or gotAndShowFirstDlg, which are reassigned above.
        String finalOpenId = openId;
        int finalGotAndShowFirstDlg = gotAndShowFirstDlg;
        // Handles every button press. checkTimerState(0, 0) runs first, whichever button was
        // pressed.
        dlgBean.dlgMMBack = (dlg, view, index) -> {
            adapterList.checkTimerState(0, 0);

            // Index 3 is always forwarded to the caller with a null view. For a flagged new-coupon
            // dialog, the ids are also sent with "0" without waiting for the reply. On result 1 a
            // UserTicketDotEvent(false) is posted, and failures are ignored.
            if (index == 3) {
                if (type == TYPE_COUPON_NEW_DIALOG && finalGotAndShowFirstDlg == 1) {
                    if (!TextUtils.isEmpty(finalOpenId) && !ListUtils.isEmpty(listRel)) {
                        // Ids are joined with a trailing comma, so coupons 7 and 9 give "7,9,".
                        StringBuilder sb = new StringBuilder();
                        for (CouponBean bean : listRel) {
                            sb.append(bean.cardConfigId).append(",");
                        }
                        UserServerAPI.cardReceiveScene(finalOpenId, sb.toString(), "0", new BaseSubscribe<Integer>() {
                            @Override
                            public void onSucceeded(Integer result) {
                                if (result == 1) {
                                    EventBus.getDefault().post(new UserTicketDotEvent(false));
                                }
                            }

                            @Override
                            public void onFailed(HttpParamsResultBean<Integer> error) {

                            }
                        });
                    }
                }
                if (dlgCallBack != null) {
                    dlgCallBack.onBtnMMBack(dlg, null, 3);
                }
                return;
            }
            // Other buttons are reported only when both a callback and a view exist, and the
            // chosen coupon travels back in the view's tag.
            if (dlgCallBack != null && view != null) {
                if (type == TYPE_COUPON_USE_DIALOG) {
                    // A negative checked index means nothing is selected. The tag is then cleared
                    // so that a value from an earlier press is not reported.
                    int i = adapterList.getCheckMMIndex();
                    if (i < 0) {
                        view.setTag(null);
                    } else {
                        view.setTag(adapterList.getData(i));
                    }
                } else if (type == TYPE_COUPON_NEW_NUM_TIME_DLG) {
                    // Count dialogs always report the first coupon.
                    view.setTag(adapterList.getData(0));
                } else {
                    // A flagged new-coupon dialog first claims its coupons with "1", and reports
                    // index 1 only after the server returns 1. Any other result, or a failure,
                    // shows the busy toast instead. context must be an Activity here because both
                    // handlers cast it.
                    if (type == TYPE_COUPON_NEW_DIALOG && finalGotAndShowFirstDlg == 1) {
                        if (!TextUtils.isEmpty(finalOpenId) && !ListUtils.isEmpty(listRel)) {
                            StringBuilder sb = new StringBuilder();
                            for (CouponBean bean : listRel) {
                                sb.append(bean.cardConfigId).append(",");
                            }
                            if (context instanceof BaseActivity) {
                                ((BaseActivity) context).showProgressDialog();
                            }
                            UserServerAPI.cardReceiveScene(finalOpenId, sb.toString(), "1", new BaseSubscribe<Integer>() {
                                @Override
                                public void onSucceeded(Integer result) {
                                    // If the activity has finished while the request was pending,
                                    // all UI work is skipped, and the progress dialog is left as
                                    // it is.
                                    if (ActivityUtils.checkNoFinish((Activity) context)) {
                                        if (context instanceof BaseActivity) {
                                            ((BaseActivity) context).hideProgressDialog();
                                        }
                                        if (result == 1) {
                                            dlgCallBack.onBtnMMBack(dlg, view, 1);
                                        } else {
                                            Toaster.toast(R.string.common_sever_busy);
                                        }
                                    }
                                }

                                @Override
                                public void onFailed(HttpParamsResultBean<Integer> error) {
                                    if (ActivityUtils.checkNoFinish((Activity) context)) {
                                        Toaster.toast(R.string.common_sever_busy);
                                        if (context instanceof BaseActivity) {
                                            ((BaseActivity) context).hideProgressDialog();
                                        }
                                    }
                                }
                            });

                            // Returning here keeps index 1 from being reported before the server
                            // answers.
                            return;
                        }
                    }
                }
                // Every remaining case reports index 1 straight away.
                dlgCallBack.onBtnMMBack(dlg, view, 1);
            }
        };


        // The callback is already in dlgBean before the dialog is shown. The tip text below is set
        // on the inflated binding after showing.
        Dialog dialog = DialogUtils.showCommCenterInsideDialog(context, dlgBean);


        // Use dialogs keep the layout's own tip text.
        switch (type) {
            case TYPE_COUPON_USE_DIALOG:
                break;
            case TYPE_COUPON_EXPIRE_DIALOG: {
                // listRel cannot be empty here, because an empty list returned null above.
                CouponBean couponBean = listRel.get(0);
                // Only a single coupon whose number is at most 1 names its value. Type 5 shows the
                // discount with a percent sign and other types show the money amount; otherwise a
                // generic expiry text is shown.
                if (listRel.size() == 1 && couponBean.number <= 1) { //如果只有1条 取值
                    if (couponBean.cardConfigType == 5) { //折扣券
                        String payDiscountStr = context.getString(R.string.recharge_ticket_discount, NumberUtils.moveLast0(couponBean.cardConfigDisCount) + "%");
                        binding.txtTip.setText(context.getString(R.string.coupon_title_expire_one_dlg, payDiscountStr));
                    } else { //抵扣券
                        String banlance = context.getString(R.string.recharge_ticket_discount_money, couponBean.cardConfigDisCount);
                        binding.txtTip.setText(context.getString(R.string.coupon_title_expire_one_dlg, banlance));
                    }
                } else {
                    binding.txtTip.setText(R.string.coupon_title_expire_dlg);
                }
            } break;

            case TYPE_COUPON_NEW_NUM_TIME_DLG: {
                binding.txtTip.setText(context.getString(R.string.coupon_get_title_multi, listRel.size()));
            } break;
            default: {
                // New-coupon dialogs and any unlisted type show the tip body from the param in up
                // to 3 lines, or the default start-play text if there is none. In both cases the
                // go tip is made visible.
                if (!StringUtil.isEmpty(bundle)) {
                    binding.txtTip.setMaxLines(3);
                    binding.txtTip.setText(bundle);
                } else {
                    binding.txtTip.setText(context.getString(R.string.coupon_get_title_start_play));
                }
                binding.txtCouponGoTip.setVisibility(View.VISIBLE);
            }
        }
        return dialog;
    }


    /**
     * Returns "" when either argument is null. Type 5 rounds up a share of convertAmount +
     * giftAmount: 1000 + 200 with discount 10 gives ceil(120.0) = 120. With getBanlance,
     * getUserHighReward for the option's total coin is added to that. Other types compute
     * rechargeMoney × discount / 10 rounded to 2 decimals: 30 with 8 gives 24, and with
     * getBanlance the result is 30 − 24 = 6. Each of these is passed through moveLast0.
     */
    public static String getCouponStr(CouponBean item, RechargeTypeListEntity.DataBean.AmountListBean amountBean, boolean getBanlance) {

        if (item == null || amountBean == null) return "";
        double disCountMony = 0;
        double rechargeMoney = amountBean.rechargeMoney;
        if (item.cardConfigType == 5) {
            disCountMony = Math.ceil((amountBean.convertAmount + amountBean.giftAmount) * NumberUtils.getDouble(item.cardConfigDisCount) / 100);
            if (!getBanlance) {
                return String.valueOf((int) disCountMony);
            }
            int moneyNum = CommUtils.getUserHighReward(amountBean.getAllCoin());
            return String.valueOf((int) disCountMony + moneyNum);

        } else {
            disCountMony = NumberUtils.getScaleValue(amountBean.rechargeMoney * NumberUtils.getDouble(item.cardConfigDisCount) / 10, 2);

            if (!getBanlance) {
                return NumberUtils.moveLast0(disCountMony);
            }
            double banlance = NumberUtils.getScaleValue(rechargeMoney - disCountMony, 2);

            return NumberUtils.moveLast0(banlance);
        }
    }

    /**
     * Returns null for an empty list, or when no coupon scores above 0. With amount > 0, a coupon
     * is skipped if its minimum is above the amount, or if it has a positive maximum below the
     * amount. Type 1 scores 1000 / discount − 100 in integer math, so 8 gives 25, 9 gives 11 and 0
     * gives 0. Other types score the discount value itself.
     */
    public static CouponBean getBestTicket(List<CouponBean> listRel, double amount) {

        CouponBean bestBean = null;
        if (!ListUtils.isEmpty(listRel)) { //选一个最好的
            int besIndex = -1;
            int lastValue = 0;
            for (int i = 0; i < listRel.size(); i++) {
                CouponBean tmpBean = listRel.get(i);
                // 跳过金额不满足充值上下限的券
                if (amount > 0 && (tmpBean.getRechargeMin() > amount || (tmpBean.getRechargeMax() < amount && tmpBean.rechargeMax > 0))) {
                    continue;
                }

                int tmp;
                if (tmpBean.cardConfigType == 1) {
                    int num = NumberUtils.getIntValue(tmpBean.cardConfigDisCount);
                    if (num > 0) {
                        tmp = 1000 / num - 100;
                    } else {
                        tmp = 0;
                    }
                } else {
                    tmp = NumberUtils.getIntValue(tmpBean.cardConfigDisCount);
                }

                // On a tie with the current best, a coupon of the same type replaces it only if it
                // expires strictly earlier. With different types, the candidate wins only when the
                // user's recharge total is at least 500 and the candidate is type 1, or the total
                // is below 500 and the candidate is type 5.
                if (tmp > lastValue) {
                    besIndex = i;
                    lastValue = tmp;
                } else if (tmp == lastValue && besIndex >= 0) {
                    CouponBean curBean = listRel.get(besIndex);
                    if (tmpBean.cardConfigType == curBean.cardConfigType) { //同类型
                        if (tmpBean.expirationDateTime >= curBean.expirationDateTime) { //时间顺序赛选
                            continue;
                        }
                    } else { //不同类型 按用户充值总额选择
                        int countNum = UserUtils.getUserRechargeAmount(GameAppUtils.getInstance());
                        if (!(countNum >= 500 && tmpBean.cardConfigType == 1) && !(countNum < 500 && tmpBean.cardConfigType == 5)) {
                            continue;
                        }
                    }

                    besIndex = i;
                }
            }

            if (besIndex >= 0) {
                bestBean = listRel.get(besIndex);
            }
        }
        return bestBean;
    }

    /**
     * Passes -1 so that no recharge limit filter is applied.
     */
    public static CouponBean getBestTicket(List<CouponBean> listRel) {
        return getBestTicket(listRel, -1);
    }

    /**
     * Overwrites receiveEndTime on every coupon, and does nothing when the time or the list is
     * empty.
     */
    public static void setSceneCardTime(List<CouponBean> listRel, String scene_time) {
        if (!TextUtils.isEmpty(scene_time) && !ListUtils.isEmpty(listRel)) {
            for (CouponBean s : listRel) {
                s.receiveEndTime = scene_time;
            }
        }
    }

    public static List<CouponBean> getCouponFilterList(List<CouponBean> list) {
        return list;

    }
}
