/*
 * Pairs a parameterless request for a doll-grab room with view callbacks for the found room or a
 * failure.
 */
package caltetra.com.coinparty.modular.utils.guide;

import caltetra.com.coinparty.common.mvp.IBaseView;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity;

public interface GrabJumpContract {
    interface IGrabJump {
        void jumpGrab();
    }

    interface IGrabJumpView extends IBaseView {
        void jumpGrabSuccess(RoomDetailEntity.DataBean roomBean);
        void jumpGrabFailed();
    }
}
