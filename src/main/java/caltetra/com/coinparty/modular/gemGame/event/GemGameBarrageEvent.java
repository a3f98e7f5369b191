/*
 * Holds one GemGameBarrageMessage in a public field, set by the constructor, so it travels as one
 * event object.
 */
package caltetra.com.coinparty.modular.gemGame.event;

import caltetra.com.coinparty.modular.mpush.message.custom.GemGameBarrageMessage;

public class GemGameBarrageEvent {
    public GemGameBarrageMessage barrageMessage;

    public GemGameBarrageEvent(GemGameBarrageMessage barrageMessage) {
        this.barrageMessage = barrageMessage;
    }
}
