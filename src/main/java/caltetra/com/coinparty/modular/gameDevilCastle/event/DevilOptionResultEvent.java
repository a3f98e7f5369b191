/*
 * Wraps a DevilGameOperateMessage, the result of a game operation, for DevilCastleMainAct's
 * subscriber, which switches on its result code.
 */
package caltetra.com.coinparty.modular.gameDevilCastle.event;

import caltetra.com.coinparty.modular.mpush.message.custom.DevilGameOperateMessage;

public class DevilOptionResultEvent {
    public DevilGameOperateMessage optionReMessage;

    public DevilOptionResultEvent(DevilGameOperateMessage optionReMessage) {
        this.optionReMessage = optionReMessage;
    }
}
