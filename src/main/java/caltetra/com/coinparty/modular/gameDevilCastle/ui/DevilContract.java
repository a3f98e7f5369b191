/*
 * Pairs the two requests a presenter makes for the level-challenge task with the callbacks a
 * screen receives. Fetching info returns a DevOfferRewardBean, and starting a task reports its
 * outcome as a string.
 */
package caltetra.com.coinparty.modular.gameDevilCastle.ui;

import caltetra.com.coinparty.common.mvp.IBaseView;
import caltetra.com.coinparty.modular.gameDevilCastle.bean.DevOfferRewardBean;

public class DevilContract {
    public interface IDevil {

        /**
         * 获取冲关任务信息
         *
         * @param configId
         */
        void rushLevelDevInfo(String configId, String regionType, String regionId, String type);

        /**
         * 点击任务开始
         * @param confId
         */
        void rushLevelDevStartTask(String confId);
    }

    /**
     * DevilPresenter passes null to onRushLevelDevInfo when the request fails. It passes an empty
     * string to onRushLevelDevStartTask on success and null on failure.
     */
    public interface DevilView extends IBaseView {


        /**
         * 冲关任务信息回调
         * @param data
         */
        void onRushLevelDevInfo(DevOfferRewardBean data);

        /**
         * 点击任务开始
         *
         * @param error
         */
        void onRushLevelDevStartTask(String error);

    }
}
