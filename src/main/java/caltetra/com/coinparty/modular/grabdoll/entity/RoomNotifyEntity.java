package caltetra.com.coinparty.modular.grabdoll.entity;

import java.io.Serializable;

/**
 * A notice the push server sends to a room: its type (see RoomNotifyResultEnum), the room and
 * machine it is about, and its message, whose fields are joined by Constans.BARRAGE_SPLITE_REGEX.
 */
public class RoomNotifyEntity implements Serializable {

    private byte type;
    private int roomId;
    private int roomType;
    private String mac;
    private String message;

    public byte getType() {
        return type;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getRoomType() {
        return roomType;
    }

    public String getMac() {
        return mac;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "RoomNotifyEntity{" +
                "type=" + type +
                ", roomId=" + roomId +
                ", roomType=" + roomType +
                ", mac='" + mac + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
