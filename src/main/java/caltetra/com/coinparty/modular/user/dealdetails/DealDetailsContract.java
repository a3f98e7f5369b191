package caltetra.com.coinparty.modular.user.dealdetails;

import java.util.List;

import caltetra.com.coinparty.bean.deal.DollCoinDetailListEntity;
import caltetra.com.coinparty.common.mvp.IBaseView;

/**
 * Pages of the coin or points statement.
 */
public interface DealDetailsContract {

    interface IDealDetails {
        /**
         * @param coin true for the coin statement, false for points
         */
        void queryDealDetails(boolean coin, int page);
    }

    interface DealDetailsView extends IBaseView {
        void fillDealDetailsSuccess(List<DollCoinDetailListEntity.DataBean> list);

        void fillDealDetailsFailed();
    }
}
