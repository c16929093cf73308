/*
 * A courseware entry whose name and size can only be written here, while the file URL can be both
 * set and read.
 */
package com.zaltenex.liveclass.model;

public class Courseware {
	private String name;
	private String fileUrl;
	private long size;

	public void setName(String name) {
		this.name = name;
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public void setSize(long size) {
		this.size = size;
	}
}
