/*
 * Flat record of six strings (fleet, customerName, price, storeName, quan and weightTime) with
 * plain accessors and a toString for debugging. It shares its first four fields with
 * CarOutPlanListItem but replaces pton and fleetTelephone with quan and weightTime. The classes
 * have no common supertype, so code handling both must treat them separately.
 */
package shfw.and.xps.com.jpush.api.bean;

public class SelfQueryItem {

    private String fleet;
    private String customerName;
    private String price;
    private String storeName;
    private String quan;
    /**
     * Kept as text with no date parsing or format check, so ordering by it sorts characters, not
     * times.
     */
    private String weightTime;

    @Override
    public String toString() {
        return "SelfQueryItem{" +
                "fleet='" + fleet + '\'' +
                ", customerName='" + customerName + '\'' +
                ", price='" + price + '\'' +
                ", storeName='" + storeName + '\'' +
                ", quan='" + quan + '\'' +
                ", weightTime='" + weightTime + '\'' +
                '}';
    }

    public String getFleet() {
        return fleet;
    }

    public void setFleet(String fleet) {
        this.fleet = fleet;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getQuan() {
        return quan;
    }

    public void setQuan(String quan) {
        this.quan = quan;
    }

    public String getWeightTime() {
        return weightTime;
    }

    public void setWeightTime(String weightTime) {
        this.weightTime = weightTime;
    }
}
