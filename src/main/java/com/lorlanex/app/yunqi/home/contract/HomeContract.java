/*
 * Declares the request and callback contract for news, integral points, competitions,
 * question-bank practice and exams, daily questions, search, a goods store and purchase records.
 * Each abstract presenter nested here extends BasePresenter typed with one view interface that
 * extends BaseView, which ties every presenter subclass to one kind of view. Request methods on a
 * presenter line up by name with result callbacks on its view, such as onGetExamDetail with
 * onGetExamDetailSuccess. Nearly every request ends with a boolean that chooses whether a loading
 * indicator is shown. Nothing here holds state or behaviour, so implementations supply both sides.
 */
package com.lorlanex.app.yunqi.home.contract;

import com.lorlanex.app.yunqi.course.bean.CourseBean;
import com.lorlanex.app.yunqi.document.bean.DocumentBean;
import com.lorlanex.app.yunqi.framework.base.BasePresenter;
import com.lorlanex.app.yunqi.framework.base.BaseView;
import com.lorlanex.app.yunqi.home.bean.AnswerAnalysisBean;
import com.lorlanex.app.yunqi.home.bean.BannerBean;
import com.lorlanex.app.yunqi.home.bean.BulletQuestionListBean;
import com.lorlanex.app.yunqi.home.bean.CompeteBean;
import com.lorlanex.app.yunqi.home.bean.CompeteRankBean;
import com.lorlanex.app.yunqi.home.bean.DailyLearningBean;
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
import com.lorlanex.app.yunqi.home.bean.HomeTaskBean;
import com.lorlanex.app.yunqi.home.bean.IntegralAwardShowBean;
import com.lorlanex.app.yunqi.home.bean.IntegralDetailBean;
import com.lorlanex.app.yunqi.home.bean.IntegralRulesBean;
import com.lorlanex.app.yunqi.home.bean.NavigationBean;
import com.lorlanex.app.yunqi.home.bean.NewsBean;
import com.lorlanex.app.yunqi.home.bean.NewsClassifyBean;
import com.lorlanex.app.yunqi.home.bean.NewsDetailBean;
import com.lorlanex.app.yunqi.home.bean.PracticeBean;
import com.lorlanex.app.yunqi.home.bean.QuestionBankPracticeBean;
import com.lorlanex.app.yunqi.home.bean.RankBean;
import com.lorlanex.app.yunqi.home.bean.SerachAllBean;
import com.lorlanex.app.yunqi.home.bean.SettingBean;
import com.lorlanex.app.yunqi.home.bean.SignBean;
import com.lorlanex.app.yunqi.home.bean.SignRuleBean;
import com.lorlanex.app.yunqi.home.bean.SequencePracticeBean;
import com.lorlanex.app.yunqi.home.bean.SimulationExamBean;
import com.lorlanex.app.yunqi.home.bean.SimulationExamInfoBean;
import com.lorlanex.app.yunqi.home.bean.SimulationExamResultBean;
import com.lorlanex.app.yunqi.home.bean.SiteInfoBean;
import com.lorlanex.app.yunqi.home.bean.TaskBean;
import com.lorlanex.app.yunqi.home.bean.TaskDetailBean;
import com.lorlanex.app.yunqi.my.bean.CertificationBean;
import com.lorlanex.app.yunqi.my.bean.FaceCheckBean;

import java.util.List;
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
import com.lorlanex.app.yunqi.home.bean.WrongQuestionAllBean;
import com.lorlanex.app.yunqi.my.bean.AnswerSubmitResultBean;
import com.lorlanex.app.yunqi.home.bean.GoodsBean;
import com.lorlanex.app.yunqi.home.bean.GoodsDetailBean;
import com.lorlanex.app.yunqi.home.bean.BuyRecordsBean;
import com.lorlanex.app.yunqi.course.bean.CourseLabelBean;

/**
 * Holds only nested presenter and view pairs. Because this is an interface, each nested class and
 * interface is implicitly public and static, so it is referenced as HomeContract.X without any
 * instance.
 */
public interface HomeContract {

    /**
     * Bound to View by BasePresenter's type parameter. Every request here returns void, so any
     * data can only come back through a View callback, never as a return value.
     */
    abstract class Presenter extends BasePresenter<View> {

        /**
         * 获取banner
         *
         * @param showLoading 是否显示动画
         */
        public abstract void onGetHomeBanner(boolean showLoading);

        /**
         * 获取导航
         *
         * @param showLoading 是否显示动画
         */
        public abstract void onGetHomeNavigation(boolean showLoading);

        /**
         * 分页获取任务
         *
         * @param page        页码
         * @param pageSize    每页个数
         * @param showLoading 是否显示动画
         */
        public abstract void onGetTaskList(int page, int pageSize, boolean showLoading);

        /**
         * 分页获取资讯
         *
         * @param classifyId  类别id
         * @param page        页码
         * @param pageSize    每页个数
         * @param showLoading 是否显示动画
         */
        public abstract void onGetNewsList(String classifyId, int page, int pageSize, boolean showLoading);

        /**
         * 获取积分排行榜
         *
         * @param requestBody json参数
         * @param showLoading 是否显示动画
         */
        public abstract void onGetIntegralRankList(String requestBody, boolean showLoading);

        /**
         * 获取站点信息
         *
         * @param showLoading 是否显示动画
         */
        public abstract void onGetSiteInfo(boolean showLoading);
    }

    /**
     * Three callbacks, onGetNewsList, onGetIntegralRankList and onGetSiteInfo, have no Success
     * suffix. The first two share their names with Presenter's requests but are separate methods
     * on a separate type, told apart by taking a result bean instead of request arguments.
     */
    interface View extends BaseView {

        /**
         * 获取banner
         *
         * @param banner 网络请求返回的bean
         */
        void onGetHomeBannerSuccess(BannerBean banner);

        /**
         * 获取导航
         *
         * @param navigation 网络请求返回的bean
         */
        void onGetHomeNavigationSuccess(NavigationBean navigation);

        /**
         * 分页获取任务
         *
         * @param task 网络请求返回的bean
         */
        void onGetTaskListSuccess(TaskBean task);

        /**
         * 分页获取资讯
         *
         * @param news 网络请求返回的bean
         */
        void onGetNewsList(NewsBean news);

        /**
         * 获取积分排行榜
         *
         * @param rank 网络请求返回的bean
         */
        void onGetIntegralRankList(RankBean rank);

        /**
         * 获取站点信息
         *
         * @param siteInfo 网络请求返回的bean
         */
        void onGetSiteInfo(SiteInfoBean siteInfo);
    }

    /**
     * Every integral request takes a JSON string rather than a paging pair.
     */
    abstract class AbstractIntegralPresenter extends BasePresenter<IIntegralView> {

