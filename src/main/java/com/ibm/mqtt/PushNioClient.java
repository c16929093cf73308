/*
 * Keeps one non-blocking TCP channel to a push server and drives it from a single selector loop in
 * run(). Public calls such as connectPushService, logout, subscribe, unsubscribe and disconnect
 * never touch the socket. They queue IOChangeRequest entries in the static pendingChanges list and
 * wake the selector. The loop thread then drains those entries, builds packets and appends them to
 * the static pendingData queue, which write() flushes once OP_WRITE is set. Each pass checks
 * reconnect and token state, pings, applies the queued changes, selects with a timeout from
 * checkTimeOut and handles connect, read and write readiness, passing incoming bytes to
 * MqttProtocolHandler. init must run before run() so that the socket registration, the token and
 * the persisted requests are in place.
 */
package com.ibm.mqtt;

import com.edu.common.Trace;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.channels.CancelledKeyException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.nio.channels.spi.SelectorProvider;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * run() holds the whole event loop; it returns only after checkRunning reports false, and then
 * releases everything through onExit.
 */
public class PushNioClient implements Runnable {

	/**
	 * Protocol state on top of the socket. It moves from DISCONNECTED to APPLYING when a token is
	 * requested, and to CONNECTING once a connect packet is sent. In this file it becomes
	 * CONNECTED only through setPushConnState. getPushConnectTimeOut drops APPLYING or CONNECTING
	 * back to DISCONNECTED after pushConnectTimeOut seconds.
	 */
	enum PUSHCONN_STATE {
		DISCONNECTED, APPLYING, CONNECTING, CONNECTED
	}

	/**
	 * socketConnect moves this to CONNECTING, finishConnection moves it to CONNECTED, and
	 * socketDisconnect returns it to DISCONNECTED.
	 */
	enum SOCKET_STATE {
		DISCONNECTED, CONNECTING, CONNECTED
	}

	private String hostAddress;
	private int port;

	private Selector selector;

	/**
	 * Shared by every instance and reused for each read, so a single read returns at most this
	 * many bytes; handleResponse copies the bytes out before they can be overwritten.
	 */
	private static ByteBuffer readBuffer = ByteBuffer.allocate(0x400000); // 4M
	/**
	 * IOChangeRequest entries added from any thread through createChangeRequest;
	 * processPendingChanges handles them and clears the list under the list's lock.
	 */
	private static List pendingChanges = new LinkedList();
	/**
	 * FIFO of BytePacket. write() sends from the head, and socketDisconnect drops every packet
	 * whose retain flag is false.
	 */
	private static List pendingData = new LinkedList();
	private static Map outstandingData = new HashMap();

	/**
	 * Contexts keyed by uid that have had a connect attempt. checkPushServiceConnect resends
	 * connects for these while the socket is up but the push state is not; socketDisconnect clears
	 * the map.
	 */
	private static Map<Long, MqttContext> connContext = new HashMap<Long, MqttContext>();
	/**
	 * Connect requests waiting for the loop; only the first context queued for a uid is kept, and
	 * doImmediatelyConnect drains the map each pass.
	 */
	private static Map<Long, MqttContext> immediatelyConnContext = new HashMap<Long, MqttContext>();
	/**
	 * Logout requests waiting for the loop, with the same first-wins rule per uid;
	 * doImmediatelyLogout drains the map.
	 */
	private static Map<Long, MqttContext> immediatelyLogoutContext = new HashMap<Long, MqttContext>();
	/**
	 * Message id for subscribe and unsubscribe packets. It is pre-incremented, so the first id
	 * sent is 1.
	 */
	private static long seqId = 0;

	// seconds
	private int eventDefaultTimeOut = 60;
	/**
	 * Upper bound on one select wait; checkTimeOut only shortens it.
	 */
	private int selectDefaultTimeOut = 300;
	private int dataReadTimeOut = 180;
	/**
	 * Counts connectionLost callbacks since the last connect. It is reset to 0 by socketConnect
	 * and finishConnection, and a value of 0 also enables the random reconnect wait in
	 * checkTimeOut.
	 */
	private int connectionLostCurRetry = 0;
	/**
	 * checkConnectionLostCond allows callbacks while the counter is at most this value, so 5
	 * permits up to 6 callbacks.
	 */
	private int connectionLostRetryCnt = 5;
	/**
	 * Minimum number of seconds between two connectionLost callbacks.
	 */
	private int connectionLostRetryTime = 60;
	private Long connectionLostRetryLastTime = System.currentTimeMillis();
	/**
	 * Bound for Random.nextInt in checkTimeOut; it must be positive, and a draw of 0 is raised to
	 * 1, so 6 gives a wait of 1 to 5 seconds.
	 */
	private int reconnectWaitTime = 6;
	private Random reconnectWaitRandom = new Random();
	private boolean isConnectLost = false;
	/**
	 * Also written into each MqttConnect packet; connectPushService overwrites it for the whole
	 * client, which changes the ping interval as well.
	 */
	private short keepAlive = 0x012C; // ping interval second
	private Long pingLastTime = System.currentTimeMillis(); // last ping time, ms
	/**
	 * Seconds allowed in APPLYING or CONNECTING, counted from pushConnectLastTime.
	 */
	private int pushConnectTimeOut = 30;
	private Long pushConnectLastTime = System.currentTimeMillis(); // last push connect time, ms

	private PUSHCONN_STATE pushConnState = PUSHCONN_STATE.DISCONNECTED;

	private SocketChannel socket = null;
	private SOCKET_STATE socketState = SOCKET_STATE.DISCONNECTED;
	private MqttSimpleCallback callback = null;

	private String pushServiceToken = "";
	private String pushServiceFilePath = "";

	private PushTokenPersistence pushTokenPersistence = null;

	private MqttProtocolHandler protocolHandler = null;

	private boolean isRunning = true;

	private boolean isStopping = false;

	private MqttRequestPersistence requestPersistence = null;

	/**
	 * Sets a JVM-wide property so name lookups prefer IPv4, opens the selector and creates the
	 * protocol handler that read() hands data to. No socket is opened until init.
	 */
	public PushNioClient(String hostAdress, int port) throws IOException {
		System.setProperty("java.net.preferIPv6Addresses", "false");
		this.hostAddress = hostAdress;
		this.port = port;

		this.selector = this.initSelector();

		this.protocolHandler = new MqttProtocolHandler(this);
	}

