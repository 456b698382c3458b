/*
 * Holds one promoted app: a numeric id plus image path, package name and link strings. All four
 * are set once in the constructor, have no setters and are only read back through getters;
 * SqliteHelper builds one per promotedapps row.
 */
package com.Garbemex.database;

/**
 * Another app of the publisher, promoted in the exit dialog.
 */
public class PromotedApps {

	private int id;
	private String image_path, package_name, more_apps_link;

	public PromotedApps(int id, String image_path, String package_name, String more_apps_link) {
		this.id = id;
		this.image_path = image_path;
		this.package_name = package_name;
		this.more_apps_link = more_apps_link;
	}

	public int getId() {
		return id;
	}

	public String getImage_path() {
		return image_path;
	}

	public String getPackage_name() {
		return package_name;
	}

	public String getMore_apps_link() {
		return more_apps_link;
	}
}