        /**
         * 签到
         *
         * @param json        json参数
         * @param showLoading 是否显示上拉刷新动画
         */
        public abstract void onSignIn(String json, boolean showLoading);

        /**
         * 获取积分规则
         *
         * @param json        json参数
         * @param showLoading 是否显示上拉刷新动画
         */
        public abstract void onGetIntegralRules(String json, boolean showLoading);

        /**
         * 获取积分明细
         *
         * @param json        json参数
         * @param showLoading 是否显示上拉刷新动画
         */
        public abstract void onGetIntegralDetail(String json, boolean showLoading);

        /**
         * 获取签到列表
         *
         * @param json        json参数
         * @param showLoading 是否显示上拉刷新动画
         */
        public abstract void onGetSignLog(String json, boolean showLoading);
    }

    /**
     * onSignInSuccess takes no argument, so a view here learns only that sign-in succeeded.
     * INewHomeView's callback of the same name receives a SignBean instead.
     */
    interface IIntegralView extends BaseView {

        /**
         * 签到
         */
        void onSignInSuccess();

        /**
         * 获取积分规则
         *
         * @param rules 网络请求返回的bean
         */
        void onGetIntegralRulesSuccess(IntegralRulesBean rules);

        /**
         * 获取积分明细
          * @param detail 网络请求返回的bean
         */
        void onGetIntegralDetailSuccess(IntegralDetailBean detail);

        /**
         * 获取签到列表
         *
         * @param signRule 网络请求返回的bean
         */
        void onGetSignLogSuccess(SignRuleBean signRule);
    }

    /**
     * A plain page and pageSize request. Its view receives the rows directly as a
     * List<CompeteBean> rather than a wrapper bean.
     */
    abstract class AbstractCompetePresenter extends BasePresenter<ICompeteView> {

        /**
         * 获取竞赛列表
         *
         * @param page        页数
         * @param pageSize    每页数量
         * @param showLoading 是否显示上拉刷新动画
         */
        public abstract void onGetCompeteList(int page, int pageSize, boolean showLoading);
    }

    /**
     * Uses the same element type, CompeteBean, as ICompeteRecordView, so one row binding can
     * render both the compete list and the record list.
     */
    interface ICompeteView extends BaseView {

        /**
         * 获取竞赛列表
         *
         * @param competeList 返回的数据
         */
        void onGetCompeteListSuccess(List<CompeteBean> competeList);
    }

    /**
     * Pages the current user's compete records. No competeId is passed here, unlike
     * AbstractCompeteRankPresenter.
     */
    abstract class AbstractCompeteRecordPresenter extends BasePresenter<ICompeteRecordView> {

        /**
         * 分页获取竞赛记录
         *
         * @param page        页数
         * @param pageSize    每页数量
         * @param showLoading 是否显示上拉刷新动画
         */
        public abstract void onGetCompeteRecord(int page, int pageSize, boolean showLoading);
    }

    /**
     * onGetCompeteRecordSuccess is its only callback. It receives the same List<CompeteBean> shape
     * as ICompeteView.
     */
    interface ICompeteRecordView extends BaseView {

        /**
         * 获取成功
         *
         * @param competeList 返回的数据
         */
        void onGetCompeteRecordSuccess(List<CompeteBean> competeList);
    }

    /**
     * onGetCompeteRankByUid yields one CompeteRankBean. The paged list, filtered by competeId,
     * yields many of the same type.
     */
    abstract class AbstractCompeteRankPresenter extends BasePresenter<ICompeteRankView> {

        /**
         * 获取竞赛排名信息
         *
         * @param competeId   竞赛ID
         * @param showLoading 是否显示上拉刷新动画
         */
        public abstract void onGetCompeteRankByUid(String competeId, boolean showLoading);

        /**
         * 获取竞赛排行榜列表
         *
         * @param page        页数
         * @param pageSize    每页数量
         * @param competeId   竞赛ID
         * @param showLoading 是否显示上拉刷新动画
         */
        public abstract void onGetCompeteRankList(int page, int pageSize, String competeId, boolean showLoading);

    }

    /**
     * The single-entry callback and the list callback share the CompeteRankBean type. The user's
     * own rank row can therefore be drawn with the same binding as the list rows.
     */
    interface ICompeteRankView extends BaseView {
        /**
         * 获取竞赛排名信息
         *
         * @param rank 返回数据
         */
        void onGetCompeteRankByUidSuccess(CompeteRankBean rank);

        /**
         * 获取竞赛排行榜列表
         *
         * @param rankList 返回数据
         */
        void onGetCompeteRankListSuccess(List<CompeteRankBean> rankList);
    }


    /**
     * Same signature and result bean as Presenter.onGetIntegralRankList. Here the request is a
     * JSON String of uid, page and limit.
     */
    abstract class AbstractIntegralRankPresenter extends BasePresenter<IIntegralRankView> {

        /**
         * 获取积分排行榜列表
         *
         * @param requestJson json参数
         * @param showLoading 是否显示动画
         */
        public abstract void onGetRankList(String requestJson, boolean showLoading);
    }

    /**
     * Its single callback receives the same RankBean that View.onGetIntegralRankList receives, so
     * one screen can show results from either presenter.
     */
    interface IIntegralRankView extends BaseView {

        /**
         * 获取排行榜列表
         *
         * @param rank 网络请求返回的bean
         */
        void onGetRankListSuccess(RankBean rank);
    }

    /**
     * The list request and the classify request both take classifyId as a String, so one category
     * id can be passed to both calls when a category page is loaded.
     */
    abstract class AbstractNewsPresenter extends BasePresenter<INewsView> {

        /**
         * 获取资讯列表
         *
         * @param classifyId  类别ID
         * @param page        页码
         * @param pageSize    每页个数
         * @param showLoading 是否显示上拉刷新动画
         */
        public abstract void onGetNewsList(String classifyId, int page, int pageSize, boolean showLoading);

        /**
         * 根据类别获取资讯分类信息
         *
         * @param classifyId  类别ID
         * @param type        类型
         * @param showLoading 是否显示上拉刷新动画
         */
        public abstract void onGetNewsClassify(String classifyId, int type, boolean showLoading);
    }

    /**
     * onGetNewsListSuccess receives a whole NewsBean. INewHomeView.onGetHomeNewsSuccess instead
     * receives a List of the nested NewsBean.NewsList, so code moved between the two views must
     * switch between the wrapper and its list.
     */
    interface INewsView extends BaseView {

        /**
         * 获取资讯列表
         *
         * @param newsBean success
         */
        void onGetNewsListSuccess(NewsBean newsBean);

        /**
         * 获取资讯分类
         *
         * @param classify success
         */
        void onGetNewsClassifySuccess(NewsClassifyBean classify);
    }

