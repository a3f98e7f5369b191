/*
 * Picks a distribution channel name by the build flags in Constans. With GDT_SDK it reads
 * ChannelReaderUtil and falls back to GDT_CHANNEL. With KS_SDK it reads TurboHelper and falls back
 * to KS_CHANNEL. Otherwise it tries ChannelReaderUtil and then UMStatisticsHelper. The flags are
 * checked in that order, so GDT_SDK wins when several are set.
 */
package caltetra.com.coinparty.modular.system;

import android.content.Context;
import android.text.TextUtils;

import com.kwai.monitor.payload.TurboHelper;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;

public class ChannelUtils {

    public static String getChannel(Context context) {
        //优先使用广点通
        if (Constans.GDT_SDK) {
            String channel = ChannelReaderUtil.getChannel(context);
            // TextUtils.isEmpty treats both null and "" as no channel, which triggers the
            // fallback.
            if (!TextUtils.isEmpty(channel)) {
                return channel;
            }
            return Constans.GDT_CHANNEL;
        }
        //快手
        if (Constans.KS_SDK) {
            String ksChannel = TurboHelper.getChannel(context);
            if (!TextUtils.isEmpty(ksChannel)) {
                return ksChannel;
            }
            return Constans.KS_CHANNEL;
        }

        if (Constans.JRTT_SDK) {

        }
        String caltetraChannel = ChannelReaderUtil.getChannel(context);
        if (!TextUtils.isEmpty(caltetraChannel)) {
            return caltetraChannel;
        } else {
            return UMStatisticsHelper.getChannel(context);
        }
    }
}