	/**
	 * Order matters here. The path is checked first, then a non-blocking connect starts with
	 * createReq true, so registration is queued for the loop thread. The token and the persisted
	 * requests load after that. With an empty or null path the method returns early, leaving
	 * requestPersistence and pushTokenPersistence null, so no requests are replayed or backed up
	 * and setPushToken saves nothing.
	 */
	public void init(String pushServiceFilePath_, MqttSimpleCallback callback) {

		this.callback = callback;
		this.pushServiceFilePath = pushServiceFilePath_;

		this.isRunning = true;
		this.isStopping = false;

		// push token
		Trace.print(2, "pushsdk init, workpath:" + pushServiceFilePath_);
		if (pushServiceFilePath_ == null || "".equals(pushServiceFilePath_)) {
			this.onError(10001, "workspace path empty!!");
			return;
		}

		// connect
		socketConnect(true);
		// The connect started above completes only on the loop thread through finishConnection, so
		// the token is in place before any push packet is built.
		pushServiceToken = this.loadPushServiceToken(pushServiceFilePath_);
		// The real token is logged only when it is null or empty; otherwise "***" is written.
		Trace.print(2, "load token: "
				+ (pushServiceToken == null || "".equals(pushServiceToken) ? pushServiceToken : "***"));

		// load request from file
		requestPersistence = new MqttRequestPersistence(pushServiceFilePath_);
		int rc = requestPersistence.loadRequest();
		Trace.print(2, "load persistence request, rc:" + rc);
	}

	/**
	 * A null ctx keeps the field defaults. connectionLostRetryCnt is not taken from ctx.
	 */
	public void init(String pushServiceFilePath_, MqttSimpleCallback callback, PushClientCtx ctx) {

		if (ctx != null) {
			this.eventDefaultTimeOut = ctx.eventDefaultTimeOut;
			this.selectDefaultTimeOut = ctx.selectDefaultTimeOut;

			this.dataReadTimeOut = ctx.dataReadTimeOut;

			this.connectionLostRetryTime = ctx.connectionLostRetryTime;

			this.reconnectWaitTime = ctx.reconnectWaitTime;

			this.keepAlive = ctx.keepAlive;

			this.pushConnectTimeOut = ctx.pushConnectTimeOut;
		}
		Trace.print(2, "eventDefaultTimeOut:" + eventDefaultTimeOut);
		Trace.print(2, "selectDefaultTimeOut:" + selectDefaultTimeOut);
		Trace.print(2, "dataReadTimeOut:" + dataReadTimeOut);
		Trace.print(2, "connectionLostRetryTime:" + connectionLostRetryTime);
		Trace.print(2, "reconnectWaitTime:" + reconnectWaitTime);
		Trace.print(2, "keepAlive:" + keepAlive);
		Trace.print(2, "pushConnectTimeOut:" + pushConnectTimeOut);

		init(pushServiceFilePath_, callback);
	}

	/**
	 * Data offered while the socket is not CONNECTED is dropped without notice. The OP_WRITE
	 * change is only queued: nothing wakes the selector here, so a call from another thread waits
	 * until the current select returns.
	 */
	public void send(byte[] data, boolean triggerWrite_, boolean isRetain) {
		synchronized (socketState) {
			if (this.socketState != SOCKET_STATE.CONNECTED) {
				return;
			}
		}

		synchronized (pendingData) {
			if (pendingData != null) {
				pendingData.add(new BytePacket(ByteBuffer.wrap(data), this.eventDefaultTimeOut, isRetain));
			}
		}

		if (triggerWrite_) {
			createChangeRequest(IOChangeRequest.SOCKET_CHANGEOPS, SelectionKey.OP_WRITE, null);
		}
	}

	/**
	 * Queues the packet whatever the socket state, with retain true so socketDisconnect keeps it.
	 * No OP_WRITE is requested, so it goes out with the next write readiness, for example the
	 * OP_WRITE that finishConnection adds.
	 */
	private void directSend(byte[] data) {
		synchronized (pendingData) {
			if (pendingData != null) {
				pendingData.add(new BytePacket(ByteBuffer.wrap(data), this.eventDefaultTimeOut, true));
			}
		}
	}

	/**
	 * refresh time of last ping activity
	 */
	public void refreshPingTime() {
		// Called after every read, so any incoming data also postpones the next ping.
		synchronized (pingLastTime) {
			pingLastTime = System.currentTimeMillis();
		}
	}

	/**
	 * The qos 2 and retained false passed to the callback are fixed values. A callback exception
	 * is reported through onError and is not propagated to the loop.
	 */
	public void publishArrived(String topicName_, byte[] msg_) {
		if (this.callback != null) {
			try {
				callback.publishArrived(topicName_, msg_, 2, false);
			} catch (Exception ex) {
				Trace.print(4, ex.getMessage());
				this.onError(10009, "publishArrived error, topic:" + topicName_);
			}
		}
	}

	/**
	 * stop push sdk
	 */
	public void stopRunning() {
		// isRunning false makes checkRunning discard both queues and end the loop, and makes the
		// public request methods return at once. isStopping makes checkTimeOut return 1 second.
		this.isStopping = true;
		this.isRunning = false;
	}

	/**
	 * start push sdk
	 */
	public void startRunning() {
		// Only resets the flags; it does not restart a run() that has already returned.
		this.isStopping = false;
		this.isRunning = true;
	}

	/**
	 * The token is written to disk only when init created pushTokenPersistence, which requires a
	 * non-empty path.
	 */
	public void setPushToken(String pushToken_) {
		synchronized (this.pushServiceToken) {
			this.pushServiceToken = pushToken_;
		}

		// write to file
		if (this.pushTokenPersistence != null) {
			this.pushTokenPersistence.saveToken(pushToken_);
		}
	}

	/**
	 * createChangeRequest collapses repeated DISCONNECT requests into one. processPendingChanges
	 * ignores it when a CONNECT appears earlier in the same batch or while stopping.
	 */
	public void disconnect() {
		if (!this.isRunning) {
			return;
		}
		if (this.selector != null) {
			Trace.print(2, "app call disconnect.");
			createChangeRequest(IOChangeRequest.DISCONNECT, -1, null);
			this.selector.wakeup();
		}

	}

	/*
	 * queue a logout request for the given context
	 */
	public void logout(MqttContext context) {

		if (!this.isRunning) {
			return;
		}
		
		// The context is only queued here; the logout packet is built later by
		// doImmediatelyLogout.
		if (this.selector != null) {
			createChangeRequest(IOChangeRequest.LOGOUT, -1, context);
			this.selector.wakeup();
		}
	}

