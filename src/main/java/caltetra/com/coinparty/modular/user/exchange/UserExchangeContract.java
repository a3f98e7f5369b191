/*
 * Declares both sides of the exchange screens. One side holds the view callbacks that report the
 * points exchange result, the card exchange result and the card list. The other holds the
 * operations that start those exchanges and the list query.
 */
package caltetra.com.coinparty.modular.user.exchange;

import java.util.List;

import caltetra.com.coinparty.bean.ExchangeCardBean;
import caltetra.com.coinparty.common.mvp.IBaseView;

public interface UserExchangeContract {

    interface UserExchangeView extends IBaseView {

        /**
         * 兑换积分成功
         */
        void exchangeIntegralSuc();

        /**
         * 兑换积分失败
         */
        void exchangeIntegralFail();

        /**
         * 兑换卡券成功
         */
        void exchangeCardSuccess(ExchangeCardBean bean);
        /**
         * Receives the card list; UserExCoinCardView hides itself when this list is empty.
         */
        void queryExchangeCardListSuccess(List<ExchangeCardBean> list);
    }

    interface IUserExchange {
        /**
         * 兑换积分
         *
         * @param integral 兑换积分数
         */
        void exchangeIntegral(String integral);

        /**
         * 兑换卡券
         */
        void exchangeCard(ExchangeCardBean bean);
        void queryExchangeCardList();
    }
}
