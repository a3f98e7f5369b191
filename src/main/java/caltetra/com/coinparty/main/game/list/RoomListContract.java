/*
 * Declares the room list screen's view callbacks and presenter requests, each side extending the
 * matching banner contract. RoomListPresenter implements IGameList and reports back through
 * RoomListView.
 */
package caltetra.com.coinparty.main.game.list;

import java.util.List;

import caltetra.com.coinparty.bean.banner.BannerContract;
import caltetra.com.coinparty.main.game.levelroom.LevelRoomEntity;
import caltetra.com.coinparty.main.game.levelroom.PushPoolBannerBean;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;

public interface RoomListContract {
    interface RoomListView extends BannerContract.BannerView {
        void fillGameListSuccess(List<RoomListEntity.DataBean> entityList);

        void fillGameListError();

        void fillLevelListSuccess(LevelRoomEntity levelRoomEntity);

        void pushPrizePoolSuc(PushPoolBannerBean pushPoolBannerBean);

        void pushPrizePoolFail();

        /**
         * RoomListPresenter always passes 0 for isReconnect.
         */
        void pushRoomJumpSuc(RoomDetailEntity entity, int isReconnect);

        void pushRoomJumpFail();

    }

    interface IGameList extends BannerContract.IBanner {
        /**
         * roomType picks the endpoint and the response field; roomLevel is sent as a query
         * parameter.
         */
        void queryGameList(int roomType, int roomLevel);
        void queryList(int gameType);
        void pushPrizePoolInfo();
        void pushRoomJump(int roomLevel);
    }
}
