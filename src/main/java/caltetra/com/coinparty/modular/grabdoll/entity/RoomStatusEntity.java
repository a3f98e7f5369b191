package caltetra.com.coinparty.modular.grabdoll.entity;

import java.io.Serializable;

/**
 * The push server's answer to entering or leaving a room. result: 1 the user's game ended, 2 the
 * game ended and another user holds the machine, 3 and 5 errors, 4 room entered, 7 another user is
 * holding, 8 distribution error. On entering a push room it carries the game running there, its
 * seconds left and its extra fields.
 */
public class RoomStatusEntity implements Serializable {

    private byte result;
    private long gameId;
    private int countDown;
    private String expand;

    public byte getResult() {
        return result;
    }

    public long getGameId() {
        return gameId;
    }

    public int getCountDown() {
        return countDown;
    }

    public String getExpand() {
        return expand;
    }

    @Override
    public String toString() {
        return "RoomStatusEntity{" +
                "result=" + result +
                ", gameId=" + gameId +
                ", countDown=" + countDown +
                ", expand='" + expand + '\'' +
                '}';
    }
}
