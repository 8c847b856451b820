/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, so a Retrofit instance's
 * create() can build an object whose methods each turn their arguments into one request. Arguments
 * become form-encoded body fields, query parameters, path segments, a multipart part or headers,
 * according to each parameter's annotation. Each method returns an unexecuted Call that the caller
 * runs once with execute() or enqueue(); running it again needs clone(). Every method except
 * classifySign returns Call<ReturnReslut>, so the converter configured on the Retrofit instance
 * must be able to read that type. The interface holds no state of its own, and no method here
 * depends on another having been called first.
 */
package com.obnelia.bjyzapp.utils;

import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.modle.BaiDuOCRResponse;
import com.obnelia.bjyzapp.modle.ClassifyBean;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * description ：网络框架接令
 */
public interface ApiServices {
    /**
     * The path starts with a slash, so Retrofit resolves it from the host root and drops any path
     * segments in the base URL; every other path here is relative and keeps them. Because of this,
     * a base URL that ends in, say, an api segment reaches this endpoint without that segment. The
     * method takes no arguments, so the request is a bare GET with no query string.
     */
    @GET("/services/v2/zh/login/validateCode")
    Call<ReturnReslut> validateCodeServlet();

    //校验手机验证码
    @FormUrlEncoded
    @POST("msgCode/validate")
    Call<ReturnReslut> validateMsgCode(@Field("telephone") String telephone,
                                       @Field("userType") int userType,
                                       @Field("msgCode") String msgCode,
                                       @Field("deviceType") int deviceType,
                                       @Field("channelId") String channelId,
                                       @Field("isCreate") int isCreate);


    //获取上传签名
    @GET("zh/qcloud/sign")
    Call<ReturnReslut> getUploadPicSign();

    @GET("zh/qcloud/sign")
    Call<ReturnReslut> getUploadPicSign(@Query("fileid") String fileid);

    //上传图片
    @Multipart
    @POST("YOUR_APP_ID/zhtpic001/0")
    Call<ReturnReslut> updatePic(@Query("sign") String sign, @Part MultipartBody.Part file);

    //获取用户信息
    @GET("zh/user/userInfo")
    Call<ReturnReslut> getUserData(@Query("usheId")String usheId);

    /**
     * Query parameters are appended in parameter order, so getAdvertList("p1", 0, 10, 1) requests
     * zh/advertising/list?projects=p1&offset=0&size=10&type=1. The Java name projectId is sent
     * under the key projects. The int parameters are primitives and are always sent, while a null
     * projectId drops the projects key entirely.
     */
    @GET("zh/advertising/list")
    Call<ReturnReslut> getAdvertList(@Query("projects") String projectId,
                                     @Query("offset") int offset,
                                     @Query("size") int size,
                                     @Query("type") int type);

    /**
     * Unlike getAdvertList, which sends the project under the key projects along with paging
     * values, this call sends it under projectId and has no offset or size. A null projectId
     * leaves the query string empty.
     */
    @GET("zh/advertising/getAdvertising")
    Call<ReturnReslut> getAdvertising(@Query("projectId") String projectId);

    //v2  用户登录
    @FormUrlEncoded
    @POST("zh/login/v2/codeLogin")
    Call<ReturnReslut> codeLoginInEncrypt(@Field("telephone") String telephone,
                                          @Field("msgCode") String msgCode,
                                          @Field("channelId") String channelId,
                                          @Field("deviceType") int deviceType);

    //获取小区列表
    @GET("zh/project/list")
    Call<ReturnReslut> getNeighborhoodList(@Query("related") int related,
                                           @Query("detail")int detail);

    // 注销
    @POST("zh/user/logout")
    Call<ReturnReslut> loginOut();

    //获取登录信息
    @GET("user/info")
    Call<ReturnReslut> getUserInfo();

    //修改用户头像 姓名 邮箱
    @FormUrlEncoded
    @PUT("user/info")
    Call<ReturnReslut> modifyUserInfo(@Field("photo") String photo,
                                      @Field("name") String name,
                                      @Field("email") String email);

    //发送手机验证码(登陆)
    @FormUrlEncoded
    @POST("zh/login/sendCode")
    Call<ReturnReslut> sendLoginCode(@Field("telephone") String telephone,
                                     @Field("type") String type);

    //发送手机验证码
    ///v2
    @FormUrlEncoded
    @POST("zh/login/v2/sendCode")
    Call<ReturnReslut> sendLoginCodeEncrypt(@Field("telephone") String telephone,
                                            @Field("type") String type,
                                            @Field("validateCode") String validateCode);
    //发送手机验证码
    @GET("user/sendCode")
    Call<ReturnReslut> sendPhone1(@Query("telephone") String telephone);

    //判断原密码
    @FormUrlEncoded
    @POST("zh/user/password")
    Call<ReturnReslut> validatePassword(@Field("password") String password);

    //修改密码
    @FormUrlEncoded
    @PUT("zh/user/password")
    Call<ReturnReslut> modifyPassword(@Field("password") String password);

