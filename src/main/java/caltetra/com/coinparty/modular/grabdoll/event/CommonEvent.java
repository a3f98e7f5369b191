package caltetra.com.coinparty.modular.grabdoll.event;

/**
 * Push link state, told apart by scence: 1 system push opened, 4 connected, 5 disconnected,
 * 6 bound, 7 unbound, 10 refresh the room.
 */
public class CommonEvent {
    public int scence;

    public CommonEvent(int scence) {
        this.scence = scence;
    }
}
