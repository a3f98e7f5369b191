/*
 * Serializable holder for a response's success flag, error code and error text.
 */
package caltetra.com.coinparty.common.baseBean;

import java.io.Serializable;

public class CommonResponseBase implements Serializable {
    public boolean success;
    public String errorCode;
    public String errorInfo;
}
