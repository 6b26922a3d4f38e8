/*
 * Plays a looping sound clip that is switched on and off by one button and changed by another,
 * with a banner ad below. onCreate loads the mix clip with playback off. wen starts or pauses mp
 * and flips on_off. changeFreq swaps mp through change_0 and restarts it only while playing.
 * onDestroy stops and releases mp.
 */
package com.braletor.mosquito;

import android.app.Activity;
import android.app.Service;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.e.ads.AdListener;
import com.qq.e.ads.AdRequest;
import com.qq.e.ads.AdSize;
import com.qq.e.ads.AdView;

public class MainActivity extends Activity {

	/**
	 * Selects the next swap in change_0's cycle rather than naming the loaded clip; for example,
	 * 25 means mix is loaded and pisk15 comes next.
	 */
	int freq;
	MediaPlayer mp;
	Vibrator vib;
	ImageView wenzi, kaiguan;
	TextView txt_0;
	/**
	 * 0 means paused and 1 means playing; wen writes it and changeFreq reads it.
	 */
	int on_off;
	private RelativeLayout bannerContainer;
	private AdView bannerAD;

	/**
	 * While playing, the old player is stopped before change_0 releases and replaces mp. While off,
	 * the new clip waits for wen.
	 */
	public void changeFreq(View v) {
		if (on_off == 0)
			change_0();
		// change_0 leaves on_off alone, so at most one of these branches runs per call.
		if (on_off == 1) {
			mp.stop();
			change_0();
			// The new player that change_0 creates is idle, so it must be started again to keep
			// sound going.
			mp.start();
		}
		vib.vibrate(50);
	}

	/**
	 * Each branch releases the old player before creating the next one and sets looping again on
	 * the new one. The cycle runs mix, pisk15, pisk20, pisk25, then back to mix; any other freq
	 * leaves mp unchanged.
	 */
	public void change_0() {
		if (freq == 100) {
			mp.release();
			mp = MediaPlayer.create(getApplicationContext(), R.raw.pisk20);
			mp.setLooping(true);
			txt_0.setText(R.string.c20);
			freq = 15;
		} else if (freq == 25) {
			mp.release();
			mp = MediaPlayer.create(getApplicationContext(), R.raw.pisk15);
			mp.setLooping(true);
			txt_0.setText(R.string.c15);
			freq = 100;
		} else if (freq == 20) {
			mp.release();
			mp = MediaPlayer.create(getApplicationContext(), R.raw.mix);
			mp.setLooping(true);
			txt_0.setText(R.string.mix);
			freq = 25;
		} else if (freq == 15) {
			mp.release();
			mp = MediaPlayer.create(getApplicationContext(), R.raw.pisk25);
			mp.setLooping(true);
			txt_0.setText(R.string.c25);
			freq = 20;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		if (Build.VERSION.SDK_INT < 14) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		setContentView(R.layout.activity_main);
		on_off = 0;
		// Matches the mix clip loaded below, so the first change loads pisk15.
		freq = 25;

		txt_0 = (TextView) findViewById(R.id.text_0);
		wenzi = (ImageView) findViewById(R.id.mos);
		kaiguan = (ImageView) findViewById(R.id.switch_on_off);

		mp = MediaPlayer.create(getApplicationContext(), R.raw.mix);
		mp.setLooping(true);
		vib = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);

		bannerContainer = (RelativeLayout) this.findViewById(R.id.adView);
		showBannerAD();
	}

	public void wen(View v) {
		if (on_off == 0) {
			wenzi.setImageResource(R.drawable.mos_btn_on);
			kaiguan.setImageResource(R.drawable.on);
			mp.start();
			vib.vibrate(100);
			on_off = 1;
		} else {
			vib.vibrate(90);
			wenzi.setImageResource(R.drawable.mos_btn);
			kaiguan.setImageResource(R.drawable.off);
			mp.pause();
			on_off = 0;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Playback stops and the player is released once the activity ends.
		mp.setLooping(false);
		mp.stop();
		mp.release();
		mp = null;
	}

	private void showBannerAD() {
		bannerAD = new AdView(this, AdSize.BANNER, "YOUR_APP_ID", "YOUR_BANNER_POS_ID");

		bannerAD.setAdListener(new AdListener() {
			@Override
			public void onAdReceiv() {
				Log.i("admsg:", "Banner AD Ready to show");
			}

			@Override
			public void onNoAd() {
				Log.i("admsg:", "Banner AD LoadFail");

			}

			@Override
			public void onBannerClosed() {
				Log.i("admsg:", "Banner AD Closed");

			}

			@Override
			public void onAdExposure() {
				Log.i("admsg:", "Banner AD Exposured");

			}

			@Override
			public void onAdClicked() {
				Log.i("admsg:", "Banner AD Clicked");

			}
		});

		// Clears the container so it holds only this banner.
		bannerContainer.removeAllViews();
		bannerContainer.addView(bannerAD);
		bannerAD.fetchAd(new AdRequest());
	}
}
