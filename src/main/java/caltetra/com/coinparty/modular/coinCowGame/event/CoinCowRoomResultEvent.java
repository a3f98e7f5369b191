/*
 * Wraps one CoinCowIORoomMessage in a room-result event object; the public field is set by the
 * constructor.
 */
package caltetra.com.coinparty.modular.coinCowGame.event;

import caltetra.com.coinparty.modular.mpush.message.custom.CoinCowIORoomMessage;

public class CoinCowRoomResultEvent {
    public CoinCowIORoomMessage roomMessage;

    public CoinCowRoomResultEvent(CoinCowIORoomMessage roomMessage) {
        this.roomMessage = roomMessage;
    }
}
