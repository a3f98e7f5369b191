/*
 * Declares an MVP pair: the presenter side requests popup details by card id, and the view side
 * receives the resulting PushCardLimitBean.
 */
package caltetra.com.coinparty.modular.user.vip;

import caltetra.com.coinparty.common.mvp.IBaseView;
import caltetra.com.coinparty.modular.user.bean.PushCardLimitBean;

public interface VipPrivilegeContract {

    interface VipPrivilegeView extends IBaseView {
        void pushPopupDetailSuc(PushCardLimitBean bean);
    }


    interface IVipPrivilege {
        void pushPopupDetail(int cardId);
    }
}
