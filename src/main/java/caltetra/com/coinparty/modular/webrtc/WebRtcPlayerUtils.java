/*
 * Sets up WebRTC for receive-only playback. preInit initializes the library once with the
 * application instance, and createConnectionFactory builds a factory from default codec factories
 * and a Java audio module. generatePeerConnection then uses that factory to create a Unified Plan
 * connection that only receives one video and one audio track. ICE connection state changes and
 * added remote streams go to an optional listener, and the other observer callbacks do nothing.
 * preInit has to run before any factory is built.
 */
package caltetra.com.coinparty.modular.webrtc;

import android.content.Context;

import java.util.ArrayList;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.common.utils.Log;

import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpTransceiver;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.VideoEncoderFactory;
import org.webrtc.audio.AudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule;

public class WebRtcPlayerUtils {

    private final static String TAG = "WebRtcPlayerUtils";
    private static PeerConnectionFactory sPeerConnectionFactory;

    /**
     * Must run before createConnectionFactory, because PeerConnectionFactory.initialize sets up
     * the library's global state. It is given the application instance, not an activity context.
     */
    public static void preInit() {
        PeerConnectionFactory.InitializationOptions options = PeerConnectionFactory.InitializationOptions.
                builder(ApplicationEntrance.getInstance()).createInitializationOptions();
        PeerConnectionFactory.initialize(options);
    }


    /**
     * Both codec factories share the caller's EGL context, so hardware encoding and decoding run
     * against the same rendering context that the caller set up.
     */
    public static PeerConnectionFactory createConnectionFactory(EglBase eglBase, Context appContext) {
        VideoEncoderFactory encoderFactory;
        VideoDecoderFactory decoderFactory;
        // The two true flags turn on an extra VP8 hardware encoder option and H.264 High Profile
        // in the default encoder factory.
        encoderFactory = new DefaultVideoEncoderFactory(eglBase.getEglBaseContext(), true, true);
        decoderFactory = new DefaultVideoDecoderFactory(eglBase.getEglBaseContext());
        final PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
        AudioDeviceModule adm = JavaAudioDeviceModule.builder(appContext).createAudioDeviceModule();

        PeerConnectionFactory factory = PeerConnectionFactory.builder()
                .setOptions(options)
                .setAudioDeviceModule(adm)
                .setVideoEncoderFactory(encoderFactory)
                .setVideoDecoderFactory(decoderFactory)
                .createPeerConnectionFactory();
        // The audio module is released once the factory has been built from it, and only the
        // factory is handed back.
        adm.release();
        return factory;
    }


    public static void release() {
    }


    public static PeerConnection generatePeerConnection(final PeerConnectionFactory factory,
                                                        final onIceConnectionChangeListener listener) {

        ArrayList<PeerConnection.IceServer> iceServers = new ArrayList<>();
        // An empty ICE server list sets up no STUN or TURN server, so the connection uses only
        // locally gathered candidates.
        PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(iceServers);
        // addTransceiver below needs Unified Plan. With it, each transceiver becomes its own m=
        // section in the SDP.
        rtcConfig.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
        PeerConnection peerConnection = factory.createPeerConnection(rtcConfig, new PeerConnection.Observer() {

            @Override
            public void onSignalingChange(PeerConnection.SignalingState signalingState) {

            }

            // Every state is logged and then passed on. With a null listener the state is only
            // logged.
            @Override
            public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
                Log.e(TAG, "onIceConnectionChange   " + iceConnectionState.name());
                if (listener != null) {
                    listener.onIceConnectionChange(iceConnectionState);
                }
            }

            @Override
            public void onIceConnectionReceivingChange(boolean b) {

            }

            @Override
            public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {

            }

            @Override
            public void onIceCandidate(IceCandidate iceCandidate) {

            }

            @Override
            public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {

            }

            // This is the only way remote streams reach the caller. With no listener they are
            // dropped here.
            @Override
            public void onAddStream(MediaStream mediaStream) {
                if (listener != null) {
                    listener.onAddStream(mediaStream);
                }
            }

            @Override
            public void onRemoveStream(MediaStream mediaStream) {
            }

            @Override
            public void onDataChannel(DataChannel dataChannel) {
            }

            @Override
            public void onRenegotiationNeeded() {
            }
        });

        // createPeerConnection can return null, so transceivers are added only when it succeeds,
        // and null goes back to the caller otherwise.
        if (peerConnection != null) {
            // Video is added before audio and both are RECV_ONLY, so the offer lists m=video
            // before m=audio and sends no local media. convertAnswerSdp compares against this
            // order.
            peerConnection.addTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO, new RtpTransceiver.RtpTransceiverInit(RtpTransceiver.RtpTransceiverDirection.RECV_ONLY));
            peerConnection.addTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO, new RtpTransceiver.RtpTransceiverInit(RtpTransceiver.RtpTransceiverDirection.RECV_ONLY));
        }

        return peerConnection;
    }

    /**
     * webrtc 播放 回调监听
     */
    public interface onIceConnectionChangeListener {

        /**
         * Receives each ICE connection state the observer reports, for example CONNECTED or
         * FAILED.
         */
        void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState);

        /**
         * Receives each remote stream the connection reports.
         */
        void onAddStream(MediaStream mediaStream);
    }

    public static void preloadWebrtc(String streamUrl) {
    }

}
