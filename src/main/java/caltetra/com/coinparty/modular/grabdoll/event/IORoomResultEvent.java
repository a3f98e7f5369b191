/*
 * Holds one RoomStatusEntity in a public field, set by the constructor, as a single event object.
 */
package caltetra.com.coinparty.modular.grabdoll.event;

import caltetra.com.coinparty.modular.grabdoll.entity.RoomStatusEntity;

public class IORoomResultEvent {
    public RoomStatusEntity roomStatusEntity;

    public IORoomResultEvent(RoomStatusEntity roomStatusEntity) {
        this.roomStatusEntity = roomStatusEntity;
    }
}