    /**
     * Combines bank practice with the video bullet questions. onPracticeSubmitAnswer and
     * onBulletQuestionPracticeSubmitAnswer both take the answers already serialized as a JSON
     * String, so the caller builds the JSON before either call.
     */
    abstract class AbstractQuestionBankPracticePresenter extends BasePresenter<IQuestionBankPracticeView> {

        /**
         * 获取题库考试列表
         *
         * @param page        页码
         * @param pageSize    每页个数
         * @param showLoading 是否显示上拉刷新动画
         */
        public abstract void onGetQuestionBankPracticeList(int page, int pageSize, boolean showLoading);

        /**
         * 开始考试,根据试卷ID查询试卷信息
         *
         * @param practiceId  试卷ID
         * @param type        试卷类型
         * @param showLoading 是否显示上拉刷新动画
         */
        public abstract void onStartPracticeGetInfo(String practiceId, int type, boolean showLoading);

        /**
         * 题库答题时的提交答案
         *
         * @param answer      json答案
         * @param showLoading 是否显示上拉刷新动画
         */
        public abstract void onPracticeSubmitAnswer(String answer, boolean showLoading);

        /**
         * 根据prId获取考试信息
         *
         * @param practiceId  试卷id
         * @param showLoading 是否显示上拉刷新动画
         */
        public abstract void onGetPracticeState(String practiceId, boolean showLoading);

        /**
         * 获取错题列表
         *
         * @param page        页码
         * @param pageSize    每页个数
         * @param showLoading 是否显示上拉刷新动画
         */
        public abstract void onGetErrorQuestionList(int page, int pageSize, boolean showLoading);

        /**
         * 获取课后辅助考试
         *
         * @param videoId     视频id
         * @param showLoading 是否显示上拉刷新动画
         */
        public abstract void onGetonGetVideoCourseBulletQuestionList(String videoId, boolean showLoading);

        /**
         * 课后辅助考试提交答案
         *
         * @param answer      json答案
         * @param showLoading 是否显示上拉刷新动画
         */
        public abstract void onBulletQuestionPracticeSubmitAnswer(String answer, boolean showLoading);
    }

    /**
     * Five of its seven callbacks use PracticeBean or one of its nested types. The start and state
     * lookups both deliver a full PracticeBean, the error questions arrive as
     * List<PracticeBean.PracticeList>, and both submits return PracticeBean.PracticeRecord.
     */
    interface IQuestionBankPracticeView extends BaseView {

        /**
         * 获取智能考试列表success
         *
         * @param questionBankPractice 网络请求返回的bean
         */
        void onGetQuestionBankPracticeListSuccess(QuestionBankPracticeBean questionBankPractice);

        /**
         * 开始考试,试卷信息
         *
         * @param bean 网络请求返回的bean
         */
        void onStartPracticeGetInfoSuccess(PracticeBean bean);

        /**
         * 题库答题时的提交答案success
         *
         * @param submitAnswer 网络请求返回的bean
         */
        void onPracticeSubmitAnswerSuccess(PracticeBean.PracticeRecord submitAnswer);

        /**
         * 考试信息
         *
         * @param bean 网络请求返回的bean
         */
        void onGetPracticeStateSuccess(PracticeBean bean);

        /**
         * 获取错题列表
         *
         * @param practiceList 网络请求返回的bean
         */
        void onGetErrorQuestionListSuccess(List<PracticeBean.PracticeList> practiceList);

        /**
         * 获取课后辅助考试
         *
         * @param bulletQuestionList 网络请求返回的bean
         */
        void onGetonGetVideoCourseBulletQuestionListSuccess(List<BulletQuestionListBean> bulletQuestionList);

        /**
         * 课后辅助考试提交答案
         *
         * @param submitAnswer 网络请求返回的bean
         */
        void onBulletQuestionPracticeSubmitAnswerSuccess(PracticeBean.PracticeRecord submitAnswer);
    }

    /**
     * Its one request method has the same name as the view callback,
     * onGetSimulationExamListSuccess. The two are told apart by owning type and parameters, paging
     * ints here and a List there, so renaming one does not rename the other.
     */
    abstract class AbstractSimulationExamPresenter extends BasePresenter<ISimulationExamView> {

        /**
         * 获取模拟考试列表
         *
         * @param page        页码
         * @param pageSize    每页个数
         * @param showLoading 是否显示上拉刷新动画
         */
        public abstract void onGetSimulationExamListSuccess(int page, int pageSize, boolean showLoading);
    }

    /**
     * Receives the page as a List<SimulationExamBean> with no wrapper bean.
     */
    interface ISimulationExamView extends BaseView {

        /**
         * 获取模拟考试列表
         *
         * @param examList 网络请求返回的bean
         */
        void onGetSimulationExamListSuccess(List<SimulationExamBean> examList);
    }

    /**
     * Like AbstractSimulationExamPresenter, its request carries the same name as IExamRecordView's
     * callback. A search for onGetExamRecordListSuccess finds both the request and the result.
     */
    abstract class AbstractExamRecordPresenter extends BasePresenter<IExamRecordView> {

        /**
         * 获取我的考试记录
         *
         * @param page        页码
         * @param pageSize    每页个数
         * @param type        考试类型
         * @param showLoading 是否显示上拉刷新动画
         */
        public abstract void onGetExamRecordListSuccess(int page, int pageSize, int type, boolean showLoading);
    }

    /**
     * Results arrive as a List<ExamRecordBean>, a different element type from the ExamBean used by
     * IExamListView.
     */
    interface IExamRecordView extends BaseView {

        /**
         * 获取我的考试记录
         *
         * @param recordList 网络请求返回的bean
         */
        void onGetExamRecordListSuccess(List<ExamRecordBean> recordList);
    }

    /**
     * The request takes only paging and the loading flag, with no filter argument.
     */
    abstract class AbstractExamListPresenter extends BasePresenter<IExamListView> {

        /**
         * 获取真题考试列表
         *
         * @param page        页码
         * @param pageSize    每页个数
         * @param showLoading 是否显示上拉刷新动画
         */
        public abstract void onGetExamList(int page, int pageSize, boolean showLoading);
    }

    /**
     * Receives ExamBean elements, so exam list rows and exam record rows are built from different
     * types.
     */
    interface IExamListView extends BaseView {

        /**
         * 获取真题考试列表
         *
         * @param examList 网络请求返回的bean
         */
        void onGetExamListSuccess(List<ExamBean> examList);
    }

    /**
     * Gathers the detail of one exam together with its progress, a face-check status and
     * certification info. Each result has its own callback on IExamDetailView.
     */
    abstract class AbstractExamDetailPresenter extends BasePresenter<IExamDetailView> {

        /**
         * 获取真题考试详情
         *
         * @param examId      考试ID
         * @param showLoading 是否显示上拉刷新动画
         */
        public abstract void onGetExamDetail(String examId, boolean showLoading);

        /**
         * 获取真题考试进度
         *
         * @param examId      考试ID
         * @param showLoading 是否显示上拉刷新动画
         */
        public abstract void onGetExamProgress(String examId, boolean showLoading);

