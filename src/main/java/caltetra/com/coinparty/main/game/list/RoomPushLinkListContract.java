/*
 * Pairs the push-link list view's callbacks with the presenter's two requests: loading the list,
 * answered by fillGameListSuccess or fillGameListError, and a room jump, answered by
 * pushRoomJumpSuc or pushRoomJumpFail.
 */
package caltetra.com.coinparty.main.game.list;

import java.util.List;

import caltetra.com.coinparty.common.mvp.IBaseView;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;

public interface RoomPushLinkListContract {
    interface RoomPushLinkListView extends IBaseView {
        void fillGameListSuccess(List<RoomListEntity.DataBean> dataBeans);

        void fillGameListError();

        void pushRoomJumpSuc(RoomDetailEntity roomDetailEntity, int videoStatus);

        void pushRoomJumpFail();
    }

    interface IRoomPushLink {
        void queryGameList();

        void pushRoomJump();
    }
}