	/*
	 * client send subscribe request to push service
	 */
	public void subscribe(long uid_, String appId_, String[] topic_) {
		// The token copied into the context is the one at call time, but doSubscribe reads
		// pushServiceToken again when it builds the packet.
		if (!this.isRunning) {
			return;
		}
		if (this.selector != null) {
			MqttContext context = new MqttContext();
			context.setYYUid(uid_);
			context.setAppId(appId_);
			context.setTopic(topic_);
			context.setClientId(this.pushServiceToken);

			createChangeRequest(IOChangeRequest.SUBS, -1, context);
			this.selector.wakeup();
		}
	}

	/*
	 * client send unsubscribe request to push service
	 */
	public void unsubscribe(long uid_, String appId_, String[] topic_) {
		if (!this.isRunning) {
			return;
		}
		if (this.selector != null) {
			MqttContext context = new MqttContext();
			context.setYYUid(uid_);
			context.setAppId(appId_);
			context.setTopic(topic_);
			context.setClientId(this.pushServiceToken);

			createChangeRequest(IOChangeRequest.UNSUBS, -1, context);
			this.selector.wakeup();
		}

	}

	/*
	 * queue a connect request; returns 0, or an error code for an invalid uid or appid
	 */
	public int connectPushService(MqttContext context, short keepAlive) {

		// Only negative uids are rejected here, so uid 0 passes, although doImmediatelyLogout
		// later skips uids of 0 or less.
		if (context.getYYUid() < 0) {
			Trace.print(4, "connect pushservice error, uid:" + context.getYYUid());
			this.onError(10007, "connect error, uid:" + context.getYYUid());
			return 10007;
		}

		if (context.getAppId() == null || "".equals(context.getAppId())) {
			Trace.print(4, "connect pushservice error, appid:" + context.getAppId());
			this.onError(10008, "connect error, appid:" + context.getAppId());
			return 10008;
		}

		if (this.selector != null) {
			// The keepAlive argument replaces the shared field, so it also changes ping timing for
			// every connection.
			this.keepAlive = keepAlive;
			createChangeRequest(IOChangeRequest.CONNECT, -1, context);
			this.selector.wakeup();

			Trace.print(2, "connect pushservice, uid: " + context.getYYUid());
		}
		// 0 is also returned when there is no selector and nothing was queued.
		return 0;
	}

	public void setPushConnState(PUSHCONN_STATE pushConnState_) {
		synchronized (pushConnState) {
			pushConnState = pushConnState_;
		}
	}

	public void terminate() {
		this.disconnect();
	}

	/**
	 * Persisted logouts are queued before the first pass. sleepIntervalSecond starts at 0, so the
	 * first select has no timeout. The SOCKET_REGISTER queued by init is applied just before that
	 * select, so the connect event can end the wait.
	 */
	public void run() {
		redoPersistenceRequest();
		int sleepIntervalSecond = 0;
		while (true) {
			boolean isRun = this.checkRunning();
			if (!isRun) {
				break;
			}

			try {
				// push check
				this.checkPushServiceConnect();

				// ping
				this.ping();

				// write data and changeops
				this.processPendingChanges();

				selectPoll(sleepIntervalSecond);

				this.processSelectorEvent();

				// The timeout for the next select is computed only after this pass's events have
				// been handled.
				sleepIntervalSecond = this.checkTimeOut();
			} catch (IOException ex) {
				Trace.print(4, "push polling error, " + ex.getMessage());
				this.onError(10003, "push polling error, IOException " + ex.getMessage());
				// maybe socket exception,self closesocket,wait reconnect.
				this.selfDisconnect();
			} catch (CancelledKeyException ex) {
				Trace.print(4, "push polling error," + ex.getMessage());
				this.onError(10003, "push polling error, CancelledKeyException " + ex.getMessage());
				// maybe socket exception,self closesocket,wait reconnect.
				this.selfDisconnect();
			} catch (RuntimeException ex) {
				Trace.print(4, "push polling error," + ex.getMessage());
				this.onError(10003, "push polling error, RuntimeException " + ex.getMessage());
				// maybe socket exception,self closesocket,wait reconnect.
				this.selfDisconnect();
			} catch (Exception ex) {
				Trace.print(4, "push polling error," + ex.getMessage());
				this.onError(10004, "push polling error, Exception " + ex.getMessage());
			} 
		}

		this.onExit();
	}

	/**
	 * The order is token file, then socket, then selector, then the backup of the request
	 * persistence, so logouts still pending are written out last.
	 */
	private void onExit() {
		if (this.pushTokenPersistence != null) {
			this.pushTokenPersistence.close();
		}

		this.selfDisconnect();

		if (this.selector != null) {
			synchronized (this.selector) {
				try {
					this.selector.close();
					Trace.print(2, "Thread exit, selector close.");
					this.onError(10010, "Thread exit, selector close.");
				} catch (IOException ex) {
					Trace.print(4, "Thread exit IOException, " + ex.getMessage());
				}
			}
		}

		if (this.requestPersistence != null) {
			int rc = this.requestPersistence.backup();
			Trace.print(2, "request persistence backup rc:" + rc);
		}
	}

	/**
	 * Returns true whenever isRunning is set. Once it is cleared, any queued data and changes are
	 * discarded and false is returned, which ends run().
	 */
	private boolean checkRunning() {
		if (this.isRunning) {
			boolean hasPendingData = false;
			if (pendingData != null) {
				synchronized (pendingData) {
					hasPendingData = pendingData.size() > 0 ? true : false;
				}
			}
			boolean hasPendingChanges = false;
			if (pendingChanges != null) {
				synchronized (pendingChanges) {
					hasPendingChanges = pendingChanges.size() > 0 ? true : false;
				}
			}
			return ((this.isRunning || hasPendingData || hasPendingChanges) ? true : false);

		} else {

			if (pendingData != null) {
				synchronized (pendingData) {
					pendingData.clear();
				}
			}
			if (pendingChanges != null) {
				synchronized (pendingChanges) {
					pendingChanges.clear();
				}
			}
			return false;
		}

	}

	/**
	 * A timeout of 0 means select() blocks until a key is ready or wakeup() is called. After
	 * stopping, each wait is capped at 500 ms.
	 */
	private void selectPoll(int sleepIntervalSecond) throws IOException {
		Trace.print(1, "selectpoll timeout: " + sleepIntervalSecond + ".");

		if (this.selector != null) {
			if (this.isRunning) {
				if (sleepIntervalSecond > 0) {
					this.selector.select(sleepIntervalSecond * 1000L);
				} else {
					this.selector.select();
				}

			} else {
				this.selector.select(500); // 500ms
			}
		}
	}

