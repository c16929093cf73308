package com.zaltenex.edu.component.message.model;

/**
 * View type ids for message list rows; each value must stay distinct.
 */
public interface MessageViewType {
    int Info = 100;

    int Text = 200;

    int UploadPicture = 300;
    int DownloadPicture = 400;

    int ConsultationText = 500;

    int Sticker = 600;
}
