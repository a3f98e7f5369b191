/*
 * Serializable navigation target holding a title and url, set by the two-argument constructor,
 * plus type fields, a parameters string and a web type.
 */
package caltetra.com.coinparty.bean;

import java.io.Serializable;

public class RouterBean implements Serializable {

    public String title;
    public String url;
    public int puzzleRoomType; // 拼图活动房间领取类型  4周周送  5周末送 6 王者送 7 公会送

    public int mxzH5GameType; // h5游戏类型 1 百兽园 2 九游戏 3萌宠回忆

    /**
     * Leaves every field at its default: null for strings, zero for the ints.
     */
    public RouterBean() {

    }

    public RouterBean(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public static final int WEB_TYPE_INVITE = 1;

    public String parameters;

    public int webType;
}
