/*
 * Types the data of the shared BaseEntity wrapper as a bean holding a daily task list, two single
 * tasks, a recharge amount option and two expiry times.
 */
package caltetra.com.coinparty.modular.grabdoll.entity;

import java.util.List;

import caltetra.com.coinparty.bean.home.NewUserTaskBean;
import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.common.base.BaseEntity;

public class RoomPushTaskEntity extends BaseEntity<RoomPushTaskEntity.RoomPushTaskBean> {

    public static class RoomPushTaskBean {

        public List<NewUserTaskBean> dailyRewardTaskList;//每日任务

        public NewUserTaskBean userTaskV2Model;//直接推币任务

        public NewUserTaskBean userTaskV2ModelNew;//新的任务（抽奖、变压器、魔力球等和推币优质一起展示的任务）

        public RechargeTypeListEntity.DataBean.AmountListBean rechargeAmountV2Model;//充值刺激任务

        public long taskExpireTime ;//	任务到期时间
        /**
         * A boxed Long, unlike taskExpireTime, so a missing value stays null instead of 0; unbox
         * it only after a null check.
         */
        public Long rechargeExpireTime;//	充值刺激到期时间

    }
}
