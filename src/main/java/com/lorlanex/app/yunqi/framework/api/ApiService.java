package com.lorlanex.app.yunqi.framework.api;

import com.lorlanex.app.yunqi.course.bean.AliVerifyTokenBean;
import com.lorlanex.app.yunqi.course.bean.BulletQuestionSettingBean;
import com.lorlanex.app.yunqi.course.bean.ClassDetailBean;
import com.lorlanex.app.yunqi.course.bean.CourseBean;
import com.lorlanex.app.yunqi.course.bean.CourseClassifyBean;
import com.lorlanex.app.yunqi.course.bean.CourseCommentBean;
import com.lorlanex.app.yunqi.course.bean.CourseDetailBean;
import com.lorlanex.app.yunqi.course.bean.CourseDirectoryBean;
import com.lorlanex.app.yunqi.course.bean.CourseDownloadBean;
import com.lorlanex.app.yunqi.course.bean.LiveInfoBean;
import com.lorlanex.app.yunqi.course.bean.VideoCourseAnswerBean;
import com.lorlanex.app.yunqi.course.bean.VideoLastPlayBean;
import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.home.bean.AnswerAnalysisBean;
import com.lorlanex.app.yunqi.home.bean.BannerBean;
import com.lorlanex.app.yunqi.home.bean.BulletQuestionListBean;
import com.lorlanex.app.yunqi.home.bean.CompeteBean;
import com.lorlanex.app.yunqi.home.bean.CompeteRankBean;
import com.lorlanex.app.yunqi.home.bean.EveryDayOneTestAnalysisBean;
import com.lorlanex.app.yunqi.home.bean.EveryDayOneTestAnswerBean;
import com.lorlanex.app.yunqi.home.bean.EveryDayOneTestBean;
import com.lorlanex.app.yunqi.home.bean.EveryDayOneTestParsingBean;
import com.lorlanex.app.yunqi.home.bean.ExamAnswerProgressBean;
import com.lorlanex.app.yunqi.home.bean.ExamBean;
import com.lorlanex.app.yunqi.home.bean.ExamDetailBean;
import com.lorlanex.app.yunqi.home.bean.ExamQuestionBean;
import com.lorlanex.app.yunqi.home.bean.ExamRecordBean;
import com.lorlanex.app.yunqi.home.bean.ExamResultBean;
import com.lorlanex.app.yunqi.home.bean.IntegralDetailBean;
import com.lorlanex.app.yunqi.home.bean.IntegralRulesBean;
import com.lorlanex.app.yunqi.home.bean.NavigationBean;
import com.lorlanex.app.yunqi.home.bean.NewsBean;
import com.lorlanex.app.yunqi.home.bean.NewsClassifyBean;
import com.lorlanex.app.yunqi.home.bean.NewsDetailBean;
import com.lorlanex.app.yunqi.home.bean.PracticeBean;
import com.lorlanex.app.yunqi.home.bean.QuestionBankPracticeBean;
import com.lorlanex.app.yunqi.home.bean.RankBean;
import com.lorlanex.app.yunqi.home.bean.SignRuleBean;
import com.lorlanex.app.yunqi.home.bean.SimulationExamBean;
import com.lorlanex.app.yunqi.home.bean.SiteInfoBean;
import com.lorlanex.app.yunqi.home.bean.TaskBean;
import com.lorlanex.app.yunqi.home.bean.TaskDetailBean;
import com.lorlanex.app.yunqi.login.bean.LoginBean;
import com.lorlanex.app.yunqi.login.bean.TextBean;
import com.lorlanex.app.yunqi.message.bean.EnterpriseMsgBean;
import com.lorlanex.app.yunqi.my.bean.CertificateBean;
import com.lorlanex.app.yunqi.my.bean.CertificationBean;
import com.lorlanex.app.yunqi.my.bean.CollectBean;
import com.lorlanex.app.yunqi.my.bean.SelfCourseBean;
import com.lorlanex.app.yunqi.my.bean.StudyCenterPlaytimeBean;
import com.lorlanex.app.yunqi.my.bean.StudyCenterStatisticsBean;
import com.lorlanex.app.yunqi.my.bean.UserInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * @desc :  接口列表
 */

