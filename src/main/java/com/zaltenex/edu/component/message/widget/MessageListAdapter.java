/*
 * RecyclerView adapter that draws chat messages in five row layouts, chosen by getItemViewType:
 * info lines, plain text, consultation text, and pictures being uploaded or downloaded.
 * doBindViewHolder dispatches on the holder class to one bind method per layout. The text binders
 * build a styled, emoji-expanded CharSequence once and cache it in the message's ext field, so
 * later binds reuse it. Tapping a picture opens a shared PreviewDialog and records the previewed
 * message id, which tryClosePreviewDialog checks when a message is recalled. Row positions reach
 * the click listeners through view tags set at bind time.
 */
package com.zaltenex.edu.component.message.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.edu.ImageLoader;
import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.component.chat.model.SmileysUtils;
import com.zaltenex.edu.component.message.message.CheckReSendMessageEvent;
import com.zaltenex.edu.component.message.model.MessageViewType;
import com.zaltenex.ghost.utils.DisplayUtils;
import com.zaltenex.ghost.utils.LayoutHelper;
import com.zaltenex.ghost.utils.StringUtils;
import com.zaltenex.ghost.widget.base.BaseAdapter;
import com.zaltenex.ghost.widget.dialog.CommonDialogView;
import com.zaltenex.ghost.widget.dialog.DialogExt;
import com.zaltenex.im.content.ContentType;
import com.zaltenex.im.content.ImageContent;
import com.zaltenex.im.content.TextContent;
import com.zaltenex.im.message.Message;
import com.zaltenex.im.message.MessageStatus;
import com.zaltenex.im.message.MessageType;
import com.zaltenex.im.user.RoleType;

import de.greenrobot.event.EventBus;

import java.util.regex.Pattern;

public class MessageListAdapter extends BaseAdapter<Message> {
    private static final String TAG = "MessageListAdapter";
    /**
     * Compared with each sender uid to decide whether a consultation or customer-service picture
     * row belongs to the local user (right side) or someone else (left side).
     */
    protected long mMyUid;
    /**
     * Created lazily on the first picture tap and reused for every later preview.
     */
    private PreviewDialog mPreviewDialog;
    /**
     * Id of the message currently in the preview dialog. It is set to -1 when closePreviewDialog
     * dismisses a showing dialog.
     */
    private long mPreviewMsgId;

    /**
     * The order of checks matters. System and recalled messages become Info before their content
     * is looked at, so a recalled picture shows as an info line. Image content then splits on its
     * source URI. Customer-service messages that are not images become ConsultationText, and
     * everything else is Text.
     */
    @Override
    public int getItemViewType(int position) {
        Message message = getItem(position);
        if (message.getType() == MessageType.SYSTEM) {
            // 是否为系统消息 系统提示信息的原始消息 sender role=MANAGER6
            return MessageViewType.Info;
        }

        if (message.isRecall()) {
            return MessageViewType.Info;
        }

        if (message.getContent().getType() == ContentType.IMAGE) {
            ImageContent imageContent = (ImageContent) message.getContent();
            if (imageContent.getSourceUri().startsWith("http")) {
                return MessageViewType.DownloadPicture;
            } else {
                return MessageViewType.UploadPicture;
            }
        }
        if (message.getType() == MessageType.CUSTOMER_SERVICE) {
            return MessageViewType.ConsultationText;
        }
        return MessageViewType.Text;
    }

    @Override
    public RecyclerView.ViewHolder doCreateViewHolder(LayoutInflater inflater, ViewGroup parent,
                                                      int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Each view type gets its own layout. A view type outside these five branches leaves
        // viewHolder null.
        if (viewType == MessageViewType.Info) {
            View view = inflater.inflate(R.layout.lc_message_item_info_msg, parent, false);
            viewHolder = new InfoMsgVh(view);
        } else if (viewType == MessageViewType.Text) {
            View view = inflater.inflate(R.layout.lc_message_item_text_msg, parent, false);
            viewHolder = new TextMsgVH(view);
        } else if (viewType == MessageViewType.UploadPicture) {
            View view = inflater.inflate(R.layout.lc_message_item_ulpic_msg, parent, false);
            viewHolder = new UploadPictureMsgVH(view);
        } else if (viewType == MessageViewType.DownloadPicture) {
            View view = inflater.inflate(R.layout.lc_message_item_dlpic_msg, parent, false);
            viewHolder = new DownloadPictureMsgVH(view);
        } else if (viewType == MessageViewType.ConsultationText) {
            View view = inflater.inflate(R.layout.lc_message_item_consultation_text_msg, parent, false);
            viewHolder = new ConsultationTextMsgVH(view);
        }

        return viewHolder;
    }

