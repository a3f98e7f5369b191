package caltetra.com.coinparty.modular.user.game.record.event;

/**
 * Posted once an appeal on a game record is submitted; the record list marks the row appealed.
 */
public class UserAppealStateEvent {
    public int grabId;
    public String appealType;
    public String remarkTxt;

    public UserAppealStateEvent(int grabId, String appealType, String remarkTxt) {
        this.grabId = grabId;
        this.appealType = appealType;
        this.remarkTxt = remarkTxt;
    }
}
