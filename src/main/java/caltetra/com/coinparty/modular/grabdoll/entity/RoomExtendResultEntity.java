/*
 * Carries a room-scoped extension result: machine mac and id, room id, a byte option code,
 * free-text content and a byte result code. Getters and setters pass values through unchanged, and
 * toString prints all six fields with mac and content in quotes.
 */
package caltetra.com.coinparty.modular.grabdoll.entity;

import java.io.Serializable;

public class RoomExtendResultEntity  implements Serializable {

    private String mac;
    private long machineId;
    private int  roomId;
    private byte option;
    private String content;
    private byte  result;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public long getMachineId() {
        return machineId;
    }

    public void setMachineId(long machineId) {
        this.machineId = machineId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public byte getOption() {
        return option;
    }

    /**
     * Byte-wide, so an option code such as 200 must be cast by the caller and reads back as -56.
     */
    public void setOption(byte option) {
        this.option = option;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public byte getResult() {
        return result;
    }

    public void setResult(byte result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "RoomExtendResultEntity{" +
                "mac='" + mac + '\'' +
                ", machineId=" + machineId +
                ", roomId=" + roomId +
                ", option=" + option +
                ", content='" + content + '\'' +
                ", result=" + result +
                '}';
    }
}