    /**
     * DownloadPictureMsgVH and UploadPictureMsgVH both extend TextMsgVH. They must be tested
     * before TextMsgVH, or picture rows would reach the text binder.
     */
    @Override
    public void doBindViewHolder(RecyclerView.ViewHolder holder, int position, Message data) {
        if (holder instanceof DownloadPictureMsgVH) {
            bindDownloadPictureMsgViewHolder((DownloadPictureMsgVH) holder, position, data);
        } else if (holder instanceof UploadPictureMsgVH) {
            bindUploadPictureMsgViewHolder((UploadPictureMsgVH) holder, position, data);
        } else if (holder instanceof InfoMsgVh) {
            bindInfoMsgViewHolder((InfoMsgVh) holder, position, data);
        } else if (holder instanceof TextMsgVH) {
            bindTextMsgViewHolder((TextMsgVH) holder, position, data);
        } else if (holder instanceof ConsultationTextMsgVH) {
            bindConsultationTextMsgViewHolder((ConsultationTextMsgVH) holder, position, data);
        }
    }

    /**
     * A recalled row shows the recall nickname, or the sender name when the nickname is null or
     * empty, followed by a fixed suffix. Any other info row shows the message text.
     */
    private void bindInfoMsgViewHolder(@NonNull InfoMsgVh holder, int position, Message data) {
        if (data.isRecall()) {
            holder.time.setText((StringUtils.isNullOrEmpty(data.getRecallNickname()) ? data.getSenderName() :
                    data.getRecallNickname()) + "撤回了一条消息");
        } else {
            holder.time.setText(data.getTextContent());
        }
    }

