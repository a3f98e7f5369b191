/*
 * Plain event object holding a single public boolean flag set by its sender.
 */
package caltetra.com.coinparty.modular.grabdoll.event;

public class GameSpeakEvent {
    public boolean isClearSpeak;
}
