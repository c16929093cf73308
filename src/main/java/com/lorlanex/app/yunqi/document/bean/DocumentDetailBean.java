package com.lorlanex.app.yunqi.document.bean;

public class DocumentDetailBean {
}
