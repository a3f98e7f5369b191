/*
 * Serializable response for the level room screen. It holds pool and amount figures, a bonus point
 * value, lessMs, a display flag, and the room rows with their texts.
 */
package caltetra.com.coinparty.main.game.levelroom;

import java.io.Serializable;
import java.util.List;

public class LevelRoomEntity implements Serializable {


    public int poolAmount;
    public int amount;
    public int bonusPoint;
    public long lessMs;
    public int isShowRoomLevel0;  //1：显示，0：默认不显示
    public int middleLimitAmount;
    public int userId;

    public List<LevelRoomListEntity> roomLevelModels;
    public List<String> levelText;



}
