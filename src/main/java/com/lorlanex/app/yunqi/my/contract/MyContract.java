/*
 * Declares, for each screen of the user's "my" area, a pair made of a view interface and an
 * abstract presenter. The pairs cover profile, account edits, phone binding, favourites,
 * certificates, self-built courses, study centre, real-name certification, course downloads,
 * portrait editing, the wrong-question book and energy-value ranks. Each presenter is a
 * BasePresenter typed by its view. Callers invoke a presenter's on... request method, and the
 * result comes back through a matching on...Success callback on the view. Every request method
 * takes showLoading as its last argument; MyFragment passes false for its background reloads.
 */
package com.lorlanex.app.yunqi.my.contract;

import com.lorlanex.app.yunqi.course.bean.CourseDownloadBean;
import com.lorlanex.app.yunqi.document.bean.DocumentBean;
import com.lorlanex.app.yunqi.framework.base.BasePresenter;
import com.lorlanex.app.yunqi.framework.base.BaseView;
import com.lorlanex.app.yunqi.home.bean.WrongQuestionAllBean;
import com.lorlanex.app.yunqi.home.bean.WrongQuestionOneBean;
import com.lorlanex.app.yunqi.my.bean.AnswerSubmitResultBean;
import com.lorlanex.app.yunqi.my.bean.CertificateBean;
import com.lorlanex.app.yunqi.my.bean.CertificationBean;
import com.lorlanex.app.yunqi.my.bean.CollectBean;
import com.lorlanex.app.yunqi.my.bean.CollectNewsBean;
import com.lorlanex.app.yunqi.my.bean.CollectPracticeBean;
import com.lorlanex.app.yunqi.my.bean.CollectQuestionBean;
import com.lorlanex.app.yunqi.my.bean.PointRanksDetailBean;
import com.lorlanex.app.yunqi.my.bean.SelfCourseBean;
import com.lorlanex.app.yunqi.my.bean.StudyCenterPlaytimeBean;
import com.lorlanex.app.yunqi.my.bean.StudyCenterStatisticsBean;
import com.lorlanex.app.yunqi.my.bean.UserInfoBean;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Pairs follow one naming scheme: a view interface named I...View and an abstract presenter named
 * Abstract...Presenter. Some pairs have extra requests or callbacks, so the two are not always
 * one-to-one.
 */
public interface MyContract {
    /**
     * 获取我的信息
     */
    interface IUserInfoView extends BaseView {
        void onGetUserInfoSuccess(UserInfoBean bean);
        /**
         * Certification status reaches this view separately from user info. MyFragment treats a
         * null bean here as not yet certified.
         */
        void onGetCertificationInfoSuccess(CertificationBean bean);
    }

    abstract class AbstractUserInfoPresenter extends BasePresenter<IUserInfoView> {
        /**
         * The two requests are independent, and each reports through its own callback. MyFragment
         * fires both on every resume.
         */
        public abstract void onGetUserInfo(boolean showLoading);
        public abstract void onGetCertificationInfo(boolean showLoading);
    }

    /**
     * 修改邮箱
     */
    interface IModifyEmailView extends BaseView {
        void onModifyEmailSuccess();
    }

    abstract class AbstractModifyEmailPresenter extends BasePresenter<IModifyEmailView> {
        /**
         * The email goes in as a plain value, while the password change below takes a JSON string
         * the caller must build.
         */
        public abstract void onModifyEmail(String email, boolean showLoading);
    }
    /**
     * 修改密码
     */
    interface IModifyPswView extends BaseView {
        void onModifyPswSuccess();
    }

    abstract class AbstractModifyPswPresenter extends BasePresenter<IModifyPswView> {
        public abstract void onModifyPsw(String json, boolean showLoading);
    }
    /**
     * 绑定手机号
     */
    interface IBindPhoneView extends BaseView {
        /**
         * The three phone-binding steps each report success with no payload. The view gets nothing
         * back to carry between steps, so any state has to be kept by the caller.
         */
        void onGetCodeSuccess();
        void onCheckPhoneAndPswSuccess();
        void onBindPhoneSuccess();
    }

