/*
 * Polls the current Wi-Fi connection every five seconds on a Handler and reports its RSSI with a
 * coarse GOOD/MIDDLE/LOW band to a single static callback. start stores the Context and queues the
 * polling Runnable, which reschedules itself after each run until stop removes it. The callback
 * may be set before or after start and is skipped while null. All state is static, so every caller
 * shares one loop and one listener. The inner phoneSignalStrenth class separately turns a
 * telephony SignalStrength into a 0–4 bar count for GSM, CDMA 1x and EVDO.
 */
package caltetra.com.coinparty.common.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.telephony.SignalStrength;

public class WifiUtil {
    private static WifiManager mWifiManager ;
    private static WifiInfo mWifiInfo ;

    /**
     * Created lazily by the first start call; the no-argument constructor binds it to the calling
     * thread's Looper, so every poll and callback runs on that thread.
     */
    private static Handler mWifiStateHandler ;
    /**
     * Kept from the last start call and read on every poll to fetch the Wi-Fi system service.
     */
    private static Context mContext ;

    private static WifiLevelCallback wifiLevelCallback ;


    public static void start(Context context){

        mContext = context;
        if (mWifiStateHandler == null) {
            mWifiStateHandler = new Handler();
        }
        // Removing any pending post first keeps repeated start calls from running two polling
        // loops at once.
        mWifiStateHandler.removeCallbacks(mWifiStateRunnable);
        mWifiStateHandler.post(mWifiStateRunnable);
    }

    public static void stop(){
        // If stop is called from inside the level callback, the run that invoked it still posts
        // its next turn afterwards, so polling goes on.
        if (mWifiStateHandler != null && mWifiStateRunnable != null){
            mWifiStateHandler.removeCallbacks(mWifiStateRunnable);
        }
    }

    public static void setWifiLevelCallback(WifiLevelCallback callback){

        wifiLevelCallback = callback;
    }



    private static Runnable mWifiStateRunnable = new Runnable() {

        @Override
        public void run() {


            mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            mWifiInfo = mWifiManager.getConnectionInfo();
            // A null BSSID means no access point is associated, so that poll reports nothing but
            // is still rescheduled.
            if (mWifiInfo.getBSSID() != null){
                int rssi = mWifiInfo.getRssi();
                if (wifiLevelCallback != null){
                    // Bands: 0 to -50 dBm is GOOD, below -50 down to -80 is MIDDLE, and everything
                    // else, including below -80 and any positive value, is LOW; for example -65
                    // gives MIDDLE.
                    if (rssi <=0 && rssi >= -50 ){
                        wifiLevelCallback.wifiLevelCallback(rssi, Level.GOOD);
                    }
                    else if (rssi < -50 && rssi >= -80) {
                        wifiLevelCallback.wifiLevelCallback(rssi, Level.MIDDLE);
                    }
                    else {
                        wifiLevelCallback.wifiLevelCallback(rssi, Level.LOW);
                    }
                }
            }


            //循环获取wifi信号强度
            mWifiStateHandler.postDelayed(this, 5000);
        }
    };


    /**
     * Wraps one SignalStrength snapshot and maps it to a level from 0 (none or unknown) to 4
     * (great); as a non-static inner class it needs a WifiUtil instance to be created.
     */
    public  class phoneSignalStrenth {
        private static final int SIGNAL_STRENGTH_NONE_OR_UNKNOWN = 0;
        private static final int SIGNAL_STRENGTH_POOR = 1;
        private static final int SIGNAL_STRENGTH_MODERATE = 2;
        private static final int SIGNAL_STRENGTH_GOOD = 3;
        private static final int SIGNAL_STRENGTH_GREAT = 4;

        private SignalStrength m_SignalStrength;

        public phoneSignalStrenth(SignalStrength signalStrength){
            m_SignalStrength = signalStrength;
        }


        /*
               * 获取手机信号格数
               */

        public  int getLevel(){
            int level = 0;
            // GSM uses ASU alone; otherwise the CDMA 1x and EVDO levels are combined, a zero on
            // one side meaning that radio is absent so the other is used, and when both are
            // present the lower wins, e.g. 1x 3 and EVDO 2 give 2.
            if(m_SignalStrength.isGsm()){
                level =  getGsmLevel();
            }else{
                level = getCdmaLevel();
                int evdoLevel = getEvdoLevel();
                if(evdoLevel == SIGNAL_STRENGTH_NONE_OR_UNKNOWN){
                    //we are 1x only
                    level = getCdmaLevel();
                }else if (level == SIGNAL_STRENGTH_NONE_OR_UNKNOWN){
                    //we are evdo only
                    level = getEvdoLevel();
                }else{

                    //we are 1x and evdo
                    if(level >= evdoLevel){
                        level = evdoLevel;
                    }

                }
            }
            System.out.println("tjg333::java::level:"+level);
            return level;
        }

