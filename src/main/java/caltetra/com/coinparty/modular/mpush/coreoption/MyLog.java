/*
 * Logger for the push client that formats each message and forwards it to the app's Log, one
 * method per level, writing only while enabled.
 */
package caltetra.com.coinparty.modular.mpush.coreoption;

import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.modular.mpush.api.Logger;

/**
 * The push client's log, written to the app's Log under the tag "MPush" while enabled.
 */
public class MyLog implements Logger {

    private static final String TAG = "MPush";

    /**
     * False by default, so nothing is logged until enable(true) is called, for example through
     * ClientConfig.setLogEnabled.
     */
    private boolean mEnabled;

    @Override
    public void enable(boolean enabled) {
        mEnabled = enabled;
    }

    @Override
    public void d(String s, Object... args) {
        if (mEnabled) {
            Log.d(TAG, format(s, args));
        }
    }

    @Override
    public void i(String s, Object... args) {
        if (mEnabled) {
            Log.i(TAG, format(s, args));
        }
    }

    @Override
    public void w(String s, Object... args) {
        if (mEnabled) {
            Log.w(TAG, format(s, args));
        }
    }

    @Override
    public void e(Throwable e, String s, Object... args) {
        if (mEnabled) {
            Log.e(TAG, format(s, args), e);
        }
    }

    private static String format(String s, Object... args) {
        try {
            // With no arguments the pattern is logged as it stands, so a literal "%" is safe
            // there; a pattern that fails to format is logged raw instead of throwing.
            return args == null || args.length == 0 ? s : String.format(s, args);
        } catch (Exception e) {
            return s;
        }
    }
}