        /**
         * Takes the same examId as the detail request. Its result comes back as a FaceCheckBean
         * through onGetIsFaceCheckSuccess.
         */
        public abstract void onGetIsFaceCheck(String examId, boolean showLoading);

        /**
         * The only request in this contract with no loading flag and no identifier. The
         * implementation alone decides whether any loading indicator appears.
         */
        public abstract void onGetCertificationInfo();
    }

    /**
     * onGetExamProgressSuccess has the same signature here as on IExamlView. A single class
     * implementing both views satisfies both with one method.
     */
    interface IExamDetailView extends BaseView {

        /**
         * 获取真题考试详情
         *
         * @param examDetail 网络请求返回的bean
         */
        void onGetExamDetailSuccess(ExamDetailBean examDetail);

        /**
         * 获取真题考试进度
         *
         * @param progress 网络请求返回的bean
         */
        void onGetExamProgressSuccess(ExamAnswerProgressBean progress);

        /**
         * Delivers the result of onGetIsFaceCheck. Its bean type is imported from the my.bean
         * package, not home.bean.
         */
        void onGetIsFaceCheckSuccess(FaceCheckBean faceCheck);

        /**
         * Result of onGetCertificationInfo, also typed from the my.bean package.
         */
        void onGetCertificationInfoSuccess(CertificationBean certification);
    }

    /**
     * Covers one exam session keyed by examId: start, questions, progress, answer submission,
     * completion, pause and continue, plus uploads and opening a course. onSubmitAnswer takes the
     * answer payload. onExamCompleted takes only the examId, and its callback is the one that
     * carries the ExamResultBean.
     */
    abstract class AbstractExamPresenter extends BasePresenter<IExamlView> {

        /**
         * 考试之前
         *
         * @param examId      考试ID
         * @param showLoading 是否显示上拉刷新动画
         */
        public abstract void onStartExam(String examId, boolean showLoading);

        /**
         * 获取题目列表
         *
         * @param examId      考试ID
         * @param showLoading 是否显示上拉刷新动画
         */
        public abstract void onGetExamQuestionList(String examId, boolean showLoading);

        /**
         * 获取试题进度
         *
         * @param examId      考试ID
         * @param showLoading 是否显示上拉刷新动画
         */
        public abstract void onGetExamProgress(String examId, boolean showLoading);

        /**
         * 真题答题交卷
         *
         * @param answer      答案
         * @param showLoading 是否显示上拉刷新动画
         */
        public abstract void onSubmitAnswer(String answer, boolean showLoading);

        /**
         * 交卷完成
         *
         * @param examId      考试ID
         * @param showLoading 是否显示上拉刷新动画
         */
        public abstract void onExamCompleted(String examId, boolean showLoading);

        /**
         * 暂离继续考试
         *
         * @param examId      考试ID
         * @param showLoading 是否显示上拉刷新动画
         */
        public abstract void onExamContinue(String examId, boolean showLoading);

        /**
         * 考试暂离
         *
         * @param examId      考试ID
         * @param time        暂离时间
         * @param showLoading 是否显示上拉刷新动画
         */
        public abstract void onExamPause(String examId, String time, boolean showLoading);

        /**
         * Sends signPath for the given examId. Success is reported through onUploadSignPathSuccess
         * with no data.
         */
        public abstract void onUploadSignPath(String examId, String signPath, boolean showLoading);

        /**
         * Takes only the examId. Unlike onUploadSignPath, the caller passes no path or payload.
         */
        public abstract void onUploadScreen(String examId, boolean showLoading);

        /**
         * Takes a courseId, not an examId. The matching callback hands a courseId back, so the
         * view does not need to keep its own copy to know which course opened.
         */
        public abstract void onOpenCourse(String courseId, boolean showLoading);
    }

    /**
     * Several callbacks take no argument: start, submit, continue, pause and the sign path upload.
     * For these the view learns only that the step succeeded. The question list, the progress and
     * the completion result carry data.
     */
    interface IExamlView extends BaseView {

        /**
         * 考试之前success
         */
        void onStartExamSuccess();

        /**
         * 获取题目列表
         *
         * @param questionList 网络请求返回的bean
         */
        void onGetExamQuestionListSuccess(List<ExamQuestionBean> questionList);

        /**
         * 获取试题进度
         *
         * @param progress 网络请求返回的bean
         */
        void onGetExamProgressSuccess(ExamAnswerProgressBean progress);

        /**
         * 真题答题交卷success
         */
        void onSubmitAnswerSuccess();

        /**
         * 交卷完成
         *
         * @param result 网络请求返回的bean
         */
        void onExamCompletedSuccess(ExamResultBean result);

        /**
         * 暂离继续考试
         */
        void onExamContinueSuccess();

        /**
         * 考试暂离
         */
        void onExamPauseSuccess();

        void onUploadSignPathSuccess();

        /**
         * Unlike ISerachView and INewHomeView, whose onOpenCourseSuccess takes nothing, this one
         * receives the courseId.
         */
        void onOpenCourseSuccess(String courseId);
    }

    /**
     * Three lookups feed one callback: an exercise by String id, a mock exam by int
     * knowledgeScopeId, and a month exam with no id. All report a SimulationExamInfoBean through
     * onGetSimulationExamInfoSuccess, so the view can only tell which lookup answered by
     * remembering what it asked for.
     */
    abstract class AbsractSimulationExamInfoPresenter extends BasePresenter<ISimulationExamInfoView> {

        public abstract void onGetSimulationExamInfo(String exerciseId, boolean isDialog);

        /**
         * knowledgeScopeId is an int here but a String in
         * AbsractSimulationExamAnswerPresenter.onGetMockExamQuestion. The same scope must be
         * converted between the two calls, for example 12 here and "12" there.
         */
        public abstract void onGetMockExamInfo(int knowledgeScopeId, boolean isDialog);

        public abstract void onGetMonthExamInfo(boolean isDialog);

        /**
         * Takes the exam id as a long, unlike the String ids used elsewhere in this contract. A
         * String id must be parsed first, and a non-numeric one cannot be passed at all.
         */
        public abstract void startExam(long examId, boolean isDialog);
    }

    interface ISimulationExamInfoView extends BaseView {

        void onGetSimulationExamInfoSuccess(SimulationExamInfoBean bean);

        /**
         * Reports startExam with no data.
         */
        void onStartExamSuccess();
    }

    /**
     * Loads a page of questions for a simulated or mock exam, toggles collection of a question and
     * submits the exam. Submission success and failure have separate callbacks on
     * ISimulationExamAnswerView.
     */
    abstract class AbsractSimulationExamAnswerPresenter extends BasePresenter<ISimulationExamAnswerView> {

