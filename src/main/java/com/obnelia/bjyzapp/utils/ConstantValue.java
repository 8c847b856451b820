/*
 * Holds app-wide string keys, fixed Chinese display texts, numeric codes and a handful of mutable
 * static flags. CookiesManager uses COOKIEKEY, COOKIEVALUE and PHONECHANGE as SharedPreferences
 * keys. The non-final static fields are process-wide state that any class can change at run time,
 * so their current value depends on what ran before.
 */
package com.obnelia.bjyzapp.utils;

public class ConstantValue {
    public static final String LASTNEWSDATE = "lastnewsdate";//最近一条公告信息日期

    public static final String ACCOUNTID = "AccountId";//用户电话
    public static final String PREACCOUNTID = "PreAccountId";
    public static final String ACCOUNTPWD = "AccountPwd";//用户密码
    public static final String AVATAR = "headimage";  //头像
    public static final String BUILDING = "building";  //楼宇
    public static final String USHEID = "usheId";
    public static final String WPUSERID = "wpUserId";  //二次开发有效的账号id
    public static final String PERSONALNAME = "person_name";  //个人信息-姓名
    public static final String PERSONALEMAIL = "email";  //个人信息-邮箱
    public static final String CURRENTSELECTED_PROJECTNAME = "CURRENTSELECTEDNEIGHBORHOOD";  //成功登陆后默认选中的小区
    public static final String SINGLENEIGHBORHOOD = "SINGLENEIGHBORHOOD";
    public static final String PERSONALDUTY = "personalduty";  //个人信息-职务
    public static final String APPID = "10060464";
    public static final String CHANNELID = "channelId";
    public static final String PROPERTYNAME = "PropertyIName";
    public static final String ROLE = "role";
    public static final String ROLE_EMPLOYEE = "employee";
    public static final String ROLE_EMPLOYER = "employer";
    public static final String PROPERTYID = "PropertyId";
    public static final String CURRENTPROJECTID = "CURRENTPROJECTID";
    public static final String CURRENTPROJECTCATEGORYID = "CURRENTPROJECTCATEGORYID";  //项目categoryItem
    public static final String CURRENTPROJECTADDRESS = "CURRENTPROJECTADDRESS";
    public static final String HOUSEID = "HOUSEID";
    public static final String CURRENTBUILDINGID = "CURRENTBUILDINGID";
    public static final String CURRENTUNITID = "CURRENTUNITID";
    public static final String CURRENTROOMNO = "CURRENTROOMNO";
    public static final String TOKENNAME = "TOKENNAME";
    public static final String TOKENVALUE = "TOKENVALUE";
    public static final String ACTIVITYNAME = "ACTIVITYNAME";
    /**
     * From here to PasswordSet the values are Chinese display texts rather than key names.
     */
    public static final String RegisterTitle = "注册优社";
    public static final String LoginInApp = "身份验证";
    public static final String LoginUI = "登录页面";
    public static final String InputValidateCode = "输入验证码";
    public static final String Tip = "提示信息";
    public static final String PasswordSet = "修改密码";
    // 失败
    public static final int UPLOADFAIL = 99;
    // 成功
    public static final int UPLOADSUCCESS = 100;
    // 失败
    public static final int WEBERROR = 101;
    /**
     * 访问服务器失败
     */
    public static final String ResponseCODEFAIL = "访问服务器失败";
    /**
     * 访问服务器成功
     */
    public static final String ResponseCODESUCESS = "访问服务器成功";
    /**
     * 网络无返回数据,返回体为空
     */
    public static final String ResponseBodyNULL = "网络无返回数据,返回体为空";
    /**
     * 未检测到网络连接
     */
    public static final String NetCrash = "未检测到网络连接";
    /**
     * 网络连接超时
     */
    public static final String NetTIMEOUT = "网络连接超时";
    /**
     * 失败原因(未知)
     */
    public static final String FailReason = "";
    /**
     * 失败原因(未知)
     */
    public static final String FailReasonNULL = "失败原因未知";

