/*
 * Streams 20 ms chunks of PCM audio from native code into an Android AudioTrack on a dedicated
 * high-priority thread. run() reads the format from AudioDeviceManager's play config, builds the
 * track through newAudioTrack(), then loops: it keeps an estimate of how many frames are queued
 * ahead of the playback head, sleeps while enough are buffered, and otherwise pulls a chunk from
 * native code and writes it. A reset request or a format change seen by isParamsChanged() tears
 * the track down with stopMixPlayer() and builds a new one. stopPlay() clears the shared volatile
 * flag that ends the loop, after which the track is released and the shared AudioTrackCounter
 * decremented.
 */
package com.ralbevan.mobile.audio.render;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Environment;
import android.os.SystemClock;

import com.ralbevan.mobile.audio.AudioParams;

import java.io.FileInputStream;
import java.io.IOException;

import media.engine.core.app.config.AppSettings;
import media.engine.core.device.AudioDeviceManager;
import media.engine.core.device.config.AudioPlayConfig;
import media.engine.core.device.report.DeviceReport;
import media.engine.core.device.statistics.AudioStatisticsManager;
import media.engine.core.util.AudioTrackCounter;
import media.engine.core.util.Logger;

public class AudioPlayThread extends Thread
{
    public static final String TAG = "AudioPlayThread";
    
    /**
     * newAudioTrack compares the config's format and channel values with these: any sample format
     * other than PLAY_SAMPLE_8BIT counts as two bytes per sample, and any channel value other than
     * PLAY_CHANNEL_STEREO counts as one channel.
     */
    public static final int PLAY_SAMPLE_16BIT = 2;
    public static final int PLAY_SAMPLE_8BIT = 3;
    public static final int PLAY_CHANNEL_MONO = 16;
    public static final int PLAY_CHANNEL_STEREO = 12;
    
    public static final boolean sPlayFromFile = false;
    /**
     * Byte count skipped each time the playback file is reopened, so that replay starts after a
     * 44-byte header.
     */
    public static final int sWavHeader = 44;

    public AudioDeviceManager mADM = null;
    public AudioPlayConfig mAudioPlayCon = null;

    /**
     * Written by stopPlay() on another thread and read on every loop pass in run(), hence
     * volatile.
     */
    public volatile boolean mixPlaying = false;
    public AudioTrack mixPlayer = null;
    /**
     * Track buffer size in bytes: whole 20 ms chunks covering the system minimum, plus one extra
     * chunk.
     */
    public int playerBufferSize = 0;
    /**
     * Count of frames written since the track was created, not bytes; it is compared with
     * getPlaybackHeadPosition(), which also counts frames.
     */
    public int audioDataWritePos = 0;
    public int play20msBuffSize = 0;
    public byte[] outChunk = null;
    public int outChunkSize = 0;

    /**
     * Number of 5 ms sleeps in a row while the buffer was full; capped at 8 so that a read is
     * forced after about 40 ms.
     */
    public int fullSleepCnt = 0;
    
    public String sPlayFileName = Environment.getExternalStorageDirectory() + "/audioorg.wav";
    public FileInputStream mPlayFile = null;

    /**
     * Snapshot of the format the current track reports, which isParamsChanged() compares with the
     * config.
     */
    public int filedStream = 0;
    public int filedChannel = 0;
    public int filedSampleRate = 0;
    public int filedSampleBit = 0;
    public int filedChannelCount = 0;
    public int filedSampleByteCount = 0;
    
    public boolean bFirstNewAudioTrack = true;
    
    /**
     * Static so it can be set without a reference to the thread; run() checks it once per pass,
     * rebuilds the native AEC and clears it.
     */
    public static boolean needResetAec = false;
    
    public AudioPlayThread(boolean enable)
    {
        super("Audio Play Thread");
        
        Logger.info(TAG, "AudioPlayThread constructor");
        
        // Set here so the loop in run() runs unless stopPlay() was called first.
        mixPlaying = true;
    }

