/*
 * Field-less marker event; its type alone signals a VIP level change.
 */
package caltetra.com.coinparty.modular.user.event;

public class VIPLevelChangeEvent {
}
