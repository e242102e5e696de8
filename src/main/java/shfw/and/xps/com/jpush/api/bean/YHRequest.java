/*
 * Holds the TcpCont header that every request body carries. Member classes are inherited, so
 * YHRegister.ContractRootBean.TcpContBean in LoginActivity names this same TcpContBean, and one
 * way of building the header fits all beans. The fields have setters only: they are written once
 * and then serialized, with each field name, capitals included, as the JSON key.
 */
package shfw.and.xps.com.jpush.api.bean;

/**
 * The ContractRoot part that the request beans CaroutPlane, Liuxiang, ResetPass, YHRegister,
 * YHpaiche, cancleYuyue, findpassback, outTimeyuyue and selfquery share: TcpCont with the caller
 * (ComBusInfo), the app version and the request time. Each bean's ContractRootBean extends it and
 * adds its own SvcCont; the SvcCont of a paged list extends PagedSvcCont.
 */
public class YHRequest {
    private TcpContBean TcpCont;

    public void setTcpCont(TcpContBean TcpCont) {
        this.TcpCont = TcpCont;
    }

    public static class TcpContBean {
        private ComBusInfoBean ComBusInfo;
        private String APPVersion;
        private String ReqTime;

        public void setComBusInfo(ComBusInfoBean ComBusInfo) {
            this.ComBusInfo = ComBusInfo;
        }

        public void setAPPVersion(String APPVersion) {
            this.APPVersion = APPVersion;
        }

        public void setReqTime(String ReqTime) {
            this.ReqTime = ReqTime;
        }

        /**
         * Identifies the caller with four strings; LoginActivity sends "-" in each of them, since
         * nobody is logged in yet at that point.
         */
        public static class ComBusInfoBean {
            private String CustType;
            private String UserName;
            private String Plate;
            private String Telephone;

            public void setCustType(String CustType) {
                this.CustType = CustType;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public void setPlate(String Plate) {
                this.Plate = Plate;
            }

            public void setTelephone(String Telephone) {
                this.Telephone = Telephone;
            }
        }
    }

    /** SvcCont of a paged list: the page asked for. */
    public static class PagedSvcCont {
        private PageBean page;

        public void setPage(PageBean page) {
            this.page = page;
        }

        /**
         * pageIndex and pageSize are strings, so the numbers travel as JSON text, not as JSON
         * numbers.
         */
        public static class PageBean {
            private String pageIndex;
            private String pageSize;

            public void setPageIndex(String pageIndex) {
                this.pageIndex = pageIndex;
            }

            public void setPageSize(String pageSize) {
                this.pageSize = pageSize;
            }
        }
    }
}