    /**
     * Shares only its projectId argument with getCashReport. That call goes to
     * zh/balanceReport/list, while this one goes to zh/larkIncomeReport/queryById. Both are GETs
     * with a single query value, and a null projectId is left out of the URL.
     */
    @GET("zh/larkIncomeReport/queryById")
    Call<ReturnReslut> getCashReport2(@Query("projectId") String projectId);

    //修改保存头像
    @FormUrlEncoded
    @PUT("zh/user/info")
    Call<ReturnReslut> getReviseInfor2(@Field("photo") String photo,
                                       @Field("name") String name,
                                       @Field("birthday") long birthday,
                                       @Field("sex") int HetSex);

    //修改保存用户信息
    @FormUrlEncoded
    @PUT("zh/user/info")
    Call<ReturnReslut> getReviseInfor(@Field("name") String name,
                                      @Field("birthday") long birthday,
                                      @Field("sex") int HetSex);


    /**
     * The third argument is sent under the form key telephone, whatever its Java name, so callers
     * must pass the phone number in that position. deviceType is a primitive and is always present
     * in the body. The other five String fields are dropped from the form body when null.
     */
    @FormUrlEncoded
    @POST("zh/login/updatePhone")
    Call<ReturnReslut> updatePhone(@Field("obligeeName") String obligeeName,
                                   @Field("obligeeCode") String obligeeCode,
                                   @Field("telephone") String password,
                                   @Field("msgCode") String msgCode,
                                   @Field("channelId") String channelId,
                                   @Field("deviceType") int deviceType);


    //获取小区新闻

    @GET("zh/activity/list")
    Call<ReturnReslut> getNotifyList(@Query("dateTime") long dateTime,
                                     @Query("offset") int offset,
                                     @Query("size") int maxCount,
                                     @Query("back") int lastBack,
                                     @Query("projects") List<String> projects);

    //获取小区新闻
    @GET("zh/activity/list")
    Call<ReturnReslut> getNotifyList(@Query("dateTime") long dateTime,
                                     @Query("offset") int offset,
                                     @Query("size") int maxCount,
                                     @Query("back") int lastBack,
                                     @Query("projects") List<String> projects,
                                     @Query("isNotice") String isNotice);

    /**
     * The id is substituted into the {id} segment and URL-encoded by default, so an id containing
     * a slash becomes %2F rather than adding a path level. A null id makes Retrofit throw
     * IllegalArgumentException while it builds the request, before anything is sent.
     */
    @GET("zh/activity/info/{id}")
    Call<ReturnReslut> getNotifyDetail(@Path("id") String id);


    //获取评价物业信息
    @GET("zh/evaluate/list")
    Call<ReturnReslut> getJubgeProperty(@Query("projectId") String projectId,
                                        @Query("timeAge") int timeAge);

    /**
     * Takes the same projectId and timeAge as getJubgeProperty plus a houseId, but targets
     * house/message/getQuestionMsg instead of zh/evaluate/list. The two calls reach different
     * back-end paths and are not interchangeable.
     */
    @GET("house/message/getQuestionMsg")
    Call<ReturnReslut> getJubgeProperty2(@Query("projectId") String projectId,
                                         @Query("houseId") String houseId,
                                         @Query("timeAge") int timeAge);

    //提交评价物业
    @FormUrlEncoded
    @POST("zh/evaluate/checkedItemSubmit")
    Call<ReturnReslut> submitJubgeProperty(@Field("userItems") String userItems,
                                           @Field("projectId") String projectId,
                                           @Field("houseId") String houseId,
                                           @Field("timeAge") int timeAge,
                                           @Field("flag") int flag);

    /**
     * Carries exactly the same five form fields as submitJubgeProperty but posts them to
     * house/message/sublimeQuestionMsg. It pairs with getJubgeProperty2 the way
     * submitJubgeProperty pairs with getJubgeProperty. userItems is sent as a single string value,
     * so any structure inside it must already be encoded by the caller.
     */
    @FormUrlEncoded
    @POST("house/message/sublimeQuestionMsg")
    Call<ReturnReslut> submitJubgeProperty2(@Field("userItems") String userItems,
                                            @Field("projectId") String projectId,
                                            @Field("houseId") String houseId,
                                            @Field("timeAge") int timeAge,
                                            @Field("flag") int flag);


    /**
     * Uses the same dateTime, offset, size and back keys as the other paged list calls in this
     * interface, sending maxCount as size and lastBack as back. The String filters isRegulations
     * and searchWord are omitted when null. regulationType, being an int, is always sent.
     */
    @GET("zh/regulations/list")
    Call<ReturnReslut> getRegulationsList(@Query("dateTime") long dateTime,
                                          @Query("offset") int offset,
                                          @Query("size") int maxCount,
                                          @Query("back") int lastBack,
                                          @Query("isRegulations") String isRegulations,
                                          @Query("searchWord") String searchWord,
                                          @Query("regulationType") int regulationType);

    @GET("zh/regulations/info/{activityId}")
    Call<ReturnReslut> getRegulationsDetail(@Path("activityId") String activityId);


    //获取工单列表
    @GET("zh/service/list")
    Call<ReturnReslut> getServicesList(@Query("dateTime") long dateTime,
                                       @Query("offset") int offset,
                                       @Query("size") int maxCount,
                                       @Query("back") int lastBack,
                                       @Query("projects") String projectIds,
                                       @Query("status") List<Integer> status);