	/**
	 * Takes the smallest of the default wait, a random 1-to-(reconnectWaitTime-1) second wait, the
	 * remaining push connect time and the remaining ping time. The random wait applies only when
	 * the socket is disconnected and no connectionLost retry has happened. Example: default 300,
	 * keepAlive 300, last ping 290 s ago gives a ping remainder of 10, so the result is 10.
	 */
	private int checkTimeOut() {
		int poolInterval = this.selectDefaultTimeOut;

		if (this.isStopping) {
			return 1;
		}

		// wait time, reduce request push service concurrency
		if ((SOCKET_STATE.DISCONNECTED == this.socketState) && connectionLostCurRetry == 0) {
			poolInterval = this.reconnectWaitRandom.nextInt(this.reconnectWaitTime);
			poolInterval = poolInterval > 0 ? poolInterval : 1;
			Trace.print(1, "connectionlost timewait(" + poolInterval + ").");
		}

		// push connect timeout
		int pushConnTimeOut = getPushConnectTimeOut();
		if (pushConnTimeOut != -1) {
			poolInterval = (poolInterval > pushConnTimeOut) ? pushConnTimeOut : poolInterval;
		}

		// ping
		int pingTimeOut = getPingTimeOut();
		if (pingTimeOut != -1) {
			poolInterval = (poolInterval > pingTimeOut) ? pingTimeOut : poolInterval;
		}

		return poolInterval;
	}

	/**
	 * Returns -1 in DISCONNECTED or CONNECTED, otherwise the seconds left. Example: with a 30 s
	 * timeout and 12 s elapsed it returns 18. Once time is up, the state falls back to
	 * DISCONNECTED, the timer restarts and 1 is returned, so the next pass soon resends the token
	 * request or the connect.
	 */
	private int getPushConnectTimeOut() {
		long nowMillis = System.currentTimeMillis();
		if (pushConnState != PUSHCONN_STATE.DISCONNECTED && pushConnState != PUSHCONN_STATE.CONNECTED) {
			// more than push config timeout
			int timeRemain = pushConnectTimeOut - (int) (nowMillis - pushConnectLastTime) / 1000;
			if (timeRemain <= 0) {

				if (pushConnState == PUSHCONN_STATE.APPLYING) {
					this.pushConnState = PUSHCONN_STATE.DISCONNECTED;
				} else if (pushConnState == PUSHCONN_STATE.CONNECTING) {
					this.pushConnState = PUSHCONN_STATE.DISCONNECTED;
				}

				timeRemain = 1; // one second,sched to ensure sending
				pushConnectLastTime = nowMillis;
				Trace.print(1, "pushservice connect timeout, retry apply token or pushconnect.");
			}
			return timeRemain;
		}

		return -1;
	}

	/**
	 * Walks pendingData. A packet not yet retried, or one whose timeout has passed (its retry
	 * count is then raised), queues an OP_WRITE change and returns -1 at once. Packets past
	 * retryLimit are removed.
	 */
	private int getPendingTimeOut() {
		long nowMillis = System.currentTimeMillis();

		int timeRemain = -1;

		if (pendingData != null) {
			synchronized (pendingData) {
				for (int i = 0; i < pendingData.size(); i++) {
					BytePacket by = (BytePacket) pendingData.get(i);
					if (by.curRetry == 0) {
						Trace.print(1, "imdeliatily send.");
						
						createChangeRequest(IOChangeRequest.SOCKET_CHANGEOPS, SelectionKey.OP_WRITE, null);
						
						return timeRemain;
					} else {
						if (by.curRetry > by.retryLimit) {
							// more than push config retry
							pendingData.remove(i); // remove from pending
													// queue.
							Trace.print(1, "exceed max retry.");
							continue;
						} else {
							int packetRemain = by.timeout - (int) (nowMillis - by.lastRetryTime) / 1000;

							if (packetRemain <= 0) {
								by.curRetry += 1;
								by.lastRetryTime = nowMillis;

								Trace.print(1, "timeout now, retry.");
								createChangeRequest(IOChangeRequest.SOCKET_CHANGEOPS, SelectionKey.OP_WRITE, null);
								return timeRemain;
							} else {
								timeRemain = (packetRemain < timeRemain) ? packetRemain : timeRemain;
								continue;
							}

						}
					}

				}
			}
		}

		return timeRemain;
	}

	/**
	 * The whole batch is handled while holding the list lock, so producers block until it is
	 * cleared. CONNECT and LOGOUT only stash contexts and start the socket if needed. The packets
	 * are built after the lock is released, so the OP_WRITE change that send() queues for them is
	 * applied on the next pass.
	 */
	private void processPendingChanges() throws IOException {
		if (pendingChanges != null) {
			synchronized (pendingChanges) {
				IOChangeRequest change;
				boolean isConnect = false;
				for (Iterator changes = pendingChanges.iterator(); changes.hasNext();) {
					change = (IOChangeRequest) changes.next();
					switch (change.type) {
					case IOChangeRequest.SOCKET_REGISTER:

						if (this.socket != null) {
							// The ops come from the request; init queues OP_CONNECT here.
							this.socket.register(this.selector, change.ops);
						}

						break;
					case IOChangeRequest.SOCKET_CHANGEOPS:
						// Interest changes are dropped unless the socket is connected, since a key
						// for a channel that is still connecting would otherwise gain OP_WRITE
						// early.
						if (this.socketState == SOCKET_STATE.CONNECTED) {
							changeSelectionKeyInterestOps(change.ops);
						}

						break;

					case IOChangeRequest.CONNECT:
						// Records that a CONNECT came earlier in this batch, so a later DISCONNECT
						// in the same batch is ignored.
						isConnect = true;

						synchronized (PushNioClient.immediatelyConnContext) {
							if (PushNioClient.immediatelyConnContext.get(change.context.getYYUid()) == null) {
								PushNioClient.immediatelyConnContext.put(change.context.getYYUid(), change.context);
							}
						}
						// Opens a new socket only when the current one is DISCONNECTED;
						// registration happens directly because this runs on the loop thread.
						this.redirectSocketConnect();
						break;

					case IOChangeRequest.LOGOUT:

						synchronized (PushNioClient.immediatelyLogoutContext) {
							if (PushNioClient.immediatelyLogoutContext.get(change.context.getYYUid()) == null) {
								PushNioClient.immediatelyLogoutContext.put(change.context.getYYUid(), change.context);
							}
						}
						this.redirectSocketConnect();

						break;
					case IOChangeRequest.DISCONNECT:
						// Skipped while stopping, because onExit closes the socket anyway.
						if (false == isConnect) {
							if (!this.isStopping) {
								this.selfDisconnect();
							}
						}

						break;

					case IOChangeRequest.SUBS:

						// The packet is queued with retain even when the socket is not connected,
						// so it survives a disconnect and is sent after the next successful
						// connect.
						this.doSubscribe(change.context);
						if (this.socketState == SOCKET_STATE.CONNECTED) {
							changeSelectionKeyInterestOps(SelectionKey.OP_WRITE);
						}

						break;
					case IOChangeRequest.UNSUBS:

						this.doUnSubscribe(change.context);
						if (this.socketState == SOCKET_STATE.CONNECTED) {
							changeSelectionKeyInterestOps(SelectionKey.OP_WRITE);
						}
						break;

					}

				}
				pendingChanges.clear();
			}
		}

		// check immediately request
		doImmediatelyConnect();

		// logout
		doImmediatelyLogout();
	}

