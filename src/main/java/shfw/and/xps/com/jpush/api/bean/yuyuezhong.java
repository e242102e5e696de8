/*
 * Holds a record as two layers of mutable String beans: the outer class carries flag, orderId and
 * the same nine text fields as the nested CarOutPlanVOBean, plus a reference to one
 * CarOutPlanVOBean. The outer and nested copies of destination, price, pno and the rest are
 * separate fields, so setting one never updates the other, and callers must fill whichever layer
 * they read. All fields start as null, and each toString only reads fields, so printing never
 * changes state.
 */
package shfw.and.xps.com.jpush.api.bean;

public class yuyuezhong {

    /**
     * flag is free text; nothing in this class compares it or derives it from the other fields.
     */
    private String flag;
    /**
     * Stays null until setCarOutPlanVO is called; the getter returns the stored reference itself,
     * so changes made through it show up in this object.
     */
    private CarOutPlanVOBean carOutPlanVO;
    private String destination;
    private String price;
    private String fleet;
    private String storeName;
    private String printAddress;
    private String appointmentEndTime;
    private String printTime;
    private String telephone;
    private String pno;
    /**
     * orderId also exists on CarOutPlanVOBean; the two values are stored and printed
     * independently.
     */
    private String orderId;


    /**
     * Appends carOutPlanVO without quotes and through its own toString, so a set nested bean
     * expands inline as carOutPlanVO=CarOutPlanVOBean{destination='...', ...}, while an unset one
     * prints carOutPlanVO=null.
     */
    @Override
    public String toString() {
        return "yuyuezhong{" +
                "flag='" + flag + '\'' +
                ", carOutPlanVO=" + carOutPlanVO +
                ", destination='" + destination + '\'' +
                ", price='" + price + '\'' +
                ", fleet='" + fleet + '\'' +
                ", storeName='" + storeName + '\'' +
                ", printAddress='" + printAddress + '\'' +
                ", appointmentEndTime='" + appointmentEndTime + '\'' +
                ", printTime='" + printTime + '\'' +
                ", telephone='" + telephone + '\'' +
                ", pno='" + pno + '\'' +
                ", orderId='" + orderId + '\'' +
                '}';
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Returns null when no nested bean has been set, so callers must check before reading its
     * fields.
     */
    public CarOutPlanVOBean getCarOutPlanVO() {
        return carOutPlanVO;
    }

    /**
     * Accepts null, which clears the nested bean and makes toString print carOutPlanVO=null.
     */
    public void setCarOutPlanVO(CarOutPlanVOBean carOutPlanVO) {
        this.carOutPlanVO = carOutPlanVO;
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

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Being static, the nested bean can be created on its own with new
     * yuyuezhong.CarOutPlanVOBean() and needs no outer instance; it has no flag and no link back
     * to its parent.
     */
    public static class CarOutPlanVOBean {
        /**
         * Declared before the fields it prints, which Java allows; the output lists the ten fields
         * in the same order as the outer dump, ending with orderId.
         */
        @Override
        public String toString() {
            return "CarOutPlanVOBean{" +
                    "destination='" + destination + '\'' +
                    ", price='" + price + '\'' +
                    ", fleet='" + fleet + '\'' +
                    ", storeName='" + storeName + '\'' +
                    ", printAddress='" + printAddress + '\'' +
                    ", appointmentEndTime='" + appointmentEndTime + '\'' +
                    ", printTime='" + printTime + '\'' +
                    ", telephone='" + telephone + '\'' +
                    ", pno='" + pno + '\'' +
                    ", orderId='" + orderId + '\'' +
                    '}';
        }

        /**
         * Same names as the outer class's fields but separate storage, each null until its setter
         * runs.
         */
        private String destination;
        private String price;
        private String fleet;
        private String storeName;
        private String printAddress;
        private String appointmentEndTime;
        private String printTime;
        private String telephone;
        private String pno;
        private String orderId;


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

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