    abstract class AbstractBindPhonePresenter extends BasePresenter<IBindPhoneView> {
        public abstract void onGetCode(String json, boolean showLoading);
        public abstract void onCheckPhoneAndPsw(String phone, String pwd, boolean showLoading);
        /**
         * onBindPhone receives the bind request as JSON; the phone number and password go to
         * onCheckPhoneAndPsw instead.
         */
        public abstract void onBindPhone(String json, boolean showLoading);
    }

    /**
     * 我的收藏
     */
    interface ICollectView extends BaseView {
        /**
         * The list arrives as a CollectBean wrapper rather than a bare List.
         */
        void onGetCollectListSuccess(CollectBean data);
        /**
         * The delete callback has no data, so refreshing or trimming the shown list after a delete
         * is up to the view.
         */
        void onDeleteCollectSuccess();
    }

    abstract class AbstractCollectPresenter extends BasePresenter<ICollectView> {
        public abstract void onGetCollectList(int page, int pageSize, boolean showLoading);
        /**
         * Deleting takes a JSON body with the id list, while listing works by page and pageSize.
         */
        public abstract void onDeleteCollect(String json, boolean showLoading);
    }

    /**
     * 我的证书
     */
    interface ICertificateView extends BaseView {
        /**
         * Unlike most list callbacks here, certificates are delivered as a plain List rather than
         * a wrapper bean.
         */
        void onGetCertificateListSuccess(List<CertificateBean> data);
    }

    abstract class AbstractCertificatePresenter extends BasePresenter<ICertificateView> {
        public abstract void onGetCertificateList(int pageIndex, int pageSize, boolean showLoading);
    }

    /**
     * 自建课程列表
     */
    interface ISelfCourseView extends BaseView {
        void onGetSelfCourseListSuccess(SelfCourseBean data);
    }

    abstract class AbstractSelfCoursePresenter extends BasePresenter<ISelfCourseView> {
        /**
         * Paging uses page and pageSize, the same pair as the favourites list.
         */
        public abstract void onGetSelfCourseList(int page, int pageSize, boolean showLoading);
    }
    /**
     * 学习中心
     */
    interface IStudyCenterView extends BaseView {
        void onGetStudyCenterSuccess(StudyCenterStatisticsBean data);
        void onGetStudyCenterPlaytimeListSuccess(StudyCenterPlaytimeBean data);
    }

    abstract class AbstractStudyCenterPresenter extends BasePresenter<IStudyCenterView> {
        public abstract void onGetStudyCenterStatistics(boolean showLoading);
        /**
         * Statistics take no paging arguments, while the playtime list is paged. Each has its own
         * callback.
         */
        public abstract void onGetStudyCenterPlaytimeList(int page, int pageSize, boolean showLoading);
    }
    /**
     * 实名认证
     */
    interface ICertificationView extends BaseView {
        void onGetCertificationInfoSuccess(CertificationBean data);
        void onCertificationSubmitSuccess();
        void onCertificationSaveSuccess();
        /**
         * The upload result comes back as a single String, separate from the save and submit
         * callbacks.
         */
        void onUploadPicSuccess(String data);
    }

    abstract class AbstractCertificationPresenter extends BasePresenter<ICertificationView> {
        public abstract void onGetCertificationInfo(boolean showLoading);
        public abstract void onCertificationSubmit(String info, boolean showLoading);
        /**
         * Save and submit both take the whole certification info as one String, but they report
         * through different callbacks, onCertificationSaveSuccess and
         * onCertificationSubmitSuccess.
         */
        public abstract void onCertificationSave(String info, boolean showLoading);
        /**
         * Same multipart upload signature as AbstractEditPortraitPresenter: one file part plus a
         * sign sent as a separate request body.
         */
        public abstract void onUploadPic(MultipartBody.Part file, RequestBody sign, boolean showLoading);
    }
    /**
     * 课程的下载地址列表
     */
    interface IDownloadAddressView extends BaseView {
        void onGetDownloadAddressListSuccess(List<CourseDownloadBean> data);
    }

