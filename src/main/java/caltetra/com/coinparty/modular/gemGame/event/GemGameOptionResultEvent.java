/*
 * Holds one GemGameOperateMessage in a public field, set by the constructor, so it can be passed
 * as a single event.
 */
package caltetra.com.coinparty.modular.gemGame.event;

import caltetra.com.coinparty.modular.mpush.message.custom.GemGameOperateMessage;

public class GemGameOptionResultEvent {
    public GemGameOperateMessage optionReMessage;

    public GemGameOptionResultEvent(GemGameOperateMessage optionReMessage) {
        this.optionReMessage = optionReMessage;
    }
}
