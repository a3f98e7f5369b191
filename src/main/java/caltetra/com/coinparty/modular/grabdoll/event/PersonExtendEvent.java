/*
 * Holds one PersonExtendResultEntity in a public field, set by the constructor, so it can be
 * passed as a single event object.
 */
package caltetra.com.coinparty.modular.grabdoll.event;

import caltetra.com.coinparty.modular.grabdoll.entity.PersonExtendResultEntity;

public class PersonExtendEvent {
    public PersonExtendResultEntity personExtendResultEntity;

    public PersonExtendEvent(PersonExtendResultEntity personExtendResultEntity) {
        this.personExtendResultEntity = personExtendResultEntity;
    }
}