    abstract class AbstractDownloadAddressPresenter extends BasePresenter<IDownloadAddressView> {
        /**
         * The course id is passed as a String, and the result is a plain list of
         * CourseDownloadBean.
         */
        public abstract void onGetDownloadAddressList(String courseId, boolean showLoading);
    }
    /**
     * 编辑头像
     */
    interface IEditPortraitView extends BaseView {
        void onUploadPicSuccess(String data);
        void onEditPortraitSuccess();
    }

    abstract class AbstractEditPortraitPresenter extends BasePresenter<IEditPortraitView> {
        public abstract void onUploadPic(MultipartBody.Part file, RequestBody sign, boolean showLoading);
        /**
         * The portrait edit takes the head picture URL as a String. Uploading the file is a
         * separate request with its own callback.
         */
        public abstract void onEditPortrait(String headPicUrl, boolean showLoading);
    }

    /**
     * 收藏页：全部
     */
    interface IMyCollectView extends BaseView {
        void onGetCollectNewsSuccess(CollectNewsBean bean);
        void onGetCollectCourseSuccess(CollectBean bean);
        void onGetCollectDocumentSuccess(DocumentBean bean);
        /**
         * Question results carry an int type next to the bean, so one view holding all favourite
         * tabs can tell apart the results for different question types.
         */
        void onGetCollectQuestionSuccess(int type, CollectQuestionBean bean);
        void onOpenCourseSuccess();
        void onDeleteCollectSuccess();
        /**
         * The total is delivered as a String, tagged with the same kind of int type as the
         * question list.
         */
        void onGetCollectQuestionTotalNumberSuccess(int type, String total);
    }

    abstract class AbstractMyCollectPresenter extends BasePresenter<IMyCollectView> {
        public abstract void onGetCollectNews(int pageNo, int pageSize, boolean showLoading);
        public abstract void onGetCollectCourse(int pageNo, int pageSize, boolean showLoading);
        public abstract void onGetCollectDocument(int pageNo, int pageSize, boolean showLoading);
        /**
         * Only the question requests take a type. News, course and document requests are paged by
         * pageNo and pageSize alone.
         */
        public abstract void onGetCollectQuestion(int type, int pageNo, int pageSize, boolean showLoading);
        /**
         * Opening a course by id reports success with no payload.
         */
        public abstract void onOpenCourse(String courseId, boolean showLoading);
        public abstract void onDeleteCollect(String json, boolean showLoading);
        public abstract void onGetCollectQuestionTotalNumber(int type, boolean showLoading);
    }

    /**
     * 收藏页：资讯
     */
    interface ICollectNewsView extends BaseView {
        void onGetCollectNewsSuccess(CollectNewsBean bean);
        void onDeleteCollectSuccess();
    }

    abstract class AbstractCollectNewsPresenter extends BasePresenter<ICollectNewsView> {
        public abstract void onGetCollectNews(int pageNo, int pageSize, boolean showLoading);
        public abstract void onDeleteCollect(String json, boolean showLoading);
    }

    /**
     * 收藏页：资料
     */
    interface ICollectDocumentView extends BaseView {
        void onGetCollectDocumentSuccess(DocumentBean bean);
        void onDeleteCollectSuccess();
    }

    abstract class AbstractCollectDocumentPresenter extends BasePresenter<ICollectDocumentView> {
        public abstract void onGetCollectDocument(int pageNo, int pageSize, boolean showLoading);
        public abstract void onDeleteCollect(String json, boolean showLoading);
    }