    //获取菜单列表
    @GET("zh/menu/list")
    Call<ReturnReslut> getMenuList(@Query("projectId") String projectId);


    //    获取缴费标准
    @GET("zh/service/chargeStandard")
    Call<ReturnReslut> getChargeInfo(@Query("projectId")String project);

    @FormUrlEncoded
    @POST("zh/service/application")
    Call<ReturnReslut> servicesApplication(@Field("projectId") String projectId,
                                           @Field("type") int type,
                                           @Field("projectType") int projectType,
                                           @Field("address") String address,
                                           @Field("desc") String desc,
                                           @Field("reserveType") int reserveType,
                                           @Field("reserveTime") long reserveTime,
                                           @Field("pics") List<String> pics
    );

    /**
     * The three int ratings are primitives and always appear in the form body. desc and pics are
     * dropped when null, and each element of pics becomes its own pics entry, as in
     * servicesApplication. serviceId identifies the target only through the form body, not through
     * the path.
     */
    @FormUrlEncoded
    @POST("zh/service/evaluate")
    Call<ReturnReslut> serviceEvaluate(@Field("serviceId") String serviceId,
                                       @Field("assess")int assess,
                                       @Field("attitude") int attitude,
                                       @Field("responseTime") int responseTime,
                                       @Field("desc") String desc,
                                       @Field("pics") List<String> pics

    );

    /**
     * The serviceId is URL-encoded into the path segment; a null value fails with
     * IllegalArgumentException before any network call. The detail path mirrors
     * getComplaintDetailByID but sits under zh/service.
     */
    @GET("zh/service/info/{serviceId}")
    Call<ReturnReslut> getServiceDetailByID(@Path("serviceId") String serviceId);


    /**
     * Sends the same channelId and deviceType pair that loginIn, codeLoginIn, codeLoginInEncrypt,
     * validateMsgCode and updatePhone also include, but as a PUT on its own. This lets the value
     * be updated without logging in again.
     */
    @FormUrlEncoded
    @PUT("zh/user/channelId")
    Call<ReturnReslut> updataChannelID(@Field("channelId") String channelId,
                                       @Field("deviceType") int deviceType);


    /**
     * Has no parameters, so which projects are returned depends entirely on what the HTTP client
     * attaches to the request, such as headers or cookies, not on arguments given here.
     */
    @GET("zh/project/owner/projectList")
    Call<ReturnReslut> getprojectList();

    /**
     * Uses the same zh/project/house/list path as getRoomNOList and getRoomNOList2, but as a
     * form-encoded PUT, so the HTTP method alone separates updating from listing. Null fields are
     * dropped from the body.
     */
    @FormUrlEncoded
    @PUT("zh/project/house/list")
    Call<ReturnReslut> updateBuildingAndRoomNO(@Field("id")String id,
                                               @Field("buildingId") String buildingId,
                                               @Field("houseId") String houseId);


    /**
     * Unlike updateBuildingAndRoomNO, this call sends no id and posts to zh/project/house. Only
     * the building and house identifiers are sent, and a null value drops its field from the form
     * body.
     */
    @FormUrlEncoded
    @POST("zh/project/house")
    Call<ReturnReslut> addBuildingAndRoomNO(@Field("buildingId") String buildingId,
                                            @Field("houseId") String houseId);

    /**
     * Despite the get prefix this is a form-encoded POST that submits data to
     * zh/project/authLessee. Its four String fields are each omitted from the body when null.
     */
    @FormUrlEncoded
    @POST("zh/project/authLessee")
    Call<ReturnReslut> getZuHuCer(@Field("projectId") String projectId,
                                  @Field("buildingId") String buildingId,
                                  @Field("houseId") String houseId,
                                  @Field("userName") String userName);


    /**
     * Sends the same projectId, buildingId, houseId and userName fields as getZuHuCer plus a code
     * field, to zh/project/authOwner. It is also a POST despite its name, and null values are
     * omitted from the body.
     */
    @FormUrlEncoded
    @POST("zh/project/authOwner")
    Call<ReturnReslut> getHomeOwerCer(@Field("projectId") String projectId,
                                      @Field("buildingId") String buildingId,
                                      @Field("houseId") String houseId,
                                      @Field("code") String code,
                                      @Field("userName") String userName);

    //获取租户的认证列表
    @GET("zh/authentication/lesseeList")
    Call<ReturnReslut> getZuHuList();

    //非批接口 绑定小区的查询
    @GET("zh/project/house/list")
    Call<ReturnReslut> getRoomNOList2(@Query("buildingId") String projectId,
                                      @Query("unit") int unit,
                                      @Query("searchCode") String searchCode);

    //获取房屋编号

    @GET("zh/project/house/list")
    Call<ReturnReslut> getRoomNOList(@Query("buildingId") String projectId,
                                     @Query("unit") int unit);


    //     获取楼号

    @GET("zh/project/building/list")
    Call<ReturnReslut> getBuildingList(@Query("projectId") String projectId);

    //  增加小区

    @FormUrlEncoded
    @POST("zh/project/add")
    Call<ReturnReslut> addNeighborhood(@Field("projectId") String projectId);

