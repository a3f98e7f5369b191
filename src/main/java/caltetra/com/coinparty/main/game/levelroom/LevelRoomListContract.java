/*
 * Pairs the level room presenter (ILevelList) with its view (LevelRoomListView), both built on the
 * banner contract. Requests take a region or a room id, and the view gets success and failure
 * callbacks for the list, prize pool and room jump results.
 */
package caltetra.com.coinparty.main.game.levelroom;

import caltetra.com.coinparty.bean.banner.BannerContract;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity;

public interface LevelRoomListContract {

    interface ILevelList extends BannerContract.IBanner{

        void queryList(int region);

        void pushPrizePoolInfo();

        void pushRoomJump(int roomId);

        void pushRoomJumpNoPlay(int roomId);
    }

    interface LevelRoomListView extends BannerContract.BannerView {

        void fillLevelListSuccess(LevelRoomEntity bean);

        void fillLevelListError();

        void pushPrizePoolSuc(PushPoolBannerBean dataBean);

        void pushPrizePoolFail();

        void pushRoomJumpSuc(RoomDetailEntity entity);

        void pushRoomJumpFail(int roomId);
    }
}
