package shfw.and.xps.com.jpush.api.entity;

/**
 * Weather entry of the home page. The forecast itself travels as WeatherBean.
 */
public class HomeWeatherEntity {
}
