/*
 * Holds nine String values as a mutable bean: each private field is set and read only through its
 * matching setter and getter, and toString prints them all. No field has an initial value, so
 * every getter returns null until its setter has been called. The class does no checks or
 * conversion of its own.
 */
package shfw.and.xps.com.jpush.api.bean;

public class yuyuechenggong {

    private String destination;
    private String price;
    private String fleet;
    private String storeName;
    private String printAddress;
    /**
     * appointmentEndTime and printTime are plain Strings; no date parsing or format check happens
     * here, so callers must interpret the text themselves.
     */
    private String appointmentEndTime;
    private String printTime;
    private String telephone;
    private String pno;


    /**
     * Builds a one-line dump in declaration order, wrapping each value in single quotes; string
     * concatenation turns an unset field into the text null, so a fresh instance prints
     * destination='null', price='null' and so on.
     */
    @Override
    public String toString() {
        return "yuyuechenggong{" +
                "destination='" + destination + '\'' +
                ", price='" + price + '\'' +
                ", fleet='" + fleet + '\'' +
                ", storeName='" + storeName + '\'' +
                ", printAddress='" + printAddress + '\'' +
                ", appointmentEndTime='" + appointmentEndTime + '\'' +
                ", printTime='" + printTime + '\'' +
                ", telephone='" + telephone + '\'' +
                ", pno='" + pno + '\'' +
                '}';
    }


    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getFleet() {
        return fleet;
    }

    public void setFleet(String fleet) {
        this.fleet = fleet;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getPrintAddress() {
        return printAddress;
    }

    public void setPrintAddress(String printAddress) {
        this.printAddress = printAddress;
    }

    public String getAppointmentEndTime() {
        return appointmentEndTime;
    }

    public void setAppointmentEndTime(String appointmentEndTime) {
        this.appointmentEndTime = appointmentEndTime;
    }

    public String getPrintTime() {
        return printTime;
    }

    public void setPrintTime(String printTime) {
        this.printTime = printTime;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getPno() {
        return pno;
    }

    public void setPno(String pno) {
        this.pno = pno;
    }
}
