/*
 * Declares, for each course screen, a view interface and an abstract presenter bound to that view
 * through BasePresenter's type parameter. A screen implements the view and calls the presenter's
 * request methods; results come back through the view's on...Success callbacks, and failures come
 * back through BaseView (the list and comment fragments here override onError). Every request
 * method ends with a boolean flag, isShowLoading or isDialog, that asks for a loading indicator.
 * The nested interfaces and abstract classes are implicitly public and static members of the
 * enclosing interface.
 */
package com.lorlanex.app.yunqi.course.contract;

import com.lorlanex.app.yunqi.course.bean.AliVerifyTokenBean;
import com.lorlanex.app.yunqi.course.bean.BulletQuestionSettingBean;
import com.lorlanex.app.yunqi.course.bean.ClassDetailBean;
import com.lorlanex.app.yunqi.course.bean.CourseBean;
import com.lorlanex.app.yunqi.course.bean.CourseClassifyBean;
import com.lorlanex.app.yunqi.course.bean.CourseCommentBean;
import com.lorlanex.app.yunqi.course.bean.CourseDetailBean;
import com.lorlanex.app.yunqi.course.bean.CourseDirectoryBean;
import com.lorlanex.app.yunqi.course.bean.CoursePracticeBean;
import com.lorlanex.app.yunqi.course.bean.LiveInfoBean;
import com.lorlanex.app.yunqi.course.bean.VideoCourseAnswerBean;
import com.lorlanex.app.yunqi.course.bean.VideoLastPlayBean;
import com.lorlanex.app.yunqi.framework.base.BasePresenter;
import com.lorlanex.app.yunqi.framework.base.BaseView;
import com.lorlanex.app.yunqi.my.bean.AnswerSubmitResultBean;
import com.lorlanex.app.yunqi.my.bean.CertificationBean;
import com.lorlanex.app.yunqi.course.bean.CourseLabelBean;
import com.lorlanex.app.yunqi.course.bean.NewCourseBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 课程contract
 */

public interface CourseContract {

    //录播课程列表页V
    public interface ICourseClassifyView extends BaseView {
        /**
         * Returns classification data for a given level; CourseChildFragment implements this as a
         * no-op.
         */
        void onGetCourseClassifySuccess(CourseClassifyBean bean);

        /**
         * Returns the child classifications of one parent id as a flat list.
         */
        void onGetCourseChildClassifySuccess(List<CourseClassifyBean.CourseClassifyOne> list);

        /**
         * Returns one page of courses; CourseChildFragment takes getRecords() and treats any page
         * shorter than the requested size as the last one.
         */
        void onGetCourseListSuccess(CourseBean bean);

    }

    //录播课程列表页M
    public abstract class AbstractCourseClassifyPresenter extends BasePresenter<ICourseClassifyView> {

        //获取课程类别
        public abstract void onGetCourseClassify(int level, boolean isShowLoading);

        //获取课程子级类别
        public abstract void onGetCourseChildClassify(String id, boolean isShowLoading);

        //获取课程列表
        public abstract void onGetCourseList(String classifyId, int sort, int curPage, int pageSize, boolean isShowLoading);
    }

    /**
     * Search results use the same CourseBean page type as the classified course list.
     */
    interface ICourseSearchView extends BaseView {

        void onGetCourseSearchResultSuccess(CourseBean bean);

    }

    /**
     * Search is paged by curPage and pageSize in the same way as the classified list.
     */
    public abstract class AbstractCourseSearchPresenter extends BasePresenter<ICourseSearchView> {

        //获取课程搜索列表
        public abstract void onGetCourseSearchResult(String keyword, int curPage, int pageSize, boolean isShowLoading);
    }

    //课程详情页V
    public interface ICourseDetailView extends BaseView {

        void onGetCourseDetailSuccess(CourseDetailBean bean);

        /**
         * The same directory callback also appears on IClassDetailView and ICourseGraphicView, so
         * the detail, playback and graphic screens all receive one list shape.
         */
        void onGetCourseDirectorySuccess(List<CourseDirectoryBean> list);

        /**
         * Collect and cancel-collect send a request JSON built by the caller, not a course id;
         * only success is signalled back.
         */
        void onCourseCollectSuccess();

        void onCourseCollectCancelSuccess();

        /**
         * Opening a course reports success with no payload; INewCourseView declares the same
         * callback.
         */
        void onOpenCourseSuccess();

        /**
         * CertificationBean comes from the my package, so the detail screen can check
         * certification status before acting.
         */
        void onGetCertificationInfoSuccess(CertificationBean bean);
    }

    //课程详情页M
    public abstract class AbstractCourseDetailPresenter extends BasePresenter<ICourseDetailView> {

        //获取课程详情
        public abstract void onGetCourseDetail(String courseId, boolean isShowLoading);

