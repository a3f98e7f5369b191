/*
 * Wraps one MagicBallIORoomMessage, a MagicBall room entry or exit with result and seconds left,
 * in one field.
 */
package caltetra.com.coinparty.modular.magicBall.event;

import caltetra.com.coinparty.modular.mpush.message.custom.MagicBallIORoomMessage;

public class MagicBallRoomResultEvent {
    public MagicBallIORoomMessage roomMessage;

    public MagicBallRoomResultEvent(MagicBallIORoomMessage roomMessage) {
        this.roomMessage = roomMessage;
    }
}
