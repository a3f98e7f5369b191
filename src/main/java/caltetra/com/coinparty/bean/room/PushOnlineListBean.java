/*
 * Wraps the list of room entries carried by a home-page message push.
 */
package caltetra.com.coinparty.bean.room;

import java.io.Serializable;
import java.util.List;

import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;

/**
 * 首页消息推送
 */

public class PushOnlineListBean implements Serializable{


    public List<RoomListEntity.DataBean> beanList;


}
