/*
 * Carries the result of one operation on a machine in a room: byte-wide operation and result
 * codes, room, machine, grab and session identifiers, an expand string, and game progress given as
 * a game id, seconds remaining and a count. Getters and setters pass each value through unchanged
 * with no checks, and toString prints every field for logging. Being Serializable, instances can
 * go wherever Java serialization is used.
 */
package caltetra.com.coinparty.modular.grabdoll.entity;

import java.io.Serializable;

public class OptionResultEntity implements Serializable {

    //操作
    private byte option;
    //房间
    private int roomId;
    //机器ID
    private String mac;
    private long grabId;
    private long machineId;
    //扩展字段
    private String expand;
    //操作结果
    private byte result;
    //session Id
    private int sessionID;
    //推币机在房间id
    private long pushCoinRoomId;
    //当前正在进行中的游戏id
    private long gameId;
    //离游戏结束时间(秒)
    private int countDown;
    //娃娃数量
    private int  num;


    public byte getOption() {
        return option;
    }

    /**
     * Takes a byte, so an int operation code must be cast by the caller; values above 127 wrap to
     * negatives, e.g. (byte) 200 reads back as -56.
     */
    public void setOption(byte option) {
        this.option = option;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public long getGrabId() {
        return grabId;
    }

    public void setGrabId(long grabId) {
        this.grabId = grabId;
    }

    public long getMachineId() {
        return machineId;
    }

    public void setMachineId(long machineId) {
        this.machineId = machineId;
    }

    public String getExpand() {
        return expand;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }

    public byte getResult() {
        return result;
    }

    /**
     * Same byte width as option: result codes from 128 to 255 read back negative, e.g. (byte) 255
     * is -1.
     */
    public void setResult(byte result) {
        this.result = result;
    }

    public int getSessionID() {
        return sessionID;
    }

    public void setSessionID(int sessionID) {
        this.sessionID = sessionID;
    }

    public long getPushCoinRoomId() {
        return pushCoinRoomId;
    }

    public void setPushCoinRoomId(long pushCoinRoomId) {
        this.pushCoinRoomId = pushCoinRoomId;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public int getCountDown() {
        return countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public String toString() {
        // Only mac and expand are wrapped in quotes; a null one prints as 'null' inside them.
        return "OptionResultEntity{" +
                "option=" + option +
                ", roomId=" + roomId +
                ", mac='" + mac + '\'' +
                ", grabId=" + grabId +
                ", machineId=" + machineId +
                ", expand='" + expand + '\'' +
                ", result=" + result +
                ", sessionID=" + sessionID +
                ", pushCoinRoomId=" + pushCoinRoomId +
                ", gameId=" + gameId +
                ", countDown=" + countDown +
                ", num=" + num +
                '}';
    }
}
