/*
 * Presenter that claims a mail reward. It builds the request parameters through ApiConfig and
 * sends them through the shared HTTP API. The response passes through the common load-and-thread
 * transformer. The raw result goes to the attached view together with the receive type and list
 * position, so the view can update that row.
 */
package caltetra.com.coinparty.main.home.mail;

import java.util.TreeMap;

import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;

import okhttp3.ResponseBody;

public class MailPresenter extends WrapMvpBasePresenter<MailContract.MailView> implements MailContract.IMail {

    /**
     * 获取邮件奖励
     */
    @Override
    public void getMailReward(String messageId, String receiveType,int pos) {
        // Flat array of alternating keys and values: messageId, then receiveType.
        String[] params = new String[] {"messageId",messageId,
                "receiveType", receiveType
        };
        TreeMap<String, String> treeMap = ApiConfig.getCommParamAuthMap(mApplication,params);
        addSubscribe(HttpFactory.getHttpApi().getEmailGift(treeMap)
                .compose(processLoadAndCompleteAndThread())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String result) {
                        // Runs only while a view is attached; the position is passed back
                        // unchanged for the caller's row.
                        ifViewAttached(v -> v.getMailRewardSuccess(result,receiveType,pos));
                    }

                }));
    }

    @Override
    public void getMailSystemNoticeReward() {

    }

}
