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
import com.lorlanex.app.yunqi.course.bean.CoursePracticeBean;
import com.lorlanex.app.yunqi.course.bean.LiveInfoBean;
import com.lorlanex.app.yunqi.course.bean.VideoCourseAnswerBean;
import com.lorlanex.app.yunqi.course.bean.VideoLastPlayBean;
import com.lorlanex.app.yunqi.document.bean.DocumentBean;
import com.lorlanex.app.yunqi.document.bean.DocumentDetailBean;
import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.home.bean.AchievementBean;
import com.lorlanex.app.yunqi.home.bean.AnswerAnalysisBean;
import com.lorlanex.app.yunqi.home.bean.AppClassDetailBean;
import com.lorlanex.app.yunqi.home.bean.AppClassTaskBean;
import com.lorlanex.app.yunqi.home.bean.BannerBean;
import com.lorlanex.app.yunqi.home.bean.BulletQuestionListBean;
import com.lorlanex.app.yunqi.home.bean.ClassCommentBean;
import com.lorlanex.app.yunqi.home.bean.CompeteBean;
import com.lorlanex.app.yunqi.home.bean.CompleteRankBean;
import com.lorlanex.app.yunqi.home.bean.IntegralAwardShowBean;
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
import com.lorlanex.app.yunqi.home.bean.SettingBean;
import com.lorlanex.app.yunqi.home.bean.HomeTaskBean;
import com.lorlanex.app.yunqi.home.bean.DailyLearningBean;
import com.lorlanex.app.yunqi.home.bean.NewsBean;
import com.lorlanex.app.yunqi.home.bean.NewsClassifyBean;
import com.lorlanex.app.yunqi.home.bean.NewsDetailBean;
import com.lorlanex.app.yunqi.home.bean.PracticeBean;
import com.lorlanex.app.yunqi.home.bean.QuestionBankPracticeBean;
import com.lorlanex.app.yunqi.home.bean.RankBean;
import com.lorlanex.app.yunqi.home.bean.SerachAllBean;
import com.lorlanex.app.yunqi.home.bean.SignBean;
import com.lorlanex.app.yunqi.home.bean.SignRuleBean;
import com.lorlanex.app.yunqi.home.bean.SequencePracticeBean;
import com.lorlanex.app.yunqi.home.bean.SimulationExamBean;
import com.lorlanex.app.yunqi.home.bean.SimulationExamInfoBean;
import com.lorlanex.app.yunqi.home.bean.SimulationExamResultBean;
import com.lorlanex.app.yunqi.home.bean.MockExamBean;
import com.lorlanex.app.yunqi.home.bean.OfflineExamBean;
import com.lorlanex.app.yunqi.home.bean.SiteInfoBean;
import com.lorlanex.app.yunqi.home.bean.TaskBean;
import com.lorlanex.app.yunqi.home.bean.TaskDetailBean;
import com.lorlanex.app.yunqi.home.bean.WrongQuestionAllBean;
import com.lorlanex.app.yunqi.home.bean.WrongQuestionOneBean;
import com.lorlanex.app.yunqi.login.bean.LoginBean;
import com.lorlanex.app.yunqi.login.bean.TextBean;
import com.lorlanex.app.yunqi.message.bean.EnterpriseMsgBean;
import com.lorlanex.app.yunqi.my.bean.CertificateBean;
import com.lorlanex.app.yunqi.my.bean.CertificationBean;
import com.lorlanex.app.yunqi.my.bean.FaceCheckBean;
import com.lorlanex.app.yunqi.home.bean.AppClockInfo;
import com.lorlanex.app.yunqi.home.bean.ClockInBean;
import com.lorlanex.app.yunqi.home.bean.FaceCourseBean;
import com.lorlanex.app.yunqi.home.bean.ScanBean;
import com.lorlanex.app.yunqi.home.bean.BreakEventListBean;
import com.lorlanex.app.yunqi.home.bean.BreakPeoplesListBean;
import com.lorlanex.app.yunqi.home.bean.BreakRulesDetailsBean;
import com.lorlanex.app.yunqi.home.bean.BreakRulesListBean;
import com.lorlanex.app.yunqi.home.bean.TeachMangerDetailBean;
import com.lorlanex.app.yunqi.home.bean.TeachMangerListBean;
import com.lorlanex.app.yunqi.my.bean.PointRanksDetailBean;
import com.lorlanex.app.yunqi.my.bean.CollectBean;
import com.lorlanex.app.yunqi.my.bean.CollectNewsBean;
import com.lorlanex.app.yunqi.my.bean.CollectQuestionBean;
import com.lorlanex.app.yunqi.my.bean.SelfCourseBean;
import com.lorlanex.app.yunqi.my.bean.StudyCenterPlaytimeBean;
import com.lorlanex.app.yunqi.my.bean.StudyCenterStatisticsBean;
import com.lorlanex.app.yunqi.my.bean.UserInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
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
import com.lorlanex.app.yunqi.home.bean.DailyOneQuestionAnswerRecordBean;
import com.lorlanex.app.yunqi.home.bean.DailyOneQuestionDetailBean;
import com.lorlanex.app.yunqi.home.bean.DailyOneQuestionRankingBean;
import com.lorlanex.app.yunqi.home.bean.AllPracticeBean;
import com.lorlanex.app.yunqi.home.bean.SequencePracticeRecordBean;
import com.lorlanex.app.yunqi.home.bean.WrongQuestionPracticeBean;
import com.lorlanex.app.yunqi.home.bean.ExamRankBean;
import com.lorlanex.app.yunqi.home.bean.RankNameBean;
import com.lorlanex.app.yunqi.home.bean.ExamResultInfoBean;
import com.lorlanex.app.yunqi.home.bean.ExamResultRecordBean;
import com.lorlanex.app.yunqi.my.bean.AnswerSubmitResultBean;
import com.lorlanex.app.yunqi.my.bean.CollectPracticeBean;
import com.lorlanex.app.yunqi.home.bean.GoodsBean;
import com.lorlanex.app.yunqi.home.bean.GoodsDetailBean;
import com.lorlanex.app.yunqi.home.bean.BuyRecordsBean;
import com.lorlanex.app.yunqi.course.bean.CourseLabelBean;
import com.lorlanex.app.yunqi.course.bean.NewCourseBean;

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
     * 资讯收藏
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/myfavorites/favorite")
    Observable<BaseResponse> onNewsCollect(@Body String params);

    /**
     * 取消资讯收藏
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/myfavorites/unfavorite")
    Observable<BaseResponse> onNewsCollectCancel(@Body String params);

    /**
     * 资讯点赞(1)、取消点赞(0)
     */
    @GET("course/api/cms/article/liking/{id}/{liking}")
    Observable<BaseResponse> onNewsLike(@Path("id") String id, @Path("liking") String liking);

    /**
     * 资讯记为有效学习
     */
    @GET("course/api/cms/article/valid/{id}")
    Observable<BaseResponse> onNewsValid(@Path("id") String id);

    /**
     * 资讯视频开始播放
     */
    @GET("course/api/cms/article/play/{id}")
    Observable<BaseResponse> onNewsVideoStartPlay(@Path("id") String id);

    /**
     * 综合搜索
     */
    @GET("c/searchApi/getSearchAllResult")
    Observable<BaseResponse<SerachAllBean>> onSerachAll(@Query("esValue") String esValue, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 资讯搜索
     */
    @GET("c/cmsApi/getSearchResult")
    Observable<BaseResponse<SerachAllBean.SerachNewsBean>> onSearchNews(@Query("esValue") String esValue, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 文档搜索
     */
    @GET("c/documentApi/getSearchResult")
    Observable<BaseResponse<DocumentBean>> onSearchDocument(@Query("esValue") String esValue, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 文档列表
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/documentApi/getDocumentList")
    Observable<BaseResponse<DocumentBean>> onGetDocumentList(@Body String params);

    /**
     * 文档目录
     */
    @GET("c/documentApi/getDocumentTree")
    Observable<BaseResponse<List<Object>>> onGetDocumentTree(@Query("suiteId") String suiteId);

    /**
     * 文档详情
     */
    @GET("c/documentApi/getDetail")
    Observable<BaseResponse<DocumentDetailBean>> onGetDocumentDetail(@Query("id") String id);

    /**
     * 文档收藏
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/myfavorites/favorite")
    Observable<BaseResponse> onDocumentCollect(@Body String params);

    /**
     * 取消文档收藏
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/myfavorites/unfavorite")
    Observable<BaseResponse> onDocumentCollectCancel(@Body String params);

    /**
     * Word文档转换后的html内容
     */
    @GET("c/documentApi/getWordHtml")
    Observable<BaseResponse<String>> onGetDocumentHtmlWordContent(@Query("url") String url);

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
     * 获取首页任务
     */
    @GET("c/home/getHomeTask")
    Observable<BaseResponse<List<HomeTaskBean>>> onGetHomeTask();

    /**
     * 获取首页资讯
     */
    @GET("c/home/getHomeNews")
    Observable<BaseResponse<List<NewsBean.NewsList>>> onGetHomeNews();

    /**
     * 获取每日学习
     */
    @GET("c/home/getDailyLearning")
    Observable<BaseResponse<DailyLearningBean>> onGetDailyLearningDetail();

    /**
     * 获取水印和播放器logo设置
     */
    @GET("c/setting/getAppSetting")
    Observable<BaseResponse<SettingBean>> onGetSettingData();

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
     * 获取视频课程弹题题目及作答(answerState 0 作答, 1 查看解析)
     */
    @GET("c/courselesson/getLessonPopupTopicQuestion")
    Observable<BaseResponse<List<CoursePracticeBean>>> onGetVideoCourseBulletQuestion(@Query("lessonPopupTopicId") String lessonPopupTopicId, @Query("answerState") int answerState);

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
    Observable<BaseResponse<ExamResultBean>> onExamCompleted(@Path("id") String id, @Query("doneType") int doneType);

    /**
     * 获取在线考试(做题列表)列表
     */
    @GET("c/exam/getExamList")
    Observable<BaseResponse<List<ExamBean>>> onGetExamList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 考试前是否需要人脸核验
     */
    @GET("c/exam/isFaceCheck/{id}")
    Observable<BaseResponse<FaceCheckBean>> onGetIsFaceCheck(@Path("id") String id);

    /**
     * 上传考试签名
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/exam/uploadSign")
    Observable<BaseResponse> onUploadSign(@Query("examId") String examId, @Query("signUrl") String signUrl);

    /**
     * 上报离开考试页面次数
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/exam/cutScreen")
    Observable<BaseResponse> onUploadScreen(@Query("examId") String examId, @Query("times") int times);

    /**
     * 线下考试详情
     */
    @GET("c/exam/getOfflineExamDetail/{id}")
    Observable<BaseResponse<OfflineExamBean>> onGetOfflineExamDetail(@Path("id") String id);

    /**
     * 模拟考试信息
     */
    @GET("c/questionBankPractice/getSimulationExamInfo")
    Observable<BaseResponse<SimulationExamInfoBean>> onGetSimulationExamInfo(@Query("exerciseId") String exerciseId);

    /**
     * 模拟考试试题(分页)
     */
    @GET("c/questionBankPractice/getSimulationExamQuestion")
    Observable<BaseResponse<SequencePracticeBean.SequencePractice>> onGetSimulationExamQuestion(@Query("exerciseId") String exerciseId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("resultId") String resultId);

    /**
     * 模拟考试交卷
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/questionBankPractice/submitSimulationExam")
    Observable<BaseResponse> onExamSubmit(@Body String params);

    /**
     * 模拟考试排名
     */
    @GET("c/questionBankPractice/getSimulationExamRank")
    Observable<BaseResponse<SimulationExamResultBean>> onGetSimulationExamResult(@Query("exerciseId") String exerciseId);

    /**
     * 我的模考 专业列表
     */
    @GET("c/mockExam/getMajorList")
    Observable<BaseResponse<List<MockExamBean>>> getMajorMockExam();

    /**
     * 我的模考 专业下的模考列表
     */
    @GET("c/mockExam/getScopeList")
    Observable<BaseResponse<List<MockExamBean>>> getScopeMockExam(@Query("majorId") int majorId);

    /**
     * 模考信息
     */
    @GET("c/mockExam/getExamInfo")
    Observable<BaseResponse<SimulationExamInfoBean>> getMockExamInfo(@Query("knowledgeScopeId") int knowledgeScopeId);

    /**
     * 模考试题(分页)
     */
    @GET("c/mockExam/getExamQuestion")
    Observable<BaseResponse<SequencePracticeBean.SequencePractice>> onGetMockExamQuestion(@Query("knowledgeScopeId") String knowledgeScopeId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("resultId") String resultId);

    /**
     * 月考信息
     */
    @GET("c/monthExam/getExamInfo")
    Observable<BaseResponse<SimulationExamInfoBean>> getMonthExamInfo();

    /**
     * 开始月考
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/monthExam/startExam/{id}")
    Observable<BaseResponse> startExam(@Path("id") long id);

    /**
     * 试题收藏
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/myfavorites/favorite")
    Observable<BaseResponse> onDailyOneQuestionCollect(@Body String params);

    /**
     * 取消试题收藏
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/myfavorites/unfavorite")
    Observable<BaseResponse> onDailyOneQuestionCollectCancel(@Body String params);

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
    Observable<BaseResponse<SignBean>> onSignIn(@Body String params);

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
     * 获取签到记录（同步，CheckSignInWorker）
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/member/getSigninLog")
    Call<BaseResponse<SignRuleBean>> onGetSignLogSync(@Body String params);

    /**
     * 签到（同步，CheckSignInWorker）
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/member/signin")
    Call<BaseResponse<SignBean>> onSignInSync(@Body String params);

    /**
     * 删除我的收藏
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/myfavorites/deleteFavorite")
    Observable<BaseResponse> onCollectDelete(@Body String params);

    /**
     * 获取收藏的课程
     */
    @GET("c/myfavorites/getFavoriteCourses")
    Observable<BaseResponse<CollectBean>> onGetCollectCourse(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取收藏的资讯
     */
    @GET("c/myfavorites/getFavoriteNews")
    Observable<BaseResponse<CollectNewsBean>> onGetCollectNews(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取收藏的资料
     */
    @GET("c/myfavorites/getFavoriteDocuments")
    Observable<BaseResponse<DocumentBean>> onGetCollectDocument(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取收藏的题目(按题库), type 3 每日一题 4 题库练习 6 逢查必考
     */
    @GET("c/myfavorites/getFavoriteQuestionBanks")
    Observable<BaseResponse<CollectQuestionBean>> onGetCollectDailyOneQuestionOrQuestionBank(@Query("type") int type, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取收藏的题目总数
     */
    @GET("c/myfavorites/getFavoriteQuestionNum")
    Observable<BaseResponse<String>> onGetCollectDailyOneQuestionOrQuestionBankNum(@Query("type") int type);

    /**
     * 获取错题自动移除设置
     */
    @GET("c/userErrorQuestion/getRemoveSetting")
    Observable<BaseResponse<String>> onGetWrongQuestionSetting();

    /**
     * 保存错题自动移除设置
     */
    @GET("c/userErrorQuestion/saveRemoveSetting")
    Observable<BaseResponse> onSaveWrongQuestionSetting(@Query("errRemoveNum") String errRemoveNum);

    /**
     * 获取全部错题(按题库)
     */
    @GET("c/userErrorQuestion/getErrorAll")
    Observable<BaseResponse<WrongQuestionAllBean>> onGetWrongQuestionAll(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取一类错题的题库列表, targetType 1 题库练习 2 每日一题 5 逢查必考
     */
    @GET("c/userErrorQuestion/getErrorBankList")
    Observable<BaseResponse<WrongQuestionOneBean>> onGetErrorBankList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("targetType") int targetType);

    /**
     * 获取一类错题的总数
     */
    @GET("c/userErrorQuestion/getErrorNum")
    Observable<BaseResponse<String>> onGetWrongQuestionNum(@Query("targetType") int targetType);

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

    /**
     * 获取班级详情
     */
    @GET("c/trainClass/getClassDetail")
    Observable<BaseResponse<AppClassDetailBean>> onGetAppClassTaskDetail(@Query("classId") String classId);

    /**
     * 获取班级任务列表
     */
    @GET("c/trainClass/getClassTaskList")
    Observable<BaseResponse<AppClassTaskBean>> onGetAppClassTaskList(@Query("classId") String classId);

    /**
     * 记录最近学习的任务
     */
    @GET("c/trainClass/saveRecentTask")
    Observable<BaseResponse> saveRecentTask(@Query("classId") String classId, @Query("taskId") String taskId, @Query("taskType") int taskType);

    /**
     * 获取班级学习成就
     */
    @GET("c/trainClass/getAchievement")
    Observable<BaseResponse<AchievementBean>> onGetAchievementData(@Query("classId") String classId);

    /**
     * 获取能量值详情
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/member/getPointRanksDetail")
    Observable<BaseResponse<PointRanksDetailBean>> onGetPointRanksDetail(@Body String params);

    /**
     * 获取班级完成率排行
     */
    @GET("c/trainClass/getCompleteRanking")
    Observable<BaseResponse<CompleteRankBean>> onGetTaskRanksDetail(@Query("classId") String classId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取班级评价列表
     */
    @GET("c/trainClass/getReviewList")
    Observable<BaseResponse<ClassCommentBean>> onGetClassComment(@Query("classId") String classId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 发表班级评价
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/trainClass/addReview")
    Observable<BaseResponse> onSendCourseCommentNew(@Body String params);

    /**
     * 获取积分奖励说明
     */
    @GET("c/member/getPointAwardShow")
    Observable<BaseResponse<IntegralAwardShowBean>> onGetIntegralAwardShow();

    /**
     * 获取使用手册
     */
    @GET("c/setting/getUseHandbook")
    Observable<BaseResponse<IntegralAwardShowBean>> onGetUseHandbook();

    /**
     * 每日一题详情
     */
    @GET("c/partyBeforeClassInfo/getDailyQuestionDetail")
    Observable<BaseResponse<DailyOneQuestionDetailBean>> onGetDailyOneQuestionDetail(@Query("id") String id);

    /**
     * 每日一题答题记录
     */
    @GET("c/partyBeforeClassInfo/getAnswerRecordList")
    Observable<BaseResponse<DailyOneQuestionAnswerRecordBean>> onGetDailyOneQuestionAnswerRecord(@Query("id") String id, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 每日一题排行
     */
    @GET("c/partyBeforeClassInfo/getAnswerRanking")
    Observable<BaseResponse<DailyOneQuestionRankingBean>> onGetDailyOneQuestionRanking(@Query("id") String id, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 试题纠错
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/questionFeedback/add")
    Observable<BaseResponse> onAnswerAndAnalyticFeedback(@Body String params);

    /**
     * 违章记录列表
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/breakRules/queryRecordList")
    Observable<BaseResponse<BreakRulesListBean>> queryRecordList(@Body String params);

    /**
     * 违章记录详情
     */
    @GET("c/breakRules/getDetails")
    Observable<BaseResponse<BreakRulesDetailsBean>> getBreakDetails(@Query("id") long id);

    /**
     * 新增违章记录
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/breakRules/add")
    Observable<BaseResponse<BreakRulesDetailsBean>> addBreak(@Body String params);

    /**
     * 编辑违章记录
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/breakRules/edit")
    Observable<BaseResponse<BreakRulesDetailsBean>> editBreak(@Body String params);

    /**
     * 违章分类及事件
     */
    @GET("c/breakRules/getCategoryAndEvent")
    Observable<BaseResponse<List<BreakEventListBean>>> getCategoryAndEvent(@Query("eventContent") String eventContent);

    /**
     * 按姓名查询人员
     */
    @GET("c/breakRules/queryInfoByName")
    Observable<BaseResponse<BreakPeoplesListBean>> queryInfoByName(@Query("userName") String userName);

    /**
     * 是否有违章记录权限
     */
    @GET("c/breakRules/queryUserPermission")
    Observable<BaseResponse<Boolean>> queryUserPermission();

    /**
     * 面授课详情
     */
    @GET("c/faceCourse/getDetail")
    Observable<BaseResponse<FaceCourseBean>> onGetFaceDetail(@Query("classId") String classId, @Query("faceId") String faceId);

    /**
     * 面授课签到信息
     */
    @GET("c/faceCourse/getAppClockInfo")
    Observable<BaseResponse<AppClockInfo>> onGetAppClockInfo(@Query("faceCourseId") String faceCourseId, @Query("sessionId") int sessionId);

    /**
     * 面授课签到、签退
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/faceCourse/clockIn")
    Observable<BaseResponse<ClockInBean>> clockIn(@Body String params);

    /**
     * 校验签到二维码
     */
    @GET("c/faceCourse/checkCode")
    Observable<BaseResponse<ScanBean>> onCheckCode(@Query("accessCode") String accessCode, @Query("classId") String classId, @Query("userId") String userId);

    /**
     * 教学管理：讲师的面授课列表
     */
    @GET("c/faceCourse/teacher/list")
    Observable<BaseResponse<List<TeachMangerListBean>>> onGetFaceCourseList(@Query("status") int status);

    /**
     * 教学管理：面授课详情
     */
    @GET("c/faceCourse/teacher/detail")
    Observable<BaseResponse<TeachMangerDetailBean>> onGetFaceCourseDetail(@Query("faceCourseId") int faceCourseId);

    /**
     * 教学管理：录入成绩
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/faceCourse/teacher/saveScore")
    Observable<BaseResponse> onSaveScore(@Body String params);

    /**
     * 教学管理：标记完成
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/faceCourse/teacher/mark")
    Observable<BaseResponse> onMark(@Body String params);

    /**
     * 全部练习
     */
    @GET("c/partyBeforeClass/selectAllPracticeList")
    Observable<BaseResponse<AllPracticeBean>> onGetAllPractice(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 顺序练习的题
     */
    @GET("c/questionBankPractice/getSequencePractice")
    Observable<BaseResponse<SequencePracticeBean>> onGetSequencePractice(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("exerciseId") String exerciseId);

    /**
     * 顺序练习的记录
     */
    @GET("c/questionBankPractice/getSequencePracticeRecord")
    Observable<BaseResponse<SequencePracticeRecordBean>> onGetSequencePracticeRecord(@Query("exerciseId") String exerciseId);

    /**
     * 顺序练习提交答案
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/questionBankPractice/submitSequenceAnswer")
    Observable<BaseResponse<AnswerSubmitResultBean>> onSequencePracticeAnswerSubmit(@Body String params);

    /**
     * 随机练习的题
     */
    @GET("c/questionBankPractice/getRandomPractice")
    Observable<BaseResponse<SequencePracticeBean>> onGetRandomPractice(@Query("exerciseId") String exerciseId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 随机练习的记录
     */
    @GET("c/questionBankPractice/getRandomPracticeRecord")
    Observable<BaseResponse<SequencePracticeRecordBean>> onGetRandomPracticeRecord(@Query("exerciseId") String exerciseId);

    /**
     * 随机练习提交答案
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/questionBankPractice/submitRandomAnswer")
    Observable<BaseResponse<AnswerSubmitResultBean>> onRandomPracticeAnswerSubmit(@Body String params);

    /**
     * 题库的错题
     */
    @GET("c/userErrorQuestion/getErrorQuestionPage")
    Observable<BaseResponse<WrongQuestionPracticeBean>> onGetQuestionBankWrongQuestionPractice(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("bankId") String bankId, @Query("targetType") int targetType);

    /**
     * 错题练习提交答案
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/userErrorQuestion/submitErrorQuestionAnswer")
    Observable<BaseResponse<AnswerSubmitResultBean>> onWrongQuestionPracticeAnswerSubmit(@Body String params);

    /**
     * 移除错题
     */
    @GET("c/userErrorQuestion/removeErrorQuestion")
    Observable<BaseResponse> onRemoverWrongQuestion(@Query("questionId") String questionId);

    /**
     * 收藏的题
     */
    @GET("c/myfavorites/getFavoriteQuestionPage")
    Observable<BaseResponse<CollectPracticeBean>> onGetCollectPractice(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("targetType") int targetType, @Query("bankId") String bankId);

    /**
     * 收藏的题提交答案
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/myfavorites/submitFavoriteQuestionAnswer")
    Observable<BaseResponse<AnswerSubmitResultBean>> onCollectPracticeAnswerSubmit(@Body String params);

    /**
     * 排行榜
     */
    @GET("c/questionBankPractice/getExamRankList")
    Observable<BaseResponse<ExamRankBean>> onGetExamRank(@Query("exerciseId") String exerciseId, @Query("rankId") int rankId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 我的排名
     */
    @GET("c/questionBankPractice/getMyExamRank")
    Observable<BaseResponse<ExamRankBean.ExamRank>> onGetMyExamRank(@Query("exerciseId") String exerciseId, @Query("rankId") int rankId);

    /**
     * 排行榜名称
     */
    @GET("c/questionBankPractice/getRankNameList")
    Observable<BaseResponse<List<RankNameBean>>> onGetRankNameList();

    /**
     * 成绩概况
     */
    @GET("c/questionBankPractice/getExamResultInfo")
    Observable<BaseResponse<ExamResultInfoBean>> onGetExamResultInfo(@Query("exerciseId") String exerciseId);

    /**
     * 考试记录
     */
    @GET("c/questionBankPractice/getExamResultRecord")
    Observable<BaseResponse<ExamResultRecordBean>> onGetExamResultRecord(@Query("exerciseId") String exerciseId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 积分余额
     */
    @GET("c/member/getPointBalance")
    Observable<BaseResponse> onGetIntegralBalance();

    /**
     * 积分商品列表
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/pointGoods/getGoodsList")
    Observable<BaseResponse<GoodsBean>> onGetGoodsList(@Body String params);

    /**
     * 积分商品详情
     */
    @GET("c/pointGoods/getGoodsDetail")
    Observable<BaseResponse<GoodsDetailBean>> onGetGoodsDetail(@Query("id") String id);

    /**
     * 兑换积分商品
     */
    @POST("c/pointGoods/buyGoods")
    Observable<BaseResponse> onBuyGoods(@Query("id") String id);

    /**
     * 兑换记录
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("c/pointGoods/getOrderList")
    Observable<BaseResponse<BuyRecordsBean>> onGetBuyRecords(@Body String params);

    /**
     * 兑换记录详情
     */
    @GET("c/pointGoods/getOrderDetail")
    Observable<BaseResponse<BuyRecordsBean.RecordsBean>> onGetBuyRecordsDetail(@Query("orderId") String orderId);

    /**
     * 重新发放红包
     */
    @POST("c/pointGoods/resendRedpack")
    Observable<BaseResponse> onResetSendRedpack(@Query("orderNum") String orderNum);

    /**
     * 绑定的微信账户
     */
    @GET("c/user/getWxInfo")
    Observable<BaseResponse> onGerUserWxInfo();

    /**
     * 绑定微信二维码
     */
    @GET("c/user/getBindWxQrCode")
    Observable<BaseResponse> onGetBindWxQrCode();

    /**
     * 标签树
     */
    @GET("c/label/getTreeTag")
    Observable<BaseResponse> onGetTreeTag(@Query("type") String type);

    /**
     * 保存题库标签
     */
    @POST("c/label/saveQuestionBankLabel")
    Observable<BaseResponse> onSaveQuestionBankLabel(@Query("labelIds") String labelIds);

    /**
     * 我的题库标签
     */
    @GET("c/label/getMyQuestionBankLabel")
    Observable<BaseResponse<CourseLabelBean>> onGetMyQuestionBankLabel();

    /**
     * 重置练习
     */
    @POST("c/questionBankPractice/resetPractice")
    Observable<BaseResponse> onResetPractice(@Query("practiceId") int practiceId);

    /**
     * 保存课程标签
     */
    @POST("c/label/saveCourseLabel")
    Observable<BaseResponse> onSaveCourseLabel(@Query("labelIds") String labelIds);

    /**
     * 按标签获取课程
     */
    @GET("c/courseApi/getCourseListByLabel")
    Observable<BaseResponse<NewCourseBean>> onGetCourseListByLabel(@Query("labelType") int labelType, @Query("label") String label, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 我的课程标签
     */
    @GET("c/label/getMyCourseLabel")
    Observable<BaseResponse<CourseLabelBean>> onGetMyCourseLabel();
}
