package caltetra.com.coinparty.bean.room;

import androidx.annotation.Nullable;

public class RoomAnimBean {
    public String headerStr;
    public String userName;
    public int userLevel;
    public int userEffectLevel;
    public String userId;


    /**
     * Two beans are equal when their userIds match; all other fields are ignored.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if(obj!=null){
            return userId.equals(((RoomAnimBean)obj).userId);
        }
        return false;
    }
}
