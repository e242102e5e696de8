/*
 * Holds every server address the app calls, as fixed strings built once when the class loads. Each
 * base address passes through host, so one system property can point all of them at another
 * server. The endpoint paths are joined onto those bases.
 */
package shfw.and.xps.com.jpush.constants;

public class URLConstants {
    /** 一个设置指向全部服务：系统属性 app.server（如 http://127.0.0.1:8080）换掉下面每个地址的 http://主机:端口，未设置时用原地址 */
    static String host(String url) {
        String server = System.getProperty("app.server");
        return server == null ? url : url.replaceFirst("^http://[^/]+", server);
    }

    /**
     * The property is read once, when the class initialises, so setting app.server after the class
     * has loaded changes nothing.
     */
    public static final String HOST = host("http://203.0.113.10:8732/API/Cms/");
    /**
     * HOST already ends in "/", so each name is joined straight on, e.g.
     * ".../API/Cms/GetNewsList".
     */
    public static final String HOME_NEWS_LIST = HOST + "GetNewsList";
    public static final String HOME_WEATHER_LIST = HOST + "GetWeatherList";
    public static final String HOME_TIP_LIST = HOST + "GetTipList";
    public static final String APP_VERSION_UPDATE = host("http://203.0.113.10:8732/API/Version/GetAndroidVersion");

    /**
     * Only the scheme and host part can be swapped, so the query string after the path stays as it
     * is.
     */
    public static final String WEATHER_BINHAI = host("http://wthrcdn.etouch.cn/weather_mini?city=%E6%BB%A8%E6%B5%B7%E6%96%B0%E5%8C%BA");
    /**
     * This base also ends in "/", and every endpoint below is this base plus a path.
     */
    public static final String YHHOST=host("http://203.0.113.20:8888/YHAPP/services/PSZX/");

    public static final String doLogin = YHHOST + "doLogin"; //登录
    public static final String doLoginOut = YHHOST + "loginOut/doLoginOut";// 退出登录
    public static final String doRegister = YHHOST + "register/doRegister";// 注册用户
    public static final String backpassword = YHHOST + "passwrod/backpassword";// 忘记密码
    public static final String modifypassword = YHHOST + "passwrod/modifypassword";//修改密码
    public static final String saveOrder = YHHOST + "dispatchOrder/saveOrder";//客户下单
    public static final String selectHisOrderList = YHHOST + "dispatchOrder/selectHisOrderList";//历史对账
    public static final String selectMyTimeOutOrderList = YHHOST + "dispatchOrder/selectMyTimeOutOrderList";//超时未关闭的单子
    public static final String selectDispatchList = YHHOST + "dispatchOrder/selectDispatchList";//未调度列表
    public static final String selectMyOrder = YHHOST + "dispatchOrder/selectMyOrder";//所有单子
    public static final String buildVerMess = YHHOST + "sendverMessage/buildVerMess";//注册获取短信
    public static final String memberCount = YHHOST + "homePage/getInfo";//首页统计
    public static final String queryList = YHHOST + "carplan/queryList";//派车计划
    public static final String queryprovice = YHHOST + "carplan/queryprovice";//派车计划-->省份信息
    public static final String querycustomer = YHHOST + "carplan/querycustomer";//派车计划-->客户信息
    public static final String cancelOrder = YHHOST + "dispatchOrder/cancelOrder";//取消订单

}
