/*
 * Holds a head count and a list of portrait strings; RoomListEntity rooms embed it.
 */
package caltetra.com.coinparty.modular.grabdoll.entity;

import java.util.List;

public class HallowUserEntity {

    /**
     * count : 0
     * portrait : ["string","string","string"]
     */

    public int count;

    public List<String> portrait;

}
