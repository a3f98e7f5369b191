/*
 * Wraps one CoinCowBarrageMessage in an event object, exposed through a public, mutable field set
 * by the constructor.
 */
package caltetra.com.coinparty.modular.coinCowGame.event;

import caltetra.com.coinparty.modular.mpush.message.custom.CoinCowBarrageMessage;

public class CoinCowBarrageEvent {
    public CoinCowBarrageMessage barrageMessage;

    public CoinCowBarrageEvent(CoinCowBarrageMessage barrageMessage) {
        this.barrageMessage = barrageMessage;
    }
}
