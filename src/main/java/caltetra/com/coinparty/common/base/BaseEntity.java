package caltetra.com.coinparty.common.base;

import caltetra.com.coinparty.common.baseBean.CommonResponseBase;

/**
 * A server envelope whose data is of type T.
 */
public class BaseEntity<T> extends CommonResponseBase {

    public T data;
}
