/*
 * Plain holder pairing an SDP text with the stream URL it is sent for.
 */
package caltetra.com.coinparty.bean;

public class SRSRequestBean {

    public String sdp;
    public String streamurl;

    public SRSRequestBean(String sdp, String streamurl) {
        this.sdp = sdp;
        this.streamurl = streamurl;
    }
}
