package caltetra.com.coinparty.modular.system.bean;

import java.io.Serializable;

import caltetra.com.coinparty.bean.home.UpdateBean;

/**
 * The app's system settings: store review switches, ad ids, the H5 page URLs, the sensitive word
 * lists and the newest version.
 */
public class SystemInfoEntity implements Serializable {

    public DataBean data;
    public String errorCode;
    public boolean success;
    public String errorInfo;

    public static class DataBean implements Serializable {
        // 1 while the store is reviewing this version
        public int marketShowSwitch;
        public int marketAudit;

        public String adAppId;
        public String ksAdAppId;
        public String gdtAdAppId;
        public String gdtAdAppSecret;
        // the device id SDK's certificate
        public String safeCert;

        // coins per yuan that a recharge's reward is measured against
        public double rechageProfitMultiple = 10;
        // rewards above this percentage are marked on the recharge page
        public int rechargeProfitMultipleView;

        public String urlProductProblem;
        public String urlProductAgreement;
        public String urlProductChildAgreement;
        public String urlPrivacyPolicy;
        public String urlWxShare;
        public String urlPersonalSetIntroduce;
        public String urlAliyunOssEndpoint;
        public String urlPushRule;
        public String urlCertification;
        public String urlCertificationPhone;
        public String urlCertificationSet;
        public String urlCertificationAgain;
        public String urlInvitation;
        public String urlInvitationNew;
        public String urlRank;
        public String urlPrizePoolRule;
        public String urlPushChallenge;
        public String urlHaveFunRule;
        public String urlRankPrizePool;
        public String urlDevilGameRule;
        public String urlQrcodeMxz;
        public String urlChallengeTask;
        public String urlClearanceTask;
        public String urlDevilCrushGame;

        public String urlSensitiveWords;
        public String urlSensitiveWordsAd;
        public String urlSensitiveWordsNickname;
        public String urlSensitiveWordsPolitical;
        public String urlSensitiveWordsSafe;

        public UpdateBean versionModel;
    }
}
