/*
 * Holds a paged list reply: ContractRoot wraps a TcpCont with a Response status and RspTime, and a
 * SvcCont with a PageBean and a list of CarOutPlanListBean rows. The page figures and the list are
 * independent fields, so nothing checks that the list size agrees with pageSize or total; callers
 * read both and reconcile them. Only the row type implements Serializable, so a single row can go
 * through Java serialization while the enclosing beans cannot.
 */
package shfw.and.xps.com.jpush.api.bean;

import java.io.Serializable;
import java.util.List;

public class YHpaicheResponce {
    private ContractRootBean ContractRoot;

    public ContractRootBean getContractRoot() {
        return ContractRoot;
    }

    public void setContractRoot(ContractRootBean ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    public static class ContractRootBean {
        private SvcContBean SvcCont;
        private TcpContBean TcpCont;

        public TcpContBean getTcpCont() {
            return TcpCont;
        }

        public void setTcpCont(TcpContBean TcpCont) {
            this.TcpCont = TcpCont;
        }

        public SvcContBean getSvcCont() {
            return SvcCont;
        }

        public void setSvcCont(SvcContBean SvcCont) {
            this.SvcCont = SvcCont;
        }

        public static class SvcContBean {
            /**
             * page and carOutPlanList both start null and stay null if nothing sets them. Callers
             * must check for null before reading page figures or looping over the list.
             */
            private PageBean page;
            private List<CarOutPlanListBean> carOutPlanList;

            public PageBean getPage() {
                return page;
            }

            public void setPage(PageBean page) {
                this.page = page;
            }

            /**
             * Returns the stored list itself, not a copy, so adding or removing rows through the
             * result changes what this bean holds.
             */
            public List<CarOutPlanListBean> getCarOutPlanList() {
                return carOutPlanList;
            }

            /**
             * Keeps the caller's list reference as given, so later changes to that list show
             * through getCarOutPlanList. Passing null clears it.
             */
            public void setCarOutPlanList(List<CarOutPlanListBean> carOutPlanList) {
                this.carOutPlanList = carOutPlanList;
            }

            public static class PageBean {
                /**
                 * pageIndex : 1
                 * pageSize : 2
                 * total : 4
                 * flag : 1
                 */

                private int pageIndex;
                /**
                 * All four counters are ints that read 0 until set, so a pageSize of 0 may just
                 * mean unset. Any page count worked out from them, such as total 4 over pageSize 2
                 * giving 2 by ceiling division, must guard against pageSize 0, because int
                 * division by zero throws ArithmeticException.
                 */
                private int pageSize;
                private int total;
                private int flag;

                public int getPageIndex() {
                    return pageIndex;
                }

                public void setPageIndex(int pageIndex) {
                    this.pageIndex = pageIndex;
                }

                public int getPageSize() {
                    return pageSize;
                }

                public void setPageSize(int pageSize) {
                    this.pageSize = pageSize;
                }

                public int getTotal() {
                    return total;
                }

                public void setTotal(int total) {
                    this.total = total;
                }

                public int getFlag() {
                    return flag;
                }

                public void setFlag(int flag) {
                    this.flag = flag;
                }
            }

            /**
             * Implements Serializable, and every field is a String or int, so Java serialization
             * writes a row without further setup. Adding a field of a non-serializable type would
             * make that throw NotSerializableException.
             */
            public static class CarOutPlanListBean  implements Serializable{

                @Override
                public String toString() {
                    // Lists all eleven fields in declaration order. Null strings print as null,
                    // and the int fields print as bare numbers, e.g. price=0 when never set.
                    return "CarOutPlanListBean{" +
                            "fleet='" + fleet + '\'' +
                            ", pno='" + pno + '\'' +
                            ", printAddress='" + printAddress + '\'' +
                            ", fleetTelephone='" + fleetTelephone + '\'' +
                            ", price=" + price +
                            ", maxquan=" + maxquan +
                            ", appointmentEndTime='" + appointmentEndTime + '\'' +
                            ", printTime='" + printTime + '\'' +
                            ", storeCode='" + storeCode + '\'' +
                            ", customerName='" + customerName + '\'' +
                            ", storeName='" + storeName + '\'' +
                            '}';
                }

                private String fleet;
                private String pno;
                private String printAddress;
                private String fleetTelephone;
                /**
                 * price and maxquan are ints, so they hold whole numbers only and read 0 until
                 * set. paicheyuyue keeps maxquan as a String, so moving it there needs
                 * String.valueOf, e.g. 3 becomes "3".
                 */
                private int price;
                private int maxquan;
                /**
                 * appointmentEndTime and printTime are kept as raw strings. No parsing or ordering
                 * is done here, so comparing them as times is up to the caller.
                 */
                private String appointmentEndTime;
                private String printTime;
                private String storeCode;
                private String customerName;
                private String storeName;

                public String getFleet() {
                    return fleet;
                }

                public void setFleet(String fleet) {
                    this.fleet = fleet;
                }

                public String getPno() {
                    return pno;
                }

                public void setPno(String pno) {
                    this.pno = pno;
                }

                public String getPrintAddress() {
                    return printAddress;
                }

                public void setPrintAddress(String printAddress) {
                    this.printAddress = printAddress;
                }

                public String getFleetTelephone() {
                    return fleetTelephone;
                }

                public void setFleetTelephone(String fleetTelephone) {
                    this.fleetTelephone = fleetTelephone;
                }

                public int getPrice() {
                    return price;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public int getMaxquan() {
                    return maxquan;
                }

                public void setMaxquan(int maxquan) {
                    this.maxquan = maxquan;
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

                public String getStoreCode() {
                    return storeCode;
                }

                public void setStoreCode(String storeCode) {
                    this.storeCode = storeCode;
                }

                public String getCustomerName() {
                    return customerName;
                }

                public void setCustomerName(String customerName) {
                    this.customerName = customerName;
                }

                public String getStoreName() {
                    return storeName;
                }

                public void setStoreName(String storeName) {
                    this.storeName = storeName;
                }
            }
        }

        /**
         * Same shape as the TcpContBean in YHLoginReponce, yet a separate type, so status handling
         * written against one class cannot take the other directly.
         */
        public static class TcpContBean {
            /**
             * Response : {"RspType":"0","RspCode":"0000","RspDesc":"查询排车计划成功"}
             * RspTime : 20181125095549
             */

            private ResponseBean Response;
            private String RspTime;

            public String getRspTime() {
                return RspTime;
            }

            public void setRspTime(String RspTime) {
                this.RspTime = RspTime;
            }

            public ResponseBean getResponse() {
                return Response;
            }

            public void setResponse(ResponseBean Response) {
                this.Response = Response;
            }

            public static class ResponseBean {
                /**
                 * RspType : 0
                 * RspCode : 0000
                 * RspDesc : 查询排车计划成功
                 */

                private String RspType;
                /**
                 * RspCode is text, so the sample 0000 keeps its leading zeros. Test it with
                 * "0000".equals(code), since == compares references and Integer.parseInt would
                 * turn 0000 into 0.
                 */
                private String RspCode;
                private String RspDesc;

                public String getRspType() {
                    return RspType;
                }

                public void setRspType(String RspType) {
                    this.RspType = RspType;
                }

                public String getRspCode() {
                    return RspCode;
                }

                public void setRspCode(String RspCode) {
                    this.RspCode = RspCode;
                }

                public String getRspDesc() {
                    return RspDesc;
                }

                public void setRspDesc(String RspDesc) {
                    this.RspDesc = RspDesc;
                }
            }
        }
    }
}
