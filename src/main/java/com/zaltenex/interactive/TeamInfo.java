/*
 * Describes one team notice card as mutable fields: title, subtitle, description, icon, a style
 * code, a default action and a list of buttons.
 */
package com.zaltenex.interactive;

import java.util.List;

public class TeamInfo {
	private String title;
	private String subtitle;
	private String desc;
	private String icon;
	private int style;
	/**
	 * Has a getter but no setter, so it stays null for objects filled only through this class's
	 * setters.
	 */
	private String defaultAction;
	private List<TeamButton> buttons;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public int getStyle() {
		return style;
	}

	public void setStyle(int style) {
		this.style = style;
	}

	public String getDefaultAction() {
		return defaultAction;
	}

	public List<TeamButton> getButtons() {
		return buttons;
	}

	/**
	 * Stores the list reference as given, so later changes to the caller's list show through
	 * getButtons.
	 */
	public void setButtons(List<TeamButton> buttons) {
		this.buttons = buttons;
	}
}
