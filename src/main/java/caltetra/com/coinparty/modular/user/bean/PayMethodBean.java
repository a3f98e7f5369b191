/*
 * Maps a numeric payment method id to what the payment picker shows for it: a localized name, a
 * background resource, a text color and a fill color. A bean is built with just the id, and each
 * getter switches on methodId alone. Adding a method therefore means adding a case to every getter
 * that should style it. Ids with no case fall back to that getter's own default. copywriting and
 * supportWh5 are carried along but not read by any code here.
 */
package caltetra.com.coinparty.modular.user.bean;

import android.graphics.Color;

import java.io.Serializable;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;

public class PayMethodBean implements Serializable {
    public static final int PAY_METHOD_WX = 1;//微信
    public static final int PAY_METHOD_UNION = 7;//银联
    public static final int PAY_METHOD_WECHAT_SMALL_APP = 8;//微信小程序支付
    public static final int PAY_METHOD_UNION_WE_CHAT = 9;  //微信h5支付
    public static final int PAY_METHOD_UNION_ALI = 10;  //支付宝h5支付
    public static final int PAY_METHOD_PAY_PAL = 14;  //paypal支付
    public static final int PAY_METHOD_PAY_PAL_H5 = 15;  //paypal h5支付
    public static final int PAY_METHOD_EBAO_ALI = 23;  //ebao支付宝H5 支付
    public static final int PAY_METHOD_EBAO_WEXIN = 22;  //ebao 微信H5支付
    public static final int PAY_METHOD_WECHAT_SMALL_APP_EPAY = 24;//微信小程序支付(epay)

    //alipay 10
    //paypal 15
    //微信 9
    //云闪付 7
    public static final int PAY_METHOD_ZFB = 3;//3 支付宝支付
    /**
     * These three share the values 10, 9 and 7 with PAY_METHOD_UNION_ALI, PAY_METHOD_UNION_WE_CHAT
     * and PAY_METHOD_UNION. They therefore match the same cases in the getters below and can't sit
     * beside those constants as labels in one switch.
     */
    public static final int PAY_METHOD_UNION_TYPE_VALUE_ALI = 10; // 银联阿里支付
    public static final int PAY_METHOD_UNION_TYPE_VALUE_WECHAT = 9; // 银联微信支付
    public static final int PAY_METHOD_UNION_TYPE_VALUE_NORAML = 7; // 普通银联支付
    public int methodId;
    public String copywriting; //支付文案 做智能二选一,
    public int supportWh5;

    /**
     * Only methodId is set here; copywriting stays null and supportWh5 stays 0 until they are
     * assigned directly.
     */
    public PayMethodBean(int methodId) {
        this.methodId = methodId;
    }

    /**
     * Marks that no name resource was chosen; getPayTypeName compares against the literal -1, so
     * the two must stay equal.
     */
    public static final int PAY_NULL = -1;

    /**
     * Returns the localized name for methodId through the application instance, or an empty string
     * for an id with no case. Several ids share a name: 3, 10 and 23 give the Alipay string, and
     * 1, 8, 9 and 24 give the WeChat one. 15 and 22 have no case, so they yield the empty string.
     */
    public String getPayTypeName() {
        int resId = PAY_NULL;
        switch (methodId) {
            case PAY_METHOD_ZFB:
                resId = R.string.pay_ali_pay;
                break;
            case PAY_METHOD_UNION:
                resId = R.string.pay_union_pay;
                break;
            case PAY_METHOD_WECHAT_SMALL_APP:
                resId = R.string.pay_wechat_pay;
                break;
            case PAY_METHOD_UNION_WE_CHAT:
                resId = R.string.pay_wechat_pay;
                break;
            case PAY_METHOD_UNION_ALI:
                resId = R.string.pay_ali_pay;
                break;
            case PAY_METHOD_PAY_PAL:
                resId = R.string.pay_pay_pal;
                break;
            case PAY_METHOD_EBAO_ALI:
                resId = R.string.pay_ali_pay;
                break;
            case PAY_METHOD_WECHAT_SMALL_APP_EPAY:
            case PAY_METHOD_WX:
                resId = R.string.pay_wechat_pay;
                break;

            default:
                break;
        }
        // The check keeps getString from being called with -1 when no case matched.
        return resId != -1 ? ApplicationEntrance.getInstance().getString(resId) : "";
    }


