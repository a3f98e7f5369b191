/*
 * Empty marker event whose subscribers act on its type with no data.
 */
package caltetra.com.coinparty.main.home.event;

public class RefreshCollectionCoinEvent {
}
