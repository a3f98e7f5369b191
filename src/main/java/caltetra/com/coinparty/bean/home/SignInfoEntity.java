/*
 * Models the sign-in response: a status triple and a DataBean that holds today's sign state,
 * counts, the next check time and a list of daily rewards. Each reward carries a day, an amount
 * and a status, and allSigned treats status 1 as signed. The same DataBean is embedded in
 * MainPageInfoEntity and ActivityDialogResultBean, so all three share this shape. The bean and its
 * reward items are Serializable, so the whole structure can be serialized.
 */
package caltetra.com.coinparty.bean.home;

import java.io.Serializable;
import java.util.List;

public class SignInfoEntity implements Serializable {

    /**
     * data : {"rewardList":[{"signIndex":0,"nextIndex":0,"day":1,"amount":3,"status":0},{"signIndex":0,"nextIndex":0,"day":2,"amount":3,"status":0},{"signIndex":0,"nextIndex":0,"day":3,"amount":3,"status":0},{"signIndex":0,"nextIndex":0,"day":4,"amount":3,"status":0},{"signIndex":0,"nextIndex":0,"day":5,"amount":5,"status":0},{"signIndex":0,"nextIndex":0,"day":6,"amount":5,"status":0},{"signIndex":0,"nextIndex":0,"day":7,"amount":10,"status":0}],"signStatus":true,"isSignStatus":1,"signNum":1}
     * errorCode : 100000
     * success : true
     */

    public DataBean data;
    public String errorCode;
    public boolean success;
    public String errorInfo;


    /**
     * Must stay Serializable together with RewardListBean, because enclosing Serializable beans
     * such as this one carry it.
     */
    public static class DataBean implements Serializable {
        /**
         * rewardList : [{"signIndex":0,"nextIndex":0,"day":1,"amount":3,"status":0},{"signIndex":0,"nextIndex":0,"day":2,"amount":3,"status":0},{"signIndex":0,"nextIndex":0,"day":3,"amount":3,"status":0},{"signIndex":0,"nextIndex":0,"day":4,"amount":3,"status":0},{"signIndex":0,"nextIndex":0,"day":5,"amount":5,"status":0},{"signIndex":0,"nextIndex":0,"day":6,"amount":5,"status":0},{"signIndex":0,"nextIndex":0,"day":7,"amount":10,"status":0}]
         * signStatus : true
         * isSignStatus : 1
         * signNum : 1
         */

        public boolean signStatus;
        public int isSignStatus;
        public int isSignStatusV2 = 0; //0 v1 1 v2
        public int signNum;
        public int totalAmount;
        public long nextCheckTime;
        public List<RewardListBean> rewardList;


        /**
         * Returns false at the first reward whose status is not 1. An empty list returns true, and
         * a null rewardList throws NullPointerException. For example, statuses 1, 1, 0 give false.
         */
        public boolean allSigned(){
            for (RewardListBean listBean : rewardList){
                if (listBean.status != 1){
                    return false;
                }
            }
            return true;
        }

        public static class RewardListBean implements Serializable{
            /**
             * signIndex : 0
             * nextIndex : 0
             * day : 1
             * amount : 3
             * status : 0
             */

            public int signIndex;
            public int nextIndex;
            public int day;
            public int amount;
            public int status;
        }
    }
}
