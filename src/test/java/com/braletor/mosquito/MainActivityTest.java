/*
 * Drives MainActivity under Robolectric and checks its visible state after clicks and lifecycle
 * steps: the frequency label, the button and switch images, which raw clip the player holds and
 * its state, and the latest vibration length. Each test gets a fresh, resumed activity from setUp
 * and reads its player and vibrator fields through Robolectric shadows via the small helpers
 * below.
 */
package com.braletor.mosquito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.qq.e.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void setUp() {
		// The host must be told a clip's length before create() prepares it.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(1000, 0));
		// setup() runs create, start and resume, so the activity is on screen and its first clip
		// is already prepared.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	private ShadowMediaPlayer player() {
		return shadowOf(activity.mp);
	}

	private static int image(ImageView view) {
		// Drawables are compared by the resource id they were created from, because each inflation
		// yields a new instance.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	private long vibration() {
		// Reports only the most recent vibrate call, so each check sees the tap just made.
		return shadowOf(activity.vib).getMilliseconds();
	}

	@Test
	public void startShowsMixWithTheSoundOff() {
		assertEquals("Mix", activity.txt_0.getText().toString());
		assertEquals(R.drawable.mos_btn, image(activity.wenzi));
		assertEquals(R.drawable.off, image(activity.kaiguan));
		assertEquals(R.raw.mix, player().getSourceResId());
		assertEquals(State.PREPARED, player().getState());
	}

	@Test
	public void tapOnMosquitoSwitchesTheSoundOnAndOff() {
		activity.wenzi.performClick();
		assertEquals(State.STARTED, player().getState());
		assertEquals(R.drawable.mos_btn_on, image(activity.wenzi));
		assertEquals(R.drawable.on, image(activity.kaiguan));
		assertEquals(100, vibration());

		activity.wenzi.performClick();
		assertEquals(State.PAUSED, player().getState());
		assertEquals(R.drawable.mos_btn, image(activity.wenzi));
		assertEquals(R.drawable.off, image(activity.kaiguan));
		assertEquals(90, vibration());
	}

	@Test
	public void tapOnFrequencyCyclesTheClipsAndKeepsPlaying() {
		String[] texts = { "15 kHz", "20 kHz", "25 kHz", "Mix" };
		int[] clips = { R.raw.pisk15, R.raw.pisk20, R.raw.pisk25, R.raw.mix };
		// Four taps from Mix walk 15, 20 and 25 kHz and back to Mix; each tap ends the old player,
		// prepares a new one without starting it and buzzes for 50 ms.
		for (int i = 0; i < texts.length; i++) {
			MediaPlayer old = activity.mp;
			activity.txt_0.performClick();
			assertEquals(State.END, shadowOf(old).getState());
			assertEquals(texts[i], activity.txt_0.getText().toString());
			assertEquals(clips[i], player().getSourceResId());
			assertEquals(State.PREPARED, player().getState());
			assertEquals(50, vibration());
		}

		// Starting playback first shows that a tap while sound is on carries the STARTED state
		// over to the new player.
		activity.wenzi.performClick();
		MediaPlayer playing = activity.mp;
		activity.txt_0.performClick();
		assertEquals(State.END, shadowOf(playing).getState());
		assertEquals(R.raw.pisk15, player().getSourceResId());
		assertEquals(State.STARTED, player().getState());
	}

	@Test
	public void closingTheScreenReleasesAndDropsThePlayer() {
		activity.wenzi.performClick();
		MediaPlayer player = activity.mp;
		// The old player reference is kept so that, after the full teardown, it can be checked for
		// END and no looping.
		controller.pause().stop().destroy();
		assertNull(activity.mp);
		assertEquals(State.END, shadowOf(player).getState());
		assertFalse(player.isLooping());
	}

	@Test
	public void bannerSitsAloneInTheAdContainer() {
		ViewGroup container = activity.findViewById(R.id.adView);
		// Exactly one child proves the banner view was added once.
		assertEquals(1, container.getChildCount());
		assertTrue(container.getChildAt(0) instanceof AdView);
	}
}
