package caltetra.com.coinparty.modular.grabdoll.event;

/**
 * Charter cards chosen for a push room: how many to use and the room they are for.
 */
public class PushCharterCardEvent {
    public int useCardCount;
    public String mRoomID;

    public PushCharterCardEvent(int useCardCount, String mRoomID) {
        this.useCardCount = useCardCount;
        this.mRoomID = mRoomID;
    }
}
