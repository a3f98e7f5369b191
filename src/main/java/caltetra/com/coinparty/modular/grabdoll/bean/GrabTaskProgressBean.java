package caltetra.com.coinparty.modular.grabdoll.bean;

import java.io.Serializable;

/**
 * One step dot of the grab task's progress strip; selected when the step is done.
 */
public class GrabTaskProgressBean implements Serializable {
    public int index;
    public boolean selected;

    public GrabTaskProgressBean(int index, boolean selected) {
        this.index = index;
        this.selected = selected;
    }
}