        /**
         * resultId travels with the paging arguments. Both question loaders report the nested
         * SequencePracticeBean.SequencePractice, not the whole SequencePracticeBean that the
         * sequence-practice view receives.
         */
        public abstract void onGetSimulationExamQuestion(String exerciseId, int pageNo, int pageSize, String resultId, boolean isDialog);

        public abstract void onGetMockExamQuestion(String knowledgeScopeId, int pageNo, int pageSize, String resultId, boolean isDialog);

        /**
         * onCollect and onCollectCancel take a prebuilt JSON string. The same-named calls in the
         * sequence, random and wrong-question presenters do the same.
         */
        public abstract void onCollect(String requestJson, boolean isDialog);

        public abstract void onCollectCancel(String requestJson, boolean isDialog);

        /**
         * Takes the exam submission as JSON. A failure has its own callback, onExamSubmitFail,
         * which carries a message and an int code.
         */
        public abstract void onExamSubmit(String json, boolean isDialog);
    }

    interface ISimulationExamAnswerView extends BaseView {

        void onGetSimulationExamQuestionSuccess(SequencePracticeBean.SequencePractice data);

        void onCollectSuccess();

        void onCollectCancelSuccess();

        void onExamSubmitSuccess();

        /**
         * errorMsg comes first and errorCode second, the same order as INewHomeView.onSignInFail.
         */
        void onExamSubmitFail(String errorMsg, int errorCode);
    }

    abstract class AbsractSimulationExamResultPresenter extends BasePresenter<ISimulationExamResultView> {

        /**
         * Looks up a result by a String id. The view receives a SimulationExamResultBean.
         */
        public abstract void onGetSimulationExamResult(String id, boolean showDialog);
    }

    interface ISimulationExamResultView extends BaseView {

        void onGetSimulationExamResultSuccess(SimulationExamResultBean bean);
    }

    abstract class AbstractExamAnswerAnalysisPresenter extends BasePresenter<IExamAnswerAnalysisView> {

        /**
         * 真题答题结果解析
         *
         * @param examId      考试ID
         * @param showLoading 是否显示上拉刷新动画
         */
        public abstract void onGetExamAnswerAnalysis(String examId, boolean showLoading);
    }

    /**
     * Receives the analysis as a List<AnswerAnalysisBean> rather than a single wrapper bean.
     */
    interface IExamAnswerAnalysisView extends BaseView {

        /**
         * 真题答题结果解析
         *
         * @param answerAnalysis 网络请求返回的bean
         */
        void onGetExamAnswerAnalysisSuccess(List<AnswerAnalysisBean> answerAnalysis);
    }

    /**
     * Pages the daily test list. The int eleType filter is passed through as given.
     */
    abstract class AbstractEveryDayOneTestPresenter extends BasePresenter<IEveryDayOneTestView> {

        /**
         * 获取每日一测问题列表
         *
         * @param eleType     类型
         * @param pageNo      页码
         * @param pageSize    每页个数
         * @param showLoading 是否显示上拉刷新动画
         */
        public abstract void onGetEveryDayOneTestList(int eleType, int pageNo, int pageSize, boolean showLoading);
    }

    /**
     * Receives one EveryDayOneTestBean for the page instead of a List, so any paging data lives
     * inside that bean.
     */
    interface IEveryDayOneTestView extends BaseView {

        /**
         * 获取每日一测问题列表
         *
         * @param everyDayOneTest 网络请求返回的bean
         */
        void onGetEveryDayOneTestListSuccess(EveryDayOneTestBean everyDayOneTest);
    }

    /**
     * The answer and analysis requests both take the partyInfoId and the questionId as Strings.
     * The submit call again takes a prebuilt JSON answer.
     */
    abstract class AbstractEveryDayOneTestAnswerPresenter extends BasePresenter<IEveryDayOneTestAnswerView> {

        /**
         * 每日一测试提交答案
         *
         * @param answer      json答案
         * @param showLoading 是否显示上拉刷新动画
         */
        public abstract void onSubmitEveryDayOneTestAnswer(String answer, boolean showLoading);

        /**
         * 获取每日一测问题答案
         *
         * @param partyInfoId 每日一测ID
         * @param questionId  每日一测当前问题ID
         * @param showLoading 是否显示上拉刷新动画
         */
        public abstract void onGetEveryDayOneTestAnswer(String partyInfoId, String questionId, boolean showLoading);

        /**
         * 获取每日一测问题解析
         *
         * @param partyInfoId 每日一测ID
         * @param questionId  每日一测当前问题ID
         * @param showLoading 是否显示上拉刷新动画
         */
        public abstract void onGetEveryDayOneTestAnalysis(String partyInfoId, String questionId, boolean showLoading);
    }

    /**
     * Each of the three callbacks gets a distinct bean type. Submitting yields
     * EveryDayOneTestParsingBean, not the answer bean, while the answer and analysis lookups yield
     * EveryDayOneTestAnswerBean and EveryDayOneTestAnalysisBean.
     */
    interface IEveryDayOneTestAnswerView extends BaseView {

        /**
         * 每日一测试提交答案
         *
         * @param parsing 网络请求返回的bean
         */
        void onSubmitEveryDayOneTestAnswerSuccess(EveryDayOneTestParsingBean parsing);

        /**
         * 获取每日一测问题答案
         *
         * @param answer 网络请求返回的bean
         */
        void onGetEveryDayOneTestAnswerSuccess(EveryDayOneTestAnswerBean answer);

        /**
         * 获取每日一测问题解析
         *
         * @param analysis 网络请求返回的bean
         */
        void onGetEveryDayOneTestAnalysisSuccess(EveryDayOneTestAnalysisBean analysis);
    }

    /**
     * Besides loading the detail, it covers collecting, uncollecting, liking, a validity call and
     * a video start-play call for one news item. Each of these actions has a no-argument success
     * callback on INewsDetailView.
     */
    abstract class AbstractNewsDetailPresenter extends BasePresenter<INewsDetailView> {

        /**
         * 获取资讯详情
         *
         * @param newsId      资讯ID
         * @param showLoading 是否显示上拉刷新动画
         */
        public abstract void onGetNewsDetail(String newsId, boolean showLoading);

        /**
         * Collect and its cancel take a JSON body. onNewsLike, onNewsValid and
         * onNewsVideoStartPlay take the newsId directly, so only the collect pair needs a request
         * body built by the caller.
         */
        public abstract void onNewsCollect(String requestJson, boolean showLoading);

        public abstract void onNewsCollectCancel(String requestJson, boolean showLoading);

        /**
         * The like value is a String passed beside the newsId, not a boolean, so the caller
         * supplies the exact text form the implementation expects.
         */
        public abstract void onNewsLike(String newsId, String like, boolean showLoading);

        public abstract void onNewsValid(String newsId, boolean showLoading);

        public abstract void onNewsVideoStartPlay(String newsId, boolean showLoading);
    }

