/*
 * Sends the user to a WeChat customer-service page in one of two ways: launching a mini program
 * directly through the WeChat Open SDK, or asking the backend for a scheme URL and opening it with
 * a VIEW intent. qySwitchScheme picks the path, and both stop with a toast when WeChat isn't
 * installed. The public entry points read page data from MainPageInfoEntity or
 * UserCenterInfoEntity, often through the static HomeDialogUtils.mMainInfoEntity, and prefer a
 * huoke URL handed to NoShowWebViewJumpUtils when its model allows. A dialog builder and a view
 * initializer wire these choices to clicks.
 */
package caltetra.com.coinparty.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.HuoKeBean;
import caltetra.com.coinparty.bean.home.MainPageInfoEntity;
import caltetra.com.coinparty.bean.user.UserCenterInfoEntity;
import caltetra.com.coinparty.common.Api.BaseSubscribe;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.bean.HttpParamsResultBean;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.databinding.DialogWxServicesBinding;
import caltetra.com.coinparty.main.home.HomeDialogUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class WxUtils {

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * giftContent feeds giftText only for the direct launch, while goPageStr is used only by the
     * scheme path; qyStatus 1 selects the qrcode_v2 page in either path.
     */
    public static void goSmallAppService(Context context, String wxNumber, String giftContent, String goPageStr, int qyStatus, int qySwitchScheme) {

        // Goes on unless there is no mini program id and direct launch is chosen; in scheme mode
        // an empty wxNumber is allowed because the id isn't used there. A null context does
        // nothing.
        if (context != null && !(StringUtil.isEmpty(wxNumber) && qySwitchScheme == 0)) {
            IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID);
            if (!api.isWXAppInstalled()) {
                Toaster.toast(R.string.share_no_wx);
                return;
            }

            if (qySwitchScheme == 0) {
                String path = qyStatus == 1 ?
                        "pages/qrcode_v2/index" : "pages/qrcode/qrcode";
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = wxNumber; // 填小程序原始id
                // The query is joined by plain concatenation, giving for example
                // pages/qrcode/qrcode?device=1&giftText=<gift>&userId=<id>.
                req.path = path +
                        "?device=1" +
                        "&giftText=" + giftContent +
                        "&userId=" + UserUtils.getUserId(context); //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                // Debug builds open the preview version of the mini program, others the released
                // one.
                req.miniprogramType = Constans.isDebug ? WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW : WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            } else {
                goQyWeChatScheme(context, qyStatus == 1, goPageStr);
            }
        }
    }

    /**
     * Works asynchronously: the backend turns the slash-prefixed path and the query (userId,
     * device, giftText) into a scheme URL on the IO scheduler, and only a non-empty response is
     * opened; on failure nothing further happens.
     */
    public static void goQyWeChatScheme(Context context, boolean isRedPacked, String goPageStr) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            Toaster.toast(R.string.share_no_wx);
            return;
        }
        goPageStr = PatternUtils.getStringStartNumber(goPageStr);
        HttpFactory.getHttpApi().goQyWeChatScheme(ApiConfig.getCommParamMap(context,
                "path", isRedPacked ? "/pages/qrcode_v2/index" : "/pages/qrcode/qrcode",
                "query", "userId=" + UserUtils.getUserId(context) + "&device=1" + "&giftText=" + goPageStr))
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscribe<String>() {
                    @Override
                    public void onSucceeded(String data) {

                        if (!TextUtils.isEmpty(data)) {
                            goWeChat(context, data);
                        }
                    }

                    @Override
                    public void onFailed(HttpParamsResultBean<String> t) {

                    }
                });
    }

    private static void goWeChat(Context context, String schemeUrl) {
        Uri uri = Uri.parse(schemeUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The flag lets startActivity succeed when the Context is not an Activity, such as an
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Does nothing when the bean is null or showQyWx is false; a huoke model that allows the
     * WeChat page takes priority over the mini program.
     */
    public static void jumpWeChatSmallApp(Context context, MainPageInfoEntity.DataBean mMainPageBean) {
        if (mMainPageBean != null && mMainPageBean.showQyWx()) {
            HuoKeBean huokeModel = mMainPageBean.huokeModel;
            if (huokeModel != null && huokeModel.showQyWeChat()) {
                NoShowWebViewJumpUtils.processWeChatWebViewJump(context, mMainPageBean.huokeModel.huokeUrl);
            } else {
                goSmallAppService(context, mMainPageBean);
            }
        }
    }

    public static void goSmallAppService(Context context, MainPageInfoEntity.DataBean mainPageBean) {
        // With qyCrowdStatus 1 the gift text is passed raw, otherwise formatted into gift_get_str;
        // the raw gift always goes as goPageStr for the scheme path.
        String giftStr = mainPageBean.qyCrowdStatus == 1 ?
                mainPageBean.getQyGift()
                : context.getString(R.string.gift_get_str, mainPageBean.getQyGift());
        goSmallAppService(context, mainPageBean.qyCode, giftStr
                , mainPageBean.getQyGift(), mainPageBean.qyCrowdStatus, mainPageBean.qySwitchScheme);
    }

    /**
     * Builds, shows and returns the dialog; HomeDialogUtils.mMainInfoEntity must be non-null when
     * this runs, since its qyCrowdStatus is read directly while building.
     */
    public static Dialog showHomeWxDlg(Context mContext, UserCenterInfoEntity.DataBean mCenterEntity) {
        Dialog mQyDlg = new Dialog(mContext, R.style.BASE_DIALOG);
        DialogWxServicesBinding mBinding = DialogWxServicesBinding.inflate(LayoutInflater.from(mContext));
        ComDlgUtils.setDlgMMAttr(mQyDlg);
        mQyDlg.setContentView(mBinding.getRoot());
        int qyStatus = HomeDialogUtils.mMainInfoEntity.qyCrowdStatus;
        String qyGiftStr = mCenterEntity.getQyGift();
        // Crowd status 1 swaps in the VIP background; otherwise the layout's default image stays.
        if (qyStatus == 1) {
            mBinding.ivBg.setImageResource(R.drawable.wx_services_dialog_bg_mine_vip);
        }
        if (!TextUtils.isEmpty(qyGiftStr)) {
            mBinding.tvGift.setText(mContext.getString(R.string.gift_get_dialog_str, qyGiftStr));
        } else {
            mBinding.tvGift.setText("");
        }

        mBinding.tvLate.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                mQyDlg.dismiss();
            }
        });

        mBinding.tvSure.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {

                // The dialog closes before any jump. Checks run in order: a huoke model that
                // allows the WeChat page, then a huoke qySwitch of 1 while the user's own qySwitch
                // is not 1, then the mini program if a qyCode exists; if none match, only the
                // dismiss happens.
                mQyDlg.dismiss();
                if (mCenterEntity.huokeModel != null && mCenterEntity.huokeModel.showQyWeChat()) {
                    NoShowWebViewJumpUtils.processWeChatWebViewJump(mContext, mCenterEntity.huokeModel.huokeUrl);
                } else if (mCenterEntity.huokeModel != null && mCenterEntity.huokeModel.qySwitch == 1 && mCenterEntity.qySwitch != 1) {
                    NoShowWebViewJumpUtils.processWeChatWebViewJump(mContext, mCenterEntity.huokeModel.huokeUrl);
                } else if (!TextUtils.isEmpty(mCenterEntity.qyCode)) {
                    MainPageInfoEntity.DataBean mMainInfoEntity = HomeDialogUtils.mMainInfoEntity;
                    // At click time the main page data may be absent, and then status and scheme
                    // both fall back to 0, meaning the plain qrcode page launched directly.
                    int qyStatus = mMainInfoEntity != null ? mMainInfoEntity.qyCrowdStatus : 0;
                    String giftStr = qyStatus == 1 ?
                            mCenterEntity.getQyGift()
                            : mContext.getString(R.string.gift_get_str, mCenterEntity.getQyGift());

                    goSmallAppService(mContext, mCenterEntity.qyCode, giftStr
                            , mCenterEntity.getQyGift(), qyStatus, mMainInfoEntity != null ? mMainInfoEntity.qySwitchScheme : 0);
                }
            }
        });
        DialogUtils.showDialog(mQyDlg, mContext);
        return mQyDlg;
    }

    public static void initWxSmallView(Context mContext, View clWeChat, TextView tvWeChatTag) {
        // The bean is captured at setup, so later clicks use that snapshot even if
        // HomeDialogUtils.mMainInfoEntity is replaced; when it is null or hidden, the view's
        // visibility is left as it was.
        MainPageInfoEntity.DataBean mMainPageBean = HomeDialogUtils.mMainInfoEntity;
        if (mMainPageBean != null && mMainPageBean.showQyWx()) {
            clWeChat.setVisibility(View.VISIBLE);
            tvWeChatTag.setText(mContext.getString(R.string.gift_get_str, mMainPageBean.getQyGift()));
            clWeChat.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    if (mMainPageBean.huokeModel != null && mMainPageBean.huokeModel.showQyWeChat()) {
                        NoShowWebViewJumpUtils.processWeChatWebViewJump(mContext, mMainPageBean.huokeModel.huokeUrl);
                    } else {
                        goSmallAppService(mContext, mMainPageBean);
                    }
                }
            });
        }
    }
}