    //  删除我的小区
    @FormUrlEncoded
    @POST("zh/auth/project/delete")
    Call<ReturnReslut> deleteProject(@Field("projectId") String projectId);

    //  删除我的小区
    @DELETE("zh/project/delete/{projectId}")
    Call<ReturnReslut> deleteNeighborhood(@Path("projectId") String projectId);


    //自认小区认证申请
    @FormUrlEncoded
    @POST("zh/authentication/add")
    Call<ReturnReslut> addRegisterProject(@Field("projectId") String projectId);

    //  获取投票查询状态
    @GET("zh/vote/query/list")
    Call<ReturnReslut> getVoteQuery(@Query("dateTime") long dateTime,
                                    @Query("offset") int offset,
                                    @Query("size") int maxCount,
                                    @Query("back") int lastBack,
                                    @Query("projectId") String projectId,
                                    @Query("title") String title,
                                    @Query("startTime") long startTime,
                                    @Query("endTime") long endTime,
                                    @Query("statuss") List<Integer> statuss);


    //    获取投票详情
    @GET("zh/vote/query/info/{voteId}")
    Call<ReturnReslut> getVoetDetails(@Path("voteId") String voteId);

    //    获取投票查询状态
    @GET("zh/vote/owner/toVoteList")
    Call<ReturnReslut> getNoVoetList(@Query("dateTime") long dateTime,
                                     @Query("offset") int offset,
                                     @Query("size") int maxCount,
                                     @Query("back") int lastBack,
                                     @Query("projectId") String projectId,
                                     @Query("houseId") String houseId);

    //    获取投票查询状态
    @GET("zh/vote/owner/votedList")
    Call<ReturnReslut> getHasVoetList(@Query("dateTime") long dateTime,
                                      @Query("offset") int offset,
                                      @Query("size") int maxCount,
                                      @Query("back") int lastBack,
                                      @Query("projectId") String projectId,
                                      @Query("houseId") String houseId);

    //    获取投票选择项目状态
    @GET("zh/vote/itemList")
    Call<ReturnReslut> getStartVote(@Query("id") String id);

    /**
     * The whole submission travels as one string in the record field, so the caller must serialise
     * any structure into that string first. SummitVoteInfo instead sends voteOptions as a repeated
     * list field to a different path.
     */
    @FormUrlEncoded
    @POST("zh/vote/checkedItemSubmit")
    Call<ReturnReslut> checkedItemSubmit(@Field("record") String record);

    //批量获取投票详情
    @FormUrlEncoded
    @POST("zh/vote/userOwner/checkedDetail")
    Call<ReturnReslut> getBatchVoteList(@Field("voteIds") String voteIds);

    //    获取投票选择项目问题
    @GET("zh/maintain/itemList")
    Call<ReturnReslut> getStartbiaojue(@Query("id") String id);

    /**
     * Requests a sign from user/sign with no arguments, whereas getUploadPicSign asks
     * zh/qcloud/sign and can add a fileid. Only the path separates the two calls.
     */
    @GET("user/sign")
    Call<ReturnReslut> getSign();

    //提交建议
    @FormUrlEncoded
    @POST("zh/app/suggest")
    Call<ReturnReslut> summitSuggest(@Field("content") String content,
                                     @Field("pics") List<String> pics);

    //切换小区
    @FormUrlEncoded
    @POST("zh/project/switch")
    Call<ReturnReslut> switchProject(@Field("id") String id,
                                     @Field("projectId") String projectId);


    //获取主题
    @POST("zh/login/getTheme")
    Call<ReturnReslut> getTheme();

    //获取水电缴费记录列表
    @GET("zh/chargeNotice/list")
    Call<ReturnReslut> getPropertyList(@Query("dateTime") long dateTime,
                                       @Query("offset") int offset,
                                       @Query("size") int maxCount,
                                       @Query("back") int lastBack);

    /**
     * type is a primitive int, so it is always present in the query string; getWXFundsList(2), for
     * example, requests zh/maintain/maintainList?type=2. There is no paging, so a single request
     * covers the whole list.
     */
    @GET("zh/maintain/maintainList")
    Call<ReturnReslut> getWXFundsList(@Query("type") int type);


    /**
     * The id travels as a query parameter, not a path segment, so a null id simply drops it and
     * requests zh/maintain/info with no query instead of failing. Path-based detail calls such as
     * getPaidDetails throw in that case.
     */
    @GET("zh/maintain/info")
    Call<ReturnReslut> getWXFundsDetails(@Query("id") String id);


    //    缴费详情
    @GET("zh/chargeNotice/info/{id}")
    Call<ReturnReslut> getPaidDetails(@Path("id") String id);

    /**
     * Shares the {id} path style with getPaidDetails but targets chargeInfo rather than info under
     * zh/chargeNotice. Both URL-encode the id, and both throw IllegalArgumentException when it is
     * null.
     */
    @GET("zh/chargeNotice/chargeInfo/{id}")
    Call<ReturnReslut> getPaidDetailsNew(@Path("id") String id);

