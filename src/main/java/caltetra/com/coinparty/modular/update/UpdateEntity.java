package caltetra.com.coinparty.modular.update;

import java.io.Serializable;

import caltetra.com.coinparty.bean.home.UpdateBean;

/**
 * The version check's response; data is the new version, if any.
 */
public class UpdateEntity implements Serializable {

    public UpdateBean data;
    public String errorCode;
    public boolean success;
    public String errorInfo;
}
