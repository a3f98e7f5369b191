/*
 * Wraps one MagicBallOperateMessage, a MagicBall room operation echoed back with its result byte,
 * in a public field.
 */
package caltetra.com.coinparty.modular.magicBall.event;

import caltetra.com.coinparty.modular.mpush.message.custom.MagicBallOperateMessage;

public class MagicBallOptionResultEvent {
    public MagicBallOperateMessage optionReMessage;

    public MagicBallOptionResultEvent(MagicBallOperateMessage optionReMessage) {
        this.optionReMessage = optionReMessage;
    }
}
