/*
 * Plain holder for an SRS reply: result code, SDP text, server and session id.
 */
package caltetra.com.coinparty.bean;

public class SRSRepoBean {

    public int code;
    public String sdp;
    public String server;
    public String sessionid;
}
