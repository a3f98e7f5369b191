/*
 * Holds one RoomExtendResultEntity in a public field, set by the constructor, so it can be passed
 * as one event.
 */
package caltetra.com.coinparty.modular.grabdoll.event;

import caltetra.com.coinparty.modular.grabdoll.entity.RoomExtendResultEntity;

public class RoomExtendEvent {
    public RoomExtendResultEntity roomExtendResultEntity;

    public RoomExtendEvent(RoomExtendResultEntity roomExtendResultEntity) {
        this.roomExtendResultEntity = roomExtendResultEntity;
    }
}