public interface ApiService {

    //------------------------------------登录注册模块---------------------------------------------------------

    ///////////////////////////////////////////////Get请求///////////////////////////////////////////////

    /**
     * 找回密码
     */
    @GET("c/user/resetPassword")
    Observable<BaseResponse> onResetPsw(@Query("phone") String phone, @Query("password") String password, @Query("smscode") String code);

    /**
     * 修改邮箱
     */
    @GET("c/user/changeEmail")
    Observable<BaseResponse> onModifyEmail(@Query("email") String email);

    /**
     * 退出登录
     */
    @GET("c/user/logout")
    Observable<BaseResponse> onLogout();

    /**
     * 获取协议条款
     */
    @GET("c/setting/user_agreement/get")
    Observable<BaseResponse<TextBean>> onGetAgreement();

    /**
     * 检查手机和密码
     */
    @GET("c/user/checkMobileAndPassword")
    Observable<BaseResponse> onCheckPhoneAndPsw(@Query("mobile") String phone, @Query("password") String password);

    /**
     * 修改头像
     */
    @GET("c/user/changeAvator")
    Observable<BaseResponse> onEditPortrait(@Query("url") String url);

    ///////////////////////////////////////////////Post请求///////////////////////////////////////////////

    /**
     * 修改密码
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/user/updatePassword")
    Observable<BaseResponse> onModifyPsw(@Body String params);

    /**
     * 发送验证码
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/user/sendsms")
    Observable<BaseResponse> onGetCode(@Body String params);

    /**
     * 校验验证码
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/user/authsms")
    Observable<BaseResponse> onVerifyCode(@Body String params);

    /**
     * 手机号密码登录
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/user/login")
    Observable<BaseResponse<LoginBean>> onLogin(@Body String params);

    /**
     * 微信登录
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/user/thirdLogin")
    Observable<BaseResponse<LoginBean>> onWxLogin(@Body String params);

    /**
     * 绑定手机号
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/user/bindMobile")
    Observable<BaseResponse> onBindPhone(@Body String params);

    /**
     * 绑定微信
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/user/bindThird")
    Observable<BaseResponse> onBindWx(@Body String params);

    /**
     * 解绑微信
     */
    @GET("c/user/unbindThird")
    Observable<BaseResponse> onUnbindWx();



    //------------------------------------首页模块---------------------------------------------------------

    ///////////////////////////////////////////////Get请求///////////////////////////////////////////////

    /**
     * 获取站点信息
     */
    @GET("course/api/setting/site")
    Observable<BaseResponse<SiteInfoBean>> onGetSiteInfo();

    /**
     * 获取资讯分类
     */
    @HTTP(method = "GET", path = "course/api/cms/category/{code}/level/{level}")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<BaseResponse<NewsClassifyBean>> onGetNewsClassify(@Path("code") String categoryCode, @Path("level") int level);

