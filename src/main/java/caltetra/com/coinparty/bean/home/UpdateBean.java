/*
 * Holds the result of an app update check: whether an update exists and whether it is forced, the
 * version, release notes, a market field and the download URL.
 */
package caltetra.com.coinparty.bean.home;

import java.io.Serializable;

public class UpdateBean implements Serializable {


    public boolean force;
    public boolean update;
    public String version;
    public String content;
    public String market;
    public String url;//apk下载地址
}
