/*
 * Holds one RoomNotifyEntity in a public field, set by the constructor, as a single event object.
 */
package caltetra.com.coinparty.modular.grabdoll.event;

import caltetra.com.coinparty.modular.grabdoll.entity.RoomNotifyEntity;

public class RoomNotifyEvent {
    public RoomNotifyEntity roomNotifyEntity;

    public RoomNotifyEvent(RoomNotifyEntity roomNotifyEntity) {
        this.roomNotifyEntity = roomNotifyEntity;
    }
}
