/*
 * Wraps a DevilBarrageMessage for the EventBus subscriber in DevilCastleMainAct, which dispatches
 * on its type.
 */
package caltetra.com.coinparty.modular.gameDevilCastle.event;

import caltetra.com.coinparty.modular.mpush.message.custom.DevilBarrageMessage;

public class DevilBarrageEvent {
    public DevilBarrageMessage barrageMessage;

    public DevilBarrageEvent(DevilBarrageMessage barrageMessage) {
        this.barrageMessage = barrageMessage;
    }
}
