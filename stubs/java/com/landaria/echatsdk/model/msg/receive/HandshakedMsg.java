/*
 * Stand-in for the EChat customer-chat SDK's handshake answer (the SDK is a chat service that no
 * registry serves): one upload server's addresses and its parameter template.
 */
package com.landaria.echatsdk.model.msg.receive;

public class HandshakedMsg {

    public static class FileUploadInfoBean {
        public String fileUploadUrl;
        public String fileUploadHttpsUrl;
        /**
         * Comma-separated key=value or key=${tokenField} entries.
         */
        public String fileUploadParam;
    }
}
