/*
 * Response wrapper with a success flag, error code and text, and a list of type and code entries
 * under data.
 */
package caltetra.com.coinparty.bean.appeal;

import java.util.List;

public class AppealListEntity {
    public boolean success;
    public String errorCode;
    public String errorInfo;
    public List<DataBean> data;

    public static class DataBean {
        public String type;
        public int code;
    }
}