	/**
	 * Each uid of 0 or more gets a connect attempt, which goes out only if the socket is connected
	 * and a token exists. Its context is recorded in connContext either way, so
	 * checkPushServiceConnect can send it once the socket connects or the token arrives.
	 */
	private void doImmediatelyConnect() {
		synchronized (PushNioClient.immediatelyConnContext) {
			if (PushNioClient.immediatelyConnContext.size() > 0) {
				Long yyuid;
				MqttContext ctx;
				for (Iterator it = immediatelyConnContext.keySet().iterator(); it.hasNext();) {
					yyuid = (Long) it.next();
					if (yyuid < 0) {
						continue;
					}

					ctx = PushNioClient.immediatelyConnContext.get(yyuid);
					if (ctx != null) {
						connectPushServiceWithoutWakeup(ctx, keepAlive);
						setConnectContext(ctx);
					}

				}

				// Clearing after the loop means each queued request is handled once, whether or
				// not a packet was sent.
				PushNioClient.immediatelyConnContext.clear();
			}
		}
	}

	/**
	 * The client id is the token at build time, and a null context is ignored.
	 */
	private void doSubscribe(MqttContext ctx_) {
		if (ctx_ != null) {
			MqttSubscribeEx subscribePacket = new MqttSubscribeEx();
			subscribePacket.appId = ctx_.getAppId();
			synchronized (pushServiceToken) {
				subscribePacket.clientId = pushServiceToken;
			}

			subscribePacket.uid = ctx_.getYYUid();
			subscribePacket.setMsgId(++PushNioClient.seqId);
			subscribePacket.setTopics(ctx_.getTopic());
			byte[] datas = subscribePacket.toBytes();

			this.directSend(datas);
		}
	}

	private void doUnSubscribe(MqttContext ctx_) {
		if (ctx_ != null) {
			MqttUnsubscribeEx unSubscribePacket = new MqttUnsubscribeEx();
			unSubscribePacket.appId = ctx_.getAppId();

			synchronized (pushServiceToken) {
				unSubscribePacket.clientId = pushServiceToken;
			}
			unSubscribePacket.uid = ctx_.getYYUid();
			unSubscribePacket.setMsgId(++PushNioClient.seqId);
			unSubscribePacket.topics = ctx_.getTopic();
			byte[] datas = unSubscribePacket.toBytes();

			this.directSend(datas);
		}

	}

	/**
	 * Each persisted logout is queued as retained data and removed from persistence as soon as it
	 * is queued, not after it reaches the server.
	 */
	private void redoPersistenceRequest() {
		if (this.requestPersistence != null) {
			List<MqttPacket> packets = this.requestPersistence.getLogOutRequest();
			if (packets != null) {
				for (int i = 0; i < packets.size(); i++) {
					MqttLogOut logoutpacket = (MqttLogOut) packets.get(i);
					if (logoutpacket != null) {
						Trace.print(1,
								"redo request uid:" + logoutpacket.getYyuid() + ", appid:" + logoutpacket.getAppid() + ", platform:"
										+ logoutpacket.getPlatform());
						this.directSend(logoutpacket.toBytes());
						removeRequest(logoutpacket.getYyuid(), logoutpacket.getAppid(), logoutpacket.getPlatform());
					}
				}
			}
		}
	}
	
	private void removeRequest(Long yyuid_, String appId_, byte platform_) {
		if (this.requestPersistence != null) {
			MqttLogOut o = new MqttLogOut();
			o.setYyuid(yyuid_);
			o.setAppid(appId_);
			o.setPlatform(platform_);

			this.requestPersistence.removeRequest(o);
		}
	}
	
	/**
	 * Removes every persisted request for a uid through requestPersistence; it does nothing when
	 * init returned early.
	 */
	public void removeRequest(Long uid_) {
		if (this.requestPersistence != null) {
			this.requestPersistence.removeRequest(uid_);
		}
	}

	/**
	 * Unlike connect, uids of 0 or less are skipped. Every logout handled is also saved to
	 * persistence whether or not it was sent, so it is replayed at the start of the next run().
	 */
	private void doImmediatelyLogout() {
		synchronized (PushNioClient.immediatelyLogoutContext) {
			if (PushNioClient.immediatelyLogoutContext.size() > 0) {

				Long yyuid;
				MqttContext ctx;

				for (Iterator it = immediatelyLogoutContext.keySet().iterator(); it.hasNext();) {
					yyuid = (Long) it.next();
					if (yyuid <= 0) {
						continue;
					}

					ctx = PushNioClient.immediatelyLogoutContext.get(yyuid);
					if (ctx != null) {
						logoutPushServiceWithoutWakeup(ctx);

						// save request
						this.saveRequest(ctx);
					}

				}

				PushNioClient.immediatelyLogoutContext.clear();
			}
		}

	}
	
	/**
	 * Stores only uid, app id and platform, the same fields removeRequest uses to find the entry.
	 */
	private void saveRequest(MqttContext ctx) {
		if (this.requestPersistence != null) {
			MqttLogOut o = new MqttLogOut();
			o.setYyuid(ctx.getYYUid());
			o.setAppid(ctx.getAppId());
			o.setPlatform(ctx.getPlatform());

			this.requestPersistence.saveRequestWithLock(o);
		}
	}

	/**
	 * Does nothing unless the state is DISCONNECTED, because socketConnect returns the existing
	 * socket in any other state. If the open fails, socket is null and no registration happens.
	 */
	private void redirectSocketConnect() throws IOException {
		if (this.socketState == SOCKET_STATE.DISCONNECTED) {
			Trace.print(2, "socket not connect yet, connecting...");
			// connect
			this.socketConnect(false);
			// register
			if (this.socket != null) {
				// maybe not connect right away.
				this.socket.register(this.selector, SelectionKey.OP_CONNECT);

			}
		}
	}
	
