/*
 * Turns off change animations when the view's item animator is a SimpleItemAnimator; a null view
 * or another kind of animator is left untouched.
 */
package caltetra.com.coinparty.common.utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

public class RecyclerViewUtils {

    /**
     * Stops the flash of an item redrawn by notifyItemChanged.
     */
    public static void setNoSupportsChangeAnimations(RecyclerView recyclerView) {
        if (recyclerView != null && recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }
}
