/*
 * Carries one BasePlayerLayout.Angle value, set by the constructor, as an event object.
 */
package caltetra.com.coinparty.modular.grabdoll.event;

import caltetra.com.coinparty.modular.grabdoll.view.BasePlayerLayout;

public class TurnAngleEvent {
    public BasePlayerLayout.Angle angle;

    public TurnAngleEvent(BasePlayerLayout.Angle angle) {
        this.angle = angle;
    }
}
