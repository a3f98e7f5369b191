/*
 * Converts a count into a reward by scaling it against odds and a server-supplied profit multiple.
 * It also tells whether a context is one of two game activities.
 */
package caltetra.com.coinparty.common.utils;

import android.content.Context;

import caltetra.com.coinparty.modular.gameDevilCastle.ui.DevilCastleMainAct;
import caltetra.com.coinparty.modular.gemGame.act.GemGameAct;
import caltetra.com.coinparty.modular.system.SystemSingleton;

public class MMCommUtils {

    public static int getReward(int countNumber, double odds) {
        // The multiple falls back to 10 when no system info is loaded. For example, count 500,
        // odds 2 and multiple 10 give 500 / 20 * 100 = 2500.
        double value = countNumber / 1.0f / (odds * (SystemSingleton.getInstance().getSystemInfo() != null ? SystemSingleton.getInstance().getSystemInfo().rechageProfitMultiple : 10)) * 100;
        // Zero or negative results are clamped to 0. Otherwise the fraction is truncated.
        if (value <= 0) {
            return 0;
        }
        return (int) value;
    }

    public static boolean isLandAct(Context context) {
        return context instanceof DevilCastleMainAct || context instanceof GemGameAct;
    }
}
