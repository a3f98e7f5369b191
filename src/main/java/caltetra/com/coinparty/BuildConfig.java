package caltetra.com.coinparty;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.caltetra.ddzww";
  public static final String BUILD_TYPE = "release";
  public static final String MOB_App_Key = "YOUR_MOB_APP_KEY";
  public static final String MOB_App_Secret = "YOUR_MOB_APP_SECRET";
  public static final boolean SUPPORT_MOB_LOGIN = true;
  public static final String UM_APP_KEY = "YOUR_UM_APP_KEY";
  public static final String TINKER_ID = "2.5.6";
  public static final String VERSION_NAME = "2.5.6";
  public static final int VERSION_CODE = 1096;
  public static final String WX_APP_ID = "YOUR_WX_APP_ID";
  public static final String WX_SECRET_KEY = "YOUR_WX_SECRET_KEY";
  public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
  public static final String QQ_SECRET_KEY = "YOUR_QQ_SECRET_KEY";
  public static final String USER_PARAM_VERSION = "2.9.6";
}