    private native void createNativeMixAecm();
    private native void releaseNativeMixAecm();
    
    private native void savePlayMinBufferSize( int value );
   
    /**
     * Reads the next chunk of audio data to play from native code
     * @param playInfo Sample rate and channel count of the player
     * @param audioData Buffer receiving the data
     * @param size Number of bytes to read
     */
    private native int readNativeDataWithInfo(int[] playInfo, byte[] audioData, int size);
 
    /**
     * Records the format of the given track and logs it
     * @param dataToPlay The track whose format is recorded
     */
    private void fileCurrentPlayParams(AudioTrack dataToPlay) {
        // Values come from the built track, not from the config, so a track that reports a format
        // other than the one requested shows up as a change in isParamsChanged().
        filedStream = dataToPlay.getStreamType();
        filedSampleRate = dataToPlay.getSampleRate();
        filedChannel = dataToPlay.getChannelConfiguration();
        filedSampleBit = dataToPlay.getAudioFormat();
        
        Logger.debug(TAG, "cur play format " + filedSampleRate + " " + filedChannel + " " + filedStream);
    }

    /**
     * Checking if the audio format is changed
     * @return true if audio data format is changed
     */
    private boolean isParamsChanged() {
        // With no config there is nothing to compare against, so no rebuild is triggered.
        if (mAudioPlayCon == null) {
            return false;
        }

        return (mAudioPlayCon.channelConfig != filedChannel
                || mAudioPlayCon.streamType != filedStream
                || mAudioPlayCon.sampleRate != filedSampleRate
                || mAudioPlayCon.audioFormat != filedSampleBit);
    }

