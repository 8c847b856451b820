/*
 * Common envelope for server replies: code tells success from failure, msg carries the text shown
 * to the user, and result holds the payload with no fixed type.
 */
package com.obnelia.bjyzapp.beans;

public class ReturnReslut {
	private int code;//1：成功；0：失败
	private String msg;//提示信息
	/**
	 * Typed as Object, so the fragments here write it back to JSON text and parse that into the
	 * list type they expect.
	 */
	private Object result;//返回数据
	private int sign;//认证结果标记
	private String obligee;//业主信息
	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public Object getResult() {
		return result;
	}
	public void setResult(Object result) {
		this.result = result;
	}
	public int getSign() {
		return sign;
	}
	public void setSign(int sign) {
		this.sign = sign;
	}
	public String getObligee() {
		return obligee;
	}
	public void setObligee(String obligee) {
		this.obligee = obligee;
	}
	@Override
	public String toString() {
		return "ReturnReslut{" +
				"code=" + code +
				", msg='" + msg + '\'' +
				", result=" + result +
				", sign=" + sign +
				", obligee='" + obligee + '\'' +
				'}';
	}
}
