/*
 * Event carrying a single hasUnread flag, set at construction.
 */
package caltetra.com.coinparty.main.home.event;

public class ActivityDialogUnreadChangeEvent {
    public boolean hasUnread;

    public ActivityDialogUnreadChangeEvent(boolean hasUnread) {
        this.hasUnread = hasUnread;
    }
}
