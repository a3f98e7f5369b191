/*
 * Carries one user's display data for a room animation, with identity defined by userId alone.
 */
package caltetra.com.coinparty.bean.room;

import androidx.annotation.Nullable;

public class RoomAnimBean {
    public String headerStr;
    public String userName;
    public int userLevel;
    public int userEffectLevel;
    public String userId;


    @Override
    public boolean equals(@Nullable Object obj) {
        // Two beans with the same userId are equal whatever their names or levels, and two null
        // ids also match.
        if(obj instanceof RoomAnimBean){
            String otherId = ((RoomAnimBean)obj).userId;
            return userId == null ? otherId == null : userId.equals(otherId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same userId, so equal beans share a hash code.
        return userId == null ? 0 : userId.hashCode();
    }
}
