/*
 * An event holding one flag, isHideDanmu, which is fixed when the event is built.
 */
package caltetra.com.coinparty.modular.grabdoll.event;

public class PushPrizePoolEvent {
    public boolean isHideDanmu;

    public PushPrizePoolEvent(boolean isHideDanmu) {
        this.isHideDanmu = isHideDanmu;
    }
}
