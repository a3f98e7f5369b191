/*
 * Wraps one CoinCowOperateMessage as an option-result event; the constructor stores it in a
 * public, mutable field without checks.
 */
package caltetra.com.coinparty.modular.coinCowGame.event;

import caltetra.com.coinparty.modular.mpush.message.custom.CoinCowOperateMessage;

public class CoinCowOptionResultEvent {
    public CoinCowOperateMessage optionReMessage;

    public CoinCowOptionResultEvent(CoinCowOperateMessage optionReMessage) {
        this.optionReMessage = optionReMessage;
    }
}