    /**
     * Plain key strings like these are matched by exact text, so two constants with equal values
     * would address the same entry.
     */
    public static final String TIPS = "tips";
    public static final String MAIN_CONTENT = "main_content";
    public static final String EXITCODE = "exitcode";
    public static final String AppName = "优社";

    //订单一共有5个状态;
    public static final String ASSIGNED = "已指派";
    /**
     * The five order-status labels are distinct Chinese strings, so an equality test against them
     * tells the states apart.
     */
    public static final String REGISTERED = "已登记";
    public static final String ELEVATED = "已评价";
    public static final String FINISHED = "已处理";
    public static final String REVISIT = "已回访";
    //订单分类
    public static final String REPAIR = "维修";//维修
    /**
     * The order categories are display strings too, distinct from the status labels above.
     */
    public static final String CLEAN = "保洁"; //保洁
    public static final String COMPLAIN = "投诉";
    /**
     * CookiesManager writes the first cookie's name and value under COOKIEKEY and COOKIEVALUE on
     * every save and load, so these entries track the latest cookie seen.
     */
    public static final String COOKIEVALUE = "COOKIEVALUE";
    public static final String COOKIEKEY = "COOKIEKEY";
    public static final String COOKIENAME = "COOKIENAME";
    /**
     * Has the same value as LASTSERVICETIP, so both constants address one stored entry wherever
     * they serve as keys.
     */
    public static final String COMMINGNEWSFLAG = "LastServiceTip";//服务公告

    /**
     * The values 1 and 2 tell the two payload types apart.
     */
    public static final int NOTIFYGOVERNMENT = 1;//json数据传输类型为政府
    public static final int NOTIFYPROPERTY = 2;//json数据传输类型为物业

    /**
     * These are public, non-final arrays: any caller can replace the array or an element, and
     * every later reader sees the change.
     */
    public static String[] names = {"我的身份", "我的门禁钥匙", "我的工单", "我的投诉", "我的车证","修改密码", "联系优社","检查版本更新"};
    public static String[] services = {"物业服务", "投诉申请"};
    public static final String LASTMSG = "LastMsg";  //上次关闭程序时留下的所有公告的最后一条的消息id
    public static final String NOREADMSG = "NoReadMsg"; //除最后一条之外的公告的未读消息id
    public static final String LASTSERVICETIP = "LastServiceTip"; //所有服务通知的最后一条的消息id
    public static final String NOREADSERVICETIP = "NoReadServiceTip";//除最后一条之外的服务通知的未读消息id
    //变量 1=true(flag发生了变化 即 发生了推送  小红点)
    public static final boolean Flag = true;
    //记录消息中心的List数据
    public static final String MESSAGEITEM = "messageItem";
    private static final String RECORDITEM = "recordItem";
    public static final String SERVICEITEM = "serviceItem";//服务
    private static final String CONTACTITEM = "contactItem";  //通讯录
    public static final String KIND = "WHICHKIND";//0 1 2
    // 我的 名字 性别 生日    头像路径   头像上传时间
    public static final String MY_NAME = "MYNAME";
    public static final String MY_AVATAR = "my_avatar";
    public static final String MY_SEX = "MYSEX";
    public static final String MY_BIRTHDAY = "MYBIRTHDAY";
    /**
     * Non-final statics like these hold their initial values only until some class assigns them,
     * and start over when the process restarts.
     */
    public static boolean submitChannelID = true;
    public static boolean changeProjectID = false;

    /**
     * 接口相关请求参数
     */
    // 请求的第一页
    public static final int PULL_DOWN_REFRESH = 1;
    /**
     * PULL_DOWN_REFRESH (1) and PULL_UP_LOAD (2) form one pair of codes, and URL_TYPE (3) and
     * PATH_TYPE (4) another; no two of these four values are equal.
     */
    public static final int PULL_UP_LOAD = 2;
    public static final int PATH_TYPE = 4;
    public static final int URL_TYPE = 3;

