/*
 * Holds one OptionResultEntity in a public field, set by the constructor, so it can travel as one
 * event.
 */
package caltetra.com.coinparty.modular.grabdoll.event;

import caltetra.com.coinparty.modular.grabdoll.entity.OptionResultEntity;

public class OptionMachineResultEvent {
    public OptionResultEntity optionResultEntity;

    public OptionMachineResultEvent(OptionResultEntity optionResultEntity) {
        this.optionResultEntity = optionResultEntity;
    }
}
