/*
 * Serializable holder for a numeric state code, a message and an error message, exposed through
 * plain getters and setters.
 */
package shfw.and.xps.com.jpush.api.entity;

import java.io.Serializable;

/**
 * 实体类基类
 */

public class BaseEntity implements Serializable {
    private int StateCode = 0;
    /**
     * 返回信息
     */
    private String Message = "";
    /**
     * Starts as null while Message starts empty, so readers of this field need a null check.
     */
    private String ErrorMessges = null;

    public void setErrorMessges(String errorMessges) {
        ErrorMessges = errorMessges;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setStateCode(int stateCode) {
        StateCode = stateCode;
    }

    public int getStateCode() {
        return StateCode;
    }

    public String getErrorMessges() {
        return ErrorMessges;
    }

    public String getMessage() {
        return Message;
    }
}