    /**
     * Only onGetNewsDetailSuccess carries data. The other five callbacks take no argument.
     */
    interface INewsDetailView extends BaseView {

        /**
         * 获取资讯详情
         *
         * @param newsDetail 网络请求返回的bean
         */
        void onGetNewsDetailSuccess(NewsDetailBean newsDetail);

        void onNewsCollectSuccess();

        void onNewsCollectCancelSuccess();

        void onNewsLikeSuccess();

        void onNewsValidSuccess();

        void onNewsVideoStartPlaySuccess();
    }

    /**
     * Four search requests share the esValue, pageNo, pageSize shape but report to different
     * callbacks with different bean types. onOpenCourse is the one request here without a search
     * term.
     */
    abstract class AbsractSerachPresenter extends BasePresenter<ISerachView> {

        public abstract void onSerachAll(String esValue, int pageNo, int pageSize, boolean isDialog);

        public abstract void onSearchCourse(String esValue, int pageNo, int pageSize, boolean isDialog);

        public abstract void onSearchNews(String esValue, int pageNo, int pageSize, boolean isDialog);

        public abstract void onSearchDocument(String esValue, int pageNo, int pageSize, boolean isDialog);

        public abstract void onOpenCourse(String courseId, boolean isDialog);
    }

    interface ISerachView extends BaseView {

        /**
         * The combined search yields a SerachAllBean. News search yields the nested
         * SerachAllBean.SerachNewsBean, while course and document searches yield beans from the
         * course and document packages.
         */
        void onSerachAllSuccess(SerachAllBean bean);

        void onSearchCourseSuccess(CourseBean bean);

        void onSearchNewsSuccess(SerachAllBean.SerachNewsBean bean);

        void onSearchDocumentSuccess(DocumentBean bean);

        /**
         * No courseId comes back, unlike IExamlView.onOpenCourseSuccess.
         */
        void onOpenCourseSuccess();
    }

    abstract class TaskDetailPresenter extends BasePresenter<TaskDetailView> {

        /**
         * 获取我的任务详情
         *
         * @param taskId      任务ID
         * @param showLoading 是否显示上拉刷新动画
         */
        public abstract void onGetTaskDetail(String taskId, boolean showLoading);
    }

    /**
     * Its result type, TaskDetailBean, differs from the TaskBean delivered by Presenter's paged
     * task list.
     */
    interface TaskDetailView extends BaseView {

        /**
         * 获取我的任务详情
         *
         * @param taskDetail 网络请求返回的bean
         */
        void onGetTaskDetailSuccess(TaskDetailBean taskDetail);
    }

    /**
     * Groups requests that also exist on narrower presenters. Sign-in and sign log match
     * AbstractIntegralPresenter, navigation matches Presenter, daily learning matches
     * AbsractDailyLearningPresenter, and onOpenCourse appears on the exam and search presenters.
     * Here all of them report to INewHomeView.
     */
    abstract class AbstractNewHomePresenter extends BasePresenter<INewHomeView> {
        /**
         * Takes a JSON string like AbstractIntegralPresenter.onSignIn. Its view, however, receives
         * a SignBean on success and has onSignInFail for failure.
         */
        public abstract void onSignIn(String json, boolean isDialog);

        public abstract void onGetSignLog(String json, boolean isDialog);

        /**
         * onGetHomeTask and onGetHomeNews take no paging arguments, unlike the paged task and news
         * requests, so how many items come back is left to the implementation.
         */
        public abstract void onGetHomeTask(boolean isDialog);

        public abstract void onGetHomeNews(boolean isDialog);

        public abstract void onGetHomeNavigation(boolean isDialog);

        public abstract void onOpenCourse(String courseId, boolean isDialog);

        public abstract void onGetDailyLearningDetail(boolean isDialog);

        /**
         * Takes no key. The whole SettingBean comes back through onGetSettingDataSuccess.
         */
        public abstract void onGetSettingData(boolean isDialog);
    }

    /**
     * onSignInFail is the only failure callback on this view. Every other request here has only a
     * success callback.
     */
    interface INewHomeView extends BaseView {
        void onSignInSuccess(SignBean bean);

        /**
         * The message comes first and the code second, matching onExamSubmitFail's order.
         */
        void onSignInFail(String msg, int code);

        void onGetSignLogSuccess(SignRuleBean bean);

        /**
         * Home tasks arrive as List<HomeTaskBean>, a type separate from both TaskBean and
         * TaskDetailBean.
         */
        void onGetHomeTaskSuccess(List<HomeTaskBean> list);

        void onGetHomeNewsSuccess(List<NewsBean.NewsList> list);

        void onGetHomeNavigationSuccess(NavigationBean bean);

        void onOpenCourseSuccess();

        void onGetDailyLearningDetailSuccess(DailyLearningBean bean);

        void onGetSettingDataSuccess(SettingBean bean);
    }

    /**
     * Both requests report an IntegralAwardShowBean. The award show and the use handbook share one
     * bean type but arrive through separate callbacks, so the view knows which content it
     * received.
     */
    abstract class AbsractIIntegralAwardPresenter extends BasePresenter<IIntegralAwardView> {
        public abstract void onGetIntegralAwardShow(boolean isDialog);

        public abstract void onGetUseHandbook(boolean isDialog);
    }

    interface IIntegralAwardView extends BaseView {
        void onGetIntegralAwardShowSuccess(IntegralAwardShowBean bean);

        void onGetUseHandbookSuccess(IntegralAwardShowBean bean);
    }

    /**
     * Detail, answer record and ranking all take the same String id. The record and the ranking
     * are additionally paged by pageNo and pageSize.
     */
    abstract class AbsractDailyOneQuestionPresenter extends BasePresenter<IDailyOneQuestionView> {

        public abstract void onGetDailyOneQuestionDetail(String id, boolean isLoading);

        public abstract void onGetDailyOneQuestionAnswerRecord(String id, int pageNo, int pageSize, boolean isLoading);

        /**
         * Same signature as AbsractDailyOneQuestionRankingPresenter.onGetDailyOneQuestionRanking,
         * and both views receive a DailyOneQuestionRankingBean. A screen that shows only the
         * ranking can use that narrower pair.
         */
        public abstract void onGetDailyOneQuestionRanking(String id, int pageNo, int pageSize, boolean isLoading);
    }

    interface IDailyOneQuestionView extends BaseView {

        void onGetDailyOneQuestionDetailSuccess(DailyOneQuestionDetailBean bean);

        void onGetDailyOneQuestionAnswerRecordSuccess(DailyOneQuestionAnswerRecordBean bean);

        void onGetDailyOneQuestionRankingSuccess(DailyOneQuestionRankingBean bean);
    }

    abstract class AbsractDailyOneQuestionRankingPresenter extends BasePresenter<IDailyOneQuestionRankingView> {

