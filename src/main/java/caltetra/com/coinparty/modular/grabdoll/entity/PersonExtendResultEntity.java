/*
 * Carries a user-scoped extension result with a user id, free-text content and byte option and
 * result codes, and toString prints all four for logs.
 */
package caltetra.com.coinparty.modular.grabdoll.entity;

import java.io.Serializable;

public class PersonExtendResultEntity  implements Serializable {

    public String userId;
    public String content;
    public byte option;
    public byte result;

    public String toString() {
        return "PersonExtendResultEntity{" +
                "userId='" + userId + '\'' +
                ", content='" + content + '\'' +
                ", option=" + option +
                ", result=" + result +
                '}';
    }

}
