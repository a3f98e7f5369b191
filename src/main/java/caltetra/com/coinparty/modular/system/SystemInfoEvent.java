/*
 * Empty marker posted to EventBus once fresh system info is stored.
 */
package caltetra.com.coinparty.modular.system;

public class SystemInfoEvent {
}