        public abstract void onGetDailyOneQuestionRanking(String id, int pageNo, int pageSize, boolean isLoading);
    }

    interface IDailyOneQuestionRankingView extends BaseView {

        void onGetDailyOneQuestionRankingSuccess(DailyOneQuestionRankingBean bean);
    }

    /**
     * Sends a prebuilt JSON feedback body. Success carries no data.
     */
    abstract class AbsractAnswerAndAnalyticFeedbackPresenter extends BasePresenter<IAnswerAndAnalyticFeedbackView> {

        public abstract void onAnswerAndAnalyticFeedback(String postJson, boolean isShowProgress);
    }

    interface IAnswerAndAnalyticFeedbackView extends BaseView {

        void onAnswerAndAnalyticFeedbackSuccess();
    }

    /**
     * Pages all practices with pageNo and pageSize. Each page arrives as one AllPracticeBean.
     */
    abstract class AbsractAllPracticePresenter extends BasePresenter<IAllPracticeView> {

        public abstract void onGetAllPractice(int pageNo, int pageSize, boolean isShowProgress);
    }

    interface IAllPracticeView extends BaseView {

        void onGetAllPracticeSuccess(AllPracticeBean bean);
    }

    /**
     * Loads a page of sequence-practice questions and the saved record for an exerciseId, submits
     * answers as JSON and toggles collection. Here pageNo and pageSize come before exerciseId,
     * while AbsractRandomPracticeAnswerPresenter.onGetRandomPractice puts the id first.
     */
    abstract class AbsractSequencePracticePresenter extends BasePresenter<ISequencePracticeView> {

        public abstract void onGetSequencePractice(int pageNo, int pageSize, String exerciseId, boolean isDialog);

        /**
         * The record request needs only the exerciseId, with no paging.
         */
        public abstract void onGetSequencePracticeRecord(String exerciseId, boolean isDialog);

        /**
         * Answer submission reports an AnswerSubmitResultBean from the my.bean package. The random
         * and wrong-question submits use the same type.
         */
        public abstract void onSequencePracticeAnswerSubmit(String json, boolean isDialog);

        public abstract void onCollect(String requestJson, boolean isDialog);

        public abstract void onCollectCancel(String requestJson, boolean isDialog);
    }

    /**
     * Its bean types match IRandomPracticeAnswerView exactly, so one rendering path can serve both
     * practice modes.
     */
    interface ISequencePracticeView extends BaseView {

        void onGetSequencePracticeSuccess(SequencePracticeBean bean);

        void onGetSequencePracticeRecordSuccess(SequencePracticeRecordBean bean);

        void onSequencePracticeAnswerSubmitSuccess(AnswerSubmitResultBean bean);

        void onCollectSuccess();

        void onCollectCancelSuccess();
    }

    /**
     * Mirrors the sequence presenter but puts the id first. onGetRandomPractice("7", 1, 20, true)
     * corresponds to onGetSequencePractice(1, 20, "7", true), so swapping calls between the two
     * needs the arguments reordered.
     */
    abstract class AbsractRandomPracticeAnswerPresenter extends BasePresenter<IRandomPracticeAnswerView> {

        public abstract void onGetRandomPractice(String id, int pageNo, int pageSize, boolean isDialog);

        public abstract void onGetRandomPracticeRecord(String id, boolean isDialog);

        public abstract void onCollect(String requestJson, boolean isDialog);

        public abstract void onCollectCancel(String requestJson, boolean isDialog);

        public abstract void onRandomPracticeAnswerSubmit(String json, boolean isDialog);
    }

    interface IRandomPracticeAnswerView extends BaseView {

        void onGetRandomPracticeSuccess(SequencePracticeBean bean);

        void onGetRandomPracticeRecordSuccess(SequencePracticeRecordBean bean);

        void onCollectSuccess();

        void onCollectCancelSuccess();

        void onRandomPracticeAnswerSubmitSuccess(AnswerSubmitResultBean bean);
    }

    /**
     * Pages wrong questions for a bankId, filtered by an int targetType, submits answers and
     * toggles collection. onRemoverWrongQuestionSuccess on this presenter is a request taking a
     * String id. The view has a no-argument method of the same name.
     */
    abstract class AbsractQuestionBankWrongQuestionPracticeAnswerPresenter extends BasePresenter<IQuestionBankWrongQuestionPracticeAnswerView> {

        public abstract void onGetQuestionBankWrongQuestionPractice(int pageNo, int pageSize, String bankId, int targetType, boolean isShowLoading);

        public abstract void onWrongQuestionPracticeAnswerSubmit(String json, boolean isShowLoading);

        public abstract void onCollect(String json, boolean isDialog);

        public abstract void onCollectCancel(String json, boolean isDialog);

        public abstract void onRemoverWrongQuestionSuccess(String id, boolean isDialog);
    }

    interface IQuestionBankWrongQuestionPracticeAnswerView extends BaseView {

        /**
         * Receives a WrongQuestionPracticeBean, not the SequencePracticeBean used by the sequence
         * and random views.
         */
        void onGetQuestionBankWrongQuestionPracticeSuccess(WrongQuestionPracticeBean bean);

        void onWrongQuestionPracticeAnswerSubmitSuccess(AnswerSubmitResultBean bean);

        void onCollectSuccess();

        void onCollectCancelSuccess();

        void onRemoverWrongQuestionSuccess();
    }

    /**
     * Reads and saves a wrong-question setting and reads counts and a paged list. The setting is
     * read back as a String value and saved as a String errRemoveNum, so it stays text in both
     * directions.
     */
    abstract class AbsractWrongQuestionPresenter extends BasePresenter<IWrongQuestionView> {

        public abstract void onGetWrongQuestionSetting(boolean showDialog);

        /**
         * The count is requested by an int type but comes back as a String in
         * onGetWrongQuestionNumSuccess. It must be parsed before arithmetic, and Integer.parseInt
         * throws NumberFormatException on an empty or non-numeric string.
         */
        public abstract void onGetWrongQuestionNum(int type, boolean showDialog);

        public abstract void onSaveWrongQuestionSetting(String errRemoveNum, boolean showDialog);

        /**
         * Paged by pageIndex rather than pageNo, in the same position before pageSize.
         */
        public abstract void onGetWrongQuestionAll(int pageIndex, int pageSize, boolean showDialog);
    }

    interface IWrongQuestionView extends BaseView {

        void onGetWrongQuestionSettingSuccess(String value);

        void onGetWrongQuestionNumSuccess(String count);

        void onSaveWrongQuestionSettingSuccess();

        void onGetWrongQuestionAllSuccess(WrongQuestionAllBean bean);
    }

    /**
     * Takes only the loading flag. The rank names come back as a List<RankNameBean>.
     */
    abstract class AbstractBankRankPresenter extends BasePresenter<IBankRankView> {

