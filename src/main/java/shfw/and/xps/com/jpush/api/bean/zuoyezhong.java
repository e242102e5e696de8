/*
 * Holds sixteen String values as a mutable bean with a getter and setter per field and a toString
 * dump. Every value, including weightTime, maxQuan and telephone, is kept as text, so no number or
 * date parsing, range check or validation happens here and callers must convert values themselves.
 * Fields start as null and change only through their setters.
 */
package shfw.and.xps.com.jpush.api.bean;

public class zuoyezhong {

    private String pno;
    private String shipName;
    private String aname;
    private String storeName;
    private String hwStr;
    /**
     * pweigh and mweigh are separate Strings; nothing here computes anything from the pair, so any
     * difference or total has to be worked out by the caller after parsing.
     */
    private String pweigh;
    private String mweigh;
    private String plate;
    /**
     * pquan, quan and maxQuan are also unrelated text fields: no rule keeps quan at or below
     * maxQuan, and setting one leaves the others untouched.
     */
    private String pquan;
    private String quan;
    private String weightTime;
    private String customerName;
    private String fleet;
    private String remark;
    private String maxQuan;
    private String telephone;


    /**
     * Lists all sixteen fields in declaration order, each quoted; an unset field appears as the
     * text null, for example remark='null', and a value holding a quote is printed unescaped.
     */
    @Override
    public String toString() {
        return "zuoyezhong{" +
                "pno='" + pno + '\'' +
                ", shipName='" + shipName + '\'' +
                ", aname='" + aname + '\'' +
                ", storeName='" + storeName + '\'' +
                ", hwStr='" + hwStr + '\'' +
                ", pweigh='" + pweigh + '\'' +
                ", mweigh='" + mweigh + '\'' +
                ", plate='" + plate + '\'' +
                ", pquan='" + pquan + '\'' +
                ", quan='" + quan + '\'' +
                ", weightTime='" + weightTime + '\'' +
                ", customerName='" + customerName + '\'' +
                ", fleet='" + fleet + '\'' +
                ", remark='" + remark + '\'' +
                ", maxQuan='" + maxQuan + '\'' +
                ", telephone='" + telephone + '\'' +
                '}';
    }

    public String getPno() {
        return pno;
    }

    public void setPno(String pno) {
        this.pno = pno;
    }

    public String getShipName() {
        return shipName;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public String getAname() {
        return aname;
    }

    public void setAname(String aname) {
        this.aname = aname;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getHwStr() {
        return hwStr;
    }

    public void setHwStr(String hwStr) {
        this.hwStr = hwStr;
    }

    public String getPweigh() {
        return pweigh;
    }

    public void setPweigh(String pweigh) {
        this.pweigh = pweigh;
    }

    public String getMweigh() {
        return mweigh;
    }

    public void setMweigh(String mweigh) {
        this.mweigh = mweigh;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getPquan() {
        return pquan;
    }

    public void setPquan(String pquan) {
        this.pquan = pquan;
    }

    /**
     * Returns the stored text unchanged, so a value set as "12" comes back as the String "12", not
     * as a number.
     */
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

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getFleet() {
        return fleet;
    }

    public void setFleet(String fleet) {
        this.fleet = fleet;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMaxQuan() {
        return maxQuan;
    }

    public void setMaxQuan(String maxQuan) {
        this.maxQuan = maxQuan;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
