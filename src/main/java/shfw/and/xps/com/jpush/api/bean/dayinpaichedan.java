/*
 * A flat holder with sixteen String fields, each with a getter and setter, plus a toString that
 * prints every one. No field has an initial value, so each reads null until set. Nothing here
 * validates or links fields, and the class has no nested types, unlike the ContractRoot-based
 * beans beside it.
 */
package shfw.and.xps.com.jpush.api.bean;

public class dayinpaichedan {

    /**
     * fleet： 车队名称
     * remark：操作备注
     * maxQuan：最大排车量
     * telephone：司机电话
     */

    private String pno;
    private String shipName;
    private String aname;
    private String storeName;
    private String hwStr;
    private String pweigh;
    private String mweigh;
    private String plate;
    private String pquan;
    private String quan;
    /**
     * printTime, customerName, storeName, fleet and pno are also Strings in CarOutPlanListBean, so
     * those values pass across without conversion, unlike maxQuan.
     */
    private String printTime;
    private String customerName;
    private String fleet;
    private String remark;
    /**
     * maxQuan is a String here but an int in CarOutPlanListBean, so copying it across needs
     * conversion. Integer.parseInt("12") gives 12, but parseInt throws NumberFormatException on
     * null, empty or non-numeric text, so check the value before parsing.
     */
    private String maxQuan;
    private String telephone;

    @Override
    public String toString() {
        // Builds the text in declaration order with each value in single quotes. An unset field
        // shows as 'null' and an empty one as ''.
        return "dayinpaichedan{" +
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
                ", printTime='" + printTime + '\'' +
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

    public String getQuan() {
        return quan;
    }

    public void setQuan(String quan) {
        this.quan = quan;
    }

    public String getPrintTime() {
        return printTime;
    }

    public void setPrintTime(String printTime) {
        this.printTime = printTime;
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
