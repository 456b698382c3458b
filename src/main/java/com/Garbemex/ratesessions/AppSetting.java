/*
 * Plain holder of seven string settings, each with a getter and a setter. Fields stay null until
 * set; defaults come only from SettingDataManger.getAppSetting.
 */
package com.Garbemex.ratesessions;

/**
 * The settings that survive a restart: the list type, the chosen letter, the pen dialog state
 * and the rate dialog answers.
 */
public class AppSetting {

	/**
	 * Values seen in the tests: Aboy holds a letter such as "ب", Penshowornot is "show" or
	 * "dontshow", and Showdialog is "ShowDialog", "showDialog" or "DontShow".
	 */
	private String SetListfor, Aboy, PenQOBJ, Current_date, Penshowornot, Showdialog, Faltu;

	public String getSetListfor() {
		return SetListfor;
	}

	public void setSetListfor(String setListfor) {
		SetListfor = setListfor;
	}

	public String getAboy() {
		return Aboy;
	}

	public void setAboy(String aboy) {
		Aboy = aboy;
	}

	public String getPenQOBJ() {
		return PenQOBJ;
	}

	public void setPenQOBJ(String penQOBJ) {
		PenQOBJ = penQOBJ;
	}

	public String getCurrent_date() {
		return Current_date;
	}

	public void setCurrent_date(String current_date) {
		Current_date = current_date;
	}

	public String getPenshowornot() {
		return Penshowornot;
	}

	public void setPenshowornot(String penshowornot) {
		Penshowornot = penshowornot;
	}

	public String getShowdialog() {
		return Showdialog;
	}

	public void setShowdialog(String showdialog) {
		Showdialog = showdialog;
	}

	public String getFaltu() {
		return Faltu;
	}

	public void setFaltu(String faltu) {
		Faltu = faltu;
	}
}
