/*
 * Serializable level room row holding its type, name, price range label, status, and lower and
 * upper amounts.
 */
package caltetra.com.coinparty.main.game.levelroom;

import java.io.Serializable;

public class LevelRoomListEntity implements Serializable {


    public int lowerAmount;
    public String name;
    public String priceRange;
    public int status;
    public int type;
    public int upperAmount;

}
