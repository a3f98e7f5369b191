/*
 * Generic response wrapper: success starts false, and isSuccessFul returns only that flag,
 * ignoring data.
 */
package caltetra.com.coinparty.common.bean;

public class HttpParamsResultBean<T> {
    public boolean success = false;
    public String errorCode;
    public String errorInfo;
    public T data;

    public boolean isSuccessFul() {
        return success;
    }
}
