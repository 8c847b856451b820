package com.obnelia.bjyzapp.beans;

import com.obnelia.bjyzapp.modle.LoginDataModle;

/**
 * zh/login/updatePhone 的返回：与登录返回的数据相同
 */
public class UpdatePhoneBean extends LoginDataModle {
}