    //    缴费记录
    @GET("zh/chargeNotice/chargeList")
    Call<ReturnReslut> getWyInforList(@Query("dateTime") long dateTime,
                                      @Query("offset") int offset,
                                      @Query("size") int maxCount,
                                      @Query("back") int lastBack,
                                      @Query("projects") String projects);

    //    扣费报表
    @GET("zh/balanceReport/list")
    Call<ReturnReslut> getCashReport(@Query("projectId") String projectId);

    //安防系统
    @GET("zh/access/list")
    Call<ReturnReslut> getDoorLimitList();

    //防盗系统
    @GET("zh/access/info/{projectId}")
    Call<ReturnReslut> getDoorLimitDetail(@Path("projectId") String projectId);

    //获取门禁设备密码
    @GET("zh/access/password")
    Call<ReturnReslut> getDeviceInfor(@Query("projectId") String projectId);

    //小区设施
    @GET("zh/project/v2/info")
    Call<ReturnReslut> getProjectInfo(@Query("projectId") String projectId);

    /**
     * projects is a single String here, while calls such as getNotifyList take a List and repeat
     * the key per element. status is a List and repeats, so status [1,2] yields status=1&status=2.
     * The four paging keys follow the same pattern as the other list calls.
     */
    @GET("zh/complaint/list")
    Call<ReturnReslut> getComplaintList(@Query("dateTime") long dateTime,
                                        @Query("offset") int offset,
                                        @Query("size") int size,
                                        @Query("back") int back,
                                        @Query("projects") String projectId,
                                        @Query("status") List<Integer> status);

    /**
     * The placeholder is named serviceId although the path is for complaints; only the matching
     * brace name matters to Retrofit. The value is URL-encoded into the path, and null fails
     * before sending.
     */
    @GET("zh/complaint/info/{serviceId}")
    Call<ReturnReslut> getComplaintDetailByID(@Path("serviceId") String serviceId);

    //提交投诉
    @FormUrlEncoded
    @POST("zh/complaint/application")
    Call<ReturnReslut> complaintApplication(@Field("projectId") String projectId,
                                            @Field("desc") String desc,
                                            @Field("pics") List<String> pics);

    /**
     * Takes one int rating plus an optional assessDesc, unlike serviceEvaluate's three ratings and
     * picture list. satisfaction is always sent, while null serviceId or assessDesc values are
     * dropped from the form body.
     */
    @FormUrlEncoded
    @POST("zh/complaint/evaluate")
    Call<ReturnReslut> complaintEvaluate(@Field("serviceId") String serviceId,
                                         @Field("satisfaction") int satisfaction,
                                         @Field("assessDesc") String assessDesc);

    //记录开门记录
    @FormUrlEncoded
    @POST("zh/access/log")
    Call<ReturnReslut> setOpenDoorRecord(@Field("projectName") String projectName,
                                         @Field("openTime") long openTime);

    //获取开门记录
    @GET("zh/access/log/list")
    Call<ReturnReslut> getOpenDoorRecord(@Query("startTime") long startTime,
                                         @Query("endTime") long endTime);

    //    查询停车费记录
    @GET("zh/parking/list")
    Call<ReturnReslut> getStopCarPayList(@Query("dateTime") long dateTime,
                                         @Query("offset") int offset,
                                         @Query("size") int maxCount,
                                         @Query("back") int lastBack,
                                         @Query("projects") List<String> projects,
                                         @Query("status") List<Integer> status);

    //通行证列表
    @GET("zh/passes/list")
    Call<ReturnReslut> getCarLicenseList(@Query("dateTime") long dateTime,
                                         @Query("offset") int offset,
                                         @Query("size") int size,
                                         @Query("back") int back,
                                         @Query("projects") String projectId,
                                         @Query("status") List<Integer> status);

    //通行证详情
    @GET("zh/passes/info/{id}")
    Call<ReturnReslut> getCarLicenseDetails(@Path("id") String id);

    //新增通行证
    @FormUrlEncoded
    @POST("zh/passes/application")
    Call<ReturnReslut> carLicenseSubmit(@Field("projectId") String projectId,
                                        @Field("applyUserName") String applyUserName,
                                        @Field("carCode") String carCode,
                                        @Field("drivingCode") String drivingCode,
                                        @Field("carType") String carType,
                                        @Field("carColor") String carColor,
                                        @Field("validity") int validity,
                                        @Field("drivingLicense") String drivingLicense,
                                        @Field("driverLicense") String driverLicense);

    //获取公示列表
    @GET("zh/activity/list")
    Call<ReturnReslut> getGongshiList(@Query("dateTime") long dateTime,
                                      @Query("offset") int offset,
                                      @Query("size") int size,
                                      @Query("back") int back,
                                      @Query("projects") List<String> projects,
                                      @Query("isNotice") String isNotice);

    //获取巡查点列表
    @GET("inspection/point/list")
    Call<ReturnReslut> getNFCPointList(@Query("status") int status);

    //公示详情
    @GET("zh/activity/publicityInfo/{id}")
    Call<ReturnReslut> getGongshiDetail(@Path("id") String id);

    //获取政务党建列表
    @GET("zh/larkCommittee/list")
    Call<ReturnReslut> getYWHList(@Query("offset") int offset,
                                  @Query("size") int size);

