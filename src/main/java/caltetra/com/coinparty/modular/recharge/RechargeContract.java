package caltetra.com.coinparty.modular.recharge;

import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.common.mvp.IBaseView;

/**
 * The recharge screen: its amount list, and the daily coins of an owned week or month card.
 */
public interface RechargeContract {

    interface IRecharge {
        /**
         * 充值列表
         */
        void rechargeMoneyList();

        /**
         * 领取周卡/月卡当日金币
         */
        void getCardCoin(int amount, boolean monthCard);
    }

    interface RechargeView extends IBaseView {
        void fillRechargeMoneyListSuccess(RechargeTypeListEntity data);

        void fillRechargeMoneyListFailed();

        void getCardCoinSuccess(int amount, boolean monthCard);

        void getCardCoinFailed(int amount, boolean monthCard);
    }
}