        //获取课程目录
        public abstract void onGetCourseDirectory(String courseId, boolean isShowLoading);

        //课程收藏
        public abstract void onCourseCollect(String requestJson, boolean isShowLoading);

        //课程取消收藏
        public abstract void onCourseCollectCancel(String requestJson, boolean isShowLoading);

        //公开课立即开通
        public abstract void onOpenCourse(String courseId, boolean isShowLoading);

        //实现认证状态接口
        public abstract void onGetCertificationInfo(boolean isShowLoading);

    }

    //评论页面
    public interface ICourseCommentlView extends BaseView {
        /**
         * CourseCommentFragment hands this list directly to its adapter.
         */
        void onGetCommentListSuccess(List<CourseCommentBean> list);

        /**
         * The caller's own comment; CourseCommentFragment treats a null or "0" userid as no
         * comment posted yet.
         */
        void onGetMyCourseCommentSuccess(CourseCommentBean bean);

        /**
         * No payload; CourseCommentFragment responds by reloading both the list and the caller's
         * own comment.
         */
        void onSendCourseCommentSuccess();
    }

    /**
     * onSendCourseComment takes rating as a String, so callers turn a numeric star count into
     * text, for example 4 becomes "4".
     */
    public abstract class AbstractCourseCommentPresenter extends BasePresenter<ICourseCommentlView> {
        //获取评论列表
        public abstract void onGetCommentList(String courseId, int curPage, int pageSize, boolean isShowLoading);

        //获取我的评论数据
        public abstract void onGetMyCourseComment(String courseId, boolean isShowLoading);

        //发送评论
        public abstract void onSendCourseComment(String courseId, String UID, String rating, String content, boolean isShowLoading);
    }

    //听课详情
    public interface IClassDetailView extends BaseView {
        void onGetCourseDirectorySuccess(List<CourseDirectoryBean> list);

        void onGetClassDetailSuccess(ClassDetailBean bean);

        /**
         * Starting and finishing a lesson only signal success; neither returns data.
         */
        void onStartLeamClassSuccess();

        void onFinishLeamClassSuccess();

        /**
         * 获取上次播放时间
         *
         * @param bean
         */
        void onGetVideoLastPlayTimeSuccess(VideoLastPlayBean bean);

        /**
         * Sending a note returns no data; the note is tied to a lessonId, a playTime and a
         * lessonType.
         */
        void onSendPlayNoteSuccess();

        /**
         * 获取弹幕提问设置列表成功
         *
         * @param bean
         */
        void onGetVideoCourseBulletQuestionSettingSuccess(List<BulletQuestionSettingBean> bean);
    }

    /**
     * onFinishLeamClass takes uid in addition to the courseId and lessonId that onStartLeamClass
     * takes.
     */
    public abstract class AbstractClassDetailPresenter extends BasePresenter<IClassDetailView> {

        //获取课程目录
        public abstract void onGetCourseDirectory(String courseId, boolean isShowLoading);

        //获取班次详情
        public abstract void onGetClassDetail(String courseId, String lessonId, boolean isShowLoading);

        //开始上课
        public abstract void onStartLeamClass(String courseId, String lessonId, boolean isShowLoading);

        //结束上课
        public abstract void onFinishLeamClass(String courseId, String lessonId, String uid, boolean isShowLoading);

        /**
         * 获取上次播放时间
         *
         * @param lessonId
         * @param isShowLoading
         */
        public abstract void onGetVideoLastPlayTime(String lessonId, boolean isShowLoading);

        /**
         * 发送笔记
         *
         * @param lessonType
         * @param isShowLoading
         */
        public abstract void onSendPlayNote(String lessonId, String playTime, String lessonType, boolean isShowLoading);

        /**
         * 获取弹幕提问设置列表
         *
         * @param lessonId
         * @param isShowLoading
         */
        public abstract void onGetVideoCourseBulletQuestionSetting(String lessonId, boolean isShowLoading);
    }

    /**
     * Answers are fetched by a single id, paged with pageNumber and pageSize.
     */
    public interface ICourseVideoAnswerView extends BaseView {
        void onGetVideoCourseAnswerListSuccess(VideoCourseAnswerBean bean);
    }

    public abstract class AbstractCourseVideoAnswerPresenter extends BasePresenter<ICourseVideoAnswerView> {

        /**
         * Paging here starts from pageNumber, where other presenters name the parameter curPage.
         */
        public abstract void onGetVideoCourseAnswerList(String id, int pageNumber, int pageSize, boolean isShowLoading);
    }

    //听课详情
    public interface ICourseGraphicView extends BaseView {
        /**
         * The graphic screen has a smaller set of callbacks than IClassDetailView: directory,
         * class detail and finish, with no start, last-play or note callbacks.
         */
        void onGetCourseDirectorySuccess(List<CourseDirectoryBean> list);