    //获取联络人信息
    @GET("zh/larkCommittee/person/list")
    Call<ReturnReslut> getYWHPerList(@Query("offset") int offset,
                                     @Query("size") int size, @Query("committeeId") String committeeId);


    //获取黄页列表
    @GET("zh/yellowPage/list")
    Call<ReturnReslut> getContactPropertyList(@Query("projects") List<String> projects);


    //获取物业信息
    @GET("zh/larkProjectManage/projectInfo")
    Call<ReturnReslut> getWuYeInfo(@Query("projectId") String projectId);

    //获取物业联系电话
    @GET("zh/larkProjectManage/propertyPhone")
    Call<ReturnReslut> getPropertyPhone(@Query("projectId") String projectId);

    //获取物业费
    @GET("zh/larkProjectManage/propertyService")
    Call<ReturnReslut> getWuYePay(@Query("projectId") String projectId);


    //获取联系人列表
    @GET("addressBook/list")
    Call<ReturnReslut> getContactList();


    //提交认证材料
    @FormUrlEncoded
    @POST("zh/project/v2/auth/upload")
    Call<ReturnReslut> cerUpload(@Field("projectId") String projectId,
                                 @Field("houseId") String houseId,
                                 @Field("obligeeCode") String obligeeCode,
                                 @Field("obligeeName") String obligeeName,
                                 @Field("purchaseHouseDate") String purchaseHouseDate,
                                 @Field("certificateDocument") List<String> certificateDocument,
                                 @Field("propertyCertificate") List<String> propertyCertificate);

    //业主快速认证
    @FormUrlEncoded
    @POST("zh/project/v2/authOwner")
    Call<ReturnReslut> FastAuthOwner(@Field("houseId") String houseId);


    //查询权利人信息
    @FormUrlEncoded
    @POST("zh/project/v2/getOwnerInfo")
    Call<ReturnReslut> getOwnerInfo(
            @Field("obligeeName") String obligeeName,
            @Field("obligeeCode") String obligeeCode
    );

    /**
     * Fetches one job by the jobId query parameter; getYWHDailyWorkList, which follows, pages
     * through the list with offset and size. A null jobId leaves the query string empty.
     */
    @GET("zh/larkCommittee/job/get")
    Call<ReturnReslut> getDailyWorkDetails(@Query("jobId") String jobId);


    //    获取日常工作单列表
    @GET("zh/larkCommittee/job/list")
    Call<ReturnReslut> getYWHDailyWorkList(@Query("offset") int offset,
                                           @Query("size") int size);

    // ---- 业主议事厅

    //获取列表
    @GET("zh/ownerConvention/owner/list")
    Call<ReturnReslut> getYeZhuMeetingList(@Query("offset") int offset,
                                           @Query("size") int size,
                                           @Query("type") int type);

    //议题详情
    @GET("zh/ownerConvention/owner/get")
    Call<ReturnReslut> getYeZhuMeetingDetails(@Query("personId") String personId);

    //按区域获取小区列表
    @GET("zh/project/listByArea")
    Call<ReturnReslut> getlistByArea(
            @Query("areaId") String areaId,
            @Query("areaType") int type);

    /**
     * Posts a relationId and a companyId together to zh/project/lease. Both are Strings and each
     * is omitted from the form body when null.
     */
    @FormUrlEncoded
    @POST("zh/project/lease")
    Call<ReturnReslut> relatedBusiness(@Field("relationId") String relationId, @Field("companyId") String companyId);


    /**
     * Uses the unversioned path zh/vote/userOwner/houseResult, while gethouseItemResult and
     * getVoteResult use v2 paths. All three identify the vote by a query value rather than a path
     * segment.
     */
    @GET("zh/vote/userOwner/houseResult")
    Call<ReturnReslut> gethouseResult(
            @Query("voteId") String voteId);

    /**
     * Shares voteId with gethouseResult but targets the v2 houseItemResult path. A null voteId
     * sends the request with no query string.
     */
    @GET("zh/vote/v2/userOwner/houseItemResult")
    Call<ReturnReslut> gethouseItemResult(
            @Query("voteId") String voteId);


    /**
     * Sends the vote identifier under the key id, not voteId as gethouseResult and
     * gethouseItemResult do, so the argument name must stay as written here.
     */
    @GET("zh/vote/v2/voteResult")
    Call<ReturnReslut> getVoteResult(
            @Query("id") String id);


    //发送投票验证码
    @FormUrlEncoded
    @POST("zh/vote/send")
    Call<ReturnReslut> getSendCode(@Field("userType") int type);


    //添加评论
    @FormUrlEncoded
    @POST("zh/plazaReview/application")
    Call<ReturnReslut> recordComment(@Field("postId") String postId,
                                     @Field("content") String content,
                                     @Field("publisherId") String publisherId,
                                     @Field("nickname") String nickname,
                                     @Field("reviewContent") String reviewContent);


    //获取实时评论信息
    @GET("zh/plazaReview/list")
    Call<ReturnReslut> queryLatestComments(@Query("lastTime") long lastTime);


    //更新微信id
    @FormUrlEncoded
    @PUT("zh/user/wpUserId")
    Call<ReturnReslut> saveWpUserId(@Field("wpUserId") String wpUserId);