        public abstract void onGetRankNameList(boolean isDialog);
    }

    interface IBankRankView extends BaseView {

        void onGetRankNameSuccess(List<RankNameBean> list);
    }

    /**
     * Loads a paged ranking and the user's own entry for an exerciseId under a given int rankId.
     */
    abstract class AbsractQuestionBankRankPresenter extends BasePresenter<IQuestionBankRankView> {

        public abstract void onGetExamRank(String exerciseId, int rankId, int pageNo, int pageSize, boolean isDialog);

        public abstract void onGetMyExamRank(String exerciseId, int rankId, boolean isDialog);
    }

    interface IQuestionBankRankView extends BaseView {

        /**
         * rankId is handed back with the bean. A view that requested rank ids 1 and 2 can
         * therefore match each result to its request, whatever order they return in.
         */
        void onGetExamRankSuccess(ExamRankBean bean, int rankId);

        /**
         * The user's own entry arrives as the nested ExamRankBean.ExamRank with no rankId. The
         * view must track which rankId it asked for.
         */
        void onGetMyExamRankSuccess(ExamRankBean.ExamRank bean);
    }

    /**
     * Reads the summary result and a paged result record, both for one exerciseId.
     */
    abstract class AbsractQuestionBankScorePresenter extends BasePresenter<IQuestionBankScoreView> {

        public abstract void onGetExamResultInfo(String exerciseId, boolean isShowLoading);

        public abstract void onGetExamResultRecord(String exerciseId, int pageNo, int pageSize, boolean isShowLoading);
    }

    interface IQuestionBankScoreView extends BaseView {

        void onGetExamResultInfoSuccess(ExamResultInfoBean bean);

        void onGetExamResultRecordSuccess(ExamResultRecordBean bean);
    }

    /**
     * Same request as AbstractNewHomePresenter.onGetDailyLearningDetail, with the same
     * DailyLearningBean result delivered on its own view.
     */
    abstract class AbsractDailyLearningPresenter extends BasePresenter<IDailyLearningView> {
        public abstract void onGetDailyLearningDetail(boolean isShowProgress);
    }

    interface IDailyLearningView extends BaseView {
        void onGetDailyLearningDetailSuccess(DailyLearningBean bean);
    }

    /**
     * The goods list is requested with a JSON string, not paging ints. It is reported through
     * onGetStoreListSuccess rather than a method named after the request.
     */
    abstract class AbstractStorePresenter extends BasePresenter<IStoreView> {
        public abstract void onGetIntegralBalance(boolean showDialog);

        public abstract void onGetGoodsList(String reqJson, boolean showDialog);
    }

    interface IStoreView extends BaseView {
        /**
         * The balance arrives as a String and must be parsed before any numeric comparison, as
         * with onGetWrongQuestionNumSuccess.
         */
        void onGetIntegralBalanceSuccess(String balance);

        void onGetStoreListSuccess(GoodsBean bean);
    }

    /**
     * Fetches one item by String id together with the balance. The balance callback has the same
     * signature as IStoreView's, so a class implementing both views can satisfy both with one
     * method.
     */
    abstract class AstractGoodsDetailPresenter extends BasePresenter<IGoodsDetailView> {
        public abstract void onGetGoodsDetail(String id, boolean isDialog);

        public abstract void onGetIntegralBalance(boolean isDialog);
    }

    interface IGoodsDetailView extends BaseView {
        void onGetGoodsDetailSuccess(GoodsDetailBean bean);

        void onGetIntegralBalanceSuccess(String balance);
    }

    /**
     * onGetUserWxInfo takes no identifier, and onBuyGoods takes the goods id. Both results arrive
     * as plain Strings.
     */
    abstract class AstractConfirmOrderPresenter extends BasePresenter<IConfirmOrderView> {
        public abstract void onGetUserWxInfo(boolean isShowProgress);

        public abstract void onBuyGoods(String id, boolean isShowProgress);
    }

    interface IConfirmOrderView extends BaseView {
        void onGetUserWxInfoSuccess(String wx);

        void onBuyGoodsSuccess(String result);
    }

    /**
     * The purchase-records query is a JSON string. Each page arrives as one BuyRecordsBean.
     */
    abstract class AbsractBuyRecordsPresenter extends BasePresenter<IBuyRecordsView> {
        public abstract void onGetBuyRecords(String json, boolean isShowProgress);
    }

    interface IBuyRecordsView extends BaseView {
        void onGetBuyRecordsSuccess(BuyRecordsBean bean);
    }

    /**
     * Detail is requested by orderId and reported as the nested BuyRecordsBean.RecordsBean.
     * onResetSendRedpack takes an orderNum, a different parameter from orderId, and its success
     * carries no data.
     */
    abstract class AbsractBuyRecordsDetailPresenter extends BasePresenter<IBuyRecordsDetailView> {
        public abstract void onGetBuyRecordsDetail(String orderId, boolean isShowProgress);

        public abstract void onResetSendRedpack(String orderNum, boolean isShowProgress);
    }

    interface IBuyRecordsDetailView extends BaseView {
        void onGetBuyRecordsDetailSuccess(BuyRecordsBean.RecordsBean bean);

        void onResetSendRedpackSuccess();
    }

    /**
     * Takes only the loading flag. The QR code is delivered as a String to
     * onGetBindWxQrCodeSuccess.
     */
    abstract class AbsractBindWxPresenter extends BasePresenter<IBindWxView> {
        public abstract void onGetBindWxQrCode(boolean isShowProgress);
    }

    interface IBindWxView extends BaseView {
        void onGetBindWxQrCodeSuccess(String qrCode);
    }

    /**
     * Covers tree tags by a String type, saving a label by String labelId, reading it back through
     * onGetMyQuestionBankLabel, and resetting a practice by int practiceId.
     */
    abstract class AbsractNewQuestionBankPracticeModelPresenter extends BasePresenter<INewQuestionBankPracticeModelView> {
        public abstract void onGetTreeTag(String type, boolean isDialog);

        public abstract void onSaveQuestionBankLabel(String labelId, boolean isDialog);

        public abstract void onGetMyQuestionBankLabel(boolean isDialog);

        /**
         * practiceId is an int here, while AbstractQuestionBankPracticePresenter takes practiceId
         * as a String. The same practice may need its id converted between the two calls.
         */
        public abstract void onResetPractice(int practiceId, boolean isDialog);
    }

    interface INewQuestionBankPracticeModelView extends BaseView {
        /**
         * The raw List has no element type, so a view must cast each element. A wrong cast fails
         * only at runtime, with ClassCastException.
         */
        void onGetTreeTagSuccess(List list);

        void onSaveQuestionBankLabelSuccess();

        /**
         * The label comes back as a CourseLabelBean from the course.bean package.
         */
        void onGetMyQuestionBankLabelSuccess(CourseLabelBean bean);
    }
}

