/*
 * Holds one verification code in a public field, also exposed through a getter and setter.
 */
package com.obnelia.bjyzapp.beans;

public class ValidateCodeServletBean {
	public String validateCode;//验证码

	public String getValidateCode() {
		return validateCode;
	}

	public void setValidateCode(String validateCode) {
		this.validateCode = validateCode;
	}
}
