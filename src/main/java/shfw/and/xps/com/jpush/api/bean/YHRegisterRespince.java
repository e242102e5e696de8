package shfw.and.xps.com.jpush.api.bean;

/**
 * Response type of the register call of PostRoute. The app parses that answer with JSONObject, so
 * nothing reads fields here.
 */
public class YHRegisterRespince {
}
