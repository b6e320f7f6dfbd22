/*
 * Tests the SoundPoool wrapper under Robolectric. A shadow records the pool calls that Robolectric
 * otherwise ignores. Each test first runs initSound and then reaches the private pool through
 * reflection, so its shadow can be checked. The tests confirm that index 0 plays button and index
 * 1 plays eat, that looping and stopping work, that lifecycle calls are forwarded to the pool, and
 * that every method except initSound fails before initialization.
 */
package com.quararel.soundpool;

import static org.junit.Assert.*;

import android.content.res.Resources;
import android.media.SoundPool;

import com.Minroo.Cake.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SoundPooolTest.Calls.class)
public class SoundPooolTest {
	// Robolectric에서 하는 일 없는 호출을 기록한다
	@Implements(SoundPool.class)
	public static class Calls extends ShadowSoundPool {
		/**
		 * Each shadow keeps its own list, so the calls are recorded separately for each pool
		 * instance.
		 */
		final List<String> calls = new ArrayList<>();
		@Implementation protected void stop(int id) { calls.add("stop " + id); }
		@Implementation protected void autoPause() { calls.add("autoPause"); }
		@Implementation protected void autoResume() { calls.add("autoResume"); }
		@Implementation protected void release() { calls.add("release"); }
	}

	/**
	 * JUnit makes a new test instance for each test, so every test starts with an uninitialized
	 * wrapper.
	 */
	private final SoundPoool sound = new SoundPoool();

	private Calls init() {
		sound.initSound(RuntimeEnvironment.getApplication());
		// The field name must match the wrapper's private field, or the lookup fails.
		return Shadow.extract(ReflectionHelpers.getField(sound, "sound_pool"));
	}

	@Test
	public void initSoundLoadsButtonAtZeroAndEatAtOne() throws Exception {
		Resources r = RuntimeEnvironment.getApplication().getResources();
		// Opening and closing the raw resources makes the test fail early if either sound file is
		// missing.
		r.openRawResourceFd(R.raw.button).close();
		r.openRawResourceFd(R.raw.eat).close();
		Calls pool = init();
		sound.playSound(1, false);
		assertTrue(pool.wasResourcePlayed(R.raw.eat));
		assertFalse(pool.wasResourcePlayed(R.raw.button));
		// This still holds the first pool's shadow, which shows that initializing again releases
		// the old pool.
		init();
		assertEquals(List.of("release"), pool.calls);
	}

	@Test
	public void playSoundPlaysOnceAndReturnsTheStream() {
		Calls pool = init();
		assertNotEquals(0, sound.playSound(0, false));
		assertEquals(0, pool.getResourcePlaybacks(R.raw.button).get(0).loop);
	}

	@Test
	public void repeatedSoundLoopsUntilStoppedByItsStream() {
		Calls pool = init();
		int id = sound.playSound(1, true);
		// In SoundPool, a loop count of -1 means repeat forever.
		assertEquals(-1, pool.getResourcePlaybacks(R.raw.eat).get(0).loop);
		sound.stopSound(id);
		assertEquals(List.of("stop " + id), pool.calls);
	}

	@Test
	public void lifecycleCallsReachThePool() {
		Calls pool = init();
		sound.onPauseSound();
		sound.onResumeSound();
		sound.onDestroySound();
		assertEquals(List.of("autoPause", "autoResume", "release"), pool.calls);
	}

	@Test
	public void everyMethodButInitSoundNeedsItFirstAndPlaySoundTakesZeroOrOne() {
		assertThrows(NullPointerException.class, () -> sound.playSound(0, false));
		assertThrows(NullPointerException.class, () -> sound.stopSound(1));
		assertThrows(NullPointerException.class, sound::onPauseSound);
		assertThrows(NullPointerException.class, sound::onResumeSound);
		init();
		// Only indices 0 and 1 are accepted, because index 2 goes past the loaded sounds.
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> sound.playSound(2, false));
	}
}
