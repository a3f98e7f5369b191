/*
 * An empty marker event; receiving an instance of this class is the whole message.
 */
package caltetra.com.coinparty.modular.grabdoll.event;

public class GameStatusChangeEvent {
}
