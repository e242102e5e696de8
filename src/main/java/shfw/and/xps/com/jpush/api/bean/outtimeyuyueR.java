/*
 * Describes one row of the timed-out bookings answer. The outer classes hold no fields and only
 * give CarOutPlanListBean its nested name. SubscribeLateAdapter lists these rows and shows each of
 * the six strings in its own TextView.
 */
package shfw.and.xps.com.jpush.api.bean;

/**
 * Answer of the timed-out bookings. Only the rows of SvcCont.carOutPlanList are read, one
 * CarOutPlanListBean each.
 */
public class outtimeyuyueR {

    public static class ContractRootBean {

        public static class SvcContBean {

            /**
             * Every value is a string shown as received, so no rounding or date formatting happens
             * on the way to the screen.
             */
            public static class CarOutPlanListBean {
                private String fleet;
                /**
                 * Shown after a ¥ sign, e.g. "120" appears as ¥120.
                 */
                private String price;
                private String storeName;
                /**
                 * Shown after the 开票地点: label, while storeName is shown with no label.
                 */
                private String printAddress;
                /**
                 * Shown after the 开单截止时间: label in whatever format the server sent.
                 */
                private String printEndTime;
                private String customerName;

                public String getFleet() {
                    return fleet;
                }

                public void setFleet(String fleet) {
                    this.fleet = fleet;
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

                public String getPrintAddress() {
                    return printAddress;
                }

                public void setPrintAddress(String printAddress) {
                    this.printAddress = printAddress;
                }

                public String getPrintEndTime() {
                    return printEndTime;
                }

                public void setPrintEndTime(String printEndTime) {
                    this.printEndTime = printEndTime;
                }

                public String getCustomerName() {
                    return customerName;
                }

                public void setCustomerName(String customerName) {
                    this.customerName = customerName;
                }
            }
        }
    }
}