    //处理点赞请求
    @FormUrlEncoded
    @POST("zh/agreeWithRecord/application")
    Call<ReturnReslut> praiseOperater(@Field("postId") String postId);


    //设置头条
    @FormUrlEncoded
    @POST("zh/informationTop/application")
    Call<ReturnReslut> saveStickyStatus(@Field("postId") String postId, @Field("startTime") long startTime, @Field("endTime") long endTime);


    //支付宝支付
    @GET("zh/alipay/trade/app/pay")
    Call<ReturnReslut> getAlipayInfor(@Query("tradeId") String tradeId, @Query("tradeType") int body);


    //支付宝回调
    @FormUrlEncoded
    @POST("zh/alipay/trade/app/pay/callback")
    Call<ReturnReslut> getAlipayCallBack(@Field("tradeId") String tradeId,
                                         @Field("tradeType") int tradeType,
                                         @Field("resultStatus") String resultStatus,
                                         @Field("memo") String memo,
                                         @Field("result") String result);


    //微信支付
    @FormUrlEncoded
    @POST("zh/wxPay/trade/app/pay")
    Call<ReturnReslut> getPayInfor(@Field("tradeId") String tradeId, @Field("tradeType") int body);


    //微信支付回调
    @FormUrlEncoded
    @POST("zh/wxPay/trade/app/pay/callback")
    Call<ReturnReslut> getWeChatPayCallBack(@Field("tradeId") String tradeId, @Field("tradeType") int body, @Field("code") int return_code);


    //认证记录列表
    @GET("zh/project/auth/records")
    Call<ReturnReslut> getWorkerCerList(@Query("offset") int offset,
                                        @Query("size") int size);


    //提交认证材料
    @FormUrlEncoded
    @POST("zh/project/auth/upload")
    Call<ReturnReslut> submitWorkerCer(@Field("projectId") String projectId,
                                       @Field("houseId") String houseId,
                                       @Field("certificateDocument") String certificateDocument,
                                       @Field("propertyCertificate") String propertyCertificate,
                                       @Field("obligeeName") String obligeeName,
                                       @Field("obligeeCode") String obligeeCode

    );


    //审核租户认证
    @FormUrlEncoded
    @POST("zh/authentication/checkUser")
    Call<ReturnReslut> postZuhuStatus(@Field("id") String id,
                                      @Field("authStatus") int authStatus
    );

    //获取认证详情
    @FormUrlEncoded
    @POST("zh/project/v2/auth/upload/info")
    Call<ReturnReslut> getWorkerCerDetail(@Field("id") String id);

   //获取新增投票列表
    @GET("zh/voteApply/voteTemplateList")
    Call<ReturnReslut> getNewAddList();


    //提交投票
    @FormUrlEncoded
    @POST("zh/vote/itemSubmit")
    Call<ReturnReslut> SummitVoteInfo(@Field("voteOptions") List<String> voteOptions,
                                      @Field("id") String id
    );
    //添加新增投票
    @FormUrlEncoded
    @POST("zh/voteApply/add")
    Call<ReturnReslut> SubmitNewAdddList(@Field("matterDict") String matterDict,
                                         @Field("matterDictName") String matterDictName,
                                         @Field("title") String projectId,
                                         @Field("projectId") String title,
                                         @Field("projectName") String BuildingCode,
                                         @Field("remark") String HouseCode,
                                         @Field("fileName") String fileName,
                                         @Field("anneContents") byte[] anneContents,
                                         @Field("identity") int identity

    );

    //获取新增建议列表
    @GET("zh/propose/voteTemplateList")
    Call<ReturnReslut> getNewAddSuggestList();

    //添加新增建议列表
    @FormUrlEncoded
    @POST("zh/propose/add")
    Call<ReturnReslut> SubmitNewAdddSuggestList(@Field("matterDict") String matterDict,
                                                @Field("matterDictName") String matterDictName,
                                                @Field("title") String projectId,
                                                @Field("projectId") String title,
                                                @Field("projectName") String BuildingCode,
                                                @Field("remark") String HouseCode,
                                                @Field("fileName") String fileName,
                                                @Field("anneContents") byte[] anneContents,
                                                @Field("identity") int identity

    );

    //验证码验证
    @FormUrlEncoded
    @POST("zh/vote/validate")
    Call<ReturnReslut> ValidateVoteCode(@Field("userType") int userType,
                                        @Field("msgCode") String msgCode);

    //小区申请列表获取
    @GET("zh/voteApply/list")
    Call<ReturnReslut> getApplyListInfo(@Query("dateTime") long dateTime,
                                        @Query("offset") int offset,
                                        @Query("size") int maxCount,
                                        @Query("back") int lastBack,
                                        @Query("projects") List<String> projectId);
    //申请详情
    @GET("zh/voteApply/info/{voteApplyId}")
    Call<ReturnReslut> getApplyListDetails(@Path("voteApplyId") String voteApplyId);

