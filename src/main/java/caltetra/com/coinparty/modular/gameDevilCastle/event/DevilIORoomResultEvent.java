/*
 * Wraps a DevilIORoomMessage, the result of entering or leaving a room, for DevilCastleMainAct's
 * EventBus subscriber.
 */
package caltetra.com.coinparty.modular.gameDevilCastle.event;

import caltetra.com.coinparty.modular.mpush.message.custom.DevilIORoomMessage;

public class DevilIORoomResultEvent {
    public DevilIORoomMessage roomMessage;

    public DevilIORoomResultEvent(DevilIORoomMessage roomMessage) {
        this.roomMessage = roomMessage;
    }
}
