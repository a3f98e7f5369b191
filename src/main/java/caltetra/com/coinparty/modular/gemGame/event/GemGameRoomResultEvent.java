/*
 * Holds one GemGameIORoomMessage in a public field, set by the constructor, as a single event
 * object.
 */
package caltetra.com.coinparty.modular.gemGame.event;

import caltetra.com.coinparty.modular.mpush.message.custom.GemGameIORoomMessage;

public class GemGameRoomResultEvent {
    public GemGameIORoomMessage roomMessage;

    public GemGameRoomResultEvent(GemGameIORoomMessage roomMessage) {
        this.roomMessage = roomMessage;
    }
}
