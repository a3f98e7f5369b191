/*
 * Static helpers that call the invitation and room endpoints. Each builds a parameter map with the
 * current userId and passes it through ApiConfig.getParamMap. It then sends the request through
 * HttpFactory's API, composed with SchedulersCompat's IO schedulers. Invitation calls pass the raw
 * response JSON to an optional WebCallback. A stored boolean preference,
 * "SP_KEY_INVITE_URL_SWITCH", chooses between two invitation endpoints. roomDetail instead parses
 * the room, loads its video configuration through GrabDollApi, and then opens the detail screen
 * itself.
 */
package caltetra.com.coinparty.main.web;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.modular.grabdoll.api.GrabDollApi;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.ResponseBody;

public class WebApi {

    /**
     * Receives the unparsed response body string from BaseSubscriber.onDone.
     */
    public interface WebCallback {
        void onSuccess(String data);
    }

    public static void hasInvitedData(final Context context, final WebCallback webCallback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", UserUtils.getUserId(context));
        Map<String, String> mapConvert = ApiConfig.getParamMap(context, params);

        // Preference true sends the request to getInvitationDetail, false or absent to
        // getInvitationData; both use the same parameters.
        if (SPUtil.getBoolean(context, "SP_KEY_INVITE_URL_SWITCH", false)) {
            HttpFactory.getHttpApi().getInvitationDetail(mapConvert)
                    .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                    .subscribe(new BaseSubscriber<ResponseBody>() {
                        @Override
                        protected void onDone(String responseJson) {
                            // A null callback is allowed; the response is then dropped.
                            if (webCallback != null) {
                                webCallback.onSuccess(responseJson);
                            }
                        }
                    });
        } else {
            HttpFactory.getHttpApi().getInvitationData(mapConvert)
                    .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                    .subscribe(new BaseSubscriber<ResponseBody>() {
                        @Override
                        protected void onDone(String responseJson) {
                            if (webCallback != null) {
                                webCallback.onSuccess(responseJson);
                            }
                        }
                    });
        }
    }

    /**
     * 接受邀请
     */
    public static void acceptInvitation(final Context context, String id, final WebCallback webCallback) {
        // The two branches build separate maps because the id travels under a different key for
        // each endpoint.
        if (SPUtil.getBoolean(context, "SP_KEY_INVITE_URL_SWITCH", false)) {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("userId", UserUtils.getUserId(context));
            // When the switch is on, id is sent as invitationCode to acceptActInvitation.
            params.put("invitationCode", id);
            Map<String, String> mapConvert = ApiConfig.getParamMap(context, params);
            HttpFactory.getHttpApi().acceptActInvitation(mapConvert)
                    .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                    .subscribe(new BaseSubscriber<ResponseBody>() {
                        @Override
                        protected void onDone(String responseJson) {
                            if (webCallback != null) {
                                webCallback.onSuccess(responseJson);
                            }
                        }
                    });
        } else {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("userId", UserUtils.getUserId(context));
            // When the switch is off, the same id is sent as uid to acceptInvitation.
            params.put("uid", id);
            Map<String, String> mapConvert = ApiConfig.getParamMap(context, params);
            HttpFactory.getHttpApi().acceptInvitation(mapConvert)
                    .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                    .subscribe(new BaseSubscriber<ResponseBody>() {
                        @Override
                        protected void onDone(String responseJson) {
                            if (webCallback != null) {
                                webCallback.onSuccess(responseJson);
                            }
                        }
                    });
        }
    }

    /**
     * Fetches one room and, once its video configuration arrives, starts the grab-doll detail
     * activity for it. No callback is given, so the result is only seen through that launch.
     */
    public static void roomDetail(final Context context, String roomId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", UserUtils.getUserId(context));
        params.put("roomId", roomId);
        Map<String, String> mapConvert = ApiConfig.getParamMap(context, params);

        HttpFactory.getHttpApi().roomInfo(mapConvert)
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String responseJson) {
                        // Gson returns null for an empty body, and data can be absent; either case
                        // ends the flow without a video request.
                        final RoomDetailEntity entity = new Gson().fromJson(responseJson, RoomDetailEntity.class);
                        if (entity != null && entity.data != null) {
                            GrabDollApi.getVideosConfig(context, entity.data.machineId, new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message msg) {
                                    // The message is applied to the room data first, so the data
                                    // is updated even if the launch is skipped below.
                                    entity.data.processWebrtcMessage(msg);

                                    // Stops before starting an activity when checkNoFinish reports
                                    // the context is no longer usable.
                                    if (!ActivityUtils.checkNoFinish(context)) {
                                        return false;
                                    }

                                    // The global video config must be set before building the
                                    // intent, which reads the same room data.
                                    CommUtils.initVideoConfig(entity.data.videoConfig);
                                    final Intent intent = CommUtils.grabDollDetailIntent(context, entity.data);
                                    // grabDollDetailIntent may return null, and then nothing is
                                    // launched.
                                    if (intent != null){
                                        context.startActivity(intent);
                                    }
                                    // Returns false on every path.
                                    return false;
                                }
                            });
                        }
                    }
                });
    }
}