    /**
     * Creating a new Audio track for playout
     * @return true if it is successfully generated
     */
    private boolean newAudioTrack()
    { 
        Logger.debug(TAG, "Creating new AudioTrack");
        // On the first call the native AEC is neither released here nor created further down; on
        // later calls this release pairs with the create that follows a successful build.
        if( bFirstNewAudioTrack == false )
        {
            releaseNativeMixAecm();
        }
        
        if(mAudioPlayCon == null)
        {
            Logger.debug(TAG, "Creating new AudioTrack mAudioPlayCon null" );
            return false;
        }
        
        int stream = mAudioPlayCon.streamType;
        int sampleRate = mAudioPlayCon.sampleRate;
        int channel = mAudioPlayCon.channelConfig;
        int sampleBit = mAudioPlayCon.audioFormat;

        // Locals that shadow the fields; they are copied into the fields only once a track has
        // been built and reported.
        int filedChannelCount = (channel == PLAY_CHANNEL_STEREO ? 2 : 1);
        int filedSampleByteCount = (sampleBit == PLAY_SAMPLE_8BIT ? 1 : 2);

        int nTryTime = 0;
        // A track that failed to build or is not initialized counts as a try. Any built track is
        // released, and the loop waits 200 ms before trying again, up to 5 counted tries.
        do 
        {
        	
            play20msBuffSize = mAudioPlayCon.get20msBufferSize();
            
            AudioParams params = AudioParams.inst();
            int chunkSize = mAudioPlayCon.get20msBufferSize();
            // The minimum track size is a whole number of 20 ms chunks, with the multiplier read
            // from AudioParams index 22.
            int nMinTrackSize = params.getParamsFromIndex( 22 ) * chunkSize;
            
            int playMinSize = AudioTrack.getMinBufferSize(mAudioPlayCon.sampleRate, mAudioPlayCon.channelConfig, mAudioPlayCon.audioFormat);
            // Logs the system minimum as a duration: for example 2000 bytes at 16000 Hz with
            // 2-byte frames gives 2000*1000/16000/2 = 62 ms.
            Logger.error("AudioPlayConfig", "playMinSize=" + playMinSize + "(" + playMinSize * 1000 / mAudioPlayCon.sampleRate / mAudioPlayCon.getFrameSize() + "ms)");
            
            if(playMinSize > nMinTrackSize) // Round the system minimum up to whole chunks
            {
            	
            	Logger.info( "AudioPlayConfig", "[audio]audio track minSize >= 120ms, actualSize=" + playMinSize);
            	
            	// Ceiling division: with chunkSize 640 and playMinSize 2000 the count is 3 + 1 = 4
            	// chunks, so nMinTrackSize becomes 2560.
            	int nPlayBufferCnt = ( playMinSize /  chunkSize ) + ( ( playMinSize % chunkSize ) == 0 ? 0 : 1 );
            	
            	nMinTrackSize = nPlayBufferCnt * chunkSize;
            }
            
            // One extra chunk on top of the minimum; continuing the example, 2560 + 640 gives a
            // 3200-byte buffer.
            playerBufferSize = nMinTrackSize + mAudioPlayCon.get20msBufferSize();
            
            Logger.debug(TAG, "about to new an audiotrack");

            mixPlayer = null;

            try
            {
                mixPlayer = new AudioTrack(stream,
                        sampleRate,
                        channel,
                        sampleBit,
                        playerBufferSize,
                        AudioTrack.MODE_STREAM);
            }
            catch (IllegalArgumentException e)
            {
            	Logger.error(TAG, "AudioTrack: " + e.getMessage());
            }
            catch(Exception e)
            {
                e.printStackTrace();
                Logger.fatal(TAG, "new AudioTrack encountered an unexpected exception");
            }

            // A track that came back null because its constructor threw has nothing to release, but
            // it still counts as a try, like a non-null uninitialized track.
            if (mixPlayer == null || mixPlayer.getState() != AudioTrack.STATE_INITIALIZED)
            {
            	Logger.error(TAG, "Failed to create AudioTrack, " + mAudioPlayCon.describe() + ", bufferSize="+playerBufferSize);

                if (mixPlayer != null)
                {
                    mixPlayer.release();
                }
                mixPlayer = null;
                nTryTime++;
                Logger.error(TAG, "Still trying, trytime=" + nTryTime);
                // Before sleeping 200 ms and retrying, the loop requests garbage collection.
                System.gc();
                try
                {
                    Thread.sleep(200);
                }
                catch(InterruptedException e)
                {
                	e.printStackTrace();
                	
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    Logger.fatal(TAG, "sleep 200 encountered an unexpected exception");
                }
            }

        } while(mixPlayer == null && nTryTime<5);

        // When debug is on, the chosen parameters, the retry count and a 1/0 success flag are
        // stored under fixed keys in DeviceReport.values.
        if (AppSettings.getInstance().debug) 
        {
            DeviceReport.values.put(9, stream);
            DeviceReport.values.put(10, sampleRate);
            DeviceReport.values.put(11, channel);
            DeviceReport.values.put(12, sampleBit);
            DeviceReport.values.put(13, playerBufferSize);
            DeviceReport.values.put(15, nTryTime);         // Number of retries
            DeviceReport.values.put(14, (mixPlayer != null ? 1 : 0)); 
        }
        
        // Reached after 5 failed tries, about one second of sleeping in total.
        if(mixPlayer == null)
        {
            Logger.error(TAG, "Failed to create an AudioTrack, the AudioPlayThread is exiting");

            return false;
        } 
        else 
        {
            StringBuilder ReportLog = new StringBuilder();

            ReportLog.append("mixPlayer created. ");

            switch (mixPlayer.getStreamType()) 
            {
                case AudioManager.STREAM_VOICE_CALL:
                    ReportLog.append("AudioTrack params: Stream Voice");
                    break;
                case AudioManager.STREAM_MUSIC:
                    ReportLog.append("AudioTrack params: Stream Music");
                    break;
                default:
                    ReportLog.append("AudioTrack params: Stream Unknown");
            }

            switch(mixPlayer.getChannelConfiguration())
            {
                case AudioFormat.CHANNEL_OUT_MONO:
                    ReportLog.append(", Mono");
                    break;
                case AudioFormat.CHANNEL_OUT_STEREO:
                    ReportLog.append(", Stereo");
                    break;
                default:
                    ReportLog.append(", Unknown Channel");
            }

            switch(mixPlayer.getSampleRate())
            {
            case 8000:
                ReportLog.append(", 8KHz");
                break;
            case 16000:
                ReportLog.append(", 16KHz");
                break;
            case 44100:
                ReportLog.append(", 44.1KHz");
                break;
            case 48000:
                ReportLog.append(", 48KHz");
                break;
            default:
                ReportLog.append(", ?? Hz");
                break;
            }

            switch(mixPlayer.getAudioFormat())
            {
                case AudioFormat.ENCODING_PCM_16BIT:
                    ReportLog.append(" 16bit.");
                    break;
                case AudioFormat.ENCODING_PCM_8BIT:
                    ReportLog.append(" 8bit.");
                    break;
                default:
                    ReportLog.append(", ?? bit.");
                    break;
            }
            ReportLog.append(",buffersize="+playerBufferSize);

            Logger.warn(TAG, ReportLog.toString());
        }
        
        // when created mixPlayer successfully, print log to check for play format.
        fileCurrentPlayParams(mixPlayer);

        // Copying these only after success keeps the previous track's values in place if the build
        // fails.
        this.filedChannelCount  = filedChannelCount;
        this.filedSampleByteCount = filedSampleByteCount;
        
        if(!bFirstNewAudioTrack)
        {
        	createNativeMixAecm();	
        }
        
        bFirstNewAudioTrack = false;
        
        outChunkSize = mAudioPlayCon.get20msBufferSize();
        // One reusable 20 ms chunk; the loop in run() refills and writes it on every pass.
        outChunk = new byte[ outChunkSize ];
        
        // Fill the track with silence so no stale data is played after initialization
        Logger.debug(TAG, "read time = " + 0);       
        // Writing a whole buffer of zeros primes the track with silence, and audioDataWritePos
        // below is set to match it.
        mixPlayer.write( new byte[playerBufferSize], 0, playerBufferSize);
        
        try 
        {
            mixPlayer.play(); 
            
            AudioTrackCounter counter = AudioTrackCounter.getInstance();
            // The shared counter is incremented under its own lock; stopMixPlayer() and the end of
            // run() decrement it in finally blocks.
            synchronized (counter)
            {
                counter.count++;
            }
        } 
        catch (IllegalStateException e) 
        {
            // If play() throws IllegalStateException the method returns false before the counter
            // is incremented.
            return false;
        } 
        catch(Exception e)
        {
            e.printStackTrace();
            Logger.fatal(TAG, "AudioTrack.play() encountered an unexpected exception");
        }

        // Converts the silence to frames: 3200 bytes / 2 bytes / 1 channel = 1600 frames queued,
        // measured from a head position that starts at zero on the new track.
        audioDataWritePos = playerBufferSize/filedSampleByteCount/filedChannelCount;
        
        AudioParams audioparams = AudioParams.inst();
        
        if( audioparams != null )
        {
            // Passes the actual rate and channel count to AudioParams before the device command is
            // written.
            audioparams.setPlaySampleRateAndChannelCount( sampleRate, filedChannelCount );
        }

    	if(audioparams != null)
    	{
        	audioparams.writeAudioDeviceCommand( 1 );
        }
    	        
        return true;
    }

