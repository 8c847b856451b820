package com.obnelia.bjyzapp.event;

/**
 * EventBus message. The poster sets the flags it means and every subscriber checks the ones it
 * cares about; all flags are false until set.
 */
public class MyEventBusModel {
    public boolean FINISH_ACTIVITY;//关闭登录注册页面
    public boolean SELECT_COMMUNITY_ISFINISH;//关闭选择小区及认证流程页面
    public boolean REFRESH_DATA;//刷新数据
    public boolean REFRESH_ISclassify;//刷新认证状态
    public boolean REVISE_MYINFO;//个人信息已修改
    public boolean REGISTER_BACK;//注册过程中退回登录页面
    public boolean VOTE_IS_SELECT;//批量投票选项有变化
    public boolean PAID_END_ACTIVITY_FINISH_AND_REFERSH;//支付完成，关闭支付页面并刷新
    /**
     * WeChat pay result code, set by the WeChat pay callback: 0 success, -1 failure, -2 cancelled.
     * Every other event keeps the initial 1, which is none of these, so it is not taken for a
     * successful payment.
     */
    public int wxPayType = 1;//微信支付结果
}
