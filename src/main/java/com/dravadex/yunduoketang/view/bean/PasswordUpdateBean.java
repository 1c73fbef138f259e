/*
 * Lombok's @Data generates getters, setters, equals, hashCode and toString for the four int login
 * and password-expiry flags.
 */
package com.dravadex.yunduoketang.view.bean;

import lombok.Data;

@Data
public class PasswordUpdateBean {
    private int firstLoginFlag;
    private int firstLoginUpdateFlag;
    private int pwdExpiredFlag;
    private int pwdExpiredUpdateFlag;
}