    /**
     * Binds a customer-service text row as a left or right bubble, with its send-status
     * indicators.
     */
    private void bindConsultationTextMsgViewHolder(@NonNull final ConsultationTextMsgVH holder, int position, Message data) {
        holder.itemView.setTag(holder);

        // Own messages get a fixed label, the alternate bubble drawable and right gravity. Others
        // get the sender name, the default bubble and left gravity. Both branches set all three,
        // so recycled holders never keep the previous row's side.
        if (data.getSenderUid() == mMyUid) { // 自己则展示在右侧
            holder.name.setText("我");
            holder.text.setBackgroundResource(R.drawable.lc_message_item_bg1);
            holder.rootView.setGravity(Gravity.RIGHT);
        } else {
            holder.name.setText(data.getSenderName());
            holder.text.setBackgroundResource(R.drawable.lc_message_item_bg);
            holder.rootView.setGravity(Gravity.LEFT);
        }

        // The emoji-expanded text is built only while ext is empty, then stored on the message, so
        // rebinding the same message skips parsing. If expansion throws, the unexpanded text is
        // cached instead.
        if (TextUtils.isEmpty(data.getExt())) {
            TextContent content = (TextContent) data.getContent();
            CharSequence spanStr = content.getText();
            try {
                spanStr = SmileysUtils.getInstance().getExpressionString(holder.text.getContext(), spanStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            data.setExt(spanStr);
        }
        holder.text.setData(data.getExt());

        // SENDING shows only the spinner, SEND_FAIL shows only the error view, and any other
        // status hides both.
        MessageStatus status = data.getStatus();
        if (status == MessageStatus.SENDING) {
            holder.err.setVisibility(View.GONE);
            holder.loading.setVisibility(View.VISIBLE);
        } else if (status == MessageStatus.SEND_FAIL) {
            holder.err.setVisibility(View.VISIBLE);
            holder.loading.setVisibility(View.GONE);
        } else {
            holder.err.setVisibility(View.GONE);
            holder.loading.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a normal chat line: an optional role badge, an optional platform icon, then the
     * colored "name: text" string that is cached in ext.
     */
    private void bindTextMsgViewHolder(@NonNull final TextMsgVH holder, int position, Message data) {
        holder.itemView.setTag(holder);

        // A non-empty title shows the badge and pads the start of the line with four tabs. An
        // empty title hides the badge and adds no padding.
        String title = getTitle(data);
        String space = "";
        if (StringUtils.isNullOrEmpty(title)) {
            holder.icon.setVisibility(View.GONE);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setText(title);
            space = "\t\t\t\t";
        }

        // 平台指示器icon
        if (isWechatPlatform(data.getSender().getPlatform())) {
            // On the platform that isWechatPlatform matches, the badge moves to an 18dp left
            // margin and three more tabs are added. For example, a teacher on that platform gets
            // seven tabs before the name.
            holder.weChatIv.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.icon.getLayoutParams();
            int marginLeft = DisplayUtils.dip2px(holder.itemView.getContext(), 18);
            layoutParams.leftMargin = marginLeft;
            holder.icon.setLayoutParams(layoutParams);

            space += "\t\t\t";
        } else {
            holder.weChatIv.setVisibility(View.GONE);

            // Restores the margin captured at inflation, because a recycled holder may still carry
            // the 18dp margin from an earlier row.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.icon.getLayoutParams();
            layoutParams.leftMargin = holder.iconLeftMargin;
            holder.icon.setLayoutParams(layoutParams);
        }

        if (TextUtils.isEmpty(data.getExt())) {
            TextContent content = (TextContent) data.getContent();
            // The padding tabs are part of senderName, so they fall inside the name-colored span.
            String senderName = space + data.getSenderName();
            CharSequence msg = senderName + ": " + content.getText();
            SpannableStringBuilder spStr = new SpannableStringBuilder(msg);
            // The first span covers the name plus the colon, from 0 to senderName.length()+1. The
            // second covers the rest. For example, with no padding and name "Ann", msg "Ann: hi"
            // gives 0..4 for "Ann:" and 4..7 for " hi". The body color differs between untitled
            // senders and titled ones.
            spStr.setSpan(new ForegroundColorSpan(holder.itemView.getResources().getColor(R.color.lc_text_color3)), 0, senderName.length() + 1, Spanned
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            // 消息内容颜色：无头衔与有头衔(老师/助教)区分
            spStr.setSpan(new ForegroundColorSpan(title.equals("")
                    ? holder.itemView.getResources().getColor(R.color.lc_text_color1)
                    : holder.itemView.getResources().getColor(R.color.lc_text_color2)), senderName
                    .length() + 1, msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            try {
                // 表情处理
                msg = SmileysUtils.getInstance().getExpressionString(holder.text.getContext(), spStr);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Cached on the message, so span building and emoji parsing run once per message
            // rather than on every bind.
            data.setExt(msg);
        }
        holder.text.setData(data.getExt());

        // Looks for "/{" followed by two or three letters, digits or '|' characters; for example
        // "/{ab1" matches. The pattern is compiled on every bind.
        boolean hasEmoji = Pattern.compile("/\\{[a-z|A-Z|0-9]{2,3}", Pattern.CASE_INSENSITIVE).matcher(data.getExt()).find();
        if (hasEmoji) {// 带表情消息，消息下移
            // The badge top margin is set in both branches, 20dp when an emoji is found and 2dp
            // otherwise, so recycled holders never keep a stale offset.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.icon.getLayoutParams();
            params.topMargin = DisplayUtils.dip2px(holder.itemView.getContext(), 20);
            holder.icon.setLayoutParams(params);
        } else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.icon.getLayoutParams();
            params.topMargin = DisplayUtils.dip2px(holder.itemView.getContext(), 2);
            holder.icon.setLayoutParams(params);
        }

        MessageStatus status = data.getStatus();
        if (status == MessageStatus.SENDING) {
            holder.err.setVisibility(View.GONE);
            holder.loading.setVisibility(View.VISIBLE);
        } else if (status == MessageStatus.SEND_FAIL) {
            holder.err.setVisibility(View.VISIBLE);
            holder.loading.setVisibility(View.GONE);
        } else {
            holder.err.setVisibility(View.GONE);
            holder.loading.setVisibility(View.GONE);
        }
    }

    /**
     * Binds an outgoing picture: its size, an upload mask whose opacity follows progress, the
     * preview click, the resend click and the status indicators.
     */
    private void bindUploadPictureMsgViewHolder(@NonNull final UploadPictureMsgVH holder, final int position,
                                                Message data) {
        holder.itemView.setTag(holder);

        // 平台指示器icon
        if (isWechatPlatform(data.getSender().getPlatform())) {
            holder.weChatIv.setVisibility(View.VISIBLE);
        } else {
            holder.weChatIv.setVisibility(View.GONE);
        }

        StringBuffer buffer = new StringBuffer(data.getSenderName());
        buffer = new StringBuffer("我");
        holder.text.setData(buffer.toString());

        // The adapter position at bind time is the error view's plain tag. mSendErrorClickListener
        // reads it back to find the message to resend.
        holder.err.setClickable(true);
        holder.err.setTag(position);
        holder.err.setOnClickListener(mSendErrorClickListener);

        ImageContent imageContent = (ImageContent) data.getContent();
        // The container is the computed picture size plus 24dp, which is 12dp on each side.
        Point size = calculateImageViewSize(imageContent.getWidth(), imageContent.getHeight());
        final int padding = DisplayUtils.dip2px(holder.itemView.getContext(), 24);
        LayoutHelper.setSize(holder.picContainer, size.x + padding, size.y + padding);

        LayoutHelper.setSize(holder.pic, size.x, size.y);
        // Progress is a whole percent, loadCurrent/loadTotal truncated to int. Mask alpha falls
        // from 0.9 at 0% to 0.3 at 100%; for example, 50% gives 50*0.6/100 + 0.3 = 0.6.
        int progress = (int) (imageContent.getLoadCurrent() * 100.0f / imageContent.getLoadTotal());
        float maskAlpha = (float) ((100 - progress) * 0.6 / 100.0) + 0.3f;
        if (data.getStatus() == MessageStatus.SEND_SUCCESS) {// 成功消息 不再显示蒙板
            maskAlpha = 0f;
        }
        holder.picMask.setAlpha(maskAlpha);

        // The position is stored under the picture's id key so it does not collide with the row's
        // plain tag. mImageClickListener reads the same key.
        holder.pic.setTag(R.id.lc_list_item_im_message_content_pic, position);
        holder.pic.setClickable(true);
        holder.pic.setOnClickListener(mImageClickListener);

        String sourceUri = imageContent.getSourceUri();
        // A load starts only when the holder has no URI yet or the URI differs, compared
        // case-insensitively. Rebinding the same message therefore does not restart the load.
        if (holder.imageSource == null || !holder.imageSource.equalsIgnoreCase(sourceUri)) {
            holder.imageSource = sourceUri;
            ImageLoader.ImageLoaderOption imageOption = new ImageLoader.ImageLoaderOption();
            imageOption.holderResId = R.drawable.lc_photo_loading_place_holder;
            imageOption.errorResId = R.drawable.lc_photo_loading_error;
            imageOption.dontAnimate = true;

            ImageLoader.getInstance().load(holder.itemView.getContext(), sourceUri, holder.pic, imageOption);
        }

        // SEND_SUCCESS hides the error view, the spinner and the mask. SEND_FAIL shows only the
        // error view. Any other status shows the spinner and the mask.
        MessageStatus status = data.getStatus();
        if (status == MessageStatus.SEND_SUCCESS) {// 成功消息 不再显示蒙板
            holder.err.setVisibility(View.GONE);
            holder.loading.setVisibility(View.GONE);
            holder.picMask.setVisibility(View.GONE);
        } else if (status == MessageStatus.SEND_FAIL) {
            holder.err.setVisibility(View.VISIBLE);
            holder.loading.setVisibility(View.GONE);
            holder.picMask.setVisibility(View.GONE);
        } else {
            holder.err.setVisibility(View.GONE);
            holder.loading.setVisibility(View.VISIBLE);
            holder.picMask.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds an incoming picture as a thumbnail, with either chat-line labeling or customer-service
     * bubble styling.
     */
    private void bindDownloadPictureMsgViewHolder(@NonNull final DownloadPictureMsgVH holder, final int position,
                                                  Message data) {
        holder.itemView.setTag(holder);
        // 平台指示器icon
        if (isWechatPlatform(data.getSender().getPlatform())) {
            holder.weChatIv.setVisibility(View.VISIBLE);

        } else {
            holder.weChatIv.setVisibility(View.GONE);
        }

        // Customer-service rows skip the role badge and use bubble styling instead.
        boolean isCustomerService = data.getType() == MessageType.CUSTOMER_SERVICE; // true客服消息，不显示title
        if (!isCustomerService) {
            String title = getTitle(data);
            if (StringUtils.isNullOrEmpty(title)) {
                holder.icon.setVisibility(View.GONE);
            } else {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setText(title);
            }

            // Non-service rows label the picture with the sender name followed by ": ".
            StringBuffer buffer = new StringBuffer(data.getSenderName());
            buffer.append(": ");
            holder.text.setData(buffer.toString());
        } else {
            holder.icon.setVisibility(View.GONE);
            // Customer-service pictures get 12dp padding on every side and a bubble chosen by own
            // versus other sender, matching the consultation text rows.
            int padding = DisplayUtils.dip2px(holder.itemView.getContext(), 12);
            holder.picContainer.setPadding(padding, padding, padding, padding);

            if (data.getSenderUid() == mMyUid) { // 自己
                holder.picContainer.setBackgroundResource(R.drawable.lc_message_item_bg1);
                holder.rootView.setGravity(Gravity.RIGHT);
                holder.text.setData("我");
            } else {
                holder.picContainer.setBackgroundResource(R.drawable.lc_message_item_bg);
                holder.rootView.setGravity(Gravity.LEFT);
                StringBuffer buffer = new StringBuffer(data.getSenderName());
                holder.text.setData(buffer.toString());
            }

        }



        // A tap on the error view goes to mDownloadErrorClickListener, which rebinds this row by
        // its tagged position.
        holder.err.setClickable(true);
        holder.err.setTag(position);
        holder.err.setOnClickListener(mDownloadErrorClickListener);

        ImageContent imageContent = (ImageContent) data.getContent();
        Point size = calculateImageViewSize(imageContent.getWidth(), imageContent.getHeight());
        // The container grows by 24dp only for customer-service rows, to fit the 12dp padding on
        // each side. Otherwise it matches the picture exactly.
        if (isCustomerService) {
            final int padding = DisplayUtils.dip2px(holder.itemView.getContext(), 24); // 两侧各12dp padding
            LayoutHelper.setSize(holder.picContainer, size.x + padding, size.y + padding);
        } else {
            LayoutHelper.setSize(holder.picContainer, size.x, size.y);
        }
        LayoutHelper.setSize(holder.pic, size.x, size.y);

        holder.pic.setTag(R.id.lc_list_item_im_message_content_pic, position);
        holder.pic.setClickable(true);
        holder.pic.setOnClickListener(mImageClickListener);

        // Download rows load the thumbnail URI, while a tap previews the full source URI. The same
        // change check as for uploads avoids reloading an unchanged thumbnail.
        String thumbnailUri = imageContent.getThumbnailUri();
        if (holder.imageSource == null || !holder.imageSource.equalsIgnoreCase(thumbnailUri)) {
            holder.imageSource = thumbnailUri;
            ImageLoader.ImageLoaderOption imageOption = new ImageLoader.ImageLoaderOption();
            imageOption.thumbnailResId = R.drawable.lc_photo_loading_gif;
            imageOption.errorResId = R.drawable.lc_photo_loading_error;
            imageOption.dontAnimate = true;


            ImageLoader.getInstance().load(holder.itemView.getContext(), thumbnailUri, holder.pic, imageOption);
        }

        // The error view is hidden on every bind of a download row.
        holder.err.setVisibility(View.GONE);
    }

    /**
     * The maximum width is one third of ViewLayout.PORTRAIT_SCREEN_WIDTH. A zero width or height
     * gives a square of that width. Widths up to the maximum keep their original size, and wider
     * pictures are scaled down to the maximum width keeping the aspect ratio. For example, with a
     * maximum of 360, a 720x480 picture gives 360x240.
     */
    private Point calculateImageViewSize(int width, int height) {
        float imageMaxWidth = (ViewLayout.PORTRAIT_SCREEN_WIDTH / 3.0f);
        if (width == 0 || height == 0) {
            return new Point((int) imageMaxWidth, (int) imageMaxWidth);
        } else if (width <= imageMaxWidth) {
            return new Point(width, height);
        } else {
            return new Point((int) imageMaxWidth, (int) (imageMaxWidth / (float) width * height));
        }
    }

    /**
     * Teacher roles are checked before manager roles. Other senders get "", never null, which
     * callers treat as "no badge".
     */
    private String getTitle(Message data) {
        if (RoleType.isTeacher(data.getSenderRole())) {
            return "老师";
        } else if (RoleType.isManager(data.getSenderRole())) {
            return "助教";
        }
        return "";
    }

    /**
     * The dialog is built with the context of the first tap and reused after that. The message id
     * is recorded before showing, so a recall check can match it.
     */
    private void showPreviewDialog(Context context, long msgId, String url, int width, int height) {
        if (mPreviewDialog == null) {
            mPreviewDialog = new PreviewDialog(context);
        }
        mPreviewMsgId = msgId;

        mPreviewDialog.show(url, width, height);
        mPreviewDialog.show();
    }

    /**
     * The id is cleared only when a showing dialog is actually dismissed.
     */
    private void closePreviewDialog() {
        if (mPreviewDialog != null && mPreviewDialog.isShowing()) {
            mPreviewDialog.dismiss();
            mPreviewMsgId = -1;
        }
    }

    /**
     * Acts only when the preview is showing and holds this message's id. It then opens a modal,
     * centered notice on the preview's context. Its button dismisses the notice first, then closes
     * the preview and clears the id.
     */
    protected void tryClosePreviewDialog(Message msg) {
        // 如果该消息正在预览则提示已撤回，确认后关闭预览框
        if (mPreviewDialog != null && mPreviewDialog.isShowing() && mPreviewMsgId == msg.getId()) {
            DialogExt dialogExt = new DialogExt(mPreviewDialog.getContext());
            dialogExt.setDim(true);
            dialogExt.setModal(true);
            dialogExt.setNoTitle();
            dialogExt.setTransparent();
            dialogExt.setGravity(Gravity.CENTER);

            CommonDialogView view = new CommonDialogView.Builder(dialogExt)
                    .setLayout(R.layout.lc_dlg_common_5)
                    .setMessage("消息被撤回")
                    .setLeftButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            closePreviewDialog();
                        }
                    })
                    .create();
            dialogExt.setContentView(view);
            dialogExt.show();
        }
    }

    /**
     * Only the platform value 7 counts. It controls the platform icon and, on text rows, the badge
     * shift and the extra tabs.
     */
    private boolean isWechatPlatform(int platform) {
        return platform == 7;
    }

    /**
     * Inherits the badge, platform icon, label, error and spinner views from TextMsgVH.
     * imageSource remembers the last URI loaded into this holder.
     */
    private static class UploadPictureMsgVH extends TextMsgVH {
        protected ImageView pic;
        protected View picContainer;
        protected View picMask;
        protected String imageSource;

        public UploadPictureMsgVH(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.lc_list_item_im_message_content_pic);
            picContainer = itemView.findViewById(R.id.lc_list_item_im_message_image_container);
            picMask = itemView.findViewById(R.id.lc_list_item_im_message_content_pic_mask);
        }
    }

    /**
     * Like the upload holder, but without a mask. It adds rootView so customer-service pictures
     * can be aligned left or right.
     */
    private static class DownloadPictureMsgVH extends TextMsgVH {
        protected ImageView pic;
        protected View picContainer;
        protected String imageSource;
        protected LinearLayout rootView;

        public DownloadPictureMsgVH(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.lc_list_item_im_message_content_pic);
            picContainer = itemView.findViewById(R.id.lc_list_item_im_message_image_container);
            rootView = (LinearLayout) itemView.findViewById(R.id.lc_list_item_im_message_content_layout);
        }
    }

    /**
     * Any view missing from an inflated layout stays null, which is why the icon margin is read
     * only when the icon exists.
     */
    private static class TextMsgVH extends RecyclerView.ViewHolder {
        protected TextView icon;
        /**
         * Left margin of icon as inflated from the layout.
         */
        protected int iconLeftMargin;
        protected ImageView weChatIv;
        protected UrlClickableTextView text;
        protected View err;
        protected View loading;

        public TextMsgVH(View itemView) {
            super(itemView);

            icon = (TextView) itemView.findViewById(R.id.lc_list_item_im_message_icon);
            if (icon != null) {
                // Captures the inflated margin so bindTextMsgViewHolder can restore it after the
                // 18dp shift.
                iconLeftMargin = ((ViewGroup.MarginLayoutParams) icon.getLayoutParams()).leftMargin;
            }
            weChatIv = (ImageView) itemView.findViewById(R.id.lc_platform_iv);
            text = (UrlClickableTextView) itemView.findViewById(R.id.lc_list_item_im_message_content);
            err = itemView.findViewById(R.id.lc_list_item_im_message_err);
            loading = itemView.findViewById(R.id.lc_list_item_im_message_loading);
        }
    }

    /**
     * Holds the consultation row views. rootView's gravity chooses the side of the bubble.
     */
    private static class ConsultationTextMsgVH extends RecyclerView.ViewHolder {
        protected TextView name;
        protected UrlClickableTextView text;
        protected View err;
        protected View loading;
        protected LinearLayout rootView;

        public ConsultationTextMsgVH(View itemView) {
            super(itemView);

            rootView = (LinearLayout) itemView.findViewById(R.id.rootView);
            name = (TextView) itemView.findViewById(R.id.lc_list_item_im_message_name);
            text = (UrlClickableTextView) itemView.findViewById(R.id.lc_list_item_im_message_content);
            err = itemView.findViewById(R.id.lc_list_item_im_message_err);
            loading = itemView.findViewById(R.id.lc_list_item_im_message_loading);
        }
    }


    /**
     * A single text view, named time, carries the whole info or recall line.
     */
    private static class InfoMsgVh extends RecyclerView.ViewHolder {
        private TextView time;

        public InfoMsgVh(View itemView) {
            super(itemView);

            time = (TextView) itemView.findViewById(R.id.lc_list_item_im_time_time);
        }
    }

    /**
     * Reads the position tagged by a picture binder and previews the source URI at its stored
     * width and height. It also records the message id for the recall check.
     */
    private View.OnClickListener mImageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag(R.id.lc_list_item_im_message_content_pic);
            Message data = getItem(position);
            ImageContent content = (ImageContent) data.getContent();

            showPreviewDialog(v.getContext(), data.getId(), content.getSourceUri(), content.getWidth(), content.getHeight());
        }
    };

    /**
     * Posts a CheckReSendMessageEvent rather than the ReSendMessageEvent that MessageComponent
     * handles. It carries the same type, target and request sequence.
     */
    private View.OnClickListener mSendErrorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            Message data = getItem(position);
            EventBus.getDefault().post(new CheckReSendMessageEvent(data.getType(), data.getTarget(),
                    data.getReqSeq()));
        }
    };

    /**
     * Asks RecyclerView to rebind the row at the position tagged on the error view.
     */
    private View.OnClickListener mDownloadErrorClickListener = new View
            .OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            notifyItemChanged(position);
        }
    };
}
