package caltetra.com.coinparty.common.utils;

import android.graphics.drawable.Drawable;
import android.view.View;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * The collection-coin (savings) entry shown as an animated picture on the home, user, recharge
 * and room screens. It is open from user level 1, as on the home screen.
 */
public class GifUtils {

    public static void processCollectionCoinGif(GifImageView view) {
        if (view != null) {
            view.setImageResource(R.drawable.gif_collect_coin_room);
        }
    }

    /**
     * Shows the entry when the user may collect and hides it otherwise; returns whether the user
     * may. The view may be null to ask only.
     */
    public static boolean checkShowCollectionCoin(GifImageView view) {
        boolean open = UserUtils.getUserLevel(ApplicationEntrance.getInstance()) >= 1;
        if (view != null) {
            view.setVisibility(open ? View.VISIBLE : View.GONE);
        }
        return open;
    }

    /**
     * The animation rests while a game runs.
     */
    public static void processGameStartCollectionCoin(GifImageView view) {
        Drawable drawable = view == null ? null : view.getDrawable();
        if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).stop();
        }
    }

    public static void processGameOverCollectionCoin(GifImageView view) {
        if (view == null) {
            return;
        }
        Drawable drawable = view.getDrawable();
        if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).start();
        }
        checkShowCollectionCoin(view);
    }
}