    /**
     * Returns a resource id that may be either a drawable or a color: PayPal and UnionPay give
     * colors, and the WeChat ids give a green drawable. Ids 3, 10 and 23, and any id without a
     * case, keep the default blue selector. The empty cases change nothing.
     */
    public int getPayBg() {
        int resId = R.drawable.select_blue_btn;
        switch (methodId) {
            case PAY_METHOD_PAY_PAL:
                resId = R.color.color_00B3FF;
                break;
            case PAY_METHOD_WX:
                resId = R.drawable.comm_green_btn_8r;
                break;
            case PAY_METHOD_ZFB:
                break;
            case PAY_METHOD_UNION_ALI:
                break;
            case PAY_METHOD_WECHAT_SMALL_APP:
            case PAY_METHOD_WECHAT_SMALL_APP_EPAY:
            case PAY_METHOD_UNION_WE_CHAT:
                resId = R.drawable.comm_green_btn_8r;
                break;
            case PAY_METHOD_UNION:
                resId = R.color.color_FFDEDE;
                break;
            case PAY_METHOD_EBAO_ALI:
                break;
            default:
                break;
        }
        return resId;
    }


    /**
     * Unlike the other getters, this returns a parsed ARGB color int rather than a resource id.
     * For example, "#3EBC69" gives the opaque value 0xFF3EBC69. Ids without a case return 0, which
     * is fully transparent black.
     */
    public int getPayTxtColor() {
        int resId = 0;
        switch (methodId) {
            case PAY_METHOD_PAY_PAL:
                resId = Color.parseColor("#000000");
                break;
            case PAY_METHOD_WX:
                resId = Color.parseColor("#3EBC69");//pay_wechat_pay_txt_bg
                break;
            case PAY_METHOD_ZFB:
                resId = Color.parseColor("#005265");
                break;
            case PAY_METHOD_EBAO_ALI:
            case PAY_METHOD_UNION_ALI:
                resId = Color.parseColor("#005265");
                break;
            case PAY_METHOD_WECHAT_SMALL_APP:
            case PAY_METHOD_WECHAT_SMALL_APP_EPAY:
            case PAY_METHOD_UNION_WE_CHAT:
                resId = Color.parseColor("#3EBC69");//pay_wechat_pay_txt_bg
                break;
            case PAY_METHOD_UNION:
                resId = Color.parseColor("#720000");
                break;
            default:
                break;
        }
        return resId;
    }

    /**
     * Returns a color resource id for the filled, selected state. Ids without a case fall back to
     * white rather than 0.
     */
    public int getPayFillBg() {
        int resId = R.color.white;
        switch (methodId) {
            case PAY_METHOD_PAY_PAL:
                resId = R.color.color_00B3FF;
                break;
            case PAY_METHOD_WX:
                resId = R.color.egg_pay_type_color_selected_wechat_bg;//pay_wechat_pay_txt_bg
                break;
            case PAY_METHOD_ZFB:
                resId = R.color.color_0095FF;
                break;
            case PAY_METHOD_EBAO_ALI:
            case PAY_METHOD_UNION_ALI:
                resId = R.color.color_0095FF;
                break;
            case PAY_METHOD_WECHAT_SMALL_APP:
            case PAY_METHOD_WECHAT_SMALL_APP_EPAY:
            case PAY_METHOD_UNION_WE_CHAT:
                resId = R.color.egg_pay_type_color_selected_wechat_bg;//pay_wechat_pay_txt_bg
                break;
            case PAY_METHOD_UNION:
                resId = R.color.color_FF6E74;
                break;

            default:
                break;
        }
        return resId;
    }

    /**
     * Returns a color resource id for the charge text. PayPal maps to transparent, and ids without
     * a case return 0 rather than a resource id.
     */
    public int getChargeTxtColor() {
        int resId = 0;
        switch (methodId) {
            case PAY_METHOD_PAY_PAL:
                resId = R.color.transparent;
                break;
            case PAY_METHOD_WX:
                resId = R.color.egg_pay_type_color_selected_wechat_txt;
                break;
            case PAY_METHOD_ZFB:
                resId = R.color.force_machine_pay_type_color_selected_alipay_txt;
                break;
            case PAY_METHOD_EBAO_ALI:
            case PAY_METHOD_UNION_ALI:
                resId = R.color.force_machine_pay_type_color_selected_alipay_txt;
                break;
            case PAY_METHOD_WECHAT_SMALL_APP:
            case PAY_METHOD_WECHAT_SMALL_APP_EPAY:
            case PAY_METHOD_UNION_WE_CHAT:
                resId = R.color.egg_pay_type_color_selected_wechat_txt;
                break;
            case PAY_METHOD_UNION:
                resId = R.color.white;
                break;
            default:
                break;
        }
        return resId;
    }
}
