/*
 * Holds a response envelope whose data describes one user: nickname, numeric id, fans count, total
 * money, photo and portrait strings, user level, and integer flags such as canHoldRoom, which its
 * comment gives as 0 for no and 1 for yes.
 */
package caltetra.com.coinparty.modular.grabdoll.entity;

public class PlayingUserInfoEntity {

    /**
     * data : {"fansCount":0,"nickName":"string","userId":0,"totalMoney":0}
     * errorInfo :
     * success : true
     * errorCode :
     */

    public DataBean data;
    public String errorInfo;
    public boolean success;
    public String errorCode;

    public static class DataBean {

        /**
         * fansCount : 0
         * nickName : string
         * userId : 0
         * totalMoney : 0
         */

        public int fansCount;
        public String nickName;
        public int userId;
        public int totalMoney;
        public String photo;
        public String portrait;
        public int effectClosed;
        public int effectLevelPortrait;
        public int holdSecond;
        public int userLevel;//用户等级
        public int canHoldRoom;//是否可坐庄 0 不可坐，1 可坐
    }
}
