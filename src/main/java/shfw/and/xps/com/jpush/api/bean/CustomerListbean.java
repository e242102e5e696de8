/*
 * Holds one customer's code and name, fixed at construction because the class has getters only.
 */
package shfw.and.xps.com.jpush.api.bean;

/**
 * A customer (flow) of the car-out plan: its code and name.
 */
public class CustomerListbean {
    private String code;
    private String name;

    public CustomerListbean(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
