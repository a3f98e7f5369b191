/*
 * Contract between the badge screen and its presenter: the view asks for badges through queryBadge
 * and gets back either the grouped badge list or a failure callback.
 */
package caltetra.com.coinparty.modular.user.badge;

import java.util.List;

import caltetra.com.coinparty.bean.badge.BadgeWrapBean;
import caltetra.com.coinparty.common.mvp.IBaseView;

/**
 * The user's badge wall.
 */
public interface BadgeContract {

    interface IBadge {
        /**
         * 查询徽章，已有数据时不显示加载框
         */
        void queryBadge(boolean hasData);
    }

    interface BadgeView extends IBaseView {
        void queryBadgeSuccessful(List<BadgeWrapBean> beans);

        void queryBadgeFailed();
    }
}