        private int getGsmLevel(){
            int level =0;
            int asu = m_SignalStrength.getGsmSignalStrength();
            // ASU 99 is the unknown value; 0–2 count as none, 3–4 poor, 5–7 moderate, 8–11 good,
            // 12 and up great, so ASU 9 gives 3.
            if(asu<=2 || asu==99){
                level = SIGNAL_STRENGTH_NONE_OR_UNKNOWN;
            }else if(asu>=12){
                level = SIGNAL_STRENGTH_GREAT;
            }else if(asu>=8){
                level = SIGNAL_STRENGTH_GOOD;
            }else if(asu>=5){
                level = SIGNAL_STRENGTH_MODERATE;
            }else{
                level = SIGNAL_STRENGTH_POOR;
            }
            return level;
        }

        private int getCdmaLevel(){

            final int cdmaDbm = m_SignalStrength.getCdmaDbm();
            final int cdmaEcio = m_SignalStrength.getCdmaEcio();
            int levelDbm = 0;
            int levelEcio = 0;

            if (cdmaDbm >= -75){
                levelDbm = SIGNAL_STRENGTH_GREAT;
            }else if (cdmaDbm >= -85){
                levelDbm = SIGNAL_STRENGTH_GOOD;
            }else if (cdmaDbm >= -95){
                levelDbm = SIGNAL_STRENGTH_MODERATE;
            }else if (cdmaDbm >= -100){
                levelDbm = SIGNAL_STRENGTH_POOR;
            }else{
                levelDbm = SIGNAL_STRENGTH_NONE_OR_UNKNOWN;
            }
            // Ec/Io are in dB*10
            if (cdmaEcio >= -90){
                levelEcio = SIGNAL_STRENGTH_GREAT;
            }else if (cdmaEcio >= -110){
                levelEcio = SIGNAL_STRENGTH_GOOD;
            }else if (cdmaEcio >= -130){
                levelEcio = SIGNAL_STRENGTH_MODERATE;
            }else if (cdmaEcio >= -150){
                levelEcio = SIGNAL_STRENGTH_POOR;
            }else{
                levelEcio = SIGNAL_STRENGTH_NONE_OR_UNKNOWN;
            }
            // The weaker of the power and quality levels is kept, e.g. -80 dBm (3) with Ec/Io -140
            // (1) yields 1.
            int level = levelDbm < levelEcio ? levelDbm : levelEcio;

            return level;
        }

        private int getEvdoLevel() {
            int evdoDbm = m_SignalStrength.getEvdoDbm();
            int evdoSnr = m_SignalStrength.getEvdoSnr();
            int levelEvdoDbm = 0;
            int levelEvdoSnr = 0;

            if (evdoDbm >= -65){
                levelEvdoDbm = SIGNAL_STRENGTH_GREAT;
            }else if (evdoDbm >= -75){
                levelEvdoDbm = SIGNAL_STRENGTH_GOOD;
            }else if (evdoDbm >= -90){
                levelEvdoDbm = SIGNAL_STRENGTH_MODERATE;
            }else if (evdoDbm >= -105){
                levelEvdoDbm = SIGNAL_STRENGTH_POOR;
            }else{
                levelEvdoDbm = SIGNAL_STRENGTH_NONE_OR_UNKNOWN;
            }

            if (evdoSnr >= 7){
                levelEvdoSnr = SIGNAL_STRENGTH_GREAT;
            }else if (evdoSnr >= 5){
                levelEvdoSnr = SIGNAL_STRENGTH_GOOD;
            }else if (evdoSnr >= 3){
                levelEvdoSnr = SIGNAL_STRENGTH_MODERATE;
            }else if (evdoSnr >= 1){
                levelEvdoSnr = SIGNAL_STRENGTH_POOR;
            }else{
                levelEvdoSnr = SIGNAL_STRENGTH_NONE_OR_UNKNOWN;
            }

            // As for CDMA, the lower of the two wins, e.g. -70 dBm (3) with SNR 4 (2) yields 2.
            int level = levelEvdoDbm < levelEvdoSnr ? levelEvdoDbm : levelEvdoSnr;

            return level;

        }
    }




    public enum Level{
       GOOD,
       MIDDLE,
       LOW,
    };

    public  interface WifiLevelCallback {

        /**
         * Receives the raw RSSI in dBm as wifistate together with its band, on the Handler's
         * thread every five seconds while connected.
         */
        void wifiLevelCallback(int wifistate, Level level);

    }
}
