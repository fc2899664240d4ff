/*
 * Serializable holder for one update record, with plain getters and setters and no validation: a
 * version number, a name, feature text, an APK URL and a file length.
 */
package com.zendetor.Widget.UpData;

import java.io.Serializable;

public class UpDataEntity implements Serializable {
 
	int newversion;
	String newname;
	String newfeature;
	String apkurl;
	/**
	 * Held as an int, so a length above Integer.MAX_VALUE cannot be stored.
	 */
	int  filelength; 
	
 
	public int getNewversion() {
		return newversion;
	}
	public void setNewversion(int newversion) {
		this.newversion = newversion;
	}
	public String getNewname() {
		return newname;
	}
	public void setNewname(String newname) {
		this.newname = newname;
	}
	public String getNewfeature() {
		return newfeature;
	}
	public void setNewfeature(String newfeature) {
		this.newfeature = newfeature;
	}
	public String getApkurl() {
		return apkurl;
	}
	public void setApkurl(String apkurl) {
		this.apkurl = apkurl;
	}
	public int getFilelength() {
		return filelength;
	}
	public void setFilelength(int filelength) {
		this.filelength = filelength;
	}
	

}
