package caltetra.com.coinparty.modular.grabdoll.bean;

import java.io.Serializable;

/**
 * A local picture waiting to be uploaded: its path, its place in the batch, whether its upload
 * has finished, and the URL it got.
 */
public class WaitUpLoadBean implements Serializable {
    public String urlLocal;
    public int index;
    public boolean upload;
    public String urlHttp;

    public WaitUpLoadBean(String urlLocal, int index) {
        this.urlLocal = urlLocal;
        this.index = index;
    }
}
