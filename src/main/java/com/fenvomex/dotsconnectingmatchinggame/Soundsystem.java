/*
 * Plays the game's short clips from one static SoundPool. initSounds must run first, because the
 * other methods use the pool, map and AudioManager it sets. Each clip is keyed by a fixed index, 0
 * to 3 and 14 to 16. playSound plays at the music stream volume unless Gameplay.soundoff is set,
 * and it records the stream id for stopSound.
 */
package com.fenvomex.dotsconnectingmatchinggame;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import java.util.HashMap;

public class Soundsystem {

	private static SoundPool mSoundPool;
	private static HashMap<Integer, Integer> mSoundPoolMap;
	// stream id of the last play of each sound, which stop() needs
	private static SparseIntArray mStreamMap = new SparseIntArray();
	private static AudioManager mAudioManager;

	private static Context mContext;

	public static void initSounds(Context theContext) {

		mContext = theContext;

		// Up to four streams can sound at once on the music stream.
		mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		mSoundPoolMap = new HashMap<Integer, Integer>();

		mAudioManager = (AudioManager) mContext
				.getSystemService(Context.AUDIO_SERVICE);
		mSoundPoolMap.put(0,
				mSoundPool.load(mContext, R.raw.defeat, 1));
		mSoundPoolMap.put(1,
				mSoundPool.load(mContext, R.raw.comple, 1));
		mSoundPoolMap.put(2,
				mSoundPool.load(mContext, R.raw.victory, 1));
        mSoundPoolMap.put(3,
				mSoundPool.load(mContext, R.raw.select06_fruit, 1));

		mSoundPoolMap.put(14,
				mSoundPool.load(mContext, R.raw.soundstar, 1));

        mSoundPoolMap.put(15,
                mSoundPool.load(mContext, R.raw.hamer, 1));
        mSoundPoolMap.put(16,
                mSoundPool.load(mContext, R.raw.pressed, 1));

	}

	public static void playSound(int index) {

		int streamVolume = mAudioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		if(!Gameplay.soundoff){
		// An index with no loaded sound gets null from the map, and unboxing it throws
		// NullPointerException. A new play of the same index overwrites its stored stream id.
		mStreamMap.put(index, mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1,
				0, 1f));}
	}

	public static void stopSound(int index) {
		// stop() takes the stream id that play() returned; 0, for a sound not played yet, stops nothing.
		mSoundPool.stop(mStreamMap.get(index));
	}

}
