/*
 * Declares Retrofit endpoints as Call-returning methods, with each path resolved against the base
 * URL of the Retrofit instance that creates this interface. Nothing is sent until a returned Call
 * is executed or enqueued, and each Call can run only once. The first three methods send simple
 * fields, a header or query values and return the raw ResponseBody. The rest take a RequestBody
 * the caller has already built, and their results are parsed into the named bean types.
 */
package shfw.and.xps.com.jpush.utils;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import shfw.and.xps.com.jpush.api.bean.AreaListResponce;
import shfw.and.xps.com.jpush.api.bean.LogoutR;
import shfw.and.xps.com.jpush.api.bean.ResetPassR;
import shfw.and.xps.com.jpush.api.bean.YHLoginReponce;
import shfw.and.xps.com.jpush.api.bean.YHRegisterRespince;
import shfw.and.xps.com.jpush.api.bean.YHSmsResponce;
import shfw.and.xps.com.jpush.api.bean.YHpaicheResponce;
import shfw.and.xps.com.jpush.api.bean.YHyuyueR;

/**
 * Methods returning bean types rely on a converter factory registered on the Retrofit instance,
 * while raw ResponseBody results need none.
 */
public interface PostRoute {
    /**
     * The two parameters become form fields; the boolean is sent as the text true or false.
     */
    @FormUrlEncoded
    @POST("api/Test/hello1")
    public Call<ResponseBody> postHello(@Field("name")String name,
                                        @Field("IsGay")boolean isGay);

    /**
     * The key travels only as the apikey request header, not in the URL.
     */
    @GET("apistore/aqiservice/citylist")
    public Call<ResponseBody> getWeather(@Header("apikey")String APIKEY);

    /**
     * Same path as the form version, but the values go in the query string and the POST carries an
     * empty body.
     */
    @POST("api/Test/hello1")
    public Call<ResponseBody> getHello(@Query("name")String name,
                                      @Query("IsGay")boolean isGay);

    /**
     * 预约
     */
    @Headers({"Content-Type: application/json" ,"Accept: application/json"})
    @POST("dispatchOrder/saveOrder")
    public Call<YHyuyueR> yuyue(@Body RequestBody requestBody);

    /**
     * 派车列表查询
     */
    @Headers({"Content-Type: application/json" ,"Accept: application/json"})
    @POST("dispatchOrder/selectDispatchList")
    public Call<YHpaicheResponce> dispatchCar(@Body RequestBody requestBody);

    /**
     * 登陆
     */
    @Headers({"Content-Type: application/json" ,"Accept: application/json"})
    @POST("doLogin")
    public Call<YHLoginReponce> postLogin(@Body RequestBody requestBody);

    /**
     * 注册
     */
    @Headers({"Content-Type: application/json" ,"Accept: application/json"})
    @POST("register/doRegister")
    public Call<YHRegisterRespince> postRegister(@Body RequestBody requestBody);

    /**
     * 发送验证码
     */
    @Headers({"Content-Type: application/json" ,"Accept: application/json"})
    @POST("sendverMessage/buildVerMess")
    public Call<YHSmsResponce> postSendSms(@Body RequestBody requestBody);

    /**
     * 地区列表查询
     */
    @Headers({"Content-Type: application/json" ,"Accept: application/json"})
    @POST("carplan/queryprovice")
    public Call<AreaListResponce> arealist(@Body RequestBody requestBody);

    /**
     * 重置密码
     */
    @Headers({"Content-Type: application/json" ,"Accept: application/json"})
    @POST("passwrod/modifypassword")
    public Call<ResetPassR> resetpass(@Body RequestBody requestBody);

    /**
     * 退出登陆
     */
    @Headers({"Content-Type: application/json" ,"Accept: application/json"})
    @POST("loginOut/doLoginOut")
    public Call<LogoutR> Logout(@Body RequestBody requestBody);
}