    /****
     * 摇一摇
     */

    public static boolean YAOYIYAO = false;

    /**
     * This flag is mutable and starts true, unlike YAOYIYAO, which starts false.
     */
    public static boolean OPENDOOR_MEDIAPLAYER = true;
    public static boolean OPENDOOR_RECORD = true;
    public static final int DEVICETYPE = 3;//设备类型 (1,苹果2，Android, 3)


    public static final int USERTYPE = 3;//用户类型(1,iPhone   2, ANDROID, 3)


    public static final String CLASSIFY_TYPE = "ClassifyType";//评论类型
    public static final String COMNAME = "companyname";  //企业
    /**
     * Although named like constants, IS_MYSELF and LATEST_COMMENT_TIME are not final and can be
     * reassigned.
     */
    public static String IS_MYSELF = "is_myself";// 判断是否是个人动态
    public static String LATEST_COMMENT_TIME = "latest_comment_time";//  最近一条数据的
    /**
     * 添加评论
     */
    public static boolean IS_ADD_COMMENT = false;//添加评论成功
    //图片存储空间标识
    public static final String PHOTO_BUCKET = "zhtpic001";
    /**
     * Not final either, so the key text itself can change at run time.
     */
    public static String MESSAGE_DATA_NEWTIME = "MESSAGE_DATA_NEWTIME";
    //WXZJ_TYPE
    public static String WXZJ_TYPE = "WXZJ_TYPE";//维修类型

    //认证信息
    public static final String CER_ADDRESS = "认证时选择的地址";
    /**
     * These four keys are Chinese phrases, so any store that uses them holds non-ASCII key names.
     */
    public static final String CER_FLAG = "认证状态";
    public static final String CER_IDCARD = "认证时的身份证号";
    public static final String CER_NAME = "认证时的名字";

    //城市id
    public static String SEL_CITY_ID = "SEL_CITY_ID";
    /**
     * SEL_CITY_ID and SEL_CITY_NAME are mutable key strings, not fixed constants.
     */
    public static String SEL_CITY_NAME = "SEL_CITY_NAME";

    public static final String MY_TELEPHONE = "MYTELEPHOEN";
    public static final String MY_PIC_PATH = "MY_PIC_PATH";
    public static final String MY_PIC_UP_TIME = "MY_PIC_UP_TIME";

    /**
     * CookiesManager reads this boolean with default false. Once it is true, the next request
     * clears all stored cookies and writes false back.
     */
    public static final String PHONECHANGE = "phoneChange";

    public static String START_PIC_PATH = "START_PIC_PATH";


    /**
     * app id
     */
    public static final String appid_sp = "appid_sp";
    /**
     * 广告详情id
     */
    public static String Banner_Detail_ID = "Banner_Detail_ID";


    /**
     * 身份  Identity
     */
    public static String Sel_Identity = "Sel_Identity"; //0 租居 1 业主



    /**
     * ISclassify and ISSelProjcet are non-final, so every later lookup uses whatever value was
     * last assigned.
     */
    public static String ISclassify = "classify";//用来判断 当前是选择小区的来源。
    public static String ISSelProjcet = "ISSelProjcet";

    public static final String bigrole="bigrole";

    /**
     * This is a long constant; no time unit is fixed in this class.
     */
    public static final long INTERVALTIME = 3L;// 定时上传定位的间隔时间

    //*判断用来区别是否是第一次进入欢迎页面
    public static String WelcomePageFalg="WelcomePage";

    /**
     * These are two separate mutable flags, both starting false; setting one leaves the other
     * unchanged.
     */
    public  static boolean  SELCLET_PROJECT=false;
    public static  boolean  LOGIN_ISSELCLET_PROJECT=false;

    /**
     * DEVICEID is a non-final key, so reassigning it changes the name that later lookups use.
     */
    public static String DEVICEID = "deviceId";

    /**
     * PushFLAG is likewise mutable rather than a fixed key.
     */
    public static String PushFLAG="PushFLAG";
}
