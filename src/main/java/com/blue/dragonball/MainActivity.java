package com.blue.dragonball;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.canvas.GameConnection;
import app.canvas.GameUtils;
import app.canvas.ScaledCanvas;
import app.canvas.SoundManager;
import app.entity.LocalizedStrings;
import app.entity.TextResources;

import com.billing.inapp.InAppBillingManager;

import engine.graphics.core.Graphics;

import game.GameState;
import game.MenuData;

import game2.Game;
import game2.GameApp;

import weldadex.Main;

import java.util.Locale;

/**
 * The start: loads the strings, boots the game and its loop in the game view, connects to the
 * server named by the Intent's "host" and "port" extras (GameApp's by default), and starts the
 * mod and the billing service.
 */
public class MainActivity extends Activity {

	public static MainActivity instance;
	public static AssetManager assets;
	public static GameView gameView;
	public static InputPanel inputPanel;

	/**
	 * The game's content; screens of the mod come back to it.
	 */
	public static View mainView;

	private final Handler loop = new Handler(Looper.getMainLooper());

	private final Runnable frame = new Runnable() {
		public void run() {
			Game.update();
			gameView.invalidate();
			loop.postDelayed(this, 50);
		}
	};

	/**
	 * A setting from the launching Intent's extras, else the given default.
	 */
	public static String setting(String name, String defaultValue) {
		String value = instance.getIntent().getStringExtra(name);
		return value == null ? defaultValue : value;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		assets = getAssets();
		GameApp.serverHost = setting("host", GameApp.serverHost);
		GameApp.serverPort = Integer.parseInt(setting("port", String.valueOf(GameApp.serverPort)));
		if (Locale.getDefault().getLanguage().equals("vi")) {
			TextResources.initStrings();
		} else {
			LocalizedStrings.loadStrings();
		}
		MenuData.init();
		SoundManager.setAssets(assets);
		SoundManager.loadAll(new int[1], new int[1]);
		SoundManager.playMusic(0, 0.5f, true);

		gameView = new GameView(this);
		DisplayMetrics display = getResources().getDisplayMetrics();
		GameView.setScreenSize(display.widthPixels, display.heightPixels);
		inputPanel = new InputPanel(this);
		FrameLayout content = new FrameLayout(this);
		content.addView(gameView);
		content.addView(inputPanel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		mainView = content;
		setContentView(content);

		new GameApp().initWithContext(this);
		GameState.serverTried[GameState.serverIndex] = true;
		Game.connect();
		Main.gI().start();
		InAppBillingManager.getInstance().connect(this);
		loop.post(frame);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == InAppBillingManager.BUY_REQUEST_CODE) {
			InAppBillingManager.getInstance().onActivityResult(resultCode, data);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		SoundManager.resumeAllMusic();
	}

	@Override
	protected void onPause() {
		SoundManager.pauseMusic(0);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		loop.removeCallbacks(frame);
		SoundManager.stopAll();
		SoundManager.releaseMusic();
		InAppBillingManager.getInstance().disconnect(this);
		GameConnection.getPrimary().disconnect();
		super.onDestroy();
	}

	/**
	 * Draws the game scaled to its size and hands it the touches.
	 */
	public static class GameView extends View {

		public GameView(Context context) {
			super(context);
			setFocusable(true);
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			Game.setSize(w / ScaledCanvas.scale, h / ScaledCanvas.scale); // at the scale the start set
		}

		/**
		 * Sets the scale from the size in pixels, and the game's size at that scale.
		 */
		static void setScreenSize(int w, int h) {
			ScaledCanvas.scale = Math.max(1, Math.min(w, h) / 240);
			Game.setSize(w / ScaledCanvas.scale, h / ScaledCanvas.scale);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			Game.paint(new ScaledCanvas(new Graphics(canvas)));
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			int x = (int) event.getX() / ScaledCanvas.scale;
			int y = (int) event.getY() / ScaledCanvas.scale;
			switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					Game.getPointerHandler().pointerPressed(x, y);
					break;
				case MotionEvent.ACTION_MOVE:
					Game.getPointerHandler().pointerDragged(x, y);
					break;
				case MotionEvent.ACTION_UP:
					Game.getPointerHandler().pointerReleased(x, y);
					break;
			}
			return true;
		}

		public void updateMenu() {
			instance.invalidateOptionsMenu();
		}

		public void requestInputFocus() {
			requestFocus();
		}
	}

	/**
	 * The text field that the game shows for typing; hidden until asked for. Enter sends the line
	 * typed as the player's chat and hides it.
	 */
	public static class InputPanel extends EditText {

		public InputPanel(Context context) {
			super(context);
			setVisibility(GONE);
			setSingleLine();
			setImeOptions(EditorInfo.IME_ACTION_SEND);
			setOnEditorActionListener((view, action, event) -> {
				String text = getText().toString();
				setText("");
				if (text.trim().length() > 0) {
					GameState.getInstance().chat(text);
				}
				GameUtils.dismissDialog();
				return true;
			});
		}

		public void show() {
			setVisibility(VISIBLE);
			requestFocus();
			((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this, 0);
		}

		public void hide() {
			setVisibility(GONE);
			((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindowToken(), 0);
		}
	}
}