    /**
     * 收藏页：题库
     */
    interface ICollectQuestionBankPracticeView extends BaseView {
        void onGetCollectQuestionSuccess(CollectQuestionBean bean);
        /**
         * Unlike IMyCollectView, neither callback carries a type. A view that asks for more than
         * one type cannot tell the answers apart from the callback alone.
         */
        void onGetCollectQuestionTotalNumberSuccess(String total);
    }

    abstract class AbstractCollectQuestionBankPracticePresenter extends BasePresenter<ICollectQuestionBankPracticeView> {
        public abstract void onGetCollectQuestion(int type, int pageNo, int pageSize, boolean showLoading);
        public abstract void onGetCollectQuestionTotalNumber(int type, boolean showLoading);
    }

    /**
     * 收藏的题目练习
     */
    interface ICollectQuestionBankPracticeAnswerView extends BaseView {
        void onGetCollectPracticeSuccess(CollectPracticeBean bean);
        void onCollectPracticeAnswerSubmitSuccess(AnswerSubmitResultBean bean);
        void onCollectSuccess();
        void onCollectCancelSuccess();
    }

    abstract class AbstractCollectQuestionBankPracticeAnswerPresenter extends BasePresenter<ICollectQuestionBankPracticeAnswerView> {
        /**
         * Besides paging, the practice list is filtered by an int collectType and a labelList
         * passed as one String.
         */
        public abstract void onGetCollectPractice(int pageNo, int pageSize, int collectType, String labelList, boolean showLoading);
        public abstract void onCollectPracticeAnswerSubmit(String json, boolean showLoading);
        public abstract void onCollect(String json, boolean showLoading);
        /**
         * Answer submit, collect and cancel each take a prepared JSON body. Only the submit
         * callback returns data, an AnswerSubmitResultBean.
         */
        public abstract void onCollectCancel(String json, boolean showLoading);
    }

    /**
     * 错题本
     */
    interface IMyWrongQuestionAllView extends BaseView {
        /**
         * The setting comes back as a raw String, and saving sends errRemoveNum as a String too.
         */
        void onGetWrongQuestionSettingSuccess(String content);
        void onSaveWrongQuestionSettingSuccess();
        void onGetWrongQuestionAllSuccess(WrongQuestionAllBean bean);
        void onGetWrongQuestionOneSuccess(WrongQuestionOneBean bean);
        void onGetWrongQuestionBankTotalNumberSuccess(String number);
    }

    abstract class AbstractMyWrongQuestionPresenter extends BasePresenter<IMyWrongQuestionAllView> {
        public abstract void onGetWrongQuestionSetting(boolean showLoading);
        public abstract void onSaveWrongQuestionSetting(String errRemoveNum, boolean showLoading);
        public abstract void onGetWrongQuestionAll(int pageNo, int pageSize, boolean showLoading);
        /**
         * Besides paging, this request takes an int targetType.
         */
        public abstract void onGetErrorBankList(int pageNo, int pageSize, int targetType, boolean showLoading);
        /**
         * The request takes an int type, but its callback returns only the number as a String,
         * with no type.
         */
        public abstract void onGetWrongQuestionBankTotalNumber(int type, boolean showLoading);
    }

    /**
     * 能量值详情
     */
    interface IPointRanksDetailView extends BaseView {
        void onGetPointRanksDetailSuccess(PointRanksDetailBean bean);
    }

    abstract class AbstractPointRanksDetailPresenter extends BasePresenter<IPointRanksDetailView> {
        /**
         * The detail query is sent as a JSON string rather than as typed arguments.
         */
        public abstract void onGetPointRanksDetail(String json, boolean showLoading);
    }

    /**
     * 能量值排行
     */
    interface IPointRanksView extends BaseView {
        void onGetPointRanksSuccess(List list);
    }

    abstract class AbstractPointRanksPresenter extends BasePresenter<BaseView> {
        /**
         * The rank request takes no paging or filter arguments.
         */
        public abstract void onGetPointRanks(boolean showLoading);
    }
}
