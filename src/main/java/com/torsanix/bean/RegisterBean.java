/*
 * Exposes the return code through a getter and the logged-in user as a public field.
 */
package com.torsanix.bean;

/**
 * 注册（和登录）的返回，data 为登录后的用户
 */
public class RegisterBean {
    private int code;
    public UserInfo data;

    public int getCode() {
        return code;
    }
}