    //建议列表获取
    @GET("zh/propose/list")
    Call<ReturnReslut> getSuggestListInfo(@Query("dateTime") long dateTime,
                                          @Query("offset") int offset,
                                          @Query("size") int maxCount,
                                          @Query("back") int lastBack,
                                          @Query("projects") List<String> projectId);
    //建议详情
    @GET("zh/propose/info/{proposeApplyId}")
    Call<ReturnReslut> getSuggestListDetails(@Path("proposeApplyId") String voteApplyId);

    //点赞
    @FormUrlEncoded
    @POST("zh/propose/pass")
    Call<ReturnReslut> btnDianZan(@Field("proposeApplyId") String proposeApplyId,
                                  @Field("houseId") String houseId
    );

    //modification phone
    @FormUrlEncoded
    @POST("zh/login/updateTelephone")
    Call<ReturnReslut> ModificationPhone(@Field("telephone") String telephone,
                                         @Field("msgCode") String msgCode);
    //modification pass
    @FormUrlEncoded
    @POST("zh/login/updatePass")
    Call<ReturnReslut> ModificationPass(@Field("telephone") String telephone,
                                        @Field("msgCode") String msgCode,
                                        @Field("pass") String pass,
                                          @Field("validationPass") String validationPass);
    //forgete
    @FormUrlEncoded
    @POST("zh/login/pass")
    Call<ReturnReslut> forgetPass(@Field("telephone") String telephone,
                                        @Field("msgCode") String msgCode,
                                        @Field("pass") String pass,
                                        @Field("validationPass") String validationPass);



    //注册
    @FormUrlEncoded
    @POST("zh/login/reg")
    Call<ReturnReslut> register(@Field("telephone") String telephone,
                                @Field("msgCode") String msgCode,
                                @Field("pass") String pass,
                                @Field("validationPass") String validationPass);



    //提交申请
    @FormUrlEncoded
    @POST("zh/auth/house/apply")
    Call<ReturnReslut> SumbitIdentityCer(@Field("projectId") String projectId,
                                         @Field("projectType") int projectType,
                                         @Field("classifyType") int classifyType,
                                         @Field("houseId") String houseId,
                                         @Field("phone") String phone,
                                         @Field("trueName") String trueName,
                                         @Field("companyId") String companyId,
                                         @Field("photoList") List<String> photoList);


    //认证记录 业主 + 租户
    @GET("zh/auth/house/list")
    Call<ReturnReslut> getMyCommunityInfo1();

    //物业 + 车辆
    @GET("zh/auth/project/list")
    Call<ReturnReslut> getMyCommunityInfo2();

    /**
     * Takes no arguments and reads from the v2 authentication path. It sits beside
     * getMyCommunityInfo1 and getMyCommunityInfo2, which read from zh/auth/house/list and
     * zh/auth/project/list.
     */
    @GET("zh/authentication/v2/houseList")
    Call<ReturnReslut> getMyHomeList();

    //撤销接口
    @FormUrlEncoded
    @POST("zh/auth/house/delete")
    Call<ReturnReslut> deleteHouse(@Field("projectId") String projectId,
                                   @Field("houseId") String houseId);

    //查询用户认证
    @GET("zh/auth/house/authUserList")
    Call<ReturnReslut> getAuthUserList(@Query("projectId") String projectId,
                                       @Query("houseId") String houseId);


    /**
     * Sends a DELETE with no body and carries the identifier only in the URL path. itemId is
     * URL-encoded into the {id} segment, and a null value throws IllegalArgumentException while
     * the request is built.
     */
    @DELETE("zh/authentication/deleteData/{id}")
    Call<ReturnReslut> deleteHouseInfo(
            @Path("id") String itemId
    );

    /**
     * This is the only method whose response type is not ReturnReslut; it returns
     * BaiDuOCRResponse. The ClassifyBean body is serialised by whichever converter the Retrofit
     * instance has. Accept, Content-Type, account and signature are supplied per call as headers,
     * and a Content-Type header overrides the body's media type. requestTime is sent as its
     * decimal string. Like the other relative paths, this one is resolved against the creating
     * instance's base URL.
     */
    @POST("ocr3/api/v1/GeneralClassifyService/classify")
    Call<BaiDuOCRResponse> classifySign(
            @Body ClassifyBean body,
            @Header("Accept") String accept,
            @Header("Content-Type") String contentType,
            @Header("account") String account,
            @Header("signature") String signature,
            @Header("requestTime") long requestTime
    );

    //登陆
    @FormUrlEncoded
    @POST("zh/user/login")
    Call<ReturnReslut> loginIn(@Field("telephone") String telephone,
                               @Field("password") String password,
                               @Field("channelId") String channelId,
                               @Field("deviceType") int deviceType);

    //验证码快捷登陆
    @FormUrlEncoded
    @POST("zh/login/codeLogin")
    Call<ReturnReslut> codeLoginIn(@Field("telephone") String telephone,
                                   @Field("msgCode") String password,
                                   @Field("channelId") String channelId,
                                   @Field("deviceType") int deviceType);

    /**
     * Posts only the projectId, as a form field, to zh/access/application. A null projectId still
     * sends a POST, but with an empty form body.
     */
    @FormUrlEncoded
    @POST("zh/access/application")
    Call<ReturnReslut> ApplyKey(@Field("projectId") String projectId);

}
