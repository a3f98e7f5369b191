package caltetra.com.coinparty.bean.notice;

import java.io.Serializable;

/**
 * The marquee notice for one page: 0 home, 1 recharge, 2 room, -1 none stored.
 */
public class SystemNoticeBean implements Serializable {
    public String systemNotice;
    // forced notices can't be closed
    public boolean force;
    public boolean show;
    public int type;
}
