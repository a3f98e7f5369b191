package caltetra.com.coinparty.common.bean;

/**
 * A system push message: the notification's title and body, the link it opens and its type.
 */
public class PushObj {

    private int sendType;
    private String title;
    private String body;
    private String url;

    public int getSendType() {
        return sendType;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getUrl() {
        return url;
    }
}
