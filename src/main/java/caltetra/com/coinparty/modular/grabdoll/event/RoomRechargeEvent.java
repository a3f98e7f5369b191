/*
 * Empty event class whose type alone is the signal; it carries no data.
 */
package caltetra.com.coinparty.modular.grabdoll.event;

public class RoomRechargeEvent {
}
