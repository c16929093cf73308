/*
 * Stores a single push token as the full contents of a file in a caller-given directory. open
 * creates the directory chain and the file if missing and keeps an input stream on it. loadToken
 * opens the file, reads it whole as UTF-8 and closes the stream; saveToken overwrites the file
 * with the token's UTF-8 bytes and keeps its output stream until the next save or close. Errors
 * are logged, and loadToken returns an empty string instead of throwing.
 */
package com.ibm.mqtt;

import com.edu.common.Trace;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PushTokenPersistence implements MqttPersistence {
	/**
	 * Default file name, which open replaces.
	 */
	private String tokenfile = "yypush.dat";
	private String filePath = "";
	private FileInputStream fin = null;
	private FileOutputStream fout = null;
	
	@SuppressWarnings("unused")
	private PushTokenPersistence(){}
	
	PushTokenPersistence(String filePath){
		this.filePath = filePath;
	}

	/**
	 * Stores the given file name before opening, so later loads and saves use it, and closes any
	 * earlier input stream first. Failures surface as MqttPersistenceException.
	 */
	public void open(String tokenfile) throws MqttPersistenceException {
		this.tokenfile = tokenfile;
		try {
			File file = new File(filePath + "/" + this.tokenfile);
			if (!file.exists()) {
				File parent=file.getParentFile();
				while(!parent.exists()){
					if(!parent.mkdirs()){
						System.out.println("create token parent dir error, filepath:"+filePath);
						break;
					}
					parent=parent.getParentFile();
				}
				file.createNewFile();
			}
			if (this.fin != null) {
				this.fin.close();
			}
			this.fin = new FileInputStream(file);
		} catch (IOException e) {
			e.printStackTrace();
			Trace.print(4, e.getMessage() + " " + e.getLocalizedMessage() + " " + e.toString());
			throw new MqttPersistenceException("token file create or open exception");
		} catch (Exception e) {
			e.printStackTrace();
			Trace.print(4, "open token file error, path:" + filePath + ", err:" + e.toString());
			throw new MqttPersistenceException("token file create or open exception");
		}
	}

	public void close() {
		if (this.fin != null) {
			try {
				fin.close();
				this.fin = null;
			} catch (IOException e) {
				e.printStackTrace();
				Trace.print(4, "token file close error, " + e.getMessage() + " " + e.getLocalizedMessage() + " " + e.toString());
			}
		}
		if(this.fout != null){
			try {
				fout.close();
				this.fout = null;
			} catch (IOException e) {
				e.printStackTrace();
				Trace.print(4, "token file close error, " + e.getMessage() + " " + e.getLocalizedMessage() + " " + e.toString());
			}
		}
	}

	//load token
	public String loadToken() {
		String token = "";
		try {
			open(this.tokenfile);
			if(this.fin == null){
				return "";
			}
			// The buffer is sized to the bytes the file stream reports as available, so the whole
			// file is read at once; an empty file yields an empty token.
			int len = this.fin.available();
			byte[] buffer = new byte[len];
			this.fin.read(buffer);
			this.fin.close();
			token = new String(buffer, "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			Trace.print(4, "load token error, path:" + filePath + ", err:" + e.toString());
			this.close();
		} catch (MqttPersistenceException e) {
			e.printStackTrace();
			Trace.print(4, "load token error, path:" + filePath + ", err:" + e.toString());
			this.close();
		} catch (Exception e) {
			e.printStackTrace();
			Trace.print(4, "load token error, path:" + filePath + ", err:" + e.toString());
			this.close();
		}
		return token;
	}

	//save token
	public void saveToken(String token) {
		try{
			if (this.fout != null) {
				this.fout.close();
			}
			// Append is false, so the previous token is replaced. Unlike open, this does not
			// create missing directories; if the directory is absent, the error is logged and the
			// streams are closed.
			this.fout = new FileOutputStream(filePath + "/" + tokenfile, false);
			if(fout != null){
				this.fout.write(token.getBytes("UTF-8"));
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Trace.print(4, "save token error, path:" + filePath + ", err:" + e.toString());
			this.close();
		} catch (IOException e) {
			e.printStackTrace();
			Trace.print(4, "save token error, path:" + filePath + ", err:" + e.toString());
			this.close();
		} catch (Exception e){
			e.printStackTrace();
			Trace.print(4, "save token error, path:" + filePath + ", err:" + e.toString());
			this.close();
		}
	}
}
