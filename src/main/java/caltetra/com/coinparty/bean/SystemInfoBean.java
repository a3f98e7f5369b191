/*
 * Serializable holder that exposes an update descriptor through a getter and setter.
 */
package caltetra.com.coinparty.bean;

import java.io.Serializable;
import java.util.List;

import caltetra.com.coinparty.bean.home.UpdateBean;

public class SystemInfoBean implements Serializable {

    private UpdateBean updateBean;

    public UpdateBean getUpdateBean() {
        return updateBean;
    }

    public void setUpdateBean(UpdateBean updateBean) {
        this.updateBean = updateBean;
    }

    /**
     * Private and without accessors in this class, so outside code cannot read or set this list.
     */
    private List<ADBannerBean> ADBannerBeanList;
}
