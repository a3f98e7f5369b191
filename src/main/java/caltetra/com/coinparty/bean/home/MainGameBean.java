/*
 * Describes one game entry: its name, URL, images, a load status and a type code that matches one
 * of the TYPE_ constants. It is Serializable, so GameRecordListEntity records that hold it can be
 * serialized whole.
 */
package caltetra.com.coinparty.bean.home;

import java.io.Serializable;

public class MainGameBean implements Serializable {
    public static final int TYPE_MODE_GEM = 9;//宝石机
    public static final int TYPE_MODE_MAGIC_BALL = 8;//魔法冰球
    public static final int TYPE_MODE_ESCAPE_DUNGEON = 20;//逃离地牢
    public static final int TYPE_MODE_GANG_WAR = 21;//团战加拿利
    public static final int TYPE_MODE_DEVIL_CRUSH = 15;//横扫恶魔
    public static final int TYPE_COIN_PUSHER = 5;
    public static final int TYPE_DEVIL = 6;
    public static final int TYPE_CRANE_MACHINE = 3;
    public static final int TYPE_MODE_COIN_COW = 10;
    public static final int TYPE_MODE_MATCHSTICK_MAN = 16;//火柴人
    public static final int TYPE_MODE_HELP_CHICKEN = 17;//救救小鸡
    public static final int TYPE_MODE_TANK_BATTLE = 19;//坦克大战

    public String mktId;
    public String gameName;
    public String gameUrl;
    public String cloudTips;
    public int h5;
    public String logo;
    public String icon;
    //2、未加载完成
    // 1、加载完成
    public int status;
    // 游戏类型，取值见 TYPE_ 常量
    public int type;
    /**
     * typeId is a boxed Integer that starts at -1, so it can also hold null, unlike the primitive
     * type field.
     */
    public Integer typeId = -1;
    public boolean hasOnline;

}
