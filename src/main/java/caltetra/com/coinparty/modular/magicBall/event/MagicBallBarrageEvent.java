/*
 * Wraps one MagicBallBarrageMessage, a notice or chat line of the MagicBall room, in a public
 * field.
 */
package caltetra.com.coinparty.modular.magicBall.event;

import caltetra.com.coinparty.modular.mpush.message.custom.MagicBallBarrageMessage;

public class MagicBallBarrageEvent {
    public MagicBallBarrageMessage barrageMessage;

    public MagicBallBarrageEvent(MagicBallBarrageMessage barrageMessage) {
        this.barrageMessage = barrageMessage;
    }
}
