/*
 * Stand-in for the EChat customer-chat SDK's upload servers (the SDK is a chat service that no
 * registry serves): the servers by upload service type, as the chat service's handshake gives
 * them; empty while the service is not reachable.
 */
package com.landaria.echatsdk.model;

import com.landaria.echatsdk.model.msg.receive.HandshakedMsg;

import java.util.HashMap;
import java.util.Map;

public class UploadServiceData {

    public Map<Integer, HandshakedMsg.FileUploadInfoBean> datas = new HashMap<>();
}