	/**
	 * Adds bits to the current interest set without clearing any. Example: OP_READ (1) | OP_WRITE
	 * (4) gives 5. write() is what narrows the set back to OP_READ.
	 */
	private void changeSelectionKeyInterestOps(int interestOps_) {
		if (this.socket != null) {
			SelectionKey selK = this.socket.keyFor(this.selector);
			if (selK != null && selK.isValid()) {
				selK.interestOps(selK.interestOps() | interestOps_);
			}
		}
	}

	/**
	 * If a context is already stored for the uid, it is kept.
	 */
	private void setConnectContext(MqttContext ctx) {
		synchronized (connContext) {
			if (ctx != null) {
				if (connContext.get(ctx.getYYUid()) == null) {
					connContext.put(ctx.getYYUid(), ctx);
				}
			}
		}
	}

	/**
	 * Each key is removed from the selected set so it is not handled twice. finishConnection may
	 * cancel the key, so validity is checked again before read and write.
	 */
	private void processSelectorEvent() throws IOException {
		synchronized (this.selector) {
			Iterator selectedKeys = this.selector.selectedKeys().iterator();
			while (selectedKeys.hasNext()) {
				SelectionKey key = (SelectionKey) selectedKeys.next();
				selectedKeys.remove();

				if (key == null || !key.isValid()) {
					continue;
				}
				if (key.isConnectable()) {
					this.finishConnection(key);
					if (!key.isValid()) {
						continue;
					}
				}
				if (key.isReadable()) {
					this.read(key);
				}
				if (key.isWritable()) {
					this.write(key);
				}
			}
		}
	}

	/**
	 * One read per readiness event, up to the buffer size. End of stream (-1) or a read error
	 * cancels the key and closes the socket. Bytes go to the handler exactly as received, with no
	 * reassembly here.
	 */
	private void read(SelectionKey key) throws IOException {
		synchronized (socketState) {
			if (this.socketState == SOCKET_STATE.DISCONNECTED) {
				return;
			}
		}

		if (!key.isValid()) {
			Trace.print(3, "read by selectionkey error, key invalid.");
			return;
		}

		SocketChannel socketChannel = (SocketChannel) key.channel();

		readBuffer.clear();
		int numRead;
		try {
			numRead = socketChannel.read(readBuffer);
		} catch (SocketException sex) {
			Trace.print(4, "socketchannel read error, " + sex.getMessage());
			key.cancel();
			this.selfDisconnect();
			return;
		} catch (IOException ex) {
			key.cancel();
			this.selfDisconnect();
			return;
		}

		if (numRead == -1) {
			Trace.print(3, "read error, numRead -1.");
			key.cancel();
			this.selfDisconnect();
			return;
		}

		// The handler uses the backing array and numRead, so the flip only matters for later users
		// of the buffer's limit.
		readBuffer.flip(); // position set to 0

		handleResponse(socketChannel, readBuffer.array(), numRead);
	}

	/**
	 * The copy keeps the handler's bytes apart from the shared buffer that the next read
	 * overwrites. A non-zero handler result is only reported and the socket stays open.
	 */
	private void handleResponse(SocketChannel socketChannel, byte[] data, int numRead) throws IOException {
		byte[] dataCopy = new byte[numRead];
		System.arraycopy(data, 0, dataCopy, 0, numRead);
		if (this.protocolHandler != null) {
			int rc = this.protocolHandler.handle(dataCopy, numRead);
			if (rc != 0) {
				Trace.print(4, "handle response error, rc:" + rc);
				this.onError(10011, "handle response error, rc:" + rc);
			}
		}

		this.refreshPingTime(); // refresh ping
	}

	/**
	 * Sends packets from the head in order. A partial write leaves the buffer's position where it
	 * stopped and ends the loop, so the rest goes out on the next OP_WRITE. Once the queue is
	 * empty the interest set becomes exactly OP_READ, which also drops OP_CONNECT and OP_WRITE.
	 */
	private void write(SelectionKey key) throws IOException {

		synchronized (socketState) {
			if (this.socketState == SOCKET_STATE.DISCONNECTED) {
				return;
			}
		}

		if (!key.isValid()) {
			Trace.print(3, "write by selectionkey error, key invalid.");
			return;
		}

		SocketChannel socketChannel = (SocketChannel) key.channel();

		synchronized (pendingData) {
			while (!pendingData.isEmpty()) {
				BytePacket bp = (BytePacket) pendingData.get(0);
				ByteBuffer buf = bp.packet;

				try {
					socketChannel.write(buf);
				} catch (IOException ex) {
					key.cancel();
					this.selfDisconnect();
					return;
				}

				if (buf.remaining() > 0) {
					break;
				}
				// if all bytes written remove from queue
				pendingData.remove(0);
			}

			if (pendingData.isEmpty()) {
				key.interestOps(SelectionKey.OP_READ);
			}

		}
	}

	/**
	 * finishConnect returning false means the connect is still pending and the key waits for
	 * another OP_CONNECT event. On success OP_WRITE is added so retained and persisted packets
	 * flush. CONNECTED lets the token and connect checks run on the next pass.
	 */
	private void finishConnection(SelectionKey key) throws IOException {
		SocketChannel socketChannel = (SocketChannel) key.channel();

		boolean connected = false;
		try {
			// Finish the connection. If the connection operation failed
			// this will raise an IOException.
			connected = socketChannel.finishConnect();
		} catch (IOException ex) {
			Trace.print(4, ex.getMessage());

			this.onError(10002, "push finish connect error, IOException " + ex.getMessage());
			// Cancel the channel's registration with our selector
			key.cancel();

			this.selfDisconnect();
			return;
		} catch (RuntimeException ex) {
			Trace.print(4, ex.getMessage());
			this.onError(10002, "push finish connect error, RuntimeException " + ex.getMessage());
			// Cancel the channel's registration with our selector
			key.cancel();

			this.selfDisconnect();
			return;
		}

		// check connection status, connected(connection completion)
		if (connected && socketChannel.isConnected()) {
			key.interestOps(key.interestOps() | SelectionKey.OP_WRITE);

			synchronized (socketState) {
				this.socketState = SOCKET_STATE.CONNECTED;
			}
			this.connectionLostCurRetry = 0;
		}
	}