        void onGetClassDetailSuccess(ClassDetailBean bean);

        void onFinishLeamClassSuccess();
    }

    /**
     * The class detail request here is declared as onGetClassDetailSuccess and takes lessonId, like
     * AbstractClassDetailPresenter.onGetClassDetail.
     */
    public abstract class AbstractCourseGraphicPresenter extends BasePresenter<ICourseGraphicView> {

        //获取课程目录
        public abstract void onGetCourseDirectory(String courseId, boolean isShowLoading);

        //获取班次详情
        public abstract void onGetClassDetailSuccess(String courseId, String lessonId, boolean isShowLoading);

        //结束上课
        public abstract void onFinishLeamClass(String courseId, String lessonId, String uid, boolean isShowLoading);
    }

    //视频弹题作答
    public interface ICourseVideoPracticeView extends BaseView {
        /**
         * Several pop-up questions arrive together in one list.
         */
        void onGetVideoCourseBulletQuestionSuccess(List<CoursePracticeBean> list);

        /**
         * The submit result type comes from the my package and is shared with answer submission
         * elsewhere.
         */
        void onBulletQuestionPracticeSubmitAnswerSuccess(AnswerSubmitResultBean bean);
    }

    /**
     * The fetch takes a list of pop-up topic ids so several questions load in one request,
     * filtered by answerState; the submit takes a params string already prepared by the caller.
     */
    public abstract class AbstractCourseVideoPracticePresenter extends BasePresenter<ICourseVideoPracticeView> {

        //获取弹题题目(多个弹题一起)
        public abstract void onGetVideoCourseBulletQuestion(ArrayList<String> lessonPopupTopicIds, int answerState, boolean isShowLoading);

        //提交弹题答案
        public abstract void onBulletQuestionPracticeSubmitAnswer(String params, boolean isShowLoading);
    }

    //阿里人脸识别-Token获取
    public interface IFaceVerificationView extends BaseView {
        /**
         * Returns a face-verification token that the view uses after the request succeeds.
         */
        void onGetAliVerifyTokenSuccess(AliVerifyTokenBean bean);
    }

    /**
     * bizType is passed through unchanged to select the kind of verification.
     */
    public abstract class AbstractFaceVerificationPresenter extends BasePresenter<IFaceVerificationView> {

        //获取阿里人脸识别Token
        public abstract void onGetAliVerifyToken(String bizType, boolean isShowLoading);

    }

    //直播间接口
    public interface ICourseLiveView extends BaseView {
        /**
         * Live room information, requested with a free-form parameter map.
         */
        void onGetLiveInfoSuccess(LiveInfoBean bean);

        /**
         * The live screen reuses ClassDetailBean, the same type the class detail screens use.
         */
        void onGetClassDetailSuccess(ClassDetailBean bean);

        /**
         * Adding to the live white list only signals success.
         */
        void onAddLiveWhiteSuccess();
    }

    public abstract class AbstractCourseLivePresenter extends BasePresenter<ICourseLiveView> {
        /**
         * Parameters go in as a String map, not as typed arguments.
         */
        public abstract void onGetLiveInfo(Map<String, String> map, boolean isShowLoading);
        public abstract void onGetClassDetail(String courseId, String lessonId, boolean isShowLoading);
        /**
         * The white-list request is a JSON string built by the caller.
         */
        public abstract void onAddLiveWhite(String requestJson, boolean isShowLoading);
    }

    public interface INewCourseView extends BaseView {
        /**
         * The list has no type parameter, so the receiver must cast its elements.
         */
        void onGetTreeTagSuccess(List list);

        void onSaveCourseLabelSuccess();

        void onGetCourseListByLabelSuccess(NewCourseBean bean);

        void onGetMyCourseLabelSuccess(CourseLabelBean bean);

        void onOpenCourseSuccess();
    }

    public abstract class AbstractNewCoursePresenter extends BasePresenter<INewCourseView> {
        /**
         * This presenter names its loading flag isDialog where the others use isShowLoading.
         */
        public abstract void onGetTreeTag(String profession, boolean isDialog);

        public abstract void onSaveCourseLabel(String object, boolean isDialog);

        /**
         * Courses are filtered by labelType together with label, and paged by pageIndex and
         * pageSize.
         */
        public abstract void onGetCourseListByLabel(int labelType, String label, int pageIndex, int pageSize, boolean isDialog);

        public abstract void onGetMyCourseLabel(boolean isDialog);

        /**
         * Matches onOpenCourse on the course detail presenter and reports back through
         * INewCourseView.onOpenCourseSuccess.
         */
        public abstract void onOpenCourse(String courseId, boolean isDialog);
    }
}
