/*
 * Carries one forecast day as three strings, so values such as high stay text exactly as received
 * and need parsing before any arithmetic.
 */
package shfw.and.xps.com.jpush.api.bean;

/**
 * One day of the forecast: its date, highest temperature and weather type, as the weather service
 * sends them.
 */
public class WeatherBean {
    private String type;
    private String high;
    private String date;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHigh() {
        return high;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public String toString() {
        // Prints every field in quotes; an unset field appears as 'null'.
        return "WeatherBean{" +
                "type='" + type + '\'' +
                ", high='" + high + '\'' +
                ", date='" + date + '\'' +
                '}';
    }
}
