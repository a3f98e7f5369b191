/*
 * Carries a balance-refresh signal over the event bus; the one-argument constructor sets only
 * animBonus, never needRefresh.
 */
package caltetra.com.coinparty.modular.user.event;

public class RefreshAmountEvent {
    public boolean needRefresh;//余额变化
    public boolean animBonus;//播放积分动画

    public RefreshAmountEvent() {
        super();
    }

    public RefreshAmountEvent(boolean isTrue) {
        super();
        this.animBonus=isTrue;
    }
}
