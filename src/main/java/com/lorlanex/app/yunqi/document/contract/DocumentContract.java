/*
 * Pairs each document presenter with the view it reports to: list and tree, detail with collect
 * and cancel, and HTML/Word content. A screen calls a presenter method and takes the result
 * through the matching view method ending in Success, as DocumentPdfActivity and
 * DocumentHtmlWordActivity do.
 */
package com.lorlanex.app.yunqi.document.contract;

import com.lorlanex.app.yunqi.document.bean.DocumentBean;
import com.lorlanex.app.yunqi.document.bean.DocumentDetailBean;
import com.lorlanex.app.yunqi.framework.base.BasePresenter;
import com.lorlanex.app.yunqi.framework.base.BaseView;

import java.util.List;

/**
 * 文档
 */
public interface DocumentContract {

    abstract class AbstractDocumentPresenter extends BasePresenter<IDocumentView> {

        public abstract void onGetDocumentList(String requestJson, boolean isDialog);

        public abstract void onGetDocumentTree(String suiteId, boolean isDialog);
    }

    interface IDocumentView extends BaseView {

        void onGetDocumentListSuccess(DocumentBean bean);

        /**
         * A raw List: its element type is not fixed here, so callers must cast.
         */
        void onGetDocumentTreeSuccess(List list);
    }

    abstract class AbstractDocumentDetailPresenter extends BasePresenter<IDocumentDetailView> {

        public abstract void onGetDocumentDetail(String id, boolean isDialog);

        /**
         * requestJson is a ready JSON string, such as the contentId/type map DocumentPdfActivity
         * builds.
         */
        public abstract void onDocumentCollect(String requestJson, boolean isDialog);

        public abstract void onDocumentCollectCancel(String requestJson, boolean isDialog);
    }

    interface IDocumentDetailView extends BaseView {

        void onGetDocumentDetailSuccess(DocumentDetailBean bean);

        void onDocumentCollectSuccess();

        void onDocumentCollectCancelSuccess();
    }

    abstract class AbstractDocumentHtmlWordPresenter extends BasePresenter<IDocumentHtmlWordView> {

        public abstract void onGetDocumentHtmlWordContent(String url, boolean isDialog);
    }

    interface IDocumentHtmlWordView extends BaseView {

        void onGetDocumentHtmlWordContentSuccess(String content);
    }
}