    private void stopMixPlayer()
    {
        if(mixPlayer != null)
        {
	       	// Flushes the track before stopping it so queued data is dropped; the counter is
	       	// decremented even when stop() throws, and the track is then released and cleared.
	       	mixPlayer.flush();
	        try 
	        {
	            mixPlayer.stop();
	        }
	        catch(IllegalStateException e)
	        {
	            
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	            Logger.fatal(TAG, "AudioTrack.stop() encountered an unexpected exception");
	        }
	        finally
	        {
	            AudioTrackCounter.getInstance().decrement();
	        }
	        mixPlayer.release();
	        mixPlayer = null;
        }
    }
    
    @Override
    public void run()
    {   
        // Negative values raise a thread's priority on Android; -14 is far above the default of
        // zero.
        android.os.Process.setThreadPriority(-14);
                
        boolean result = false;
                
        mADM = AudioDeviceManager.getInstance();
        
        needResetAec = false;
        
        // The config object is shared with AudioDeviceManager; its needReset flag and format
        // fields are read on every loop pass.
        mAudioPlayCon = mADM.playConfig;
        
        if(mAudioPlayCon == null)
        {
        	Logger.error(TAG, "audiotrack play run init error with mAudioPlayCon null!");
        	return ;
        }
                
        result = newAudioTrack();
        if(!result)
        {
            return ;
        }

        mAudioPlayCon.setPlaying(true);
        
        AudioParams audioparams = AudioParams.inst();
        if(audioparams != null)
        {
            audioparams.setAudioTrackPlayingState( 1 );
        }
                
        int readDataSize = 0;
        
        AudioParams.inst();
        AudioParams.getAudioStatisticsManager().accessTimeStats.reset();

        int typicalAecDelay = audioparams.getParamsFromIndex( 20 );
        int appliedAecDelay = 0;
        play20msBuffSize = mAudioPlayCon.get20msBufferSize();
        // Queued-audio threshold in ms, one chunk less than the whole buffer: a 3200-byte buffer
        // of 640-byte chunks gives 5*20 - 20 = 80 ms.
        int runTimeBufferThresHoldInMs = (int) ( ( ( playerBufferSize / play20msBuffSize ) * 20 ) - 20 );

        // The AEC delay from AudioParams index 20 is applied only when it is in 1..100 and
        // checkAudioParamsAecDelay() accepts it; otherwise the low-delay setting is cleared and
        // rechecked, with an error logged if the check still fails.
        if( typicalAecDelay > 0 && typicalAecDelay <= 100 )
        {
        	if( audioparams.checkAudioParamsAecDelay() > 0 )
        	{
        		runTimeBufferThresHoldInMs = runTimeBufferThresHoldInMs - typicalAecDelay;
        		appliedAecDelay = typicalAecDelay;
            
        		// With an 80 ms threshold and a 40 ms delay the result is 40 ms, below the 60 ms
        		// floor, so it becomes 960 ms.
        		if( runTimeBufferThresHoldInMs < 3 * 20 ) // Fall back to 960 ms if the result drops below 60 ms
        		{
        			Logger.error(TAG, "error set runTimeBufferThresholdInMs = " + runTimeBufferThresHoldInMs + " with lowDelayMs = " + typicalAecDelay + ", playerBufferSize= " + playerBufferSize); 
            	
        			runTimeBufferThresHoldInMs = 960;
        		}     	
        		
        		Logger.warn(TAG, "set runTimeBufferThresholdInMs = " + runTimeBufferThresHoldInMs + " with lowDelayMs = " + typicalAecDelay);           
        	}
        	else
        	{
        		audioparams.clearLowDelaySetting();
        	    	
        		int tmpValue = audioparams.checkAudioParamsAecDelay();
        	    	
        		if( tmpValue <= 0 )
        			Logger.error(TAG, "params[SYS_DELAY] error!");
        	}
        }
        
        // Threshold turned into frames: 80 ms at 16000 Hz gives 1280 frames.
        int needAudioReadCount = runTimeBufferThresHoldInMs * filedSampleRate / 1000;
        
        // Time of the last native read; the sleep test uses it to force a read after 40 ms.
        long gettime = SystemClock.uptimeMillis();
        
        // for AAC test, print whether the while(mixPlaying) loop is executed
        Logger.error(TAG, "AACTEST, entering audioplaythread loop");
        
		while(mixPlaying)
        {        
            // reset requested or play format changed
            if(mAudioPlayCon.needReset || isParamsChanged())
            {
                Logger.debug(TAG, "Switching mixplayer");
                
                stopMixPlayer();
                
                // If the rebuild fails, the thread marks playback stopped and returns; the old
                // track was already released and counted down by stopMixPlayer().
                result = newAudioTrack();
                if(!result)
                {
                    mAudioPlayCon.setPlaying(false);
                    audioparams.setAudioTrackPlayingState( 0 );
                    return ;
                }
                
                // Rechecked because stopPlay() may have been called during the rebuild, which
                // includes retry sleeps.
                if(!mixPlaying)
                {
                    break;
                }
                
                // Recomputed from the new buffer size with the same AEC delay as before; as at
                // startup, the 960 ms fallback applies only when a delay was actually applied.
                runTimeBufferThresHoldInMs = (int) ( ( ( playerBufferSize / play20msBuffSize ) * 20 ) - 20 ) - appliedAecDelay;
                if( appliedAecDelay > 0 && runTimeBufferThresHoldInMs < 3 * 20 )
                {
                    runTimeBufferThresHoldInMs = 960;
                }
                needAudioReadCount = runTimeBufferThresHoldInMs * filedSampleRate / 1000;
                
                Logger.debug("AudioPlayConfig", "Player reset done");
                // Cleared only after a successful rebuild, so a failed one does not drop the
                // request silently.
                mAudioPlayCon.needReset = false;
                
            }   
            
            if( needResetAec == true)
            {
            	Logger.error("mark", "reset aec");
            	releaseNativeMixAecm();
            	createNativeMixAecm();
            	
            	needResetAec = false;
            }

            try 
            {
                int written = 0;
                
                int playPosition = mixPlayer.getPlaybackHeadPosition();
                // Frames written but not yet played, estimated as write position minus playback
                // head.
                int playBufferleft = audioDataWritePos - playPosition;

                if( playBufferleft < ( play20msBuffSize / 2 ) )
                {
                    Logger.error(TAG, "[audio-player] before write," + "pos=" + playPosition + ",sysclock=" + SystemClock.uptimeMillis() + ",leftbytes=" + playBufferleft );
                }

                boolean isUnderRun = (playBufferleft <= 0);
                // The head has caught up with or passed the write position, so the write position
                // jumps to the head and counting restarts from zero queued frames.
                if(isUnderRun)
                {
                    audioDataWritePos = playPosition;
                    playBufferleft = 0;
                }

                int wasteAudioTime = (int)(SystemClock.uptimeMillis() - gettime);
                 
                // Sleeps in 5 ms steps while enough frames are queued, but for at most 8 steps in
                // a row and only until 40 ms have passed since the last read, so a chunk is always
                // fetched within about 40 ms.
                if(playBufferleft >= needAudioReadCount && fullSleepCnt < 8 && wasteAudioTime < 40)
                {
                	
                	Thread.sleep(5);
                	
                    fullSleepCnt++;
                    
                    continue;
                }
                else
                {
                    fullSleepCnt = 0;
                }

                readDataSize = play20msBuffSize;
                
                gettime = SystemClock.uptimeMillis();
                // Native code gets the track's actual rate and channel count and fills outChunk
                // with one 20 ms chunk.
                readNativeDataWithInfo(new int[]{mixPlayer.getSampleRate(),mixPlayer.getChannelCount()}, outChunk, readDataSize);
                
                int numBytesRead = 0;
                // When a playback file is open, its data overwrites the native chunk; a short read
                // makes the file close, reopen and skip the header, so it loops.
                if( mPlayFile != null )
                {
                	try 
                	{
                		numBytesRead = mPlayFile.read(outChunk, 0, readDataSize);
                	}
                	catch(IOException e )
                	{
                		
                	}
                	catch(Exception e)
                    {
                        e.printStackTrace();
                        Logger.fatal(TAG, "mPlayFile.read encountered an unexpected exception!");
                    }
                	
                    if(numBytesRead != readDataSize)
                    {
                    	try
                    	{
                    		mPlayFile.close();  
                    		mPlayFile = null;
                    		
                    	   	mPlayFile = new FileInputStream( sPlayFileName );
                    	   	mPlayFile.skip( sWavHeader );
                    	}
                    	catch(IOException e )
                    	{
                    		
                    	}
                    	catch( Exception e )
                    	{
                    		e.printStackTrace();
                        	Logger.fatal(TAG, "mPlayFile.read encountered an unexpected exception!");
                    	}
                    }  
                }
                
                playPosition = mixPlayer.getPlaybackHeadPosition();
                // Queued audio in ms before the write: 160 frames at 16000 Hz is 10 ms, counted as
                // low delay; an empty queue is counted as zero delay.
                int bufferDelay = (audioDataWritePos - playPosition) * 1000/filedSampleRate;

                if( bufferDelay <= 20 )
                {
                	AudioParams.inst();
                	AudioStatisticsManager.DelayCounter staticsManager = AudioParams.getAudioStatisticsManager().bufferDelayStats;
                	
                	if( bufferDelay == 0 )
                	{
                		staticsManager.zeroDelayCount++;
                	}
                	else if( bufferDelay <= 20 )
                	{
                		staticsManager.lowDelayCount++;
                	}
                }
                
                written = mixPlayer.write( outChunk, 0, readDataSize );
                
                AudioParams.inst();
                AudioStatisticsManager audioStatisticsManager = AudioParams.getAudioStatisticsManager();
                long currentTimeElapsed = SystemClock.elapsedRealtime();
                // Access-time statistics get a timestamp for each pass that reaches the write,
                // along with whether that pass began in underrun.
                audioStatisticsManager.accessTimeStats.statisticsAudioAccessTimeInterval(currentTimeElapsed , isUnderRun);
                

                // A partial write leaves audioDataWritePos unchanged, so the frames are not
                // counted as queued.
                if( written != readDataSize)
                {
                	
                    Logger.error(TAG, "[audio-player] written error! written=" + written + ", len=" + readDataSize );
                    
                }
                else
                {
                    // Bytes turned into frames: 640 bytes / 2 / 1 = 320 frames added.
                    audioDataWritePos = audioDataWritePos + written / filedSampleByteCount / filedChannelCount;
                }
                
            }
            catch( Exception e)
            {
            	// Exceptions inside one pass are logged and the loop continues, so a single failed
            	// write does not end playback.
            	Logger.warnWithThrowable(TAG, "audio play encounter exception", e);
            }
        }

        // Reached only once mixPlaying is false; the track is flushed, stopped and released, and
        // the counter is decremented in finally even if one of those calls throws.
        mAudioPlayCon.setPlaying(false);  
        
        audioparams.setAudioTrackPlayingState( 0 );

        try
        {
            mixPlayer.flush();
            mixPlayer.stop();
            mixPlayer.release();
        }
        catch(IllegalStateException e) {
        	
        }
        catch(Exception e)
        {
            e.printStackTrace();
            Logger.fatal(TAG, "AudioPlay.flush/stop/release() encountered an unexpected exception");
        }
        finally
        {
            AudioTrackCounter.getInstance().decrement();
        }
        
        mixPlayer = null;


        Logger.info(TAG, "stop mix player thread.");
    }

    public void stopPlay()
    {
        Logger.debug(TAG, "stopPlay is called");
        // The loop sees this at its next check or right after a rebuild; cleanup then runs on the
        // play thread, not in this call.
        mixPlaying = false;
    }
}
