/*
 * Defines the card-list MVP contract: ICardList requests cards by status and type, and
 * CardListView receives either the list of CouponBean items or a failure callback.
 */
package caltetra.com.coinparty.modular.user.card;

import java.util.List;

import caltetra.com.coinparty.bean.CouponBean;
import caltetra.com.coinparty.common.mvp.IBaseView;

public interface CardListContract {

    interface ICardList{
        /**
         * 获取卡列表
         */
        void queryCardList(int status, int type);
    }

    interface CardListView extends IBaseView{

        /**
         * 获取卡列表成功
         * @param dataBeans
         */
        void fillCardListSuccess(List<CouponBean> dataBeans);

        /**
         * 获取卡列表失败
         */
        void fillCardListFailed();
    }
}