    /**
     * 获取资讯列表
     */
    @HTTP(method = "GET", path = "course/api/cms/article/list/{categoryId}/{pageNum}/{pageSize}")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<BaseResponse<NewsBean>> onGetNewsList(@Path("categoryId") String categoryId, @Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * 获取资讯详情
     */
    @GET("course/api/cms/article/{id}")
    Observable<BaseResponse<NewsDetailBean>> onGetNewsDetail(@Path("id") String id);

    /**
     * 获取课程列表(全部、精选、推荐、近期)
     */
    @GET("c/courseApi/getCourseListByCategory")
    Observable<BaseResponse<CourseBean>> onGetCourseList(@Query("categoryId") String categoryId, @Query("sort") int sort, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取课程分类
     */
    @HTTP(method = "GET", path = "course/api/category/tree/level/{level}")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<BaseResponse<CourseClassifyBean>> onGetCourseClassify(@Path("level") int level);

    /**
     * 打开课程学习页面
     */
    @GET("course/api/CourseLesson/lesson/openCourseApp/{courseId}")
    Observable<BaseResponse> onOpenCourse(@Path("courseId") String courseId);

    /**
     * 获取课程评论列表
     */
    @GET("course/api/review/{courseId}/list/{pageNum}/{pageSize}")
    Observable<BaseResponse<List<CourseCommentBean>>> onGetCourseCommentList(@Path("courseId") String courseId, @Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * 获取我的课程评论内容
     */
    @GET("course/api/review/get")
    Observable<BaseResponse<CourseCommentBean>> onGetMyCourseComment(@Query("courseId") String courseId);

    /**
     * 提交课程评论
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("course/api/review/add")
    Observable<BaseResponse> onSendCourseComment(@Query("courseId") String courseId, @Query("userId") String userId, @Query("rating") String rating, @Query("content") String content);

    /**
     * 获取首页导航图标
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/microPage/getAppIconNavigator")
    Observable<BaseResponse<NavigationBean>> onGetHomeNavigation();

    /**
     * 获取首页 banner 列表
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/microPage/getAppBannerNavigator")
    Observable<BaseResponse<BannerBean>> onGetHomeBanner();

    /**
     * 获取首页竞赛报名列表
     */
    @GET("c/exam/getContestList")
    Observable<BaseResponse<List<CompeteBean>>> onGeCompeteList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取首页竞赛排行列表
     */
    @GET("c/exam/getContestRanking")
    Observable<BaseResponse<List<CompeteRankBean>>> onGeCompeteRankList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("id") String id);

    /**
     * 获取首页竞赛报名记录
     */
    @GET("c/exam/getContestRecordList")
    Observable<BaseResponse<List<CompeteBean>>> onGeCompeteRecord(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取首页根据当前用户Id获取竞赛排名
     */
    @HTTP(method = "GET", path = "c/exam/getContestRankingByUid/{id}")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<BaseResponse<CompeteRankBean>> onGeCompeteRankByUid(@Path("id") String id);


    /**
     * 获取课程详情
     */
    @GET("c/courseApi/getCourseDetail")
    Observable<BaseResponse<CourseDetailBean>> onGetCourseDetail(@Query("courseId") String courseId);

    /**
     * 获取课程目录
     */
    @GET("c/courseApi/getLessonList")
    Observable<BaseResponse<List<CourseDirectoryBean>>> onGetCourseDirectory(@Query("courseId") String courseId);

    /**
     * 获取课程搜索结果
     */
    @GET("c/courseApi/getSearchResult")
    Observable<BaseResponse<CourseBean>> onGetCourseSearchResult(@Query("esValue") String esValue, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取视频课程回答列表
     */
    @GET("c/courselesson/getUserPopupTopicPageList")
    Observable<BaseResponse<VideoCourseAnswerBean>> onGetVideoCourseAnswerList(@Query("id") String id, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取视频课程弹题设置
     */
    @GET("c/courselesson/getPopupTopicList")
    Observable<BaseResponse<List<BulletQuestionSettingBean>>> onGetVideoCourseBulletQuestionSetting(@Query("id") String id);

    /**
     * 获取视频课程弹题设置详情
     */
    @GET("c/courselesson/getLessonPopupTopicQuestion")
    Observable<BaseResponse<List<BulletQuestionListBean>>> onGetVideoCourseBulletQuestionList(@Query("lessonPopupTopicId") String lessonPopupTopicId);

    /**
     * 获取视频课程下载地址列表
     */
    @GET("c/courseApi/getDownloadLessonList")
    Observable<BaseResponse<List<CourseDownloadBean>>> onGetDownloadAddress(@Query("courseId") String courseId);

    /**
     * 获取竞赛/每日一测详情
     */
    @HTTP(method = "GET", path = "c/exam/getDetail/{id}")
    Observable<BaseResponse<ExamDetailBean>> onGetExamDetail(@Path("id") String id);

    /*
     *获取考试的进度以及已答题的结果
     * */
    @HTTP(method = "GET", path = "c/exam/getAnswerProgress/{id}")
    Observable<BaseResponse<ExamAnswerProgressBean>> onGetExamProgress(@Path("id") String id);

    /**
     * 获取试题列表
     */
    @HTTP(method = "GET", path = "c/exam/getQuestionList/{id}")
    Observable<BaseResponse<List<ExamQuestionBean>>> onGetExamQuestionList(@Path("id") String id);

    /**
     * 获取考试回顾页面答案解析列表
     */
    @GET("c/exam/getAnswerAnalysis/{id}")
    Observable<BaseResponse<List<AnswerAnalysisBean>>> onGetExamAnswerAnalysis(@Path("id") String id);

    /**
     * 开始考试
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/exam/startExam/{id}")
    Observable<BaseResponse> onStartExam(@Path("id") String id);

    /**
     * 暂停考试
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/exam/pause")
    Observable<BaseResponse> onExamPause(@Query("id") String id, @Query("usedTime") String usedTime);

    /**
     * 继续考试
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/exam/on/{id}")
    Observable<BaseResponse> onExamContinue(@Path("id") String id);

    /**
     * 提交答案
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/exam/answerQuestion")
    Observable<BaseResponse> onSubmitAnswer(@Body String params);

    /**
     * 交卷
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/exam/submit/{id}")
    Observable<BaseResponse<ExamResultBean>> onExamCompleted(@Path("id") String id);

    /**
     * 获取在线考试(做题列表)列表
     */
    @GET("c/exam/getExamList")
    Observable<BaseResponse<List<ExamBean>>> onGetExamList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //----------------------------------学习资料模块--------------------------------------------------------------

    /*
     *学习中心数据统计
     * */
    @GET("c/usercenter/getStudyStatistics")
    Observable<BaseResponse<StudyCenterStatisticsBean>> onGetStudyCenterStatistics();

    /*
     *学习中心上半部分的课时
     * */
    @GET("c/usercenter/getStudyPlaytimeList")
    Observable<BaseResponse<StudyCenterPlaytimeBean>> onGetStudyCenterPlaytimeList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //----------------------------------在线做题模块--------------------------------------------------------------

    /**
     * 获取题库练习列表
     */
    @GET("c/questionBankPractice/selectQuestionBankPracticeList")
    Observable<BaseResponse<QuestionBankPracticeBean>> onGetQuestionBankPractice(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取模拟考试列表
     */
    @GET("c/exam/getMockExamList")
    Observable<BaseResponse<List<SimulationExamBean>>> onGetSimulationExamList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取错题本列表
     */
    @GET("c/userErrorQuestion/selectErrorQuestionList")
    Observable<BaseResponse<List<PracticeBean.PracticeList>>> onGetErrorQuestionList(@Query("isRead") int isRead, @Query("pageSize") int pageSize);

    /**
     * 校验题库练习是否可以练习
     */
    @GET("c/userPracticeResult/checkUserPracticeStartFlag")
    Observable<BaseResponse<PracticeBean>> onGetPracticeState(@Query("practiceId") String practiceId);

    /**
     * 开始练习返回基本信息
     */
    @GET("c/userPracticeResult/startPractice")
    Observable<BaseResponse<PracticeBean>> onStartPracticeGetInfo(@Query("practiceId") String practiceId, @Query("startType") int startType);

    /**
     * 提交答案
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/userErrorQuestion/submitUserAnswer")
    Observable<BaseResponse<PracticeBean.PracticeRecord>> onPracticeSubmitAnswer(@Body String params);

    /**
     * 提交视频课程弹题答案
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/userErrorQuestion/submitUserAnswerForLessonPopupTopic")
    Observable<BaseResponse<PracticeBean.PracticeRecord>> onBulletQuestionPracticeSubmitAnswer(@Body String params);


    //----------------------------------课程目录模块--------------------------------------------------------------

    /**
     * 记录课程的播放时长
     */

    @POST("course/api/monitor/addPlaytime")
    Observable<BaseResponse> onSendPlayNote(@Query("lessonId") String lessonId, @Query("playTime") String playTime, @Query("lessonType") String lessonType);

    /**
     * 获取课程的播放时长
     */
    @HTTP(method = "GET", path = "course/api/monitor/queryLessonPlaytime/{lessonId}")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<BaseResponse<VideoLastPlayBean>> onGetVideoLastPlayTime(@Path("lessonId") String lessonId);

    /**
     * 通知服务器课程开始播放
     */
    @HTTP(method = "GET", path = "course/api/CourseLesson/course/{courseId}/lesson/{lessonId}/start")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<BaseResponse> onStartLeamClass(@Path("courseId") String courseId, @Path("lessonId") String lessonId);

    /**
     * 通知服务器课程播放结束
     */
    @HTTP(method = "GET", path = "course/api/CourseLesson/course/{courseId}/lesson/{lessonId}/finish")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<BaseResponse> onFinishLeamClass(@Path("courseId") String courseId, @Path("lessonId") String lessonId, @Query("userId") String userId);

    /**
     * 获取课程的详细信息
     */
    @HTTP(method = "GET", path = "course/api/CourseLesson/lesson/{courseId}/{lessonId}")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<BaseResponse<ClassDetailBean>> onGetClassDetail(@Path("courseId") String courseId, @Path("lessonId") String lessonId);

    /**
     * 视频直播获取token信息
     */
    @FormUrlEncoded
    @Headers("url_name:live")
    @POST("user/v1/thirdLogin")
    Observable<BaseResponse<LiveInfoBean>> onGetLiveInfo(@FieldMap Map<String, String> map);


    //----------------------------------升学党建模块--------------------------------------------------------------

    /**
     * 获取每日一测列表
     */
    @GET("c/partyBeforeClass/selectPartyBeforeClassInfoList")
    Observable<BaseResponse<EveryDayOneTestBean>> onGetEveryDayOneTestList(@Query("eleType") int eleType, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取每日一测题目详情
     */
    @GET("c/partyBeforeClassInfo/getPartyQuestion")
    Observable<BaseResponse<EveryDayOneTestAnswerBean>> onGetEveryDayOneTestAnswer(@Query("partyInfoId") String partyInfoId, @Query("questionId") String questionId);

    /**
     * 获取每日一测结果解析
     */
    @GET("c/partyBeforeClassInfo/getPartyQuestionAnalysis")
    Observable<BaseResponse<EveryDayOneTestAnalysisBean>> onGetEveryDayOneTestAnalysis(@Query("partyInfoId") String partyInfoId, @Query("questionId") String questionId);

    /**
     * 提交答案
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/userErrorQuestion/submitUserAnswerForParty")
    Observable<BaseResponse<EveryDayOneTestParsingBean>> onSubmitEveryDayOneTestAnswer(@Body String params);

    //----------------------------------反馈模块--------------------------------------------------------------

    /**
     * 提交意见反馈
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("course/api/userFeedback/add")
    Observable<BaseResponse> onFeedback(@Body String params);

    //----------------------------------我的模块--------------------------------------------------------------

    /**
     * 获取证书列表
     */
    @GET("course/api/certificate/list")
    Observable<BaseResponse<List<CertificateBean>>> onGetCertificateList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 签到
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/member/signin")
    Observable<BaseResponse> onSignIn(@Body String params);

    /**
     * 获取积分规则
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/member/getPointRules")
    Observable<BaseResponse<IntegralRulesBean>> onGetIntegralRules(@Body String params);

    /**
     * 获取用户积分明细
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/member/getPointDetail")
    Observable<BaseResponse<IntegralDetailBean>> onGetIntegralDetail(@Body String params);

    /**
     * 获取积分排行榜
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/member/pointRankingList")
    Observable<BaseResponse<RankBean>> onGetIntegralRankList(@Body String params);

    /**
     * 获取我的学习  我的课程
     */
    @GET("c/usercenter/getBuyCourses")
    Observable<BaseResponse<SelfCourseBean>> onGetSelfCourseList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取我的学习  收藏
     */
    @GET("c/myfavorites/getMyFavorites")
    Observable<BaseResponse<CollectBean>> onGetCollectList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取签到记录
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/member/getSigninLog")
    Observable<BaseResponse<SignRuleBean>> onGetSignLog(@Body String params);

    /**
     * 删除我的收藏
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/myfavorites/deleteFavorite")
    Observable<BaseResponse> onCollectDelete(@Body String params);

    /**
     * 获取考试记录
     */
    @GET("c/exam/getRecordList")
    Observable<BaseResponse<List<ExamRecordBean>>> onGetExamRecordList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("type") int type);

    /**
     * 课程收藏
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/myfavorites/favorite")
    Observable<BaseResponse> onCourseCollect(@Body String params);

    /**
     * 取消课程收藏
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/myfavorites/unfavorite")
    Observable<BaseResponse> onCourseCollectCancel(@Body String params);

    /**
     * 获取学科分类列表
     */
    @HTTP(method = "GET", path = "course/api/category/{id}")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<BaseResponse<List<CourseClassifyBean.CourseClassifyOne>>> onGetCourseChildClassify(@Path("id") String id);

    /**
     * 添加直播白名单
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/courseLive/addLiveWhiteList")
    Observable<BaseResponse> onAddLiveWhite(@Body String params);

    //----------------------------------我的模块(个人信息)--------------------------------------------------------------

    /**
     * 获取用户信息
     */
    @GET("c/user/myInfo")
    Observable<BaseResponse<UserInfoBean>> onGetUserInfo();

    /**
     * 获取认证信息
     */
    @GET("c/identityauth/get")
    Observable<BaseResponse<CertificationBean>> onGetCertificationInfo();

    /**
     * 获取实名认证阿里参数
     */
    @GET("c/identityauth/getAliVerifyToken")
    Observable<BaseResponse<AliVerifyTokenBean>> onGetAliVerifyToken(@Query("bizType") String bizType);

    /**
     * 保存认证信息
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/identityauth/save")
    Observable<BaseResponse<EnterpriseMsgBean>> onCertificationSave(@Body String params);


    /**
     * 提交认证信息
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/identityauth/submit")
    Observable<BaseResponse<EnterpriseMsgBean>> onCertificationSubmit(@Body String params);


    //----------------------------------升学党建消息模块--------------------------------------------------------------

    /**
     * 获取升学党建消息
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/message/getPushMessages")
    Observable<BaseResponse<EnterpriseMsgBean>> onGetEnterpriseMsgList(@Body String params);

    /**
     * 设置升学党建消息标记为已读
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/message/readAll")
    Observable<BaseResponse> onEnterpriseMsgRead(@Body String params);

    //-----------------------------------系统消息模块-------------------------------------------------------------

    /**
     * 获取系统消息
     */
    @HTTP(method = "GET", path = "course/api/notify/{pageNum}/{pageSize}")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<BaseResponse<List<EnterpriseMsgBean.MsgList>>> onGetSyStemMsgList(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * 获取系统消息未读数量
     */
    @HTTP(method = "GET", path = "course/api/notify/countNotification/{isRead}")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<BaseResponse<String>> onGetStemUnreadMsgNum(@Path("isRead") String isRead);

    /**
     * 设置系统消息标记为已读
     */
    @GET("course/api/notify/readAll")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<BaseResponse> onSyStemMsgRead();

    //-----------------------------------作业模块-------------------------------------------------------------

    /**
     * 上传图片
     */
    @Multipart
    @POST("course/api/ni/uploadPicWithSign")
    Observable<BaseResponse<String>> onUploadPic(@Part MultipartBody.Part file, @Part("sign") RequestBody jsonMap);

    //----------------------------------培训任务模块--------------------------------------------------------------

    /**
     * 获取任务列表
     */
    @GET("c/trainPlan/getMyPlan")
    Observable<BaseResponse<TaskBean>> onGetTaskList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取任务详情
     */
    @GET("c/trainPlan/getDetail")
    Observable<BaseResponse<TaskDetailBean>> onGetTaskDetail(@Query("planId") String planId);
}
