/*
 * Holds the fields of one log record. It has setters but no getters, so the values can only be
 * read by serializing the private fields.
 */
package caltetra.com.coinparty.modular.system.bean;

import java.io.Serializable;

/**
 * One client log record, sent to the server as JSON.
 */
public class LogBean implements Serializable {
    private int sourceId;
    private int device;
    private int module;
    private int appType;
    private String userId;
    private String callParam;
    /**
     * Times are kept as strings in whatever format the caller sets.
     */
    private String callTime;
    private String backContent;
    private String backTime;

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public void setModule(int module) {
        this.module = module;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCallParam(String callParam) {
        this.callParam = callParam;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public void setBackContent(String backContent) {
        this.backContent = backContent;
    }

    public void setBackTime(String backTime) {
        this.backTime = backTime;
    }
}
