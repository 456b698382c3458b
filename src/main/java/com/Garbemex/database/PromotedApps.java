/*
 * Holds one row of the promotedapps table, as built by SqliteHelper.getPromotedAppsData: an id, an
 * image path, a package name and a link, all set once in the constructor.
 */
package com.Garbemex.database;

/**
 * Another app of the publisher, promoted in the exit dialog.
 */
public class PromotedApps {

	private int id;
	private String image_path, pacakge_name, more_apps_link;

	public PromotedApps(int id, String image_path, String pacakge_name, String more_apps_link) {
		this.id = id;
		this.image_path = image_path;
		this.pacakge_name = pacakge_name;
		this.more_apps_link = more_apps_link;
	}

	public int getId() {
		return id;
	}

	public String getImage_path() {
		return image_path;
	}

	public String getPacakge_name() {
		return pacakge_name;
	}

	public String getMore_apps_link() {
		return more_apps_link;
	}
}
