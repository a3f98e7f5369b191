package caltetra.com.coinparty.modular.grabdoll.bean;

import java.io.Serializable;

/**
 * One line of the room's chat list. type 0 is a user's chat line, 7 a system message whose
 * content is the raw JSON.
 */
public class DanmuContentBean implements Serializable {
    public String nickName;
    public String content;
    public String userId;
    public int type;
    // the user's level
    public int level;
    // 1 when the user turned their effects off
    public int effectClosed;
}
