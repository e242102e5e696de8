/*
 * Flat record of six string fields (fleet, customerName, price, storeName, pton, fleetTelephone)
 * with plain accessors and a debug toString. Nothing is parsed, so price stays text and any
 * numeric use needs the caller's own conversion.
 */
package shfw.and.xps.com.jpush.api.bean;

public class CarOutPlanListItem {

    private String fleet;
    private String customerName;
    private String price;
    private String storeName;
    private String pton;
    private String fleetTelephone;

    /**
     * Concatenation turns a null field into the text null inside the quotes. An unset price prints
     * as price='null', so the output cannot tell null apart from that literal string.
     */
    @Override
    public String toString() {

        return "CarOutPlanListItem{" +
                "fleet='" + fleet + '\'' +
                ", customerName='" + customerName + '\'' +
                ", price='" + price + '\'' +
                ", storeName='" + storeName + '\'' +
                ", pton='" + pton + '\'' +
                ", fleetTelephone='" + fleetTelephone + '\'' +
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

    public String getPton() {
        return pton;
    }

    public void setPton(String pton) {
        this.pton = pton;
    }

    public String getFleetTelephone() {
        return fleetTelephone;
    }

    public void setFleetTelephone(String fleetTelephone) {
        this.fleetTelephone = fleetTelephone;
    }
}
