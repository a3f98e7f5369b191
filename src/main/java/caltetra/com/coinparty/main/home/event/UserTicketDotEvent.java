/*
 * Event object carrying one getNewCard flag, set by its constructor.
 */
package caltetra.com.coinparty.main.home.event;

public class UserTicketDotEvent {
    public boolean getNewCard;

    public UserTicketDotEvent(boolean getNewCard) {
        this.getNewCard = getNewCard;
    }
}