	/**
	 * CONNECTING is set under the lock before the channel opens, so a second caller gets the
	 * current socket back instead of opening another one. The connect is non-blocking and
	 * completes in finishConnection. Any failure goes through selfDisconnect, which sees
	 * CONNECTING and resets the state to DISCONNECTED, and null is returned.
	 */
	private SocketChannel socketConnect(boolean createReq_) {
		synchronized (socketState) {
			if (this.socketState != SOCKET_STATE.DISCONNECTED) {
				return this.socket;
			}
			this.socketState = SOCKET_STATE.CONNECTING;
		}

		try {
			Trace.print(1, "socket connecting ...");
			this.socket = SocketChannel.open();
			if (this.socket != null) {
				this.socket.configureBlocking(false);
				this.socket.connect(new InetSocketAddress(hostAddress, port));
			}
		} catch (IOException ex) {
			Trace.print(4, "socketConnect IOException: " + ex.getMessage());
			this.onError(10002, "push socket connect error, " + ex.getMessage());
			this.selfDisconnect();
			return null;
		} catch (RuntimeException ex) {
			Trace.print(4, "socketConnect RuntimeException: " + ex.getMessage());
			this.onError(10002, "push socket connect error, " + ex.getMessage());
			this.selfDisconnect();
			return null;
		} catch (Exception ex) {
			Trace.print(4, "socketConnect Exception: " + ex.getMessage());
			this.onError(10002, "push socket connect error, " + ex.getMessage());
			this.selfDisconnect();
			return null;
		}

		// Only callers off the loop thread (init) queue the registration; redirectSocketConnect
		// registers directly.
		if (createReq_) {
			createChangeRequest(IOChangeRequest.SOCKET_REGISTER, SelectionKey.OP_CONNECT, null);
		}
		this.connectionLostCurRetry = 0;
		return this.socket;
	}

	/**
	 * Runs only while connected. The ping is not retained, so a disconnect drops it, and both this
	 * send and every read reset the ping timer.
	 */
	private void ping() {
		long nowMillis = System.currentTimeMillis();
		synchronized (socketState) {
			if (this.socketState != SOCKET_STATE.CONNECTED) {
				return;
			}
		}

		synchronized (pingLastTime) {
			if (this.checkPingCond()) {
				Trace.print(1, "send ping...");
				MqttPingreq pgRequest = new MqttPingreq();
				this.send(pgRequest.toBytes(), true, false);
				this.pingLastTime = nowMillis;
			}
		}
	}
	
	/**
	 * Whole elapsed seconds are compared. Example: with keepAlive 300, 299.9 s gives 299 and no
	 * ping, while 300 s gives true.
	 */
	private boolean checkPingCond() {
		boolean rc = false;

		long nowMillis = System.currentTimeMillis();
		if ((nowMillis - this.pingLastTime) / 1000 >= keepAlive) {
			rc = true;
		}

		return rc;
	}

	/**
	 * Never below 1 second. Example: keepAlive 300 and 120 s since the last ping gives 180.
	 */
	private int getPingTimeOut() {
		long nowMillis = System.currentTimeMillis();
		int timeRemain = keepAlive - (int) (nowMillis - pingLastTime) / 1000;
		return timeRemain > 0 ? timeRemain : 1;
	}

	/**
	 * Returns at once when already DISCONNECTED; otherwise the push state is reset before the
	 * socket is closed, so the next connection starts with token and connect checks from scratch.
	 */
	private int selfDisconnect() {
		if (this.socketState == SOCKET_STATE.DISCONNECTED) {
			// already disconnected
			return 0;
		}

		synchronized (pushConnState) {
			pushConnState = PUSHCONN_STATE.DISCONNECTED;
		}
		return this.socketDisconnect();
	}

	/**
	 * The key is cancelled before the channel closes. SO_LINGER of 1 s lets close wait up to a
	 * second for unsent data. Each shutdown and close has its own try so one failure does not skip
	 * the rest.
	 */
	private int socketDisconnect() {
		Trace.print(1, "closing socket...");
		synchronized (socketState) {
			this.socketState = SOCKET_STATE.DISCONNECTED;
		}

		if (this.socket != null) {
			try {
				if (this.selector != null) {
					SelectionKey selK = this.socket.keyFor(this.selector);
					if (selK != null) {
						selK.cancel();
					}
				}
				
				Socket sk = this.socket.socket();
				if (sk != null) {

					sk.setSoLinger(true, 1);

					try {
						InputStream is = sk.getInputStream();
						sk.shutdownInput();
						if (is != null) {
							is.close();
						}
					} catch (Exception ex) {
						Trace.print(4, "inputstream close exception: " + ex.getMessage());
					}

					try {
						OutputStream os = sk.getOutputStream();
						sk.shutdownOutput();
						if (os != null) {
							os.close();
						}
					} catch (Exception ex) {
						Trace.print(4, "outputstream close exception: " + ex.getMessage());
					}

					try {
						sk.close();
					} catch (Exception ex) {
						Trace.print(4, "socket close exception: " + ex.getMessage());
					}

				}

				this.socket.close();
				this.socket = null;

			} catch (IOException ex) {
				Trace.print(4, ex.getMessage());
				this.onError(10005, "push disconnect IOException " + ex.getMessage());
			} catch (Exception ex) {
				Trace.print(4, ex.getMessage());
				this.onError(10005, "push disconnect Exception " + ex.getMessage());
			}
		}

		// Stored connect contexts end with the socket; only new connect requests fill this map
		// again.
		if (connContext != null) {
			synchronized (connContext) {
				PushNioClient.connContext.clear();
			}
		}

		// delete no requirement data
		if (pendingData != null) {
			// Retained packets stay queued for the next connection. The i-- keeps the index on the
			// element that shifted into place: [ping(no), logout(yes)] removes index 0, steps
			// back, and leaves logout at index 0.
			synchronized (pendingData) {
				for (int i = 0; i < pendingData.size(); i++) {
					BytePacket by = (BytePacket) pendingData.get(i);
					if (!by.retain) {
						pendingData.remove(i);
						i--;
					}
				}
			}
		}
		return 0;
	}

