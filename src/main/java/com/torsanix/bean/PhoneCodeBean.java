/*
 * Holds only the return code of a verification code send request.
 */
package com.torsanix.bean;

/**
 * 发送验证码的返回
 */
public class PhoneCodeBean {
    private int code;

    public int getCode() {
        return code;
    }
}
