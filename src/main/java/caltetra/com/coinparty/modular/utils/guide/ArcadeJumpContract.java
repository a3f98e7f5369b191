/*
 * Pairs the request for an arcade room, filtered by game type, level, room id, card config and
 * price range, with the view callbacks for success or failure.
 */
package caltetra.com.coinparty.modular.utils.guide;

import caltetra.com.coinparty.common.mvp.IBaseView;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;

public interface ArcadeJumpContract {
    interface IArcadeJump {
        void jumpArcade(int gameType, int rmLevel, String roomId, int cardConfigType, String roomPriceMin, String roomPriceMax);
    }

    interface IArcadeJumpView extends IBaseView {
        void jumpArcadeSuccess(RoomListEntity.DataBean roomBean, int type);
        void jumpArcadeFail();
    }
}
