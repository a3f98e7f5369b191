package caltetra.com.coinparty.modular.grabdoll.bean;

import java.io.Serializable;

/**
 * What a room's notice dialog shows, and which scene it is for.
 */
public class DialogSceneBean implements Serializable {
    public int sceneEnum;
    public String noticeContent;
    public String positiveText;
    public String negativeText;
}
