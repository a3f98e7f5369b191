/*
 * Carries one coin transaction list response: an error code, a success flag and error text,
 * followed by records that each hold an id, a type code, an amount, a time and a description.
 */
package caltetra.com.coinparty.bean.deal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 夹娃娃币流
 */
public class DollCoinDetailListEntity {

    public String errorCode;
    public boolean success;
    public String errorInfo;


    public List<DataBean> data;

    public static class DataBean {

        public int recordId;
        public int type;    //交易类型，1表示充值,7表示每日例行签到次日补签成功,3表示抓中娃娃赠送,4，表示抓娃娃初次体验赠送
        /**
         * Gson fills this field from a money key or from a bonusPoint key, so both payload shapes
         * end up in the same string.
         */
        @SerializedName(value = "money", alternate = {"bonusPoint"})
        public String money;//金额
        public long createTime;//交易时间
        public String useDescribe;
    }
}
