/*
 * Keeps pending logout packets in memory, keyed by user id, and persists them to a file under a
 * caller-given directory so they survive a restart. saveRequest and saveRequestWithLock add a
 * logout, replacing older logouts in a uid's existing list; removeRequest drops a uid or its
 * logout entries; getLogOutRequest collects the stored logouts. backup writes all logouts to the
 * file with Java serialization and then empties the map, while loadRequest reads them back through
 * saveRequest. The other public methods lock the map for their work; saveRequest relies on its
 * caller holding that lock.
 */
package com.ibm.mqtt;

import com.edu.common.Trace;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MqttRequestPersistence {
	
	private boolean isLoad = false;
	private String filePath = "";
	
	/**
	 * Hidden no-argument constructor, so callers must supply a directory.
	 */
	private MqttRequestPersistence(){}
	
	/**
	 * filePath is the directory that holds the data file; it is joined to fileName with a '/'.
	 */
	public MqttRequestPersistence(String filePath){
		this.filePath = filePath;
	}
	
	final 	private String fileName = "yyedu.req.dat";
	/**
	 * Maps each user id to its queued packets and also serves as the lock for all access; only
	 * MqttLogOut entries are ever added.
	 */
	private Map<Long, List<MqttPacket>> outstandingRequest = new HashMap<Long, List<MqttPacket>>();

	/**
	 * Removes MqttLogOut entries from the list queued for the packet's uid but keeps the uid key,
	 * even when the list ends up empty. Packets of other types and a null uid change nothing, and
	 * the result is 0 in every case.
	 */
	public int removeRequest(final MqttPacket in) {
		if (in instanceof MqttLogOut) {
			synchronized (outstandingRequest) {
				Long uid = ((MqttLogOut) in).getYyuid();
				if (uid != null) {
					List<MqttPacket> reqList = outstandingRequest.get(uid);
					if (reqList != null) {
						for (int i = 0; i < reqList.size(); i++) {
							final MqttPacket reqIn = reqList.get(i);
							if (reqIn instanceof MqttLogOut) {
								reqList.remove(i);
							}
						}
					}
				}
				Trace.print(1, "remove logout request uid: " + uid);
			}
		}
		return 0;
	}

	/**
	 * Drops the uid's whole list. Returns -1 for a null uid, otherwise 0, whether or not the uid
	 * was present.
	 */
	public int removeRequest(final Long uid) {
		if (null == uid) {
			return -1;
		}
		synchronized (outstandingRequest) {
			outstandingRequest.remove(uid);
		}
		Trace.print(1, "remove logout request uid: " + uid);
		return 0;
	}

	/**
	 * Returns a new list, so callers can iterate it without the lock; entries follow the HashMap's
	 * iteration order, which is not fixed.
	 */
	public List<MqttPacket> getLogOutRequest() {
		final List<MqttPacket> req = new LinkedList<MqttPacket>();
		synchronized (outstandingRequest) {
			for (Long key : outstandingRequest.keySet()) {
				List<MqttPacket> reqList = outstandingRequest.get(key);
				if (reqList != null) {
					for (int i = 0; i < reqList.size(); i++) {
						MqttPacket reqIn = reqList.get(i);
						if (reqIn != null && reqIn instanceof MqttLogOut) {
							req.add(reqIn);
						}
					}
				}
			}
		}
		Trace.print(2, "get logout request size: " + req.size());
		return req;
	}

	/**
	 * The caller must hold the outstandingRequest lock, as saveRequestWithLock and loadRequest do.
	 * A new uid gets a fresh list; for a known uid, older logouts are removed before the new one
	 * is appended. Non-logout packets and null uids change nothing, and the result is always 0.
	 */
	public int saveRequest(final MqttPacket in) {
		if (in instanceof MqttLogOut) {
			MqttLogOut logout = (MqttLogOut) in;
			Long uid = logout.getYyuid();
			if (uid != null) {
				List<MqttPacket> reqList = outstandingRequest.get(uid);
				if (reqList == null) {
					reqList = new LinkedList<MqttPacket>();
					reqList.add(logout);
					outstandingRequest.put(uid, reqList);
				} else {
					for (int i = 0; i < reqList.size(); i++) {
						final MqttPacket reqIn = reqList.get(i);
						if (reqIn instanceof MqttLogOut) {
							reqList.remove(reqIn);
						}
					}
					reqList.add(in);
				}
			}
			Trace.print(1, "save logout request uid: " + uid);
		}
		return 0;
	}

	public int saveRequestWithLock(final MqttPacket in) {
		synchronized (outstandingRequest) {
			return saveRequest(in);
		}
	}

	/**
	 * Returns 0 on success and -1 if the file can't be created, opened or written. On failure the
	 * map keeps its entries, because clear only runs after every write and the flush succeed.
	 */
	public int backup() {
		File file = null;
		try {
			file = new File(filePath + "/" + fileName);
			if (!file.exists()) {
				file.createNewFile();
			}
		} catch (IOException e) {
			e.printStackTrace();
			Trace.print(4,
					"create new file error, path:" + filePath + ", err:"
							+ e.toString());
			return -1;
		} catch (Exception e) {
			e.printStackTrace();
			Trace.print(4,
					"create new file error, path:" + filePath + ", err:"
							+ e.toString());
			return -1;
		}

		FileOutputStream fOut = null;
		try {
			// Append is false, so the file is truncated and holds only this snapshot.
			fOut = new FileOutputStream(file, false);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Trace.print(4,
					"open file error, path:" + filePath + ", err:"
							+ e.toString());
			return -1;
		}

		int usize = 0;
		try {

			ObjectOutputStream os = new ObjectOutputStream(fOut);

			synchronized (outstandingRequest) {
				// usize counts uids, not packets: two uids with one logout each give 2.
				usize = outstandingRequest.size();
				for (Long key : outstandingRequest.keySet()) {
					List<MqttPacket> reqList = outstandingRequest.get(key);

					if (reqList != null) {

						for (int i = 0; i < reqList.size(); i++) {
							MqttPacket reqIn = reqList.get(i);
							if (reqIn != null && reqIn instanceof MqttLogOut) {
								os.writeObject(reqIn);
							}
						}
					}
				}
				os.flush();
				// Clearing after the flush moves the queued logouts out of memory and into the
				// file; a later loadRequest restores them.
				outstandingRequest.clear();
			}
		} catch (IOException e) {
			e.printStackTrace();
			Trace.print(4,
					"write file error, path:" + filePath + ", err:"
							+ e.toString());
			return -1;
		} catch (Exception e) {
			e.printStackTrace();
			Trace.print(4,
					"write file error, path:" + filePath + ", err:"
							+ e.toString());
			return -1;
		} finally {
			try {
				fOut.close();
			} catch (IOException e) {
			}
		}
		Trace.print(1, "backup logout request, usize:" + usize);
		return 0;
	}

	/**
	 * Creates the directory chain and an empty file if needed, then reads serialized logouts until
	 * the end of the stream, adding each through saveRequest under the lock. Returns 0 on success
	 * or on a clean end of file, and -1 on other errors.
	 */
	public int loadRequest() {
		File file = null;
		try {
			file = new File(filePath + "/" + fileName);
			if (!file.exists()) {
				File parent=file.getParentFile();
				// mkdirs builds the whole chain at once, so after a success the loop steps to an
				// ancestor that exists and ends. On failure it stops, and createNewFile then
				// throws, which gives -1.
				while(!parent.exists()){
					if(!parent.mkdirs()){
						System.out.println("create request parent dir error, filepath:"+filePath);
						break;
					}
					parent=parent.getParentFile();
				}
				file.createNewFile();
			}
		} catch (IOException e) {
			e.printStackTrace();
			Trace.print(4,
					"create new file error, path:" + filePath + ", err:"
							+ e.toString());
			return -1;
		} catch (Exception e) {
			e.printStackTrace();
			Trace.print(4,
					"open file error, path:" + filePath + ", err:"
							+ e.toString());
			return -1;
		}

		FileInputStream fIn = null;
		try {
			fIn = new FileInputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Trace.print(4,
					"open file error, path:" + filePath + ", err:"
							+ e.toString());
			return -1;
		}

		int usize = 0;
		synchronized (outstandingRequest) {

			try {
				// On an empty file this constructor itself throws EOFException. That lands in the
				// EOF branch, so a fresh file loads zero entries and returns 0.
				ObjectInputStream is = new ObjectInputStream(fIn);
				MqttLogOut reqEntry = null;
				// The loop ends by EOFException, not by a null result. Each object must be an
				// MqttLogOut, or the cast fails into the generic branch and the method returns -1.
				while ((reqEntry = (MqttLogOut) is.readObject()) != null) {
					saveRequest(reqEntry);
				}
			} catch (EOFException e) {
				Trace.print(4,
						"the end of file, path:" + filePath + ", err:"
								+ e.toString());
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				Trace.print(4,
						"read file error, path:" + filePath + ", err:"
								+ e.toString());
				return -1;
			} catch (StreamCorruptedException e) {
				e.printStackTrace();
				Trace.print(4,
						"read file error, path:" + filePath + ", err:"
								+ e.toString());
				return -1;
			} catch (IOException e) {
				e.printStackTrace();
				Trace.print(4,
						"read file error, path:" + filePath + ", err:"
								+ e.toString());
				return -1;
			} catch (Exception e) {
				e.printStackTrace();
				Trace.print(4,
						"read file error, path:" + filePath + ", err:"
								+ e.toString());
				return -1;
			} finally {
				try {
					fIn.close();
				} catch (IOException e) {
				}
			}
			usize = outstandingRequest.size();
		}
		Trace.print(2, "load logout request, usize:" + usize);
		return 0;
	}

}