	/**
	 * Sends nothing unless the socket is connected and a token exists, and returns 0 in every
	 * case. The token becomes the client id. The packet is not retained, and the CONNECTING state
	 * stops checkPushServiceConnect from resending until the push connect timeout resets it.
	 */
	private int connectPushServiceWithoutWakeup(MqttContext ctx_, short keepAlive_) {

		if (SOCKET_STATE.CONNECTED == this.socketState) {
			if (this.pushServiceToken == null || "".equals(this.pushServiceToken)) {
				// push service connect with token
				return 0;
			}

			MqttConnect connectPacket = new MqttConnect();
			connectPacket.CleanStart = false;
			connectPacket.TopicNameCompression = false;
			connectPacket.KeepAlive = keepAlive_;
			connectPacket.Will = false;

			// push service uses token as clientid
			ctx_.setClientId(this.pushServiceToken);
			connectPacket.context = ctx_;
			this.send(connectPacket.toBytes(), true, false);
			synchronized (pushConnState) {
				pushConnState = PUSHCONN_STATE.CONNECTING;
			}
		}

		return 0;
	}

	/**
	 * The uid is removed from connContext first, so checkPushServiceConnect stops resending its
	 * connect even when the socket is down. The logout itself is retained and so survives a
	 * disconnect.
	 */
	private int logoutPushServiceWithoutWakeup(MqttContext ctx_) {
		if (ctx_ == null) {
			return 0;
		}
		
		synchronized (connContext) {
			PushNioClient.connContext.remove(ctx_.getYYUid());
		}

		// send logout request
		if (SOCKET_STATE.CONNECTED == this.socketState) {

			MqttLogOut logout = new MqttLogOut();
			logout.setYyuid(ctx_.getYYUid());
			logout.setAppid(ctx_.getAppId());
			logout.setPlatform(ctx_.getPlatform());
			// sending logout data

			this.send(logout.toBytes(), true, true);
			
		}

		return 0;
	}

	/**
	 * Requires a disconnected socket and a callback. Example: with a retry time of 60 s and a
	 * retry count of 5, callbacks come at least 60 s apart while the counter is 0 to 5, which
	 * allows six in total until a connect resets it.
	 */
	private boolean checkConnectionLostCond() {
		boolean rc = false;
		if ((SOCKET_STATE.DISCONNECTED == this.socketState && this.callback != null)) {
			if (this.connectionLostCurRetry <= this.connectionLostRetryCnt) {
				long nowMillis = System.currentTimeMillis();
				if ((nowMillis - connectionLostRetryLastTime) / 1000 >= connectionLostRetryTime) {
					connectionLostCurRetry += 1;
					Trace.print(4, "connectlost, retry:" + connectionLostCurRetry + ", retryMax:" + connectionLostRetryCnt
							+ ", lasttry:" + connectionLostRetryLastTime);
					this.connectionLostRetryLastTime = System.currentTimeMillis();
					rc = true;
				}
			}
		}
		return rc;
	}

	/**
	 * Only notifies the callback about a lost connection; no socket is opened here. After the
	 * token check, when the socket is up but the push state is neither CONNECTING nor CONNECTED, a
	 * connect is resent for each stored uid of 0 or more. The timer then restarts and OP_WRITE is
	 * added directly.
	 */
	private void checkPushServiceConnect() throws Exception {
		// reconnect
		if (this.checkConnectionLostCond()) {
			this.callback.connectionLost();

		}

		// check and send push service authen data with token
		this.checkPushServiceToken();

		if (SOCKET_STATE.CONNECTED == this.socketState
				&& (PUSHCONN_STATE.CONNECTING != pushConnState && PUSHCONN_STATE.CONNECTED != pushConnState)) {
			// push service connect with token
			if (this.pushServiceToken == null || "".equals(this.pushServiceToken)) {
				return;
			}

			boolean isConnect = false;
			synchronized (connContext) {
				Long yyuid;
				MqttContext ctx;

				for (Iterator it = connContext.keySet().iterator(); it.hasNext();) {
					yyuid = (Long) it.next();
					if (yyuid < 0) {
						continue;
					}

					ctx = connContext.get(yyuid);
					if (ctx != null) {
						connectPushServiceWithoutWakeup(ctx, keepAlive);
					}
					isConnect = true;
				}
			}
			if (isConnect) {
				this.pushConnectLastTime = System.currentTimeMillis();
				changeSelectionKeyInterestOps(SelectionKey.OP_WRITE);
			}
		}
	}

	/**
	 * With no token and the push state DISCONNECTED, a token request is sent and the state moves
	 * to APPLYING. If no answer comes within pushConnectTimeOut, getPushConnectTimeOut resets the
	 * state and this sends again.
	 */
	private void checkPushServiceToken() {
		if (SOCKET_STATE.CONNECTED != this.socketState) {
			return;
		}

		if ((this.pushServiceToken == null || "".equals(this.pushServiceToken))
				&& this.pushConnState == PUSHCONN_STATE.DISCONNECTED) {
			// application protocol
			this.send(new MqttApplyToken().toBytes(), true, false);
			this.pushConnState = PUSHCONN_STATE.APPLYING;
			this.pushConnectLastTime = System.currentTimeMillis();
		}
	}

	/**
	 * DISCONNECT is kept once per batch and CONNECT once per uid, so CONNECT requires a non-null
	 * ctx. Other types are always appended. Each request records the socket current at queue time.
	 */
	private void createChangeRequest(int sychType_, int sychOps_, MqttContext ctx) {
		// deny duplicate operation (uid connect and batch disconnect)
		synchronized (pendingChanges) {
			if (IOChangeRequest.DISCONNECT == sychType_ || IOChangeRequest.CONNECT == sychType_) {
				for (int i = 0; i < pendingChanges.size(); i++) {
					IOChangeRequest rq = (IOChangeRequest) pendingChanges.get(i);
					if (rq.type == sychType_) {
						if (IOChangeRequest.DISCONNECT == sychType_) {
							return;
						}
						
						if (IOChangeRequest.CONNECT == sychType_ && rq.context.getYYUid() == ctx.getYYUid()) {
							return;
						}
					}
				}
			}

			pendingChanges.add(new IOChangeRequest(this.socket, sychType_, sychOps_, ctx));
		}
	}

	private Selector initSelector() throws IOException {
		return SelectorProvider.provider().openSelector();
	}

	/**
	 * The persistence object is kept so setPushToken can save later tokens and onExit can close
	 * it.
	 */
	private String loadPushServiceToken(String filePath_) {
		this.pushTokenPersistence = new PushTokenPersistence(filePath_);
		String token = "";
		if (this.pushTokenPersistence != null) {
			token = this.pushTokenPersistence.loadToken();
		}

		return token;
	}

	/**
	 * Does nothing without a callback, and it may run on the caller's thread (init,
	 * connectPushService) as well as on the loop thread.
	 */
	public void onError(int errCode, String errMsg) {
		if (this.callback != null) {
			this.callback.onError(errCode, errMsg);
		}
	}
}
