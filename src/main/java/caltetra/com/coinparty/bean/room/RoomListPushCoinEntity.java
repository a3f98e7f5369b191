package caltetra.com.coinparty.bean.room;

import java.io.Serializable;
import java.util.List;

import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;

/**
 * Room list response: ordinary rooms, and the sports rooms of game types 6 and 7.
 */
public class RoomListPushCoinEntity implements Serializable {

    public DataBean data;
    public String errorCode;
    public boolean success;
    public String errorInfo;

    public static class DataBean implements Serializable {
        public List<RoomListEntity.DataBean> appRoomModelList;
        public List<RoomListEntity.DataBean> appSportsRoomModels;
    }
}
