/*
 * Declares the presenter's two mail reward calls and the view callback that receives a reward
 * result along with its receive type and list position.
 */
package caltetra.com.coinparty.main.home.mail;

import caltetra.com.coinparty.common.mvp.IBaseView;

/**
 * Mail rewards of the mailbox.
 */
public interface MailContract {

    interface IMail {
        /**
         * 获取邮件奖励
         */
        void getMailReward(String messageId, String receiveType, int pos);

        void getMailSystemNoticeReward();
    }

    interface MailView extends IBaseView {
        void getMailRewardSuccess(String result, String receiveType, int pos);
    }
}
